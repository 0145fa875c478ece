/*
 * Drives the KYC bottom sheet that the lobby's handler shows, step by step through its views,
 * against a local test backend (BackendStandIn) reached over the network. setUp does the following
 * before each test: it resets the AppSession singleton, points the base URL at the backend, stores
 * a token for a registered user, enables the gameJoinKyc feature and sets a user model. The sheet
 * is then read back from the session. Backend answers arrive off the main thread, so checks poll
 * with await, which also runs the main looper so that posted UI updates land. atAadhaarStep and
 * then atOtpStep must run in that order, each leaving the sheet where the next one starts.
 */
package com.a23.games.KycModule.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.R;
import com.a23.games.common.AppSession;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.databinding.KycVerificationAadharCardBinding;
import com.a23.games.databinding.KycVerificationBottomSheetBinding;
import com.a23.games.login.model.UserModel;
import com.a23.games.preferences.PreferenceStore;
import com.a23.stubs.BackendStandIn;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The KYC bottom sheet as the lobby shows it (displayKycBanner), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KycBottomSheetTest {
    /**
     * Twelve digits, the length the Aadhaar step requires. It is also the key the backend's issued
     * OTP is looked up by.
     */
    private static final String AADHAAR = "234567890123";
    private BackendStandIn backend;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        // Clearing the private singleton field gives each test a fresh session instead of one left
        // over from an earlier test.
        Field instance = AppSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppSession.getInstance().getConfig().load(RuntimeEnvironment.getApplication());
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        PreferenceStore.getInstance().setMltToken(backend.tokenFor(backend.addUser("Ravi", "9876543210", "secret1")));
        AppSession.getInstance().getPlayAppConfig().features.add("gameJoinKyc");
        AppSession.getInstance().setUserModel(new Gson().fromJson("{\"userName\":\"Ravi\"}", UserModel.class));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void closeSheetAndBackend() {
        // The sheet lives in the session, so it is dismissed explicitly. Idling then runs the
        // dismissal before the backend closes.
        AppSession.getInstance().getKycBottomSheet().dismiss();
        ShadowLooper.idleMainLooper();
        backend.close();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The wait runs for up to 1500 rounds of 10 ms, about 15 s plus looper time. Sleeping lets
        // the backend threads answer, and idling runs what they posted to the main thread.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of returning quietly.
        assertTrue("timed out", done.getAsBoolean());
    }

    private KycBottomSheet showSheet() {
        // The call must report true. Idling then lets the sheet's pending show finish before the
        // sheet is read from the session.
        assertTrue(CommunicationHandler.getInstance().displayKycBanner(host, "pushToKYC", "gameJoinsEvent", "Rummy"));
        ShadowLooper.idleMainLooper();
        return (KycBottomSheet) AppSession.getInstance().getKycBottomSheet();
    }

    private static String status(KycBottomSheet sheet) {
        return sheet.getBinding().kycStatusText.getText().toString();
    }

    /** Shows the sheet and takes it through the mobile step. */
    private KycBottomSheet atAadhaarStep() throws InterruptedException {
        KycBottomSheet sheet = showSheet();
        KycVerificationBottomSheetBinding b = sheet.getBinding();
        // The same number the user was registered with in setUp.
        b.mobileLayout.mobileInput.setText("9876543210");
        b.mobileLayout.mobileSubmitButton.performClick();
        // The Aadhaar layout becoming visible marks that the mobile step was accepted.
        await(() -> b.aadhaarLayout.getRoot().getVisibility() == View.VISIBLE);
        return sheet;
    }

    /** Takes the sheet through the Aadhaar number: the OTP field shows. */
    private KycVerificationAadharCardBinding atOtpStep(KycBottomSheet sheet) throws InterruptedException {
        KycVerificationAadharCardBinding aadhaar = sheet.getBinding().aadhaarLayout;
        aadhaar.aadhaarInput.setText(AADHAAR);
        aadhaar.submitButton.performClick();
        await(() -> aadhaar.otpInput.getVisibility() == View.VISIBLE);
        return aadhaar;
    }

    @Test
    public void mobileStepEnablesAtTenDigitsAndMovesOnOrShowsTheError() throws Exception {
        KycBottomSheet sheet = showSheet();
        KycVerificationBottomSheetBinding b = sheet.getBinding();
        // Nine digits keep the button unclickable; the tenth digit makes it clickable.
        b.mobileLayout.mobileInput.setText("123456789");
        assertFalse(b.mobileLayout.mobileSubmitButton.isClickable());
        // Ten digits, but not the registered number: the test expects the error text in the status
        // line.
        b.mobileLayout.mobileInput.setText("1234567890");
        assertTrue(b.mobileLayout.mobileSubmitButton.isClickable());
        b.mobileLayout.mobileSubmitButton.performClick();
        await(() -> b.kycStatusText.getVisibility() == View.VISIBLE);
        assertEquals("Please enter a valid mobile number", status(sheet));

        b.mobileLayout.mobileInput.setText("9876543210");
        b.mobileLayout.mobileSubmitButton.performClick();
        await(() -> b.aadhaarLayout.getRoot().getVisibility() == View.VISIBLE);
        // Moving on hides the mobile step rather than showing both steps at once.
        assertEquals(View.GONE, b.mobileLayout.getRoot().getVisibility());
    }

    @Test
    public void aadhaarStepEnablesAtTwelveDigitsAsksForTheOtpAndTakesSixDigits() throws Exception {
        KycVerificationAadharCardBinding aadhaar = atAadhaarStep().getBinding().aadhaarLayout;
        // Eleven digits, one short of the twelve the submit button needs.
        aadhaar.aadhaarInput.setText("23456789012");
        assertFalse(aadhaar.submitButton.isClickable());
        atOtpStep((KycBottomSheet) AppSession.getInstance().getKycBottomSheet());
        // Submitting the number makes the backend issue an OTP for it.
        assertNotNull(backend.otpFor(AADHAAR));
        // Once the OTP field shows, the button depends on the OTP's length: 5 digits stay
        // unclickable and 6 enable it.
        assertFalse(aadhaar.submitButton.isClickable());
        aadhaar.otpInput.setText("12345");
        assertFalse(aadhaar.submitButton.isClickable());
        aadhaar.otpInput.setText("123456");
        assertTrue(aadhaar.submitButton.isClickable());
    }

    @Test
    public void miniKycSubmitResendsWithoutAnswerShowsAWrongOtpAndSucceedsOnRetry() throws Exception {
        KycBottomSheet sheet = atAadhaarStep();
        KycVerificationAadharCardBinding aadhaar = atOtpStep(sheet);
        String otp = backend.otpFor(AADHAAR);
        // This picks a six-digit code that differs from the issued one, whichever code was issued.
        aadhaar.otpInput.setText(otp.equals("000000") ? "111111" : "000000");
        // The test waits for the banner image request, so the failure set next lands on the submit
        // rather than on the banner load.
        await(() -> backend.calls.contains("GET /kyc/banner.gif"));
        // The next backend call answers 500. The test expects the submit to be sent again and the
        // resend to report the wrong OTP.
        backend.failNext(500);
        aadhaar.submitButton.performClick();
        await(() -> "Incorrect OTP".equals(status(sheet)));

        aadhaar.otpInput.setText(otp);
        aadhaar.submitButton.performClick();
        await(() -> "Your KYC is complete".equals(status(sheet)));
        // There are three submits in all: the failed one, its resend and the one with the right
        // code.
        assertEquals(3, backend.calls.stream().filter(c -> c.equals("POST /kyc/mini/submit")).count());
    }

    @Test
    public void backupOptionsSubmitTheChosenModeAndUpdateItsButton() throws Exception {
        // With only PAN offered, the first backup button carries it and the second button stays
        // hidden.
        backend.kycBackupModes.clear();
        backend.kycBackupModes.add("PAN");
        KycBottomSheet sheet = atAadhaarStep();
        TextView first = sheet.getBinding().buttonsLayout.minAmountText;
        assertEquals(View.GONE, sheet.getBinding().buttonsLayout.addCashSuggestions.getVisibility());
        first.performClick();
        await(() -> "Verify with PAN: submitted".equals(first.getText().toString()));
        assertEquals("PAN chosen for KYC", status(sheet));

        // With three modes now offered, a new sheet is walked to the Aadhaar step to show them.
        backend.kycBackupModes.addAll(List.of("DigiLocker", "Passport"));
        KycBottomSheet three = atAadhaarStep();
        TextView second = three.getBinding().buttonsLayout.addCashSuggestions;
        // DigiLocker is withdrawn before the click. The test expects the status to report Passport
        // and the button to offer a DigiLocker retry, which succeeds once the mode is back.
        backend.kycBackupModes.remove("DigiLocker");
        second.performClick();
        await(() -> "Passport chosen for KYC".equals(status(three)));
        backend.kycBackupModes.add("DigiLocker");
        assertEquals("Retry: Verify with DigiLocker", second.getText().toString());
        assertTrue(second.isClickable());
        second.performClick();
        await(() -> "Verify with DigiLocker: submitted".equals(second.getText().toString()));
    }

    @Test
    public void bannerAndBackgroundLoadAndDraggingTheSheetClosedDismissesIt() throws Exception {
        KycBottomSheet sheet = atAadhaarStep();
        await(() -> backend.calls.contains("GET /kyc/banner.gif"));
        // Both images come from the backend, which is why the banner request is awaited first.
        assertNotNull(sheet.getBinding().kycVerificationTopBanner.getDrawable());
        assertNotNull(sheet.getBinding().kycBackground.getBackground());

        BottomSheetBehavior<?> behavior = ((BottomSheetDialog) sheet.getDialog()).getBehavior();
        // Collapsing the sheet is expected to dismiss it, which leaves getDialog null.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        await(() -> sheet.getDialog() == null);
    }
}
