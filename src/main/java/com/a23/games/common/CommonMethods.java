package com.a23.games.common;

import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.location.LocationManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.a23.games.AppConstants;
import com.a23.games.DrawableIds;
import com.a23.games.activity.ResponsibleGamingActivity;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.preferences.PreferenceStore;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import java.util.UUID;

/**
 * Helpers the screens share.
 */
public class CommonMethods {
    private static final float BANNER_CORNER_RADIUS = 16f;

    public static void logClick(String type) {
        EventLogger.instance.logEvent("LoginClick", type);
    }

    /** This installation's device key, kept under the given preference; made once. */
    public static String getDeviceKey(String key) {
        SharedPreferences prefs = AppConstants.appContext.getSharedPreferences("device", Context.MODE_PRIVATE);
        String deviceKey = prefs.getString(key, null);
        if (deviceKey == null) {
            deviceKey = UUID.randomUUID().toString();
            prefs.edit().putString(key, deviceKey).apply();
        }
        return deviceKey;
    }

    /** The headers every login request carries: this installation's id, the channel and the app. */
    public static HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-device-id", getDeviceKey(AppConstants.deviceKey));
        headers.put("x-channel", AppSession.getInstance().getConfig().channel);
        headers.put("x-app-code", AppSession.getInstance().getConfig().appCode);
        return headers;
    }

    /** A login that went through: the id used is kept for the login screen to fill in next time. */
    public static void processLoginResponse(LoginAckModel response, String apiName) {
        LoginDetailsModel details = AppSession.getInstance().getLoginDetails();
        if (response != null && response.getError() == null && details != null) {
            PreferenceStore.getInstance().saveLoginId(details.getMobile(), details.getScreenName());
        }
    }

    /** The state the server placed the player in (source: the check it came from) becomes the region. */
    public static void saveServerState(String state, String source) {
        AppSession.getInstance().getLocationInfo().region = state;
        AppLogger.getInstance().debug(source, state);
    }

    /** The language the app shows (its locale's language code). */
    public static String getLanguageCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** This installation's id (its device key). */
    public static String getDeviceId(Context context) {
        return getDeviceKey(AppConstants.deviceKey);
    }

    /** The banner image with rounded corners. */
    public static Bitmap transformBitmap(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                BANNER_CORNER_RADIUS, BANNER_CORNER_RADIUS, paint);
        return output;
    }

    /**
     * Shows the password (and its confirmation field, when given) in clear text when it was hidden,
     * and hides it when it was shown; the icon follows. Returns whether the password is now shown.
     */
    public static boolean togglePasswordVisibility(EditText password, boolean visible, EditText confirmPassword,
                                                   ImageView icon, String screen) {
        boolean show = !visible;
        for (EditText field : new EditText[]{password, confirmPassword}) {
            if (field != null) {
                field.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                field.setSelection(field.getText().length());
            }
        }
        icon.setImageResource(show ? DrawableIds.a23_pwd_show : DrawableIds.a23_pwd_hide);
        EventLogger.instance.logEvent("PasswordVisibility", screen + (show ? ": shown" : ": hidden"));
        return show;
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** A server time (ms since the epoch) as a date, for example 16 Dec 2026. */
    public static String formatDate(String timeMillis) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(Long.parseLong(timeMillis)));
    }

    /** A server time (ms since the epoch) as date and time, for example 16 Dec 2026 09:30 PM. */
    public static String formatDateTime(String timeMillis) {
        return new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US).format(new Date(Long.parseLong(timeMillis)));
    }

    /** The player has an email address still to verify before KYC goes on. */
    public static boolean isEmailVerificationPending() {
        UserModel user = AppSession.getInstance().getUserModel();
        return user != null && "false".equalsIgnoreCase(user.getEmailVerified());
    }

    /** Opens the responsible gaming screen with the menu's data (as JSON, extra menuHeaderData). */
    public static void openResponsibleGaming(Context context, HashMap<String, String> data) {
        Intent intent = new Intent(context, ResponsibleGamingActivity.class);
        intent.putExtra("menuHeaderData", new Gson().toJson(data));
        context.startActivity(intent);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** An amount with Indian digit grouping and at most two decimals (1,00,000.5). */
    public static String formatAmount(double amount) {
        String plain = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Math.abs(amount));
        String digits = plain.contains(".") ? plain.substring(0, plain.indexOf('.')) : plain;
        String fraction = plain.substring(digits.length());
        StringBuilder grouped = new StringBuilder();
        int length = digits.length();
        for (int i = 0; i < length; i++) {
            grouped.append(digits.charAt(i));
            int left = length - i - 1;
            if (left > 0 && (left == 3 || (left > 3 && (left - 3) % 2 == 0))) {
                grouped.append(',');
            }
        }
        return (amount < 0 ? "-" : "") + grouped + fraction;
    }

    /** Takes letters and digits only (bonus codes). */
    public static class AlphaKeyListner extends NumberKeyListener {
        private static final char[] ACCEPTED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

        @Override
        protected char[] getAcceptedChars() {
            return ACCEPTED;
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        }
    }
}
