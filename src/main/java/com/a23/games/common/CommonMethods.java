package com.a23.games.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.a23.games.AppConstants;
import com.a23.games.DrawableIds;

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
}
