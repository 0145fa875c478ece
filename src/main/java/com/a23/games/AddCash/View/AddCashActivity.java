package com.a23.games.AddCash.View;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.R;
import com.a23.games.Utils.AppUtils;
import com.a23.games.common.AppSession;
import com.a23.games.wallet.model.RazorPayModel;
import com.a23.games.wallet.walletpresenters.WalletPresenter;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

/**
 * The add cash screen: hosts AddCashFragment, shows the loader while it loads, opens Razorpay's
 * checkout for its order and hands the payment's result back to it.
 */
public class AddCashActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    private AddCashFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_addcash_activity);
        fragment = new AddCashFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.addCashContainer, fragment).commitNow();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                fragment.onBack();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppSession.getInstance().setAddCashActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (AppSession.getInstance().getAddCashActivity() == this) {
            AppSession.getInstance().setAddCashActivity(null);
        }
        AppUtils.getInstance().hideProgress();
        super.onDestroy();
    }

    public void showLoader() {
        if (!AppUtils.getInstance().isProgressShowing()) {
            AppUtils.getInstance().showProgress(this, "Loading...");
        }
    }

    public void hideLoader() {
        AppUtils.getInstance().hideProgress();
    }

    /** The player answered the consent dialog: the add-cash request goes on. */
    public void onConsentUpdated() {
        resumeAddCash();
    }

    /** Goes on with the add-cash request that waited for KYC: the details again, the amount checked against them. */
    public void resumeAddCash() {
        fragment.resumeAddCash();
    }

    /** Opens Razorpay's checkout for the backend's order; its result comes back to this screen. */
    void openCheckout(RazorPayModel order) {
        WalletPresenter.getInstance().openCheckout(this, order);
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        fragment.checkOrderStatus();
    }

    @Override
    public void onPaymentError(int code, String message, PaymentData paymentData) {
        fragment.onPaymentFailed(code, message);
    }
}
