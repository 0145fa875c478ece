/*
 * Runs the login screen: it binds the inflated views, restores the last login mode and lets the
 * user log in by OTP, by password or through Facebook, with referral and consent options.
 * onViewCreated registers the fragment with AppSession and calls bindViews, which sets initial
 * state and ends with setupClickListeners; the handlers validate input and pass requests to the
 * LoginPresenter singleton. Public methods such as handleLoginError route server error codes to an
 * open OTP or secondary dialog or to inline texts. The OTP-or-password choice lives in the button
 * and link texts and in the PreferenceStore login mode.
 */
package com.a23.games.loginredesign.fragments;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.a23.games.AppConstants;
import com.a23.games.ColorIds;
import com.a23.games.DrawableIds;
import com.a23.games.IdRes;
import com.a23.games.LayoutIds;
import com.a23.games.StringIds;
import com.a23.games.UIUtils.EditTextLimiter;
import com.a23.games.Utils.AppUtils;
import com.a23.games.Utils.AutofillMobileHintDialog;
import com.a23.games.Validator.LoginValidator;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.DialogRequest;
import com.a23.games.common.EventLogger;
import com.a23.games.common.SafeClickListener;
import com.a23.games.common.ViewStyler;
import com.a23.games.dialogs.AppAlertDialog;
import com.a23.games.dialogs.ForgotPasswordDialog;
import com.a23.games.dialogs.InfoDialog;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.dialogs.TitledDialog;
import com.a23.games.dialogs.VerifyAccountDialog;
import com.a23.games.dialogs.WebPageDialog;
import com.a23.games.login.SocialLogin.FbDataModel;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.model.BannerModel;
import com.a23.games.login.model.ErrorModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.preferences.PreferenceStore;
import com.a23.stubs.FacebookStandIn;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Listens for global layout passes on parentLayout, registered in bindViews and removed in
 * onDestroyView, so onGlobalLayout can slide the form up while the soft keyboard covers part of
 * the screen and settle it back when the keyboard closes.
 */
public class LoginFragment extends Fragment implements ViewTreeObserver.OnGlobalLayoutListener {

    RelativeLayout orLayout, fbLoginMockLayout, referralLayout;
    ImageView fbLoginIcon, googleLoginIcon, passwordToggleIcon, clearTextIcon, signupBanner, referralIcon,
            ageCheckIcon, ageCheckIcon2, kycCheckIcon;
    LinearLayout referralAppliedLayout, createAccountLayout;
    Point screenSize;
    RelativeLayout rootLayout, passwordLayout, parentLayout;
    public Button loginButton;
    public EditText loginIdInput;
    TextView loginTitle, useOtpLink,forgotPasswordLink, notRegisteredText, createAccountLink, orText, must18Text,
            loginIdErrorText, passwordErrorText;
    public TextView loginIdLabel, loginErrorText, referralErrorText, referralAppliedText, signupAgeText, kycConsentText;
    EditText passwordInput, referralCodeInput;
    /**
     * Starts true and is kept in step with the KYC checkbox image by setKycCheckedUi; each tap in
     * onKycCheckClicked flips it.
     */
    public boolean kycChecked = true;
    /**
     * ageChecked starts false, but bindViews calls setAgeCheckedUi(true), so the box is ticked
     * once the view is bound. ageCheckVisible only decides whether the age and KYC rows show on
     * the two channels tested in bindViews.
     */
    private boolean ageChecked, ageCheckVisible = true;
    /**
     * Holds the current password visibility; CommonMethods.togglePasswordVisibility receives it on
     * each tap and returns the new value, which replaces it for the next tap.
     */
    boolean passwordVisible = false;

