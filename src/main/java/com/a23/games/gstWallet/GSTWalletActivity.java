package com.a23.games.gstWallet;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.a23.core.localization.LocalizationBindingUtils;
import com.a23.core.localization.LocalizationManager;
import com.a23.games.DrawableIds;
import com.a23.games.StringIds;
import com.a23.games.UIUtils.UiHelper;
import com.a23.games.Utils.BackPressGuard;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.DialogRequest;
import com.a23.games.common.ViewStyler;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.databinding.ActivityGstWalletBinding;
import com.a23.games.databinding.DialogGstWalletBinding;
import com.a23.games.dialogs.PermissionPromptDialog;
import com.a23.games.permissions.model.LocationData;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.GSTData;
import com.a23.games.wallet.model.LimitsBreachModel;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.PurhcasePRbonus;
import com.a23.games.wallet.walletpresenters.AddCashPresenter;
import com.a23.games.wallet.walletpresenters.WalletPresenter;
import com.app.location.DeeplinkConsumer;
import com.app.location.DynamicLocationException;
import com.app.location.DynamicLocationFetcher;
import com.app.location.LocationCallbackHolder;
import com.app.location.LocationListener;
import com.hdw.models.LocationUpdatedConfigs;
import com.razorpay.k1;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;

/**
 * Add-cash screen that combines amount entry, bonus selection, GST summary and the cancel-redeem
 * option. Before a deposit it checks KYC status, add-cash limits and location.
 */
public class GSTWalletActivity extends AppCompatActivity implements ActivityCallbacks, k1, LocationListener {

    static final String ADD_CASH_DIALOG = "addCash";
    private static final String LIMITS_BREACH = "limitsBreach";
    private static final String REQUEST_KYC = "kyc";
    private static final String ADD_CASH_LIMITS = "purcahselimits";
    private static final String PL = "IPAPS";
    private static final String POKER2 = "POKER2ANDROID";
    private static final String HPS = "HPS";

    String orderId;
    String transactionId;
    String paymentGateway;
    String promoCode;
    JSONObject paymentPayload;
    String gstMessage;
    public long lastLoadTimeMillis;
    public long lastInitTimeMillis;
    String source;
    public double minBonusAmount;
    String sourceScreen;
    String pageName;
    GSTData gstData;
    String deeplinkBonusCode;
    GstWalletAdapter gstAdapter;
    private DynamicLocationFetcher locationFetcher;
    ListOfBonus selectedBonus;
    @Nullable
    private DeeplinkConsumer locationDataConsumer;
    public double maxCashback;
    private LocationCallbackHolder locationCallback;
    public double netAmount;
    DialogGstWalletBinding locationFetchingBinding;
    public double gstAmount;
    public double lockedBonus;
    public double totalBonus;
    public double instantBonus;
    public double bonusAmount;
    Context context;
    AddCashPresenter presenter;
    public String currencyCode;
    @Nullable
    private Boolean isRazorPay;
    Handler handler;
    public ActivityGstWalletBinding binding;
    public List<AddCashSuggetions> addCashSuggestions;
    public AddCashSuggetions selectedSuggestion;
    public String bonusCode;
    boolean aceRedeem;
    int bonusFixedType;
    int redeemCount;
    private boolean isProcessing;
    public boolean isWelcomeBonus;
    String minAmount;
    String maxAmount;
    String defaultAmount;
    public boolean attached = false;
    PurhcasePRbonus prBonus = null;
    String bonusMessage = "";
    public boolean cashBonusSelected = false;
    String bonusType = null;
    public String selectedBonusId = null;
    public String clickLocation = null;
    String bonusCodeText = "";
    private String maxBonus = null;
    double depositAmount = 0.0;
    double bonusValue = 0.0;
    double taxAmount = 0.0;
    public double cashbackAmount = 0.0;
    public int selectedOption = 0;
    String logTag = this.getClass().getSimpleName();
    boolean isActive = true;
    private String paymentMode = "";
    /**
     * -1 means no suggestion chip matches the entered amount.
     */
    int selectedSuggestionIndex = -1;
    boolean bonusCodeApplied = false;
    public double cancelRedeemAmount = 0.0;
    public boolean bonusApplied2 = false;
    public boolean cancelRedeemPending = false;
    public String bonusName = "not applicable";
    public String bonusCategory = "not applicable";
    public String bonusPercent = "not applicable";
    public String bonusValueText = "not applicable";
    public String appliedBonusCode = null;
    ListOfBonus defaultBonus = null;
    public ListOfBonus appliedBonus = null;
    public boolean isWelcomebonusValue = false;
    boolean isRedeemChecked = false;
    int bonusListSize = 0;
    double lastAmount = 0.0;
    int selectedBonusIndex = 0;
    boolean isBonusRemoved = false;
    String bonusApplyType = "NA";
    boolean isLocationChecked = false;
    int addCashAttempts = 0;

