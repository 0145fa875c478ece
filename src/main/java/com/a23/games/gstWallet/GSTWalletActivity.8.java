package com.a23.games.gstWallet;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.a23.core.localization.LocalizationBindingUtils;
import com.a23.core.localization.LocalizationConfig;
import com.a23.games.ColorIds;
import com.a23.games.DrawableIds;
import com.a23.games.StringIds;
import com.a23.games.Utils.ActivityTracker;
import com.a23.games.Utils.AppUtils;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.databinding.ActivityGstWalletBinding;
import com.a23.games.dialogs.BonusDetailsDialog;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.a23.games.vernacular.addcash.AddCashLanguageManager;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.walletinteractors.AddCashInteractor;
import com.a23.games.wallet.walletinteractors.WalletInteractor;
import com.app.location.LocationListener;
import com.google.gson.Gson;
import com.razorpay.k1;
import java.util.HashMap;
import java.util.List;

/**
 * Add-cash screen. On every resume it registers itself in AppSession as the add-cash activity, and
 * onDestroy clears the session slots it may hold. Nearly every step catches and logs its own
 * exceptions, so one failure does not stop the steps around it.
 */
public class GSTWalletActivity extends AppCompatActivity implements ActivityCallbacks, k1, LocationListener {
    public ActivityGstWalletBinding binding;
    public boolean attached = false;

    public List<AddCashSuggetions> addCashSuggestions;
    public AddCashSuggetions selectedSuggestion;
    String bonusCodeText = "";

    public String bonusCodeFromDeeplink = null;
    public String bonusCode;
    String bonusSource;
    ListOfBonus selectedBonus;
    double gstAmount = 0.0;
    double maxCashback = 0.0;
    Context context;
    String minAmount, maxAmount;
    int levelIndex, levelCount;
    public double minBonusAmount, lockedBonus;
    boolean hasAmountError = false;
    public double addCashAmount = 0.0;
    public boolean bonusApplied2 = false;
    public boolean cancelRedeemPending = false;
    public String clickLocation = null;
    int bonusPosition = 0;
    final String screenTag;

    GstPresenterHelper gstHelper;

    public void showBonusDialog(ListOfBonus listOfBonus, AddCashInteractor addCashInteractor, int position,  boolean isUpfrontBonus, boolean isMaxEligibleBonus, String source) {
        try{
            // A failure in the analytics call must not block the dialog, so it is caught on its
            // own.
            CleverTapAnalytics.getInstance().trackBonusDetailsViewed(listOfBonus.getBonusCode(), source);
        }catch (Exception e){
            e.printStackTrace();
        }
        AppSession.getInstance().setBonusDetailsDialog(new BonusDetailsDialog(context, listOfBonus, this, LifecycleOwnerKt.getLifecycleScope(this), source));
    }