    /**
     * Flips the age-consent flag and its checkbox image through setAgeCheckedUi. The new value is
     * the negation of isAgeChecked, so a ticked box (true) becomes unticked (false) and the
     * reverse. The timed event sits in its own try so a logging failure cannot undo the change
     * already made to the checkbox.
     */
    private void onAgeCheckClicked(View view) {
        try {
            EventLogger.instance.logEvent("AgeCheck Checkbox Clicked", "");
            boolean isAgeCheckUnchecked = !isAgeChecked();
            setAgeCheckedUi(isAgeCheckUnchecked);
            try {
                EventLogger.instance.logTimedEvent("age2Checked", System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same toggle as onAgeCheckClicked but for kycChecked: the negated field goes to
     * setKycCheckedUi, so true (ticked) becomes false and the unticked image, and a second tap
     * restores both.
     */
    private void onKycCheckClicked(View view) {
        try {
            EventLogger.instance.logEvent("KYC Checkbox Clicked", "");
            boolean isKycCheckUnchecked = !kycChecked;
            setKycCheckedUi(isKycCheckUnchecked);
            try {
                EventLogger.instance.logTimedEvent("kycConsent", System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the referral field gains focus while still empty; a code already filled in by
     * fillReferralCode2 or typed earlier leaves the keyboard handling alone.
     */
    private void onReferralFocusChanged(View view, boolean hasFocus) {
        if (hasFocus && referralCodeInput.getText().toString().length() == 0) {
            AppLogger.getInstance().showKeyboard(requireActivity(), referralCodeInput);
        }

    }

    /**
     * Drops both the applied and the automatic referral from the session first, then works in two
     * steps. A tap while text is present only empties the field; the referral TextWatcher then
     * hides the applied badge because length 0 is under 7. A tap on an already empty field closes
     * the referral row and the badge.
     */
    private void onClearReferralClicked(View view) {
        AppSession.getInstance().setAppliedReferral(null);
        AppSession.getInstance().setAutoReferral(null);
        if (referralCodeInput.getText().toString().length() > 0) {
            referralCodeInput.setText("");
        } else {
            referralLayout.setVisibility(View.GONE);
            referralAppliedLayout.setVisibility(View.GONE);
            AppLogger.getInstance().showKeyboard(requireActivity(), referralCodeInput);
        }
    }

    /**
     * Turns the first occurrence of clickText inside fullText into an underlined, coloured link
     * that opens url in a full-screen WebPageDialog, with title passed as the dialog's second text
     * argument. An empty clickText gives a 0..0 span, so nothing is clickable. An absent clickText
     * gives indexOf -1, setSpan throws IndexOutOfBoundsException, the catch prints it and the
     * TextView keeps its old text. A null fullText does nothing.
     */
    private void setClickableLink(final TextView link, String fullText, String clickText,
                                  String url, String title) {
        if (fullText != null) {
            try {
                SpannableString ss = new SpannableString(fullText);
                final String kind = title;

                int startIndexOfLink = fullText.indexOf(clickText);
                int endIndexOfLink = startIndexOfLink +  clickText.length();
                ss.setSpan(new UnderlineSpan(), startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {

                        try {
                            AppSession.getInstance().showWebPageDialog(new WebPageDialog(requireActivity(),
                                    android.R.style.Theme_Black_NoTitleBar_Fullscreen, url, kind));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Clearing bgColor, and the TextView highlight colour below, removes the
                        // pressed background the link would otherwise flash; the colour is set
                        // after super so it overrides the default link colour that super applies.
                        ds.bgColor = 0;
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(ColorIds.pf_otp_number_tv_color));
                        link.setHighlightColor(0);
                    }
                };
                ss.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                link.setText(ss);
                // LinkMovementMethod is what delivers touches to the ClickableSpan; without it the
                // text is only styled and taps do nothing.
                link.setMovementMethod(LinkMovementMethod.getInstance());

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Fills must18Text from the signup banner: the banner's signup text when it has one, otherwise
     * the default resource string. On play builds the text is instead three resource strings
     * joined, all three coloured and the middle one a link to the terms page. A null bannerModel
     * leaves the text as it was.
     */
    private void setFooterText(BannerModel bannerModel) {
        try {
            String tempSignupText = getResources().getString(StringIds.pf_new_signup_txt_msg_1);
            if (bannerModel != null) {
                String signupText = tempSignupText;

                if(bannerModel!=null && bannerModel.getSignupText()!=null){
                    signupText=bannerModel.getSignupText();
                }


                String signupText2 = getResources().getString(StringIds.pf_new_signup_txt_msg_2);

                if (AppLogger.getInstance().isSpecialBuild()) {
                    must18Text.setText(signupText);
                } else if (!AppLogger.getInstance().isPlayBuild()) {
                    getResources().getString(StringIds.pf_new_signup_txt_msg_3);
                    getResources().getString(StringIds.pf_new_signup_txt_msg_2);
                    getResources().getString(StringIds.pf_new_signup_txt_msg_4);
                    must18Text.setText(signupText);
                } else {

                    String playSignupText1 = getResources().getString(StringIds.pf_play_signup_txt_msg_1);
                    String playSignupText2 = signupText2;
                    String playSignupText3 = getResources().getString(StringIds.pf_play_signup_txt_msg_3);

                    // Span ranges come from indexOf on the joined text. Example: parts "A ", "B"
                    // and " C" give "A B C", with spans 0..2, 2..3 and 3..5; if a part also occurs
                    // earlier in the text, its span lands on that earlier copy.
                    String fullText = playSignupText1 + playSignupText2 + playSignupText3;

                    Spannable ss = new SpannableString(fullText.trim());
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(ColorIds.pf_otp_number_tv_color)),
                            fullText.indexOf(playSignupText1), fullText.indexOf(playSignupText1) + playSignupText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(ColorIds.pf_otp_number_tv_color)),
                            fullText.indexOf(playSignupText3), fullText.indexOf(playSignupText3) + playSignupText3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ClickableSpan clickableSpanSignupPlayPt2 = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            String termsAndConditionUrl;
                            // The URL is chosen at click time: on play builds the mobile terms URL
                            // gets header=N appended, otherwise the same terms page used by
                            // updateSignupFooter is built from baseUrl.
                            if (AppLogger.getInstance().isPlayBuild()) {
                                termsAndConditionUrl = AppSession.getInstance().getUrls().mobileTermsUrl + "&header=N";
                            } else {
                                termsAndConditionUrl = AppSession.getInstance().getUrls().baseUrl + "termsandconditions.html?src=mapp&platformapp=Y&header=N";
                            }

                            AppSession.getInstance().showWebPageDialog(new WebPageDialog(requireActivity(),
                                    android.R.style.Theme_Black_NoTitleBar_Fullscreen, termsAndConditionUrl, ""));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.bgColor = 0;
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(ColorIds.pf_otp_number_tv_color));
                            must18Text.setHighlightColor(0);
                        }
                    };
                    int indexOfLink2 = fullText.indexOf(playSignupText2);
                    int endIndexOfLink2 = indexOfLink2 + playSignupText2.length();
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(ColorIds.pf_otp_number_tv_color)),
                            fullText.indexOf(playSignupText2), endIndexOfLink2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(clickableSpanSignupPlayPt2, fullText.indexOf(playSignupText2), endIndexOfLink2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    must18Text.setText(ss);
                    must18Text.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when an upgrade is enabled, login is not locked, the upgrade is forced and
     * AppConfig says it can be shown; in that case the upgrade prompt opens with source "login"
     * and callers stop their own flow. An optional upgrade, a locked login, a prompt that cannot
     * be shown or any exception all give false, so the normal login continues.
     */
    private boolean checkUpgradeRequired() {
        try {
            boolean isLoginLocked = AppSession.getInstance().isLoginLocked();
            if (AppSession.getInstance().getAppConfig().isUpgradeEnabled() && !isLoginLocked) {
                if (!AppSession.getInstance().getAppConfig().isForceUpgrade()) {
                    return false;
                }
                if (AppSession.getInstance().getAppConfig().canShowUpgrade(getContext())) {
                    AppSession.getInstance().getAppConfig().showUpgrade(getContext(), "login");
                    EventLogger.instance.logEvent("showUpgrade", "");
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Wires the OTP/password toggle, forgot-password, login and create-account handlers, then the
     * two checkbox icons and the Facebook icon. It dereferences the bound view fields, so
     * bindViews calls it last. Anything thrown while attaching the first four is rethrown as a
     * RuntimeException; the last three are attached outside that try.
     */
    void setupClickListeners() {
        try {
            useOtpLink.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        loginErrorText.setVisibility(View.GONE);
                        loginIdErrorText.setVisibility(View.GONE);
                        passwordErrorText.setVisibility(View.GONE);
                        referralErrorText.setVisibility(View.GONE);

                        // The mode is read from the link's own text: while it shows the use-OTP
                        // label the screen is in password mode and this tap switches to OTP mode,
                        // and the reverse. The login button text changes in step, because the
                        // login handler picks OTP or password by comparing that text.
                        if (getContext().getResources().getString(StringIds.a23_useOTP_tv).equalsIgnoreCase(useOtpLink.getText().toString())) {
                            useOtpLink.setText("" + getContext().getResources().getString(StringIds.a23_usePassword_tv));
                            forgotPasswordLink.setVisibility(View.INVISIBLE);
                            loginButton.setText(getContext().getResources().getString(StringIds.login_with_otp));
                            // Entering OTP mode empties and hides the password input and its row,
                            // so no typed password is kept; the referral row is emptied and closed
                            // in both directions.
                            AppLogger.getInstance().showKeyboard(getActivity(), passwordInput);
                            passwordInput.setText("");
                            passwordInput.setVisibility(View.GONE);
                            passwordLayout.setVisibility(View.GONE);
                            referralCodeInput.setText("");
                            referralLayout.setVisibility(View.GONE);
                            createAccountLayout.setVisibility(View.VISIBLE);
                            CleverTapAnalytics.getInstance().trackLoginMethod(loginIdInput.getText().toString(), "", "", "useOTP");
                            EventLogger.instance.logEvent("useOTPHyperLinkClick", "");

                        } else {
                            useOtpLink.setText("" + getContext().getResources().getString(StringIds.a23_useOTP_tv));
                            forgotPasswordLink.setVisibility(View.VISIBLE);
                            loginButton.setText(getContext().getResources().getString(StringIds.pf_login_pwd));
                            passwordInput.setVisibility(View.VISIBLE);
                            passwordLayout.setVisibility(View.VISIBLE);
                            referralCodeInput.setText("");
                            referralLayout.setVisibility(View.GONE);
                            // INVISIBLE rather than GONE keeps the create-account row's space in
                            // password mode, so the rows below stay where they were when the user
                            // switches back and forth.
                            createAccountLayout.setVisibility(View.INVISIBLE);

                            CleverTapAnalytics.getInstance().trackLoginMethod(loginIdInput.getText().toString(), "", "", "usepassword");
                            EventLogger.instance.logEvent("usePasswordhyperLinkClick", "");
                        }

                        try {
                            long start = System.currentTimeMillis();
                            // Read after the toggle, so a switch into OTP mode (the link now reads
                            // use-password) logs LoginPwdTvClick, and a switch into password mode
                            // logs LoginOtpTvClick.
                            if (getContext().getResources().getString(StringIds.a23_useOTP_tv).equalsIgnoreCase(useOtpLink.getText().toString())) {
                                EventLogger.instance.logTimedEvent("LoginOtpTvClick", start);

                            } else {
                                EventLogger.instance.logTimedEvent("LoginPwdTvClick", start);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // Unlike most handlers in this class, a failure here is rethrown from the
                        // click callback instead of being logged, which ends the app's main thread
                        // with an uncaught exception.
                        throw new RuntimeException(e);
                    }
                }
            });

            // All guarded handlers wired here share the one ClickGuard instance; their work goes
            // in onSafeClick, which may throw.
            forgotPasswordLink.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        AppLogger.getInstance().isFeatureEnabled(getActivity(), "forgotpwd");
                        EventLogger.instance.logEvent("ForGotPasswordClick", "");
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    try {
                        // A forced upgrade takes precedence: when checkUpgradeRequired shows the
                        // upgrade prompt, the forgot-password dialog and its analytics are
                        // skipped.
                        boolean isUpgradeShown = checkUpgradeRequired();
                        AppLogger.getInstance().logWithTag("isUpgradeShown >>>", "" + isUpgradeShown);
                        if (isUpgradeShown) {
                            return;
                        }
                        // Resets the form's translation (posted, see scrollLoginUp) before the
                        // forgot-password dialog is created and handed to AppSession.
                        scrollLoginUp();
                        ForgotPasswordDialog forGotPasswordDialog = new ForgotPasswordDialog(getActivity(), "login");
                        AppSession.getInstance().showForgotPasswordDialog(forGotPasswordDialog);
                        CleverTapAnalytics.getInstance().trackTroubleLogin(AppUtils.getInstance().getSessionId(), "", "troubleLogin");
                        try {
                            EventLogger.instance.logTimedEvent("frgpwdClick", System.currentTimeMillis());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AppLogger.getInstance().logAnalytics("Forgot_password_load_start");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Validates the form and starts an OTP or password login. The request itself runs
            // later in sendOtp or sendPassword, posted to a Handler so this click callback
            // finishes first; analytics for the attempt are sent at the end whether validation
            // passed or not.
            loginButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        EventLogger.instance.logEvent("LoginButtonClicked", "");
                        AppSession.getInstance().setScreenSource("login");
                        // Each attempt starts by clearing old messages and restoring the error
                        // colour and border, since bindViews may have left the password-changed
                        // notice in loginErrorText with success styling.
                        loginIdErrorText.setText("");
                        loginErrorText.setText("");
                        referralErrorText.setText("");
                        loginErrorText.setVisibility(View.GONE);
                        loginErrorText.setTextColor(getActivity().getResources().getColor(ColorIds.PF_C_System_Error_1));
                        loginErrorText.setBackgroundResource(DrawableIds.a23_error_border_bg);
                        String referralCodeStr = referralCodeInput.getText().toString();
                        boolean isAgeChecked = isAgeChecked();
                        String loginMethod;
                        AppLogger.getInstance().showKeyboard(getActivity(), loginIdInput);
                        // The method follows the button text that the OTP link toggle,
                        // resetToPasswordView and bindViews keep in sync with the mode.
                        if (getContext().getResources().getString(StringIds.login_with_otp).equalsIgnoreCase(loginButton.getText().toString())) {
                            loginMethod = "otp_login";
                        } else {
                            loginMethod = "pwd_login";
                        }
                        String loginError = null;
                        // An empty ID stops here with an inline message and a trackLogin event
                        // carrying that message; no validator or request runs.
                        if (loginIdInput.getText().toString() != null && loginIdInput.getText().toString().length() == 0) {
                            loginErrorText.setVisibility(View.VISIBLE);
                            loginErrorText.setText("Please provide Mobile Number / Username");
                            CleverTapAnalytics.getInstance().trackLogin(null, null, loginErrorText.getText().toString(),
                                    AppUtils.getInstance().getSessionId(), loginMethod);
                            return;
                        }

                        LoginValidator loginValidator = new LoginValidator();
                        // OTP path: validateOtpLogin gets the ID, referral code and age flag and
                        // returns null when all pass, otherwise the message to show inline.
                        if ("otp_login".equalsIgnoreCase(loginMethod)) {
                            loginError = loginValidator.validateOtpLogin(loginIdInput.getText().toString(), referralCodeStr, isAgeChecked);
                            loginIdErrorText.setText("");
                            loginErrorText.setText("");
                            referralErrorText.setText("");
                            if (loginError == null) {
                                // The progress indicator is shown first, then sendOtp is posted
                                // after 20 ms when the loginWithOTPButton feature is enabled and
                                // after 0 ms otherwise. On success loginError stays null, and that
                                // null is what trackLogin receives below.
                                long loginDelay = 0;

                                AppUtils.getInstance().showProgress(getActivity(), "Please wait....");
                                if (AppLogger.getInstance().isFeatureEnabled(getActivity(), "loginWithOTPButton")) {
                                    loginDelay = 20;
                                }

                                new Handler().postDelayed(() -> sendOtp(), loginDelay);

                            } else {
                                AppLogger.getInstance().logWithTag("LoginError >>>", "else case" + loginError);
                                loginErrorText.setText("".concat(loginError));
                                loginErrorText.setVisibility(View.VISIBLE);
                                referralAppliedLayout.setVisibility(View.GONE);
                                EventLogger.instance.logEvent("LoginWithOTP Error", "");
                            }
                        } else {
                            // Password path: a forced upgrade blocks the login entirely and
                            // loginError is reported as an empty string.
                            boolean isUpgradeShown = checkUpgradeRequired();
                            AppLogger.getInstance().logWithTag("isUpgradeShown >>>", "" + isUpgradeShown);

                            if (!isUpgradeShown) {
                                EventLogger.instance.logEvent("LoginWithPassword", "");
                                // All three checks run before any is shown, so every failing field
                                // gets its own message in the same tap rather than only the first
                                // one.
                                String loginIdError = loginValidator.validateLoginId(loginIdInput.getText().toString());
                                String pwdError = loginValidator.validatePassword(passwordInput.getText().toString());
                                String ageCheck = loginValidator.validateAge(isAgeChecked());


                                if (loginIdError != null || pwdError != null || ageCheck != null) {

                                    if (loginIdError != null) {
                                        loginIdErrorText.setText("" + loginIdError);
                                        loginIdErrorText.setVisibility(View.VISIBLE);
                                    } else {
                                        loginIdErrorText.setVisibility(View.GONE);
                                        // Each passing check falls back to the previous value, so
                                        // loginError ends as the first non-null of the age,
                                        // password and ID errors. Example: ID passes, password
                                        // fails, age passes gives loginIdError "", pwdError its
                                        // message, ageCheck = pwdError, so the password message is
                                        // tracked.
                                        loginIdError = "";
                                    }

                                    if (pwdError != null) {
                                        passwordErrorText.setText("" + pwdError);
                                        passwordErrorText.setVisibility(View.VISIBLE);
                                    } else {
                                        passwordErrorText.setVisibility(View.GONE);
                                        pwdError = loginIdError;
                                    }

                                    if (ageCheck != null) {
                                        loginErrorText.setText("" + ageCheck);
                                        loginErrorText.setVisibility(View.VISIBLE);
                                    } else {
                                        loginErrorText.setVisibility(View.GONE);
                                        ageCheck = pwdError;
                                    }
                                    EventLogger.instance.logEvent("LoginByPassword Error", "");
                                    loginError = ageCheck;
                                } else {
                                    long loginDelay = 0;
                                    if (AppLogger.getInstance().isFeatureEnabled(getActivity(), "loginWithOTPButton")) {
                                        loginDelay = 20;
                                    }
                                    // Same optional 20 ms delay as the OTP path; loginError
                                    // becomes "" to mark a validated password attempt for
                                    // tracking.
                                    new Handler().postDelayed(() -> sendPassword(), loginDelay);
                                    loginError = "";
                                }
                            } else {
                                loginError = "";
                            }

                        }

                        // A mobile-type ID is tracked with +91 prepended (e.g. 9876543210 becomes
                        // +919876543210) and stored as the session's plus mobile; any other ID is
                        // tracked as a name and saved with setLoginName, which handleLoginError
                        // and showFieldError read back for the name-based modes.
                        if ("mobile".equalsIgnoreCase(AppLogger.getInstance().getLoginType(loginIdInput.getText().toString()))) {
                            String plusMsisdn = null;
                            if (!"".equalsIgnoreCase(loginIdInput.getText().toString())) {
                                plusMsisdn = "+91" + loginIdInput.getText().toString();
                            }
                            AppSession.getInstance().setPlusMobile(plusMsisdn);
                            CleverTapAnalytics.getInstance().trackLogin(null, plusMsisdn, loginError, AppUtils.getInstance()
                                    .getSessionId(), loginMethod);
                        } else {
                            CleverTapAnalytics.getInstance().trackLogin(loginIdInput.getText().toString(), null, loginError,
                                    AppUtils.getInstance().getSessionId(), loginMethod);
                            AppSession.getInstance().setLoginName(loginIdInput.getText().toString());
                        }

                        // The timed click event uses the method chosen above, so it is logged even
                        // when validation failed.
                        try {
                            long start = System.currentTimeMillis();

                            if ("otp_login".equalsIgnoreCase(loginMethod)) {
                                EventLogger.instance.logTimedEvent("otp_login_click", start);
                            } else {
                                EventLogger.instance.logTimedEvent("pwd_login_click", start);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs on the Handler after the click. The login mode stored here, "MobileOtp" for
                // a mobile-type ID and "nameOTPLoign" otherwise, is what handleLoginError,
                // showFieldError, handleMultipleLoginError and bindViews read later. The referral
                // code is sent only when typed, and each of the four request variants carries its
                // own tag string.
                private void sendOtp() {
                    String loginIdType = AppLogger.getInstance().getLoginType(loginIdInput.getText().toString());
                    loginIdErrorText.setVisibility(View.GONE);
                    loginErrorText.setVisibility(View.GONE);
                    referralErrorText.setVisibility(View.GONE);
                    if ("mobile".equalsIgnoreCase(loginIdType)) {
                        PreferenceStore.getInstance().setLoginMode("MobileOtp");
                        AppSession.getInstance().setLoginSource("login");

                        if (referralCodeInput.getText().toString().length() == 0) {
                            LoginPresenter.getInstance().requestOtp(loginIdInput.getText().toString(), "", "", "", "OtpRequest", "Login1");
                        } else {
                            LoginPresenter.getInstance().requestOtp(loginIdInput.getText().toString(), referralCodeInput.getText().toString(), "", "", "OtpRequest", "Login2");
                        }
                        EventLogger.instance.logEvent("MobileWithOTPClicked", "");
                    } else {
                        PreferenceStore.getInstance().setLoginMode("nameOTPLoign");
                        if (referralCodeInput.getText().toString().length() == 0) {
                            LoginPresenter.getInstance().requestOtp(loginIdInput.getText().toString(), "", "", "", "OtpReceived", "login3");
                        } else {
                            LoginPresenter.getInstance().requestOtp(loginIdInput.getText().toString(), referralCodeInput.getText().toString(), "", "", "OtpReceived", "Login4");
                        }
                        EventLogger.instance.logEvent("ScreenNameWithOTPClicked", "");
                    }
                    CommonMethods.logClick("OTP");
                }

                // Stores "numPwdLogin" or "namePWDLoign" as the mode by ID type, hides and empties
                // every field error, keeps the typed password in AppSession, shows the loading
                // progress and then calls loginWithPassword with the ID and password.
                private void sendPassword() {

                    String loginIdType = AppLogger.getInstance().getLoginType(loginIdInput.getText().toString());
                    if ("mobile".equalsIgnoreCase(loginIdType)) {
                        PreferenceStore.getInstance().setLoginMode("numPwdLogin");
                    } else {
                        PreferenceStore.getInstance().setLoginMode("namePWDLoign");
                    }

                    loginIdErrorText.setVisibility(View.GONE);
                    passwordErrorText.setVisibility(View.GONE);
                    loginIdErrorText.setText("");
                    passwordErrorText.setText("");
                    referralErrorText.setText("");
                    referralErrorText.setVisibility(View.GONE);
                    loginErrorText.setVisibility(View.GONE);

                    AppSession.getInstance().setPasswordValue(passwordInput.getText().toString());

                    AppUtils.getInstance().showProgress(getActivity(), getActivity().getResources().getString(StringIds.pf_login_loading));
                    AppLogger.getInstance().showKeyboard(getActivity(), passwordInput);


                    LoginPresenter.getInstance().loginWithPassword(loginIdInput.getText().toString(), passwordInput.getText().toString());
                    EventLogger.instance.logEvent("LoginByPasswordAPI Call", "");
                    CommonMethods.logClick("Password");
                }
            });

            // Opens the referral code row in place of the password row; from there the referral
            // TextWatcher, focus listener and clear icon manage it.
            createAccountLink.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        CleverTapAnalytics.getInstance().trackReferralTap(AppUtils.getInstance().getSessionId());
                        referralLayout.setVisibility(View.VISIBLE);
                        passwordLayout.setVisibility(View.GONE);
                        EventLogger.instance.logEvent("UseReferCodeClick", "");
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        ageCheckIcon2.setOnClickListener(view -> onAgeCheckClicked(view));
        kycCheckIcon.setOnClickListener(view -> onKycCheckClicked(view));
        // The Facebook callback parses the returned JSON with Gson into FbDataModel and stores it
        // in AppSession; handleFacebookResponse then reads it back from the session, so the order
        // of these two lines matters.
        fbLoginIcon.setOnClickListener(view -> FacebookStandIn.logIn(data -> {
            AppSession.getInstance().setFbData(new Gson().fromJson(data, FbDataModel.class));
            handleFacebookResponse("login");
        }));
    }

    /**
     * Sends a social-login request built from the Facebook data held in AppSession. A reported age
     * below 18 stops with a common dialog and hides the progress; an age of 18 or more, or no age
     * at all, builds the same request. Example: "17" opens the dialog, "18" logs in. A non-numeric
     * age (NumberFormatException from parseInt) or missing user data hides the progress and logs
     * the exception. screen is only logged.
     */
    public void handleFacebookResponse(String screen) {
        try {
            AppLogger.getInstance().logWithTag("handleFacebookResponse", "fromScreen" + screen);

            if (AppSession.getInstance().getFbData().getAge() != null) {
                if (Integer.parseInt(AppSession.getInstance().getFbData().getAge()) < 18) {
                    AppSession.getInstance().showCommonDialog(new DialogRequest(getActivity(),
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                            "Sorry! Your Signup / Login couldn't be processed. You must be at least 18 years old to play on Sample Arena.\n\nTo know more, please read our T&C",
                            "socialAlert"));
                    AppUtils.getInstance().hideProgress();
                } else {
                    FbDataModel datum = AppSession.getInstance().getFbData();
                    // The request starts unverified with rememberMe false and empty password and
                    // OTP; the social id, device key and channel are the only values taken from
                    // outside, and the request is also kept in AppSession before the presenter
                    // call.
                    SocialLoginRequestModel requestModel = new SocialLoginRequestModel();
                    requestModel.setSocialId(datum.getUser().getId());
                    requestModel.setPlatform("android");
                    requestModel.setDeviceId(CommonMethods.getDeviceKey(AppConstants.deviceKey));
                    requestModel.setRememberMe(false);
                    requestModel.setPassword("");
                    requestModel.setOtp("");
                    requestModel.setVerified(false);
                    requestModel.setSource("Facebook");
                    requestModel.setChannel(AppSession.getInstance().getUrls().channel);
                    AppSession.getInstance().setSocialLoginRequest(requestModel);
                    LoginPresenter.getInstance().socialLogin(requestModel);

                }
            } else {

                FbDataModel datum = AppSession.getInstance().getFbData();
                SocialLoginRequestModel requestModel = new SocialLoginRequestModel();
                requestModel.setSocialId(datum.getUser().getId());
                requestModel.setPlatform("android");
                requestModel.setDeviceId(CommonMethods.getDeviceKey(AppConstants.deviceKey));
                requestModel.setRememberMe(false);
                requestModel.setPassword("");
                requestModel.setOtp("");
                requestModel.setVerified(false);
                requestModel.setSource("Facebook");
                requestModel.setChannel(AppSession.getInstance().getUrls().channel);
                AppSession.getInstance().setSocialLoginRequest(requestModel);
                LoginPresenter.getInstance().socialLogin(requestModel);
            }
        } catch (Exception e) {
            AppUtils.getInstance().hideProgress();
            AppLogger.getInstance().logException(null, e);
        }
    }

    public boolean isAgeChecked() {
        return ageChecked;
    }

    /**
     * Picks a built-in banner drawable by build flavour, tested in order play, APS, PAPS, then
     * games or fantasy, which reuse the PAPS image. When none matches, the ImageView keeps
     * whatever it had but is still made visible.
     */
    public void showDefaultBanner() {
        try {
            if (AppLogger.getInstance().isPlayBuild()) {
                signupBanner.setImageResource(DrawableIds.pf_login_default_banner);
            } else if (AppLogger.getInstance().isApsBuild()) {
                signupBanner.setImageResource(DrawableIds.pf_footer_aps_signup);
            } else if (AppLogger.getInstance().isPapsBuild()) {
                signupBanner.setImageResource(DrawableIds.pf_footer_paps_signup);
            } else if (AppLogger.getInstance().isGamesBuild() || AppLogger.getInstance().isFantasyBuild()) {
                signupBanner.setImageResource(DrawableIds.pf_footer_paps_signup);
            }
            signupBanner.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppLogger.getInstance().logException(requireActivity(), e);
        }
    }

    /**
     * Loads the remote banner asynchronously with Picasso. A null or empty URL does nothing, so
     * the banner stays hidden as bindViews left it; a failed download falls back to
     * showDefaultBanner, and a loaded bitmap passes through CommonMethods.transformBitmap before
     * display.
     */
    public void loadLoginBanner(String loginBannerImageUrl) {
        try {
            if (loginBannerImageUrl != null && !"".equalsIgnoreCase(loginBannerImageUrl)) {
                AppLogger.getInstance().logDebug("login banner image loadLoginImage::" + loginBannerImageUrl);
                Target target = new Target() {
                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        AppLogger.getInstance().logDebug("login banner image onBitmapFailed::");
                        showDefaultBanner();
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bmp, Picasso.LoadedFrom from) {
                        AppLogger.getInstance().logDebug("login banner image onBitmapLoaded::");
                        Bitmap drawable = CommonMethods.transformBitmap(bmp);
                        signupBanner.setImageBitmap(drawable);
                        signupBanner.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        AppLogger.getInstance().logDebug("login banner image onPrepareLoad:::");
                    }

                };

                Picasso.get().load(loginBannerImageUrl).into(target);
                // Picasso holds Targets only weakly, so tagging the view with the target keeps it
                // reachable until a callback arrives; without this the anonymous Target could be
                // collected and neither callback would run.
                signupBanner.setTag(target);
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(requireActivity(), e);
            // If starting the load throws, the default banner is shown only when the session
            // already has a cached banner; otherwise the banner stays hidden.
            if (AppSession.getInstance().getCachedBanner() != null) {
                showDefaultBanner();
            }
        }
    }

    /**
     * Keeps the last 10 characters of a number longer than 10 as the session mobile, then opens
     * the signup OTP dialog. Example: a 13-character "+91" number yields its final 10 digits. A
     * null number, or one of 10 characters or fewer, opens nothing.
     */
    public void showSignupDialog(String mobileNumber) {
        try {
            int requiredLength = 10;
            if (mobileNumber != null && mobileNumber.length() > requiredLength) {
                String tempNum = mobileNumber.substring(mobileNumber.length() - requiredLength);
                AppSession.getInstance().setMobileNumber(tempNum);
                AppSession.getInstance().showSignupOtpDialog(new OtpDialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "signup"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches this fragment from parentLayout's layout observer; onDestroyView calls it so
     * onGlobalLayout stops running against views that are being torn down.
     */
    public void removeLayoutListener() {
        try {
            if (parentLayout != null) {
                parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setAgeChecked(boolean ageChecked) {
        this.ageChecked = ageChecked;
    }

    /**
     * Routes a server login error by code. 2023 closes any OTP, secondary or alert dialog, shows
     * the message inline and returns; 1130 shows the upgrade prompt and returns when it can, else
     * falls through. Other codes go to whichever OTP or secondary dialog is showing, to
     * loginErrorText or to a dedicated dialog, and the inline text is then reported to analytics.
     * Any exception is rethrown as a RuntimeException.
     */
    public void handleLoginError(String errorCode, String errorMessage, ErrorModel errorModel) {
        try {
            try {
                long start = System.currentTimeMillis();
                // The code is appended to the event names so each code is counted separately, e.g.
                // ErrorShowinLogin1124.
                EventLogger.instance.logTimedEvent("ErrorShowinLogin" + errorCode, start);
                EventLogger.instance.logEvent("ErrorShowinLogin" + errorCode, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (errorCode.equalsIgnoreCase("2023")) {
                loginErrorText.setVisibility(View.VISIBLE);
                loginErrorText.setText("".concat(errorMessage));
                if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                    AppSession.getInstance().getOtpDialog().dismiss();
                }
                if (AppSession.getInstance().getSecondaryDialog() != null && AppSession.getInstance().getSecondaryDialog().isShowing()) {
                    AppSession.getInstance().getSecondaryDialog().dismiss();
                }
                if (AppSession.getInstance().getAlertDialog() != null && AppSession.getInstance().getAlertDialog().isShowing()) {
                    AppSession.getInstance().getAlertDialog().dismiss();
                }
                EventLogger.instance.logEvent("exceededOTP" + errorCode, "");
                return;

            }
            if (errorCode.equalsIgnoreCase("1130")) {
                if (AppSession.getInstance().getAppConfig().canShowUpgrade(AppSession.getInstance().getCurrentActivity())) {
                    AppSession.getInstance().getAppConfig().showUpgrade(AppSession.getInstance().getCurrentActivity(), "login");
                    return;
                }
            }
            // Every code except 1138 clears the verify state, so a "VA" flag set by
            // handleMultipleLoginError survives only until the next non-1138 error.
            if (!errorCode.equalsIgnoreCase("1138")) {
                AppSession.getInstance().setVerifyState("");
            }
            // Field-level replies: when an error model exists and the stored login response has
            // status "false", the response's own message is passed to showFieldError as its code
            // argument and selects which field shows errorMessage; the per-code branches below are
            // then skipped.
            if (errorModel != null && AppSession.getInstance().getLoginResponse() != null &&
                    AppSession.getInstance().getLoginResponse().getData() != null && AppSession.getInstance().getLoginResponse().getData().getStatus() != null
                    && "false".equalsIgnoreCase(AppSession.getInstance().getLoginResponse().getData().getStatus())) {
                AppLogger.getInstance().logWithTag("LoginFragment", "Case22");
                showFieldError(errorMessage, AppSession.getInstance().getLoginResponse().getData().getMessage());
                EventLogger.instance.logEvent("displayPathError" + errorCode, "");
            } else {
                loginIdErrorText.setGravity(Gravity.CENTER);
                if (errorCode.equalsIgnoreCase("1138")) {
                    EventLogger.instance.logEvent("handleAPI Response else" + errorCode, "");
                    // 1138 does nothing while a secondary or OTP dialog is already showing, so a
                    // repeated reply does not open a second dialog over the first.
                    if ((AppSession.getInstance().getSecondaryDialog() == null || !AppSession.getInstance().getSecondaryDialog().isShowing()) &&
                            (AppSession.getInstance().getOtpDialog() == null || !AppSession.getInstance().getOtpDialog().isShowing())) {
                        // The "VA" state opens the verify-account dialog with the stored account
                        // id, or "" when that id is null, empty or the text "null"; the state is
                        // cleared afterwards so it is used once.
                        if ("VA".equalsIgnoreCase(AppSession.getInstance().getVerifyState())) {
                            if (AppSession.getInstance().getVerifyAccountId() != null && !"".equalsIgnoreCase(AppSession.getInstance().getVerifyAccountId()) &&
                                    !"null".equalsIgnoreCase(AppSession.getInstance().getVerifyAccountId())) {
                                AppSession.getInstance().showVerifyAccountDialog(new VerifyAccountDialog(getActivity(), AppSession.getInstance().getVerifyAccountId(),
                                        PreferenceStore.getInstance().getLoginMode(), errorMessage));
                            } else {

                                AppSession.getInstance().showVerifyAccountDialog(new VerifyAccountDialog(getActivity(), "", PreferenceStore.getInstance().getLoginMode(), errorMessage));
                            }
                            AppSession.getInstance().setVerifyState("");
                            EventLogger.instance.logEvent("handleAPI Response verifyAccountcase" + errorCode, "");
                        } else {

                            // Otherwise an OTP dialog opens. The number is the typed ID when a
                            // login response is stored, else the last 10 characters of the
                            // message; name-OTP mode always takes it from the message. Example: a
                            // message ending in a 10-digit number yields that number.
                            String loginMode = PreferenceStore.getInstance().getLoginMode();
                            String mobile;
                            if (AppSession.getInstance().getLoginResponse() != null) {
                                mobile = loginIdInput.getText().toString();
                            } else {
                                mobile = errorMessage.substring(errorMessage.length() - 10);
                            }

                            // The dialog opens through the host login activity cast from
                            // getContext; its third argument is "nameOTPLoign" only in name-OTP
                            // mode and "login" in every other mode, including a null mode.
                            if (loginMode != null) {
                                if ("nameOTPLoign".equalsIgnoreCase(loginMode)) {
                                    mobile = errorMessage.substring(errorMessage.length() - 10);
                                    ((A23GamesLoginActivity) getContext()).showOtpDialog("", mobile, "nameOTPLoign");
                                } else {
                                    ((A23GamesLoginActivity) getContext()).showOtpDialog("", mobile, "login");
                                }
                            } else {
                                ((A23GamesLoginActivity) getContext()).showOtpDialog("", mobile, "login");
                            }
                        }
                    }
                } else if (errorCode.equalsIgnoreCase("1123")) {
                    // 1123 is shown only inside an open OTP or secondary dialog; with neither open
                    // nothing is displayed for it.
                    if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {

                        AppSession.getInstance().getOtpDialog().showError("" + errorMessage);
                    }
                    if (AppSession.getInstance().getSecondaryDialog() != null && AppSession.getInstance().getSecondaryDialog().isShowing()) {

                        AppSession.getInstance().getSecondaryDialog().showError("" + errorMessage);
                    }


                } else if (errorCode.equalsIgnoreCase("1125")) {
                    // 1125 goes inline only when no secondary dialog is open, so with just an OTP
                    // dialog open the message appears both in that dialog and inline.
                    if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {

                        AppSession.getInstance().getOtpDialog().showError("" + errorMessage);
                    }
                    if (AppSession.getInstance().getSecondaryDialog() != null && AppSession.getInstance().getSecondaryDialog().isShowing()) {

                        AppSession.getInstance().getSecondaryDialog().showError("" + errorMessage);
                    } else {
                        loginErrorText.setText("".concat(errorMessage));
                        loginErrorText.setVisibility(View.VISIBLE);
                    }


                } else if (errorCode.equalsIgnoreCase("1124")) {
                    // 1124 goes to the OTP dialog when it is open and inline otherwise; secondary
                    // dialogs are not consulted for this code.
                    if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {

                        AppSession.getInstance().getOtpDialog().showError("" + errorMessage);
                    } else {
                        loginErrorText.setText("".concat(errorMessage));
                        loginErrorText.setVisibility(View.VISIBLE);
                    }


                } else if (errorCode.equalsIgnoreCase("1144")) {
                    // 1144 prefers the OTP dialog, then an open alert dialog's field error keyed
                    // by the code, then the inline text.
                    if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                        AppSession.getInstance().getOtpDialog().showError(errorMessage);
                    } else if (AppSession.getInstance().getAlertDialog() != null && AppSession.getInstance().getAlertDialog().isShowing()) {
                        AppSession.getInstance().getAlertDialog().showFieldError(errorCode, errorMessage);
                    } else {
                        loginErrorText.setText("".concat(errorMessage));
                        loginErrorText.setVisibility(View.VISIBLE);
                    }

                } else if (errorCode.equalsIgnoreCase("1142")) {
                    // 1142 goes to the first open dialog, OTP before secondary, and inline only
                    // when neither is open.
                    if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {

                        AppSession.getInstance().getOtpDialog().showError("" + errorMessage);

                    } else if (AppSession.getInstance().getSecondaryDialog() != null && AppSession.getInstance().getSecondaryDialog().isShowing()) {
                        AppSession.getInstance().getSecondaryDialog().showError("" + errorMessage);

                    } else {
                        loginErrorText.setText("".concat(errorMessage));
                        loginErrorText.setVisibility(View.VISIBLE);
                    }
                } else if (errorCode.equalsIgnoreCase("1157")) {
                    // With no dialog open, 1157 styles the message's last 13 characters as a bold,
                    // link-coloured span over an error-coloured line. Example: for a 40-character
                    // message, characters 27 to 39 lose any "." and become the link text, preceded
                    // by the first 27 characters and a space. The span positions use indexOf, so
                    // an earlier copy of those characters would take the styling.
                    if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                        AppSession.getInstance().getOtpDialog().showError("" + errorMessage);
                    } else if (AppSession.getInstance().getSecondaryDialog() != null && AppSession.getInstance().getSecondaryDialog().isShowing()) {
                        AppSession.getInstance().getSecondaryDialog().showError("" + errorMessage);
                    } else {

                        try {

                            String errorLinkText = errorMessage.substring(errorMessage.length() - 13).replace(".", "");
                            String fullText = errorMessage.substring(0, errorMessage.length() - 13) + " " + errorLinkText;
                            int clickableTextColor = getResources().getColor(ColorIds.pf_pl_upload_txt_color_1);

                            SpannableString spannableText = new SpannableString(fullText);
                            spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(ColorIds.pf_common_error_text_color_1)),
                                    0, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableText.setSpan(new ForegroundColorSpan(clickableTextColor),
                                    fullText.indexOf(errorLinkText), fullText.indexOf(errorLinkText) + errorLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableText.setSpan(new StyleSpan(Typeface.BOLD),
                                    fullText.indexOf(errorLinkText), fullText.indexOf(errorLinkText) + errorLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View view) {
                                    Handler handler = new Handler();
                                    Runnable runnable = new Runnable() {
                                        public void run() {
                                        }
                                    };
                                    handler.post(runnable);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.bgColor = 0;
                                    ds.setColor(getResources().getColor(ColorIds.pf_pl_upload_txt_color_1));
                                    loginErrorText.setHighlightColor(0);
                                }
                            };
                            spannableText.setSpan(clickableSpan,
                                    fullText.indexOf(errorLinkText), fullText.indexOf(errorLinkText) + errorLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            loginErrorText.setText(spannableText);
                            loginErrorText.setMovementMethod(LinkMovementMethod.getInstance());

                            loginErrorText.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            AppLogger.getInstance().logException(getActivity(), e);
                        }
                    }
                } else if (errorCode.equalsIgnoreCase("1165")) {
                    // 1165 closes an open OTP dialog, shows the message centred inline, also
                    // passes it to AppLogger.showMessage and records a loginDelete session event.
                    if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                        AppSession.getInstance().getOtpDialog().dismiss();
                    }
                    loginErrorText.setText("" + errorMessage);
                    loginErrorText.setGravity(Gravity.CENTER);
                    loginErrorText.setVisibility(View.VISIBLE);

                    AppLogger.getInstance().showMessage(getActivity(), errorMessage, loginErrorText, "");
                    AppSession.getInstance().trackEvent("loginDelete");
                } else if (errorCode.equalsIgnoreCase("1155")) {
                    // 1155 checks the secondary dialog before the OTP dialog, the reverse of most
                    // codes, and falls back to the inline text.
                    if (AppSession.getInstance().getSecondaryDialog() != null && AppSession.getInstance().getSecondaryDialog().isShowing()) {
                        AppSession.getInstance().getSecondaryDialog().showError(errorMessage);
                    } else if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                        AppSession.getInstance().getOtpDialog().showError(errorMessage);
                    } else if (AppSession.getInstance().getSecondaryDialog() != null && AppSession.getInstance().getSecondaryDialog().isShowing()) {
                        AppSession.getInstance().getSecondaryDialog().showError(errorMessage);
                    } else {
                        loginErrorText.setText("".concat(errorMessage));
                        loginErrorText.setVisibility(View.VISIBLE);
                    }
                } else if (errorCode.equalsIgnoreCase("1000")) {
                    // 1000 puts the generic server_error string into an open dialog instead of the
                    // server's text, but shows the server's text when it goes inline.
                    if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                        AppSession.getInstance().getOtpDialog().showError("" + getActivity().getResources().getString(StringIds.server_error));
                    } else if (AppSession.getInstance().getSecondaryDialog() != null && AppSession.getInstance().getSecondaryDialog().isShowing()) {
                        AppSession.getInstance().getSecondaryDialog().showError("" + getActivity().getResources().getString(StringIds.server_error));
                    } else {
                        loginErrorText.setText("".concat(errorMessage));
                        loginErrorText.setVisibility(View.VISIBLE);
                    }
                } else if (errorCode.equalsIgnoreCase("2025")) {
                    // 2025 and 2026 both open the common full-screen dialog with the server
                    // message; they differ only in the type key passed with it.
                    AppSession.getInstance().showCommonDialog(new DialogRequest(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, errorMessage, "registrationBlocked"));
                } else if (errorCode.equalsIgnoreCase("2026")) {
                    AppSession.getInstance().showCommonDialog(new DialogRequest(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, errorMessage, "registrationBlockedForA23"));
                } else if (errorCode.equalsIgnoreCase("1173")) {
                    // 1173 hands the message to showMultipleAttemptsDialog, where it becomes the
                    // dialog's title argument.
                    showMultipleAttemptsDialog(errorMessage);
                } else if (errorCode.equalsIgnoreCase("1118")) {
                    // 1118 closes an open OTP dialog and always shows the message inline.
                    if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                        AppSession.getInstance().getOtpDialog().dismiss();
                    }
                    loginErrorText.setText("".concat(errorMessage));
                    loginErrorText.setVisibility(View.VISIBLE);

                } else if (errorCode.equalsIgnoreCase("1203")) {
                    // 1203 is shown only in an open OTP or secondary dialog, OTP first; with
                    // neither open nothing is displayed.
                    if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                        AppSession.getInstance().getOtpDialog().showError("" + errorMessage);
                    } else if (AppSession.getInstance().getSecondaryDialog() != null && AppSession.getInstance().getSecondaryDialog().isShowing()) {
                        AppSession.getInstance().getSecondaryDialog().showError("" + errorMessage);
                    }
                } else {
                    // Any other code shows inline and closes the OTP dialog, or the secondary
                    // dialog when no OTP dialog is open.
                    loginErrorText.setText("".concat(errorMessage));
                    loginErrorText.setVisibility(View.VISIBLE);
                    if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                        AppSession.getInstance().getOtpDialog().dismiss();
                    } else if (AppSession.getInstance().getSecondaryDialog() != null && AppSession.getInstance().getSecondaryDialog().isShowing()) {
                        AppSession.getInstance().getSecondaryDialog().dismiss();
                    }
                }


                // Analytics run only when loginErrorText holds more than one character and login
                // details exist. The error model's message is preferred over errorMessage; the
                // tracked identity and method follow the stored mode: mobile for MobileOtp, login
                // name for the name and password modes; a null or other mode tracks nothing.
                if (loginErrorText != null) {
                    if (loginErrorText.getText().toString() != null && loginErrorText.getText().toString().length() > 1) {
                        LoginDetailsModel loginDetailsModel = AppSession.getInstance().getLoginDetails();
                        if (loginDetailsModel != null) {
                            String trackedError = errorModel != null ? errorModel.getMessage() : errorMessage;
                            if ("MobileOtp".equalsIgnoreCase(PreferenceStore.getInstance().getLoginMode())) {
                                CleverTapAnalytics.getInstance().trackLogin(null, loginDetailsModel.getMobile(), trackedError,
                                        AppUtils.getInstance().getSessionId(), "otp_login");
                            } else if ("nameOTPLoign".equalsIgnoreCase(PreferenceStore.getInstance().getLoginMode())) {
                                CleverTapAnalytics.getInstance().trackLogin(AppSession.getInstance().getLoginName(), null, trackedError,
                                        AppUtils.getInstance().getSessionId(), "otp_login");
                            } else if ("numPwdLogin".equalsIgnoreCase(PreferenceStore.getInstance().getLoginMode())
                                    || "namePWDLoign".equalsIgnoreCase(PreferenceStore.getInstance().getLoginMode())) {

                                CleverTapAnalytics.getInstance().trackLogin(AppSession.getInstance().getLoginName(), null, trackedError,
                                        AppUtils.getInstance().getSessionId(), "pwd_login");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows the network error string inline whenever loginMethod is non-null; a null method leaves
     * the inline text empty but visible. The same text goes to an open OTP dialog; when none is
     * open, AppSession's network alert is raised instead.
     */
    public void showNetworkError(String loginMethod, String errorCode) {
        try {
            String networkError = "";
            EventLogger.instance.logEvent("showFailureMessageInLogin", loginMethod);
            if (loginMethod != null) {
                networkError = requireActivity().getResources().getString(StringIds.pf_signup_network_error_message);
            }
            loginErrorText.setVisibility(View.VISIBLE);
            loginErrorText.setText("".concat(networkError));
            if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                AppSession.getInstance().getOtpDialog().setErrorText("".concat(networkError));
            } else {
                AppSession.getInstance().showNetworkAlert();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches a failed password login to OTP. It sets the verify state to "VA" so the next 1138
     * reply opens the verify-account dialog in handleLoginError, stores loginMethod as the
     * multiple-login flag, shows progress and requests an OTP with the typed ID and referral code.
     * A "namePWDLoign" mode becomes "nameOTPLoign" with the ID saved as login name; any other mode
     * becomes "MobileOtp" with the ID saved as mobile number.
     */
    public void handleMultipleLoginError(String loginMethod) {
        String loginId;
        try {
            EventLogger.instance.logEvent("showMultipleLoginError" + loginMethod, "");
            loginId = loginIdInput.getText().toString();
            AppSession.getInstance().setVerifyState("VA");
            AppSession.getInstance().setMultipleLoginFlag(loginMethod);

            AppUtils.getInstance().showProgress(getActivity(), getActivity().getResources().getString(StringIds.pf_loading));
            if ("namePWDLoign".equalsIgnoreCase(PreferenceStore.getInstance().getLoginMode())) {
                PreferenceStore.getInstance().setLoginMode("nameOTPLoign");
                AppSession.getInstance().setLoginName(loginId);
                LoginPresenter.getInstance().requestOtp(loginId, referralCodeInput.getText().toString(), "", "", "OtpReceived", "Login5");
            } else {
                PreferenceStore.getInstance().setLoginMode("MobileOtp");
                AppSession.getInstance().setMobileNumber(loginId);

                // For a mobile-type ID the login source and the otp-requested flag are also set;
                // the request itself is identical in both branches.
                if ("mobile".equalsIgnoreCase(AppLogger.getInstance().getLoginType(loginId))) {
                    AppSession.getInstance().setLoginSource("login");
                    AppSession.getInstance().setOtpRequested(true);
                    LoginPresenter.getInstance().requestOtp(loginId, referralCodeInput.getText().toString(), "", "", "OtpRequest", "Login6");
                } else {
                    LoginPresenter.getInstance().requestOtp(loginId, referralCodeInput.getText().toString(), "", "", "OtpRequest", "Login6");
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(getActivity(), e);
        }
    }

    /**
     * Shows the create-account row only for a non-null banner with referral enabled, else makes it
     * INVISIBLE, and returns the same condition for callers to branch on. Later calls overwrite
     * earlier ones, so in updateSignupFooter the referral banner checked inside fillReferralCode2
     * decides the final state.
     */
    boolean updateReferralVisibility(BannerModel bannerModelBanner) {
        createAccountLayout.setVisibility(bannerModelBanner != null && bannerModelBanner.isReferralEnabled() ? View.VISIBLE : View.INVISIBLE);
        return (bannerModelBanner != null && bannerModelBanner.isReferralEnabled());
    }

    /**
     * The four dialog helpers below only build a dialog for the current activity and pass it to
     * the matching AppSession show method; showAlert titles its dialog with the app name, and
     * showTitledDialog passes an empty second text.
     */
    public void showAlert(String message) {
        AppSession.getInstance().showAppAlertDialog(new AppAlertDialog(getActivity(), message, getActivity().getResources().getString(StringIds.app_name)));
    }

    public void showInfoDialog(String title, String message) {
        AppSession.getInstance().showInfoDialog(new InfoDialog(getActivity(), title, message));
    }

    public void showTitledDialog(String title, String message) {
        TitledDialog titledDialog = new TitledDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                title, "", message);
        AppSession.getInstance().showTitledDialog(titledDialog);
    }

    public void showMessageDialog(String title, String message) {
        AppSession.getInstance().showMessageDialog(new MessageDialog(getActivity(), message, title));
    }

    /**
     * Passing true stores true and shows the checked image; isAgeChecked then returns that value
     * to the login validators on the next attempt.
     */
    public void setAgeCheckedUi(boolean isUnchecked) {
        setAgeChecked(isUnchecked);
        if (isUnchecked) {
            ageCheckIcon2.setImageResource(DrawableIds.signup_grey_checked_box);
        } else {
            ageCheckIcon2.setImageResource(DrawableIds.signup_grey_unchecked_box);
        }
    }

    /**
     * Only on signup builds with a banner: sets referral visibility, reruns fillReferralCode2,
     * sets the footer text, then builds the age and KYC consent lines with one link each. Banner
     * texts replace the resource defaults, but the link word keeps its default only when the
     * banner text contains it; otherwise the age link becomes "" and the KYC link stays "",
     * leaving that line without a working link.
     */
    public void updateSignupFooter(BannerModel bannerModel) {
        try {
            if (AppLogger.getInstance().isSignupBuild()) {

                if (bannerModel != null) {

                    updateReferralVisibility(bannerModel);
                    fillReferralCode2("updateFooterTVForSignup");

                    setFooterText(bannerModel);

                    String ageConsentText = getResources().getString(StringIds.pf_signup_age_consent_with_tnc);
                    String ageConsentLinkText = getResources().getString(StringIds.tnc_text);
                    String kycConsentMessage = getResources().getString(StringIds.pf_signup_kyc_consent);
                    String kycConsentLinkText = getResources().getString(StringIds.kyc_details_text);
                    String kycLinkText = "";

                    AppLogger.getInstance().logDebug("sam checkfor signup bannermodel::" + bannerModel);
                    if (bannerModel.getAgeConsentText() != null) {
                        ageConsentText = bannerModel.getAgeConsentText();
                        AppLogger.getInstance().logDebug("sam checkfor signup first if::");
                        if (bannerModel.getAgeConsentText().contains(ageConsentLinkText)) {
                            AppLogger.getInstance().logDebug("sam checkfor signup second if::");
                            ageConsentLinkText = getResources().getString(StringIds.tnc_text);
                        } else {
                            ageConsentLinkText = "";
                        }
                    }

                    if (bannerModel.getKycConsentText() != null) {
                        kycConsentMessage = bannerModel.getKycConsentText();
                        AppLogger.getInstance().logDebug("sam checkfor signup first if::::");
                        if (bannerModel.getKycConsentText().contains(kycConsentLinkText)) {
                            AppLogger.getInstance().logDebug("sam checkfor signup second if::::");
                            kycConsentLinkText = getResources().getString(StringIds.kyc_details_text);
                            kycLinkText = kycConsentLinkText;
                        }
                    } else {
                        kycLinkText = kycConsentLinkText;
                    }

                    AppLogger.getInstance().logDebug("sam checkfor signup text1::" + ageConsentText);
                    AppLogger.getInstance().logDebug("sam checkfor signup text2::" + ageConsentLinkText);

                    AppLogger.getInstance().logDebug("sam checkfor signup text3::" + kycConsentMessage);
                    AppLogger.getInstance().logDebug("sam checkfor signup text4::" + kycLinkText);

                    // The age line links to the terms page and the KYC line to the privacy page
                    // with personalinfo=true; "kyc" is passed as the WebPageDialog title argument
                    // for the second one.
                    setClickableLink(signupAgeText, ageConsentText, ageConsentLinkText,
                            AppSession.getInstance().getUrls().baseUrl + "termsandconditions.html?src=mapp&platformapp=Y&header=N",
                            "");
                    setClickableLink(kycConsentText, kycConsentMessage, kycLinkText,
                            AppSession.getInstance().getUrls().baseUrl + "privacypolicy.html?src=mapp&header=N&enableback=true&personalinfo=true",
                            "kyc");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as setAgeCheckedUi: true stores true in kycChecked and shows the checked image,
     * false the unchecked one.
     */
    public void setKycCheckedUi(boolean isUnchecked) {
        kycChecked = isUnchecked;
        if (isUnchecked) {
            kycCheckIcon.setImageResource(DrawableIds.signup_grey_checked_box);
        } else {
            kycCheckIcon.setImageResource(DrawableIds.signup_grey_unchecked_box);
        }
    }



    /**
     * Puts the screen into OTP mode exactly as the toggle link does when leaving password mode:
     * the button reads login-with-OTP, the link offers use-password, the password and referral
     * rows are emptied and hidden and create-account is shown. Unlike the toggle, no analytics are
     * sent.
     */
    public void resetToPasswordView() {
        try {
            useOtpLink.setText("" + getContext().getResources().getString(StringIds.a23_usePassword_tv));
            forgotPasswordLink.setVisibility(View.INVISIBLE);
            loginButton.setText(getContext().getResources().getString(StringIds.login_with_otp));
            AppLogger.getInstance().showKeyboard(getActivity(), passwordInput);
            passwordInput.setText("");
            passwordInput.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            referralCodeInput.setText("");
            referralLayout.setVisibility(View.GONE);
            createAccountLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view, then applies initial state in a fixed order: referral and banner hidden,
     * referral prefill and signup footer, remote banner, social and consent rows, styles, input
     * limits, restored login mode, inline notice, saved ID, listeners, and setupClickListeners
     * last. Later steps overwrite earlier visibility, so reordering them changes what the user
     * first sees. Any exception is rethrown as a RuntimeException.
     */
    void bindViews(View rootView) {
        try {
            loginTitle = rootView.findViewById(IdRes.loginTV);
            loginButton = rootView.findViewById(IdRes.loginButton);
            loginIdInput = rootView.findViewById(IdRes.etLoginID);
            passwordInput = rootView.findViewById(IdRes.pwdTv);
            useOtpLink = rootView.findViewById(IdRes.useOTPTV);
            forgotPasswordLink = rootView.findViewById(IdRes.forgot_password_tv);
            notRegisteredText = rootView.findViewById(IdRes.a23_not_registered_tv);
            createAccountLink = rootView.findViewById(IdRes.createAccountTV);
            orText = rootView.findViewById(IdRes.or_tv_signup);
            must18Text = rootView.findViewById(IdRes.must_be_18);
            loginIdErrorText = rootView.findViewById(IdRes.tv_login_user_error);
            passwordErrorText = rootView.findViewById(IdRes.tv_login_pwd_error);
            loginErrorText = rootView.findViewById(IdRes.a23_login_error_tv);
            passwordLayout = rootView.findViewById(IdRes.pwd_rel);
            passwordToggleIcon = rootView.findViewById(IdRes.tvpwd_show);
            parentLayout = rootView.findViewById(IdRes.login_parent_rel);
            rootLayout = rootView.findViewById(IdRes.test1);
            fbLoginIcon = rootView.findViewById(IdRes.iv_fb_login);
            googleLoginIcon = rootView.findViewById(IdRes.iv_google_login);
            orLayout = rootView.findViewById(IdRes.or_view_rel);
            fbLoginMockLayout = rootView.findViewById(IdRes.fb_login_mock_rl);
            loginIdLabel = rootView.findViewById(IdRes.lable_loginEt);
            clearTextIcon = rootView.findViewById(IdRes.clear_text);
            referralCodeInput = rootView.findViewById(IdRes.referral_code);
            referralErrorText = rootView.findViewById(IdRes.tv_refer_error);
            referralIcon = rootView.findViewById(IdRes.iv_refer_code);
            referralAppliedLayout = rootView.findViewById(IdRes.refer_code_applied_ll);
            referralLayout = rootView.findViewById(IdRes.referralCode_rel);
            referralAppliedText = rootView.findViewById(IdRes.refer_code_applied_tv);
            ageCheckIcon = rootView.findViewById(IdRes.iv_age_check);
            ageCheckIcon2 = rootView.findViewById(IdRes.iv_age_check_2);
            signupAgeText = rootView.findViewById(IdRes.tv_signup_age_2);
            kycCheckIcon = rootView.findViewById(IdRes.iv_kyc_consent_check);
            kycConsentText = rootView.findViewById(IdRes.tv_kyc_consent_check);
            // Both referral rows start hidden; fillReferralCode2 below reopens them when the
            // session already holds a referral code and referral is enabled.
            referralLayout.setVisibility(View.GONE);
            referralAppliedLayout.setVisibility(View.GONE);

            createAccountLayout = rootView.findViewById(IdRes.ll_createAccount);

            signupBanner = rootView.findViewById(IdRes.singupBanner);
            // The banner stays hidden until loadLoginBanner or showDefaultBanner makes it visible;
            // with no banner URL it never appears.
            signupBanner.setVisibility(View.GONE);
            fillReferralCode2("oncreate");

            updateSignupFooter(AppSession.getInstance().getSignupBanner());
            loadLoginBanner(AppSession.getInstance().getLoginBanner());
            try {
                AppLogger.getInstance().logWithTag("Channel>>>", AppSession.getInstance().getUrls().channel);
                // Social login stays INVISIBLE rather than GONE when hidden, so the rows keep
                // their positions either way.
                if (AppLogger.getInstance().shouldHideSocialLogin()) {
                    orLayout.setVisibility(View.INVISIBLE);
                    fbLoginMockLayout.setVisibility(View.INVISIBLE);
                } else {
                    orLayout.setVisibility(View.VISIBLE);
                    fbLoginMockLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // On the GAPS and GFPS channels the age and KYC rows both follow ageCheckVisible; on
            // any other channel the age row shows and the KYC row is hidden.
            if ("GAPS".equalsIgnoreCase(AppSession.getInstance().getUrls().channel) || "GFPS".equalsIgnoreCase(AppSession.getInstance().getUrls().channel)) {
                if (ageCheckVisible) {
                    ageCheckIcon2.setVisibility(View.VISIBLE);
                    signupAgeText.setVisibility(View.VISIBLE);
                    kycCheckIcon.setVisibility(View.VISIBLE);
                    kycConsentText.setVisibility(View.VISIBLE);
                } else {
                    ageCheckIcon2.setVisibility(View.GONE);
                    signupAgeText.setVisibility(View.GONE);
                    kycCheckIcon.setVisibility(View.GONE);
                    kycConsentText.setVisibility(View.GONE);
                }
            } else {
                ageCheckIcon2.setVisibility(View.VISIBLE);
                signupAgeText.setVisibility(View.VISIBLE);
                kycCheckIcon.setVisibility(View.GONE);
                kycConsentText.setVisibility(View.GONE);
            }

            // Both boxes start ticked, so isAgeChecked and kycChecked are true until the user taps
            // them.
            setAgeCheckedUi(true);
            setKycCheckedUi(true);

            ViewStyler.getInstance().applyStyle(getActivity(), loginTitle, 3);
            ViewStyler.getInstance().applyStyle(getActivity(), loginButton, 2);
            ViewStyler.getInstance().applyStyle(getActivity(), loginIdInput, 1);
            ViewStyler.getInstance().applyStyle(getActivity(), passwordInput, 1);
            ViewStyler.getInstance().applyStyle(getActivity(), useOtpLink, 1);
            ViewStyler.getInstance().applyStyle(getActivity(), forgotPasswordLink, 1);
            ViewStyler.getInstance().applyStyle(getActivity(), notRegisteredText, 1);
            ViewStyler.getInstance().applyStyle(getActivity(), createAccountLink, 2);
            ViewStyler.getInstance().applyStyle(getActivity(), orText, 2);
            ViewStyler.getInstance().applyStyle(getActivity(), must18Text, 1);
            ViewStyler.getInstance().applyStyle(getActivity(), loginIdErrorText, 1);
            ViewStyler.getInstance().applyStyle(getActivity(), passwordErrorText, 1);
            ViewStyler.getInstance().applyStyle(getActivity(), loginErrorText, 1);
            ViewStyler.getInstance().applyStyle(getActivity(), loginIdLabel, 2);
            ViewStyler.getInstance().applyStyle(requireActivity(), referralCodeInput, 1);
            ViewStyler.getInstance().applyStyle(requireActivity(), referralErrorText, 1);
            ViewStyler.getInstance().applyStyle(requireActivity(), referralAppliedText, 1);
            ViewStyler.getInstance().applyStyle(requireActivity(), signupAgeText, 2);
            ViewStyler.getInstance().applyStyle(requireActivity(), kycConsentText, 2);

            // Referral codes are single-line, upper-case and limited to 7 characters; the referral
            // TextWatcher uses the same 7 to decide when the applied badge must go.
            referralCodeInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            referralAppliedLayout.setVisibility(View.GONE);
            referralCodeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            EditTextLimiter.getInstance().setMaxLength(referralCodeInput, 7);
            EditTextLimiter.getInstance().setCapitalization(referralCodeInput, "capitalize", "referral");
            
            loginIdInput.setFocusable(true);
            loginIdInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Restores the layout of the last login mode: a null mode or either OTP mode opens in
            // OTP layout, both password modes in password layout. The button text set here is what
            // the login handler later compares to choose the method.
            String mode = PreferenceStore.getInstance().getLoginMode();
            if ("MobileOtp".equalsIgnoreCase(mode) || mode == null ||
                    "nameOTPLoign".equalsIgnoreCase(mode)) {
                loginButton.setText(getContext().getResources().getString(StringIds.login_with_otp));
                useOtpLink.setText("" + getContext().getResources().getString(StringIds.a23_usePassword_tv));
                forgotPasswordLink.setVisibility(View.INVISIBLE);

                passwordLayout.setVisibility(View.GONE);
            } else {
                loginButton.setText(getContext().getResources().getString(StringIds.pf_login_pwd));
                useOtpLink.setText("" + getContext().getResources().getString(StringIds.a23_useOTP_tv));
                forgotPasswordLink.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
            }

            useOtpLink.setPaintFlags(useOtpLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            if (AppLogger.getInstance().isPlayBuild()) {
                must18Text.setVisibility(View.INVISIBLE);
            }
            // The ID limit is re-set by the login ID TextWatcher: 10 once the text is classed as a
            // mobile number, 20 otherwise.
            EditTextLimiter.getInstance().setMaxLength(loginIdInput, 20);
            EditTextLimiter.getInstance().setMaxLength(passwordInput, 30);
            // A one-time flag in AppSession marks a changed password; it is shown as a success
            // notice in loginErrorText with its own colour and background and then cleared, so the
            // notice appears once. Otherwise all inline texts start empty with error styling.
            if (AppSession.getInstance().isPasswordChanged()) {
                passwordInput.setText("");
                referralCodeInput.setText("");
                loginErrorText.setTextColor(getActivity().getResources().getColor(ColorIds.pf_pl_upload_txt_color));
                loginErrorText.setText("" + getActivity().getResources().getString(StringIds.pf_success_change_pwd));
                loginErrorText.setBackgroundResource(DrawableIds.a23_pwd_change_login_bg);
                loginErrorText.setVisibility(View.VISIBLE);
                referralErrorText.setText("");
                referralErrorText.setVisibility(View.GONE);

                AppSession.getInstance().setPasswordChanged(false);
            } else {
                loginErrorText.setTextColor(getActivity().getResources().getColor(ColorIds.pf_menu_kyc_pending_tv_color));
                loginErrorText.setBackgroundResource(DrawableIds.a23_error_border_bg);
                loginIdErrorText.setText("");
                passwordErrorText.setText("");
                loginErrorText.setText("");
                referralCodeInput.setText("");
                referralErrorText.setText("");
                referralErrorText.setVisibility(View.GONE);
                loginErrorText.setVisibility(View.GONE);
            }
            // A saved mobile number takes precedence over a saved name when prefilling the login
            // ID.
            if (PreferenceStore.getInstance().getSavedMobile() != null) {
                loginIdInput.setText("" + PreferenceStore.getInstance().getSavedMobile());
            } else if (PreferenceStore.getInstance().getSavedName() != null) {
                loginIdInput.setText("" + PreferenceStore.getInstance().getSavedName());
            }
            // With no saved ID the autofill hint is requested at once, and the focus listener
            // below requests it again whenever the field regains focus while still empty.
            if (loginIdInput.getText().toString().length() == 0) {
                loginIdInput.setFocusable(true);
                AutofillMobileHintDialog.getInstance().showHint(getContext(), getActivity(), 1003);
                AppLogger.getInstance().showKeyboard(getActivity(), loginIdInput);
            }
            loginIdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        if (hasFocus) {
                            if (loginIdInput.getText().toString().length() <= 0) {
                                AutofillMobileHintDialog.getInstance().showHint(getContext(), getActivity(), 1003);
                                AppLogger.getInstance().showKeyboard(getActivity(), loginIdInput);
                            }
                        }
                    } catch (Exception e) {
                        AppLogger.getInstance().logException(getActivity(), e);
                    }
                }
            });

            // The password starts hidden; the toggle, referral and clear icons are brought to the
            // front so they draw above the overlapping inputs in their layouts.
            passwordToggleIcon.setImageResource(DrawableIds.a23_pwd_hide);
            passwordToggleIcon.bringToFront();
            referralIcon.bringToFront();
            clearTextIcon.bringToFront();
            referralIcon.setImageResource(DrawableIds.auto_applied_referral_code_icon);
            passwordToggleIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // togglePasswordVisibility returns the new visibility, which is kept for
                        // the next tap, and the input's style is applied again right after the
                        // toggle.
                        passwordVisible = CommonMethods.togglePasswordVisibility(passwordInput, passwordVisible, null, passwordToggleIcon, "login");
                        ViewStyler.getInstance().applyStyle(getActivity(), passwordInput, 1);
                        try {
                            long start = System.currentTimeMillis();
                            EventLogger.instance.logTimedEvent("LoginpwdTvClick", start);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });

            loginIdInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        loginIdInput.setBackgroundResource(DrawableIds.a23_login_edittext_bg);
                        // Example: typing a 10-digit number makes the limit passed to
                        // EditTextLimiter 10; once the text is no longer classed as mobile it
                        // returns to 20. The background is reset on every change.
                        if ("mobile".equalsIgnoreCase(AppLogger.getInstance().getLoginType(loginIdInput.getText().toString()))) {
                            EditTextLimiter.getInstance().setMaxLength(loginIdInput, 10);
                        } else {
                            EditTextLimiter.getInstance().setMaxLength(loginIdInput, 20);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
            // Each layout pass from here on runs onGlobalLayout until removeLayoutListener
            // detaches it in onDestroyView.
            parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
            // The Done action on each of the three inputs calls showKeyboard and animates the root
            // to the same near-zero offset scrollLoginUp uses, e.g. -1 px for a 2000 px tall root;
            // returning true consumes the action, any other action returns false to the default
            // handling.
            loginIdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        AppLogger.getInstance().showKeyboard(getContext(), loginIdInput);
                        rootLayout.animate().translationY(-rootLayout.getHeight() * .0005f).setDuration(200).start();
                        return true;
                    }
                    return false;
                }
            });
            passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        AppLogger.getInstance().showKeyboard(getContext(), loginIdInput);
                        rootLayout.animate().translationY(-rootLayout.getHeight() * .0005f).setDuration(200).start();
                        return true;
                    }
                    return false;
                }
            });

            referralCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        AppLogger.getInstance().showKeyboard(requireActivity(), referralCodeInput);
                        rootLayout.animate().translationY(-rootLayout.getHeight() * .0005f).setDuration(200).start();
                        return true;
                    }
                    return false;
                }
            });

            referralCodeInput.setOnFocusChangeListener((view, hasFocus) -> onReferralFocusChanged(view, hasFocus));

            referralCodeInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any code shorter than 7 characters, the field's maximum, hides the applied
                    // badge; editing never shows it again, only fillReferralCode2 does.
                    if (s.length() < 7) {
                        referralAppliedLayout.setVisibility(View.GONE);
                    }
                }
            });

            clearTextIcon.setOnClickListener(view -> onClearReferralClicked(view));
            // Attached last because the handlers it wires read the view fields bound above.
            setupClickListeners();
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates; binding waits for onViewCreated, and attachToRoot is false because the
        // fragment framework adds the returned view to the container itself.
        return inflater.inflate(LayoutIds.fragment_login, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the layout listener and clears AppSession's login listener, undoing the
        // registration made in onViewCreated.
        removeLayoutListener();
        AppSession.getInstance().setLoginListener(null);
    }

    /**
     * Runs on every layout pass unless AppLogger reports the layout as locked. h2 is how far the
     * visible frame's bottom lies above parentLayout's height. Example: parent 2000 px and visible
     * bottom 1200 px give h2 = 800, above 300, so the root moves to y = -20 % of its height;
     * visible bottom 1900 gives 100, and scrollLoginUp resets the offset.
     */
    @Override
    public void onGlobalLayout() {
        try {
            if (!AppLogger.getInstance().isLayoutLocked()) {
                Rect rect = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(rect);
                int h1 = parentLayout.getHeight();
                int h2 = h1 - rect.bottom;
                AppLogger.getInstance().logDebug("checkfor height in login" + h1 + "....rect.bottom" + rect.bottom + "...h1" + h2);
                // treat the keyboard as open when it covers more than 15% of the layout
                if (h2 > h1 * 0.15) {
                    rootLayout.animate().y(-rootLayout.getHeight() * .2f).setDuration(200).start();
                    AppLogger.getInstance().logDebug("checkfor height if::" + rootLayout.getHeight());
                } else {
                    AppLogger.getInstance().logDebug("checkfor height else::" + rootLayout.getHeight());
                    scrollLoginUp();
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Registers this fragment as AppSession's login listener before binding, then binds views and
     * logs the screen load; onDestroyView removes the registration.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.getInstance().logDebug("onviewoncreated in login()");
        AppSession.getInstance().setLoginListener(this);
        screenSize = AppLogger.getInstance().getScreenSize(getContext(), false);
        bindViews(view);
        AppLogger.getInstance().logAnalytics("Login_Loaded");
        EventLogger.instance.logEvent("LoginScreenLoad", "");
    }


    /**
     * Posts, rather than runs, a 200 ms animation of the root's translationY to -0.05 % of its
     * height, e.g. -1 px for 2000 px, close to its resting place. Posting lets the current layout
     * pass or click finish first; forgot-password and onGlobalLayout (keyboard closed) use it.
     */
    public void scrollLoginUp() {
        try {
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                public void run() {
                    rootLayout.animate().translationY(-rootLayout.getHeight() * .0005f).setDuration(200).start();
                }
            };
            handler.post(runnable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The message becomes the dialog's title argument with the multipleFailedLoginAttempts type
     * key; failures are logged rather than thrown.
     */
    public void showMultipleAttemptsDialog(String title) {
        try {
            AppSession.getInstance().showCommonDialog(new DialogRequest(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                    title, "multipleFailedLoginAttempts"));
        } catch (Exception e) {
            AppLogger.getInstance().logException(getActivity(), e);
        }
    }

    /**
     * errorCode here is the server message handleLoginError passes in, used as a field selector:
     * "1" marks the password field, "6" and "7" the login ID, "4" the general inline text; any
     * other value shows nothing. A null or empty selector is logged as an event instead. The error
     * is then tracked by login mode, as at the end of handleLoginError.
     */
    public void showFieldError(String errorMessage, String errorCode) {
        try {
            if (errorCode != null && !"".equalsIgnoreCase(errorCode)) {

                if (errorCode.equalsIgnoreCase("1")) {
                    passwordErrorText.setText("".concat(errorMessage));
                    passwordErrorText.setVisibility(View.VISIBLE);
                    loginIdErrorText.setVisibility(View.GONE);
                } else if (errorCode.equalsIgnoreCase("6")) {
                    loginIdErrorText.setText("".concat(errorMessage));
                    loginIdErrorText.setVisibility(View.VISIBLE);
                    passwordErrorText.setVisibility(View.GONE);
                } else if (errorCode.equalsIgnoreCase("7")) {
                    loginIdErrorText.setText("".concat(errorMessage));
                    loginIdErrorText.setVisibility(View.VISIBLE);
                    passwordErrorText.setVisibility(View.GONE);
                } else if (errorCode.equalsIgnoreCase("4")) {
                    loginErrorText.setText("".concat(errorMessage));
                    loginErrorText.setVisibility(View.VISIBLE);
                    passwordErrorText.setVisibility(View.GONE);
                }

            } else {
                EventLogger.instance.logEvent("displaypathError" + errorMessage + ">>"
                        + errorCode, "");
            }
            LoginDetailsModel loginDetailsModel = AppSession.getInstance().getLoginDetails();
            if (loginDetailsModel != null) {
                if ("MobileOtp".equalsIgnoreCase(PreferenceStore.getInstance().getLoginMode())) {
                    CleverTapAnalytics.getInstance().trackLogin(null, loginDetailsModel.getMobile(), errorMessage,
                            AppUtils.getInstance().getSessionId(), "otp_login");
                } else if ("nameOTPLoign".equalsIgnoreCase(PreferenceStore.getInstance().getLoginMode())) {
                    CleverTapAnalytics.getInstance().trackLogin(AppSession.getInstance().getLoginName(), null, errorMessage,
                            AppUtils.getInstance().getSessionId(), "otp_login");
                } else if ("numPwdLogin".equalsIgnoreCase(PreferenceStore.getInstance().getLoginMode())
                        || "namePWDLoign".equalsIgnoreCase(PreferenceStore.getInstance().getLoginMode())) {

                    CleverTapAnalytics.getInstance().trackLogin(AppSession.getInstance().getLoginName(), null, errorMessage,
                            AppUtils.getInstance().getSessionId(), "pwd_login");
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(getActivity(), e);
        }
    }

    /**
     * The code is passed on as the loginMethod of handleMultipleLoginError, where it becomes the
     * session's multiple-login flag and part of its event name.
     */
    public void retryMultipleLogin(String errorCode) {
        try {
            handleMultipleLoginError(errorCode);
        } catch (Exception e) {
            AppLogger.getInstance().logException(getActivity(), e);
        }
    }

    /**
     * Uses the session's referral banner, not the signup banner. Enabled with a stored code:
     * prefills the field, opens the referral row with the applied badge and hides create-account.
     * Disabled: every referral view and create-account are GONE. Enabled with no stored code
     * leaves things as updateReferralVisibility set them. from is only logged.
     */
    public void fillReferralCode2(String from) {
        try {
            AppLogger.getInstance().logDebug("execution of fillReferralCode() from::" + from);

            if (updateReferralVisibility(AppSession.getInstance().getReferralBanner())) {
                if (AppSession.getInstance().getReferralCode() != null
                        && !AppSession.getInstance().getReferralCode().isEmpty()) {
                    referralCodeInput.setText(AppSession.getInstance().getReferralCode());
                    referralLayout.setVisibility(View.VISIBLE);
                    referralAppliedLayout.setVisibility(View.VISIBLE);
                    referralCodeInput.setVisibility(View.VISIBLE);
                    createAccountLayout.setVisibility(View.GONE);
                }
            } else {
                referralAppliedLayout.setVisibility(View.GONE);
                referralCodeInput.setVisibility(View.GONE);
                referralLayout.setVisibility(View.GONE);
                createAccountLayout.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
