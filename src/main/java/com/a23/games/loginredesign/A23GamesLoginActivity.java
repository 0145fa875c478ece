package com.a23.games.loginredesign;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.a23.games.common.AppSession;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.loginredesign.fragments.LoginFragment;

import java.util.HashMap;

/**
 * The app's first screen: hosts the login screen (LoginFragment), fetches its banner (footer texts,
 * referral switch) and keeps the deep link it was opened with in the session for the lobby.
 */
public class A23GamesLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSession.getInstance().setCurrentActivity(this);
        if (savedInstanceState == null) {
            HashMap<String, String> deepLink = new HashMap<>();
            Uri link = getIntent().getData();
            if (link != null && link.isHierarchical()) {
                for (String name : link.getQueryParameterNames()) {
                    deepLink.put(name, link.getQueryParameter(name));
                }
            }
            AppSession.getInstance().setDeepLinkMap(deepLink);
            LoginPresenter.getInstance().fetchFooterBanner(this);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new LoginFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppSession.getInstance().setCurrentActivity(this);
    }

    /** Opens the OTP dialog for the mobile number (source: login or nameOTPLoign). */
    public void showOtpDialog(String otp, String mobile, String source) {
        AppSession.getInstance().setMobileNumber(mobile);
        AppSession.getInstance().showSignupOtpDialog(new OtpDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, source));
    }

    /** A login request that got no answer (msg: why) goes to the login screen as a network error. */
    public void forwardFailureMessage(String msg, String loginType) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof LoginFragment) {
            ((LoginFragment) fragment).showNetworkError(loginType, msg);
        }
    }
}