    /**
     * Builds a UUID-based id where the odd-indexed dash groups (the 2nd and 4th of the five) are
     * upper-cased. For example, 1b4e28ba-2fa1-11d2-883f-0016a3c7d4b5 becomes
     * 1b4e28ba-2FA1-11d2-883F-0016a3c7d4b5.
     */
    @NonNull
    public static String generateRandomId() {
        String[] split = new String[0];
        try {
            split = UUID.randomUUID().toString().split("-");
            for (int i = 0; i < split.length; i++) {
                if (i % 2 != 0) {
                    split[i] = split[i].toUpperCase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.join("-", split);
    }

    /**
     * this method shows the KYC prompt or the add cash limits dialog
     * for the entered amount
     *
     * @param walletAmount
     */
    private void checkLimitsBreach(double walletAmount) {
        try {
            if (AppSession.getInstance().getKycInfo() != null && AppSession.getInstance().getAddCashConfig() != null && !"approved".equalsIgnoreCase(AppSession.getInstance().getKycInfo().getStatus()) && AppSession.getInstance().getAddCashConfig().isKycRequired()) {
                showKycVerificationPrompt();
            } else {
                try{
                    CleverTapAnalytics.getInstance().trackAddCashFailure(binding.etAmount.getText().toString(), " Add cash limit exceeded");
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The error line is shown only if an earlier validation left text in it, so an
                // empty error view stays hidden behind the dialog.
                if (binding.amountErrorText.getText().toString() != null && !"".equalsIgnoreCase(binding.amountErrorText.getText().toString())) {
                    binding.amountErrorText.setVisibility(View.VISIBLE);
                } else {
                    binding.amountErrorText.setVisibility(View.GONE);
                }
                AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
                // With no server max limit in the add-cash response, the generic daily-limit
                // dialog is shown instead of a typed breach model.
                if (addCashResponseModel != null && addCashResponseModel.getLimits() != null && addCashResponseModel.getLimits().getMaxAddCashAmount() != null && !"".equalsIgnoreCase(addCashResponseModel.getLimits().getMaxAddCashAmount())) {


                    String resMaxAddCashAmount = addCashResponseModel.getLimits().getMaxAddCashAmount();
                    LimitsBreachModel limitsBreachModel;
                    // The check order sets the breach type. Problematic player, non-increasable
                    // slab and cool-off win over any amount comparison, so a cooled-off user gets
                    // type 4 even when the amount is within limits.
                    if (addCashResponseModel.getLimits().isPlLimitsEnabled()) {
                        // Player-limit rules apply only to the channels listed here. Other
                        // channels fall through to the plain amount comparison.
                        if (PL.equalsIgnoreCase(AppSession.getInstance().getChannelConfig().channel) || POKER2.equalsIgnoreCase(AppSession.getInstance().getChannelConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getChannelConfig().channel) || HPS.equalsIgnoreCase(AppSession.getInstance().getChannelConfig().channel)) {
                            AppLogger.getInstance().logDebug("PL Limits >>>", "IPAPS");
                            if (addCashResponseModel.getLimits().isProblematicPlayer()) {
                                AppLogger.getInstance().logDebug("PL Limits >>>", "isProblematicPlayer");
                                limitsBreachModel = buildLimitsBreach(6);

                            } else if (addCashResponseModel.getLimits().isSlabNotIncreasable()) {
                                AppLogger.getInstance().logDebug("PL Limits >>>", "isSlabNotIncreasable");
                                limitsBreachModel = buildLimitsBreach(5);
                            } else if (addCashResponseModel.getLimits().isUserUnderPLCoolOff()) {
                                AppLogger.getInstance().logDebug("PL Limits >>>", "isUserUnderPLCoolOff");
                                limitsBreachModel = buildLimitsBreach(4);
                            } else if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) == Integer.parseInt(resMaxAddCashAmount)) {
                                AppLogger.getInstance().logDebug("PL Limits >>>", "Block1" + maxAmount + resMaxAddCashAmount);
                                limitsBreachModel = buildLimitsBreach(1);
                            } else if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) < Integer.parseInt(resMaxAddCashAmount)) {
                                limitsBreachModel = buildLimitsBreach(2);
                            } else {
                                AppLogger.getInstance().logDebug("PL Limits >>>", "Block3" + maxAmount + resMaxAddCashAmount);
                                limitsBreachModel = buildLimitsBreach(3);
                            }
                        } else {
                            if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) == Integer.parseInt(resMaxAddCashAmount)) {
                                // The alternate limits flow renumbers the same three outcomes: 1
                                // becomes 7, 2 becomes 8, 3 becomes 9.
                                limitsBreachModel = buildLimitsBreach(AppLogger.getInstance().isAlternateLimitsFlow() ? 7 : 1);
                            } else if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) < Integer.parseInt(resMaxAddCashAmount)) {
                                limitsBreachModel = buildLimitsBreach(!AppLogger.getInstance().isAlternateLimitsFlow() ? 2 : 8);
                            } else {
                                limitsBreachModel = buildLimitsBreach(AppLogger.getInstance().isAlternateLimitsFlow() ? 9 : 3);
                            }
                        }
                    } else {
                        if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) == Integer.parseInt(resMaxAddCashAmount)) {
                            limitsBreachModel = buildLimitsBreach(AppLogger.getInstance().isAlternateLimitsFlow() ? 7 : 1);
                        } else if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) < Integer.parseInt(resMaxAddCashAmount)) {
                            limitsBreachModel = buildLimitsBreach(!AppLogger.getInstance().isAlternateLimitsFlow() ? 2 : 8);
                        } else {
                            limitsBreachModel = buildLimitsBreach(AppLogger.getInstance().isAlternateLimitsFlow() ? 9 : 3);
                        }
                    }
                    AppLogger.getInstance().log("5969 limitsBreachModel...." + limitsBreachModel);
                    // A null model from buildLimitsBreach means no dialog is shown for that type.
                    if (limitsBreachModel != null) {
                        AppSession.getInstance().showDialogRequest(new DialogRequest(context, limitsBreachModel, limitsBreachModel.getTitle(), LIMITS_BREACH));
                    }
                } else {
                    AppSession.getInstance().showDialogRequest(new DialogRequest(context, getResources().getString(StringIds.pf_update_dialy_limit), ADD_CASH_LIMITS, getResources().getString(StringIds.pf_update), getResources().getString(StringIds.pf_addcash_header), ADD_CASH_DIALOG, binding.etAmount.getText().toString()));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * this method is used to add cash amount input validation to
     * avoid special characters
     */
    final String blockedCharacters = ",+*÷%=_-()[]{}:;'?><@~#^|$%&*!.\\";
    InputFilter amountInputFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                for (int i = start; i < end; i++) {
                    // One blocked character rejects the whole inserted chunk, not just that
                    // character. Pasting "1,000" inserts nothing. Returning null accepts the
                    // source unchanged.
                    if (blockedCharacters.contains(String.valueOf(source.charAt(i)))) {
                        return "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Keep default handling
            return null;
        }
    };

    /**
     * this method is used add cash option is selected
     */
    private void addCashOptionClick() {
        try {
            AppLogger.getInstance().log("alex checkfor checkForCancelPendingRedeem addCashOptionClickUpdate() cancelRedeemSelected::" + cancelRedeemPending);
            binding.cancelRedeemLayout.setBackgroundResource(DrawableIds.pf_bg_grey_border);
            binding.addCashLayout.setBackgroundResource(DrawableIds.addcash_selected_active_bg);
            binding.cancelRedeemRadio.setBackgroundResource(DrawableIds.addcash_rb_inactive);
            binding.addCashRadio.setBackgroundResource(DrawableIds.add_cash_radio_btn_active);
            binding.addCashSummaryLayout.setVisibility(View.VISIBLE);
            binding.bonusSummaryLayout.setVisibility(View.GONE);
            String amount = "0";
            if (binding.etAmount != null) {
                amount = binding.etAmount.getText().toString();
                // An empty field is shown as ₹0 on the pay button rather than a bare rupee sign.
                if ("".equalsIgnoreCase(binding.etAmount.getText().toString())) {
                    amount = "0";
                }
                HashMap<String, Object> arguments = new HashMap<>();
                arguments.put("payAmount", "₹" + amount);
                LocalizationBindingUtils.bindTextWithParams(binding.payButton, "PLAddCash.payTV", arguments, this,
                        LifecycleOwnerKt.getLifecycleScope(this));
            }

            ViewStyler.getInstance().applyStyle(context, binding.addCashOptionText, 3);
            ViewStyler.getInstance().applyStyle(context, binding.cancelRedeemOptionText, 1);
            refreshAddCashViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method is used cancel redeem option is selected
     */
    private void cancelRedeemClick() {
        try {
            AppLogger.getInstance().log("alex checkfor checkForCancelPendingRedeem cancelRedeemClickUpdate() cancelRedeemSelected::" + cancelRedeemPending);
            // Set before the views change so the flag is on even if a later styling call throws.
            bonusApplied2 = true;
            binding.cancelRedeemLayout.setBackgroundResource(DrawableIds.addcash_selected_active_bg);
            binding.addCashLayout.setBackgroundResource(DrawableIds.pf_bg_grey_border);
            binding.cancelRedeemRadio.setBackgroundResource(DrawableIds.add_cash_radio_btn_active);
            binding.addCashRadio.setBackgroundResource(DrawableIds.addcash_rb_inactive);
            binding.addCashSummaryLayout.setVisibility(View.GONE);
            binding.bonusSummaryLayout.setVisibility(View.GONE);
            HashMap<String, Object> arguments = new HashMap<>();
            // Floored, then printed without decimals: 149.99 shows as ₹149 and is never rounded
            // up.
            arguments.put("cancelRedeemAmount", "₹" + String.format("%.0f", Math.floor(cancelRedeemAmount)));
            LocalizationBindingUtils.bindTextWithParams(binding.payButton, "PLAddCash.cancelRedeemTV", arguments, this,
                    LifecycleOwnerKt.getLifecycleScope(this));

            ViewStyler.getInstance().applyStyle(context, binding.addCashOptionText, 1);
            ViewStyler.getInstance().applyStyle(context, binding.cancelRedeemOptionText, 3);
            // Redeem controls are disabled while cancel-redeem is the active option.
            disableRedeemControls();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etAmount.getWindowToken(), 0);
    }

    private void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etAmount.getWindowToken(), 0);
    }

    /**
     * "minimum" adds the chip amount to what is already typed, so 500 plus 100 gives 600.
     * "maximum" replaces the text with the amount. Any other value leaves the text as is but still
     * stores and tracks it.
     */
    void applyMinMaxAmount(int position, String minmax, int amount) {
        try {
            if ("minimum".equalsIgnoreCase(minmax)) {
                int currentAmount;
                if ("".equalsIgnoreCase(binding.etAmount.getText().toString())) {
                    currentAmount = 0;
                } else {
                    // Throws on text that is not a plain int. The catch then skips the store and
                    // tracking below.
                    currentAmount = Integer.parseInt(binding.etAmount.getText().toString());
                }
                binding.etAmount.setText("" + (currentAmount + amount));
            } else if ("maximum".equalsIgnoreCase(minmax)) {
                binding.etAmount.setText("" + amount);
            }
            // The session amount is re-read from the field after the update, so it always matches
            // what is displayed.
            AppSession.getInstance().setAddCashAmount(Double.parseDouble(binding.etAmount.getText().toString()));
            // Puts the cursor at the end so further typing appends to the new amount.
            binding.etAmount.setSelection(binding.etAmount.getText().length());
            CleverTapAnalytics.getInstance().trackAmountSelection(context, position, amount, "AddCashMinPurchaseSelected", appliedBonus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes location-related params from the fetcher to the session's location manager.
     */
    private void logEventWithParams(@NonNull HashMap<String, String> params) {
        AppSession.getInstance().getLocationManager().onLocationData(context, params);
    }

    @NonNull
    private LocationCallbackHolder createLocationCallback() {
        return new LocationCallbackHolder() {
            @Override
            public void onStart() {
                AppLogger.getInstance().log("alex location check in LocationCallback() onStart()");
                // A visible permission prompt is dismissed and its reference cleared before the
                // fetching indicator appears, so the two never overlap.
                if (AppSession.getInstance().getPermissionDialog() != null && AppSession.getInstance().getPermissionDialog().isShowing()) {
                    AppSession.getInstance().getPermissionDialog().dismiss();
                    AppSession.getInstance().setPermissionDialog(null);
                }
                UiHelper.INSTANCE.showLocationFetching(context, locationFetchingBinding);
            }

            @Override
            public void onSuccess() {
                try {
                    AppLogger.getInstance().log("alex location check in LocationCallback() onSuccess()");
                    UiHelper.INSTANCE.hideLocationFetching(locationFetchingBinding);
                    LocationUpdatedConfigs configs = AppSession.getInstance().getLocationUpdatedConfigs();
                    // A disallowed location blocks the flow with the restriction dialog and never
                    // reaches proceedWithSource.
                    if (configs != null && !configs.isLocationAllowed()) {
                        CommunicationHandler.getInstance().showBlankHoursDialog(context, "");
                        CleverTapAnalytics.getInstance().trackRestriction("access_restricted", "location");
                        return;
                    }
                    LocationData locationData = AppSession.getInstance().getLocationData();
                    // A location in the state named here stops the flow silently, with no dialog
                    // and no proceed.
                    if (locationData != null && "Tamil Nadu".equalsIgnoreCase(locationData.getState())) {
                        return;
                    }
                    proceedWithSource("location");


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull DynamicLocationException dynamicLocationException) {
                try {
                    AppLogger.getInstance().log("alex location check in LocationCallback() onFailure()");
                    UiHelper.INSTANCE.onLocationFailed(context, locationFetchingBinding);
                    // Once the permission prompt limit is reached, a permission dialog is created,
                    // but only if none is already showing. This avoids stacking duplicates.
                    if (dynamicLocationException instanceof DynamicLocationException.PermissionPromptLimitReachedException) {
                        if (AppSession.getInstance().getPermissionDialog() == null || !AppSession.getInstance().getPermissionDialog().isShowing()) {
                            AppSession.getInstance().setPermissionDialog(new PermissionPromptDialog(context));
                        }
                    } else {
                        if (dynamicLocationException.getMessage() != null) {
                            dynamicLocationException.printStackTrace();

                        }
                        // Other location errors are rethrown only to reach the catch below. They
                        // are logged there and never leave this callback.
                        throw dynamicLocationException;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private boolean checkLocationAvailable() {
        try {
            // Reports false when there is no location manager or when the check throws, so callers
            // treat it as "no check required".
            return AppSession.getInstance().getLocationManager() != null ? AppSession.getInstance().getLocationManager().isLocationCheckRequired(context) : false;
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }

    private void setupLocationVariables() {
        try {
            AppCompatActivity appCompatActivity = null;
            // If the context is not an AppCompatActivity, init receives null.
            if (context != null && context instanceof AppCompatActivity) {
                appCompatActivity = (AppCompatActivity) context;
            }
            AppLogger.getInstance().log("alex location check in setUpDynamicLocationVariables appCompatActivity...$appCompatActivity.." + appCompatActivity);
            locationFetcher = new DynamicLocationFetcher();
            locationFetcher.init(appCompatActivity);
            // The consumer and callback are created only after the fetcher is initialised. If init
            // throws, both stay unset.
            locationDataConsumer = (params) -> logEventWithParams(params);
            locationCallback = createLocationCallback();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Tracks the failure, shows any pending amount error, then asks the user to verify KYC. The
     * current amount goes with the dialog request.
     */
    private void showKycVerificationPrompt() {
        try {
            CleverTapAnalytics.getInstance().trackAddCashFailure(binding.etAmount.getText().toString(), "KYC verification needed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (binding.amountErrorText.getText().toString() != null && !"".equalsIgnoreCase(binding.amountErrorText.getText().toString())) {
            binding.amountErrorText.setVisibility(View.VISIBLE);
        } else {
            binding.amountErrorText.setVisibility(View.GONE);
        }
        LocalizationManager.Companion localization = LocalizationManager.Companion;
        AppSession.getInstance().showDialogRequest(new DialogRequest(context, localization.getInstance().getString("PLAddCash.verifyYourKYCTV"), REQUEST_KYC, localization.getInstance().getString("PLAddCash.verifyNowTV"), localization.getInstance().getString("PLAddCash.kycVerificationTV"), ADD_CASH_DIALOG, binding.etAmount.getText().toString()));

    }

    private void applyLocalizedTexts() {
        try {
            //toolbar
            LocalizationBindingUtils.bindTextView(binding.toolbar.titleText, "PLAddCash.addCashHeaderTitle", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            //add cash amount title
            LocalizationBindingUtils.bindTextView(binding.enterAmountHeader, "PLAddCash.addCashEnterAmountHeader", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.bonusLayout.detailsText, "PLAddCash.detailsTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.youGetText, "PLAddCash.youGetTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.addCashAmountLabel, "PLAddCash.addCashAmountTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.instantBonusLabel, "PLAddCash.instantBonusTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.lockedBonusLabel, "PLAddCash.lockedBonusTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.bonusLayout.removeText, "PLAddCash.removeTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.gstLabel, "PLAddCash.gstTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindButtonText(binding.applyButton, "PLAddCash.applyTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.summaryYouGetLabel, "PLAddCash.youGetTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            // Binds the same view and key as the previous call.
            LocalizationBindingUtils.bindTextView(binding.summaryYouGetLabel, "PLAddCash.youGetTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.bottomYouGetLabel, "PLAddCash.youGetTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.summaryInstantBonusLabel, "PLAddCash.instantBonusTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.summaryLockedBonusLabel, "PLAddCash.lockedBonusTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.addCashOptionText, "PLAddCash.addCashHeaderTitle", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.summaryGstLabel, "PLAddCash.gstTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindTextView(binding.summaryAddCashAmountLabel, "PLAddCash.addCashAmountTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
            LocalizationBindingUtils.bindButtonText(binding.bonusLayout.applyButton, "PLAddCash.applyTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));

            LocalizationBindingUtils.bindEditTextHint(binding.bonusCodeInput, "PLAddCash.enterBonusCodeTV", this,
                    LifecycleOwnerKt.getLifecycleScope(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncates to two decimals toward zero, not half-up: 12.349 gives 12.34 and -1.239 gives
     * -1.23. A hundredfold value beyond int range keeps only its low 32 bits. Any exception
     * returns 0.0.
     */
    public double roundAmount(double amount) {
        int scaled;
        try {
            AppLogger.getInstance().prepareNumberFormat(context);
            scaled = BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(100L)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
        return scaled / 100.0;
    }

    private void startAddCash(double amount) {
        try {
            // The processing state is shown before the request is sent, so the UI is already busy
            // while the presenter works.
            showProcessing();
            WalletPresenter.getInstance().requestAddCash(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchAddCashDetails() {
        presenter.loadAddCashDetails(context);
    }

    private void setupBackPressHandler() {
        // The callback is added with this activity as lifecycle owner, so it is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // fall back to the default back handling only when nothing blocks it
                if (!BackPressGuard.getInstance(GSTWalletActivity.this).isBlocking()) {
                    // Disabling first lets the dispatcher skip this callback and run the next
                    // handler or the default finish. Without it, this method would call itself.
                    // Re-enabling keeps later presses intercepted.
                    setEnabled(false);
                    GSTWalletActivity.this.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }

    /**
     * Sends the page-load event with channel and player id. Both come from the session and must
     * already be loaded.
     */
    private void logAddCashPageLoad() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel", AppSession.getInstance().getChannelConfig().channel);
        params.put("player_id", AppSession.getInstance().getUserSession().getProfile().getPlayerId());
        CommunicationHandler.getInstance().sendEvent("pf_c_add_cash_page_load_view", params);
    }

    private void checkForSuggestionSelection(String amount) {
        try {
            AppLogger.getInstance().log("checkForSuggetionSelection etAmount:::" + amount);
            // A null or empty suggestion list leaves the selection untouched.
            if (addCashSuggestions != null && addCashSuggestions.size() > 0) {
                for (int i = 0; i < addCashSuggestions.size(); i++) {
                    // Matching is a text comparison, so "500" and "500.0" are different amounts.
                    // The first matching index is reported and the scan stops.
                    if (amount.equalsIgnoreCase(addCashSuggestions.get(i).getAmount())) {
                        notifyAmountChanged(i);
                        return;
                    }
                    notifyAmountChanged(-1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