    @Override
    protected void onResume() {
        try {
            super.onResume();
            AppSession.getInstance().setAddCashActivity(this);
            AppLogger.getInstance().setContext(context);

            try {
                // Re-check the entered amount after a short delay.
                this.binding.amountEditText.postDelayed(() -> revalidateAmount(), 200);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Handler handler;
    public long lastLoadTimeMillis;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever the request or result code.
        WalletInteractor.getInstance().handleActivityResult();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            try {
                String platformVersion = AppSession.getInstance().getPlatformVersionDetails();
                // Gson returns null for a null JSON string. The resulting exception skips the
                // language update, but onCreate carries on and builds the layout.
                PlatformVersionDetailsModel version = new Gson().fromJson(platformVersion, PlatformVersionDetailsModel.class);
                LocalizationConfig localizationDetails = version.getLocalizationConfig();
                // If the config or the selected language is missing, these defaults (id 1, empty
                // country) are what the language manager receives.
                int languageId = 1; // default language
                String countryId = "";

                try {
                    if (localizationDetails != null && version.getLocalizationConfig().getSelectedLanguage() != null) {
                        languageId = version.getLocalizationConfig().getSelectedLanguage().getLanguageId();
                        countryId = version.getLocalizationConfig().getSelectedLanguage().getCountryId();
                    }
                    AddCashLanguageManager.Companion.getInstance(this)
                            .updateLanguage(languageId, countryId);
                } catch (Exception ev) {
                    ev.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            // The isTablet string resource decides the orientation: the value "tablet" locks to
            // sensor landscape, anything else to sensor portrait.
            if (getResources().getString(StringIds.isTablet).equalsIgnoreCase("tablet")) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }

            binding = ActivityGstWalletBinding.inflate(getLayoutInflater());

            // prepareLayout works on the inflated binding before it becomes the content view.
            // initViews runs only after setContentView.
            prepareLayout();

            setContentView(binding.getRoot());

            initViews();


            // This setting applies to every WebView in the process, not only those on this screen.
            if (AppLogger.getInstance().isDebugMode()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            if (AppSession.getInstance().getActiveGame() != null) {
                AppSession.getInstance().getActiveGame().onAddCashOpened();
            }

            // The context field is set only here. Anything earlier in onCreate that reads it gets
            // null.
            this.context = this;
            this.initializeViews2("oncreate()", null);

            // Posting defers this work until after onCreate returns. This Handler is not the
            // handler field, so onDestroy does not remove this callback.
            new Handler().post(() -> {
                try {
                    Intent mIntent = getIntent();
                    // If the extra is missing, clickLocation stays null and is passed on as null.
                    HashMap<String, String> hashMap = (HashMap<String, String>) mIntent.getSerializableExtra("addCashHashmapData");
                    if (hashMap != null && hashMap.containsKey("clickLocation")) {
                        clickLocation = hashMap.get("clickLocation");
                    }

                    // Initializing the dui on create
                    CommunicationHandler.getInstance().initJuspay2(((FragmentActivity) context), "addCash", clickLocation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            AddCashLanguageManager.Companion
                    .getInstance(this)
                    .clear();

            // The session slots are cleared only when they hold a GSTWalletActivity, which leaves
            // another screen's registration intact.
            if (AppSession.getInstance().getCurrentActivity() instanceof GSTWalletActivity) {
                AppSession.getInstance().setCurrentActivity(null);
            }
            if (AppSession.getInstance().getAddCashActivity() instanceof GSTWalletActivity) {
                AppSession.getInstance().setAddCashActivity(null);
                // The one-click dialog is dismissed only when the add-cash slot was held by this
                // activity type.
                if (AppSession.getInstance().getOneClickDialog() != null && AppSession.getInstance().getOneClickDialog().isShowing()) {
                    AppSession.getInstance().getOneClickDialog().dismiss();
                }
            }
            // A showing net-banking dialog is always dismissed, but the session reference is
            // dropped only when the dialog belongs to this activity.
            if (AppSession.getInstance().getNetBankingDialog() != null) {
                if (AppSession.getInstance().getNetBankingDialog().isShowing()) {
                    AppSession.getInstance().getNetBankingDialog().dismiss();
                }
                if (AppSession.getInstance().getNetBankingDialog().activity == this) {
                    AppSession.getInstance().setNetBankingDialog(null);
                }
            }
            if (handler != null) {
                // This clears only the queue of the handler field, which is never assigned here.
                handler.removeCallbacksAndMessages(null); // Remove all scheduled Runnables/messages
            }

            this.bonusCodeFromDeeplink = null;
            // The tracker is reset before this activity is removed from it.
            ActivityTracker.INSTANCE.reset();
            ActivityTracker.INSTANCE.removeActivity(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        try {
            if (hasFocus) {
                // Focus returns after dialogs or the system bars appear, so the immersive flags
                // are applied again.
                getWindow().getDecorView().requestLayout();
                //full immersive.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            }
            // The listener is installed on every focus change, even on losing focus. It reapplies
            // the same flags whenever the system changes bar visibility.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAmountInvalid() {
        try {
            // toString() never returns null, so this branch is only taken for an empty field, and
            // an empty field always counts as invalid.
            if ((binding.amountEditText.getText().toString() == null || "".equalsIgnoreCase(binding.amountEditText.getText().toString()))) {
                return "".equalsIgnoreCase(binding.amountEditText.getText().toString()) || "null".equalsIgnoreCase(binding.amountEditText.getText().toString());
            } else {
                AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
                // The limits are checked against the amount stored in the session, not the field
                // text. A max limit of 0 or below is always invalid. If the response or its limits
                // are missing, the amount counts as valid.
                if (addCashResponseModel != null && addCashResponseModel.getAmountLimits() != null && ((addCashResponseModel.getAmountLimits().getMinLimit() == 0 && addCashResponseModel.getAmountLimits().getMaxLimit() == 0)
                        || (addCashResponseModel.getAmountLimits().getMaxLimit() == 0)
                        || (addCashResponseModel.getAmountLimits().getMaxLimit() < 0)
                        || (AppSession.getInstance().getAddCashAmount() > (int) addCashResponseModel.getAmountLimits().getMaxLimit()))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void showAmountError(String message, HashMap<String, String> params) {
        // hasAmountError only picks the backgrounds. The error text is shown in coral either way.
        if (hasAmountError) {
            binding.enterAmountLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_enter_amount_error_bg));
            binding.amountInputLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_edittext_error_bg));
        } else {
            binding.enterAmountLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_enter_amount_bg));
            binding.amountInputLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_edittext_bg));
        }
        binding.amountErrorTextView.setTextColor(getResources().getColor(ColorIds.PF_C_Coral500));
        binding.amountErrorTextView.setVisibility(View.VISIBLE);

        // With params, the message's placeholders are filled in; without them, the plain localized
        // text is used.
        if(params!=null)
            LocalizationBindingUtils.setLocalizedTextWithParams(binding.amountErrorTextView,  message, params, GSTWalletActivity.this, LifecycleOwnerKt.getLifecycleScope(GSTWalletActivity.this));
        else
            LocalizationBindingUtils.setLocalizedText(binding.amountErrorTextView,  message, GSTWalletActivity.this, LifecycleOwnerKt.getLifecycleScope(GSTWalletActivity.this));

        // Both hints are hidden so that only the error sits under the amount field.
        binding.amountHintTextView.setVisibility(View.GONE);
        binding.bonusHintTextView.setVisibility(View.GONE);

    }

    public boolean isBonusAboveLimit(String checkFortopBonusLowLimit) {
        try {
            AppLogger.getInstance().logWithTag("alex", "checkfor bonusMinValue in checkToDisplayKYCorLimitspopup()" + checkFortopBonusLowLimit + "...userMaxAceLevelLimit" + maxAmount);

            // Both values must be whole-number strings. Text such as "500.0" throws, is caught,
            // and the method returns false. Example: "2000" against "1000" returns true.
            if (Integer.parseInt(checkFortopBonusLowLimit) > Integer.parseInt(maxAmount)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    boolean aceRedeem;

    public void checkAddCashLimits() {

        try {
            String verificationStatus;
            // For GAPS and GFPS apps, an approved KYC status wins; otherwise the document status
            // is used. Every other app type uses the KYC status directly.
            if ((!"GAPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().appType) && !"GFPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().appType))) {
                verificationStatus = AppSession.getInstance().getUserDetails().getKycStatus();
            } else {
                if (!"".equalsIgnoreCase(AppSession.getInstance().getUserDetails().getKycStatus()) && AppSession.getInstance().getUserDetails().getKycStatus().equalsIgnoreCase("approved")) {
                    verificationStatus = AppSession.getInstance().getUserDetails().getKycStatus();
                } else {
                    verificationStatus = AppSession.getInstance().getUserDetails().getDocumentStatus();
                }
            }
            if (verificationStatus.equalsIgnoreCase("approved")) {

                updateAmountLimits(AppSession.getInstance().getAddCashAmount());

                if (!binding.amountEditText.getText().toString().equalsIgnoreCase("") && Double.parseDouble(binding.amountEditText.getText().toString()) <= Double.parseDouble(maxAmount)) {

                    String maxBonus = getMaxBonusAmount();
                    // When the maximum bonus is exactly "0", the bonus-limit state is left
                    // unchanged.
                    if (!"0".equalsIgnoreCase(maxBonus) && !"".equalsIgnoreCase(binding.amountEditText.getText().toString())) {
                        if (Double.parseDouble(binding.amountEditText.getText().toString()) > Double.parseDouble(maxBonus)) {
                            markAboveBonusLimit();
                        } else {
                            markWithinBonusLimit();
                        }
                    }

                } else {
                    // An empty field or an amount above maxAmount is always marked as above the
                    // bonus limit.
                    markAboveBonusLimit();
                }
            } else {
                if (AppSession.getInstance().getUserDetails().getUserType().equalsIgnoreCase("premium")) {
                    if (AppSession.getInstance().getBonusResponse().hasPremiumBonuses()) {
                        showPremiumBonuses();
                    } else {
                        updateAmountLimits(AppSession.getInstance().getAddCashAmount());
                    }
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    // The limits are cut to whole rupees for the message. Example: "100.75" is
                    // shown as "₹100".
                    map.put("userMinAceLevelLimit","₹"+(int) Double.parseDouble(minAmount));
                    map.put("userMaxAceLevelLimit","₹"+(int) Double.parseDouble(maxAmount));
                    showAmountError("PLAddCash.minimumAmountErrorTV", map);
                }

                // The same bonus-limit check as the approved branch runs after whichever
                // unverified message or bonus view was shown.
                if (!binding.amountEditText.getText().toString().equalsIgnoreCase("") && Double.parseDouble(binding.amountEditText.getText().toString()) <= Double.parseDouble(maxAmount)) {

                    String maxBonus = getMaxBonusAmount();
                    if (!"0".equalsIgnoreCase(maxBonus) && !"".equalsIgnoreCase(binding.amountEditText.getText().toString())) {
                        if (Double.parseDouble(binding.amountEditText.getText().toString()) > Double.parseDouble(maxBonus)) {
                            markAboveBonusLimit();
                        } else {
                            markWithinBonusLimit();
                        }
                    }

                } else {
                    markAboveBonusLimit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void checkUpSellUI() {
        try {
            // While a redeem cancellation is pending, the upsell tooltip is suppressed.
            if (cancelRedeemPending) {
                return;
            }
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            // The upsell needs a selected bonus, upsell enabled, and bonusPosition below the
            // maximum upsell count. A null add-cash response throws here and is caught, so nothing
            // is shown.
            if (selectedBonus != null && addCashResponseModel.isUpsellEnabled() && !(bonusPosition >= addCashResponseModel.getMaxUpsellCount())) {

                AppLogger.getInstance().log("6113 checkToShowUpSellUI::");
                int amount=0;
                if(!"".equalsIgnoreCase(binding.amountEditText.getText().toString())){
                    // Text with a decimal point, such as "100.5", makes parseInt throw. The outer
                    // catch swallows it and no tooltip is shown. An empty field is treated as
                    // amount 0.
                    amount= Integer.parseInt(binding.amountEditText.getText().toString());
                }
                if (selectedBonus.getLevelDetails() != null && selectedBonus.getLevelDetails().size() > 0) {
                    for (int i =0 ; i<selectedBonus.getLevelDetails().size(); i++) {
                        // Both ends of the range are inclusive. Only the first matching level can
                        // show a tooltip, because the method returns right after showing it.
                        if (amount >= selectedBonus.getLevelDetails().get(i).getMinAmount() && amount<=selectedBonus.getLevelDetails().get(i).getMaxAmount()){
                            // The cast makes this a floating-point division, so the result is the
                            // fraction of the way through this level's range. Example: range 100
                            // to 500 with amount 400 gives (400-100)/(500-100) = 0.75.
                            double upsellPercentage = ((double)(amount-selectedBonus.getLevelDetails().get(i).getMinAmount())/ (selectedBonus.getLevelDetails().get(i).getMaxAmount()-selectedBonus.getLevelDetails().get(i).getMinAmount()));
                            // The threshold arrives as a percentage, so a threshold of 70 becomes
                            // 0.70. With the example above (0.75), the tooltip would be shown.
                            if(upsellPercentage >= (addCashResponseModel.getUpsellThreshold()/100.0)){
                                // The last level has no level above it to upsell to, so only a
                                // non-last level shows a tooltip for level i+1.
                                if (selectedBonus.getLevelDetails().size()-1> 0 && i != selectedBonus.getLevelDetails().size() - 1) {
                                    showUpsellTooltip(selectedBonus, i+1,amount,upsellPercentage,  addCashResponseModel.getUpsellThreshold(), selectedBonus.getLevelDetails().get(i).getMinAmount(), selectedBonus.getLevelDetails().get(i).getMaxAmount());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


      public void showProcessing() {
            // context must already be set by onCreate, or this throws.
            AppUtils.getInstance().showProgress(this,""+context.getResources().getString(StringIds.pf_processing));
       }


    String analyticsExtra1, analyticsExtra2, analyticsExtra3, activePlayerCount;

    public String bonusStatusOne = "not applicable", bonusStatusTwo = "not applicable", bonusCategory = "not applicable", bonusDetail = "not applicable";
    private Boolean isRazorpayCancelled;

    double cashbackAmount=0.0;
    int redeemCount=0;
    boolean bonusAlreadyApplied=false;
    void trackProceedEvent() {
        try {
            String bonusAppliedOption = "No";
            String isUpsellClicked = "NO";
            String bonusOptionOrder = "NA";
            if (addCashSuggestions != null) {
                for (int i = 0; i < addCashSuggestions.size(); i++) {
                    // The text must equal the suggestion's amount exactly as a string, so "100"
                    // does not match "100.0". bonusOptionOrder is zero-based.
                    if (binding.amountEditText.getText().toString().equalsIgnoreCase(addCashSuggestions.get(i).getAmount())) {
                        bonusOptionOrder = String.valueOf(i);
                        bonusAppliedOption = "Yes";
                        break;

                    }
                }
                for (int i = 0; i < addCashSuggestions.size(); i++) {
                    // This counts as an upsell click only when both the bonus code and the amount
                    // match the same suggestion.
                    if (bonusCode != null && !"NA".equalsIgnoreCase(bonusCode) && bonusCode.equalsIgnoreCase(addCashSuggestions.get(i).getBonusCode())
                            && binding.amountEditText.getText().toString().equalsIgnoreCase(addCashSuggestions.get(i).getAmount())) {
                        isUpsellClicked = "Yes";
                        break;

                    }
                }
            }
            List<ListOfBonus> bonusApplied = AppSession.getInstance().getBonusResponse().getBonusList();
            String PPRBonus = "NA";
            if (bonusApplied != null) {
                if (bonusCode != null && !"".equalsIgnoreCase(bonusCode) && !"NA".equalsIgnoreCase(bonusCode)) {
                    for (int i = 0; i < bonusApplied.size(); i++) {
                        if (bonusCode.equalsIgnoreCase(bonusApplied.get(i).getBonusCode())) {
                            if (bonusApplied.get(i).isPprBonus()) {
                                PPRBonus = "PPR";
                                break;

                            }
                        }

                    }
                }
            }

            // The label precedence is Ace redeem, then PPR, then Normal, then NA.
            if(aceRedeem){
                PPRBonus = "Ace redeem";

            }
            else if (bonusCode != null && !"".equalsIgnoreCase(bonusCode) && !"NA".equalsIgnoreCase(bonusCode) && !PPRBonus.equalsIgnoreCase("PPR")) {
                PPRBonus = "Normal";
            }


            // The CTA label comes from whether the cancel-redeem layout is hidden.
            String ctaText = (binding.cancelRedeemLayout.getVisibility() == View.GONE ? "Proceed to pay" : "Cancel Redeem");

            String gstType = getGstType();

            // The payment event is skipped when a bonus was already applied, but the proceed event
            // is always sent.
            if (!bonusAlreadyApplied) {
                logPaymentEvent("pay");
            }
            CleverTapAnalytics.getInstance().trackProceedToPayClicked(bonusAppliedOption, bonusOptionOrder
                    , isUpsellClicked, PPRBonus, binding.amountEditText.getText().toString(),
                    bonusCode, ctaText, bonusApplied2, gstType,
                    bonusDetail, bonusStatusOne, bonusCategory, bonusStatusTwo, bonusAlreadyApplied, cashbackAmount, redeemCount, analyticsExtra1, analyticsExtra2, analyticsExtra3,activePlayerCount, clickLocation);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showMessageDialog(boolean success, String title, String message) {

        try {
            // Open dialogs are dismissed first, and the payment result is stored on the response
            // before the message dialog is created.
            dismissOpenDialogs();
            AddCashResponseModel addCashResponseModel2 = AppSession.getInstance().getAddCashResponse();
            if (addCashResponseModel2 != null) {
                addCashResponseModel2.setPaymentStatus(success);
            }
            AppSession.getInstance().setMessageDialog(new MessageDialog(context, title, message));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showSelectedBonusCode2(String bonusCode, final String bonusCodeText, final String bonusSource) {
        try {
            this.bonusCode = bonusCode;
            AppLogger.getInstance().log("5969 showSelectedBonusCode() bonusCode.." + this.bonusCode + "..." + bonusCode);
            hasBonusCode(this.bonusCode);
            this.bonusSource = bonusSource;
            // The suggested amount is cut to a whole number before it is applied.
            applyBonusCode(bonusCodeText, String.valueOf((int) AppSession.getInstance().getBonusResponse().getSuggestedAmount()), bonusSource, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disableAddCashAndCancel() {

        try {
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();

            // The controls are disabled only while a redeem is in progress with details present,
            // and both amounts then read ₹0.
            if (addCashResponseModel != null && addCashResponseModel.isRedeemInProgress() && addCashResponseModel.getRedeemDetails() != null) {
                AppLogger.getInstance().log("alex checkfor disableAddCashNCancelRedeem::");

                binding.proceedLayout.setAlpha(0.4f);
                binding.proceedArrowView.setVisibility(View.GONE);

                binding.proceedClickView.setClickable(false);
                binding.proceedButton.setEnabled(false);

                binding.redeemLayout.setAlpha(0.4f);
                binding.redeemButton.setAlpha(0.4f);
                binding.redeemInfoButton.setAlpha(0.4f);
                binding.redeemButton.setClickable(false);
                binding.redeemInfoButton.setClickable(false);
                binding.redeemAmountTextView.setText("₹0");
                binding.payableAmountTextView.setText("₹0");
                binding.redeemBannerView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Unlike disableAddCashAndCancel, this runs unconditionally and disables the views inside
     * redeemSection.
     */
    public void disableRedeemControls() {
        try {
            binding.proceedLayout.setAlpha(0.4f);
            binding.proceedArrowView.setVisibility(View.GONE);

            binding.proceedClickView.setClickable(false);
            binding.proceedButton.setEnabled(false);

            binding.redeemSection.redeemButton.setAlpha(0.4f);
            binding.redeemSection.redeemButton.setClickable(false);
            binding.redeemSection.redeemButton.setEnabled(false);

            binding.redeemSection.infoButton.setClickable(false);
            binding.redeemSection.toggleView.setClickable(false);
            binding.redeemSection.rootLayout.setClickable(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
