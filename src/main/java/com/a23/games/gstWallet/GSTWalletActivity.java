package com.a23.games.gstWallet;

import android.app.Dialog;
import android.app.Activity;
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
import com.a23.core.localization.LocalizationManager3;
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
import com.razorpay.PaymentResultWithDataListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;

import android.widget.RelativeLayout;
import com.a23.games.ColorIds;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.SafeClickListener;
import com.a23.games.wallet.model.GstBonusData;
import com.a23.games.wallet.model.LevelDetails;
import com.a23.games.wallet.walletinteractors.AddCashInteractor;
import java.text.DecimalFormat;
import android.os.Looper;
import android.util.TypedValue;
import androidx.databinding.DataBindingUtil;
import com.a23.games.DimenIds;
import com.a23.games.IdRes;
import com.a23.games.Utils.AppUtils;
import com.a23.games.common.EventLogger;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.a23.games.Utils.ActivityTracker;
import com.a23.games.dialogs.BonusSuggestionDialog;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.WalletPayloads;
import org.json.JSONException;
import android.widget.EditText;
import android.widget.TextView;
import com.a23.games.Utils.NetworkUtils;
import com.a23.games.wallet.model.RazorPayModel;
import com.app.location.LocationRequest2;
import com.razorpay.PaymentData;
import java.util.ArrayList;
import android.content.pm.ActivityInfo;
import androidx.recyclerview.widget.GridLayoutManager;
import com.a23.games.wallet.walletinteractors.WalletInteractor;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import com.a23.games.Constants.StringConstants;
import kotlin.Pair;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import com.a23.core.localization.LocalizationConfig;
import com.a23.games.dialogs.BonusDetailsDialog;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.a23.games.vernacular.addcash.AddCashLanguageManager;
import com.google.gson.Gson;
import android.view.ViewGroup;
import com.a23.games.wallet.model.EasyApplyBonusInfoMsg;

/**
 * Add-cash screen that combines amount entry, bonus selection, GST summary and the cancel-redeem
 * option. Before a deposit it checks KYC status, add-cash limits and location.
 *
 * Add-cash screen that works out the GST split, bonus levels and upsells for the amount typed into
 * amountInput.
 *
 * Screen for adding cash with GST and bonus handling. Much of its state is read from and written
 * to AppSession.
 *
 * Screen state for adding cash: suggestion tiles, the applied bonus, GST data and the min/max
 * limits. Most methods catch every exception and only print it, so a failure part way through
 * leaves fields as far as they were already updated.
 *
 * Add-cash screen: amount entry, suggestion tiles, bonus card selection and the
 * cancel-pending-redeem offer. It also takes payment results through k and reconnect callbacks
 * through onNetworkReconnected.
 *
 * Add-cash screen that shows the GST breakup of an entered amount and lets the player apply,
 * change or remove bonus codes, or cancel a pending redeem before paying.
 *
 * Add-cash screen. On every resume it registers itself in AppSession as the add-cash activity, and
 * onDestroy clears the session slots it may hold. Nearly every step catches and logs its own
 * exceptions, so one failure does not stop the steps around it.
 *
 * Wallet screen that checks the add-cash amount against account and bonus limits and shows the
 * easy-apply bonus card. The bonus methods read the AppSession singleton's bonus info and add-cash
 * response, so both are expected to be loaded before these methods run.
 */
public class GSTWalletActivity extends AppCompatActivity implements ActivityCallbacks, PaymentResultWithDataListener, LocationListener {

    /**
     * String tags handed to DialogRequest when checkLimitsBreach or showKycVerificationPrompt
     * raises a prompt. LIMITS_BREACH goes with a LimitsBreachModel. REQUEST_KYC and
     * ADD_CASH_LIMITS go with text prompts, which also take ADD_CASH_DIALOG and the typed amount
     * as further arguments.
     */
    static final String ADD_CASH_DIALOG = "addCash";
    private static final String LIMITS_BREACH = "limitsBreach";
    private static final String REQUEST_KYC = "kyc";
    private static final String ADD_CASH_LIMITS = "purcahselimits";
    /**
     * Channel names that checkLimitsBreach compares, ignoring case, with the app config channel.
     * Only these channels and the literal "poker2freerollAndroid" reach the branches that look at
     * the problematic-player, slab and cool-off flags, which pick breach types 6, 5 and 4.
     */
    private static final String PL = "IPAPS";
    private static final String POKER2 = "POKER2ANDROID";
    private static final String HPS = "HPS";

    String orderId;
    String transactionId;
    String paymentGateway;
    String promoCode;
    JSONObject paymentPayload;
    String gstMessage;
    /**
     * Timing stamps for analytics. initializeViews2 stamps lastInitTimeMillis. trackPageLoaded
     * then stamps lastLoadTimeMillis and overwrites lastInitTimeMillis with the difference, so
     * after a page load it holds an elapsed time, not a clock time.
     */
    public long lastLoadTimeMillis;
    public long lastInitTimeMillis;
    String source;
    public double minBonusAmount;
    String sourceScreen;
    String pageName;
    String deeplinkBonusCode;
    /**
     * Created by setupLocationVariables, which initializeViews2 calls. fetchLocation uses it
     * without a null check, so that setup must have run before the proceed button can ask for a
     * location.
     */
    private DynamicLocationFetcher locationFetcher;
    ListOfBonus selectedBonus;
    /**
     * Set by setupLocationVariables to forward each location parameter map to logEventWithParams,
     * which hands it to the session's location manager. It is passed into every LocationRequest2
     * that fetchLocation builds.
     */
    @Nullable
    private DeeplinkConsumer locationDataConsumer;
    public double maxCashback;
    private LocationCallbackHolder locationCallback;
    DialogGstWalletBinding locationFetchingBinding;
    /**
     * GST for the current amount. getGSTCalculatedAmount writes it, and the amount watcher sets it
     * to 0 when nothing is payable. updateValues2, the GST info dialogs and submitAddCash read it.
     */
    public double gstAmount = 0;
    public double lockedBonus;
    public double totalBonus;
    public double instantBonus;
    public double bonusAmount;
    Context context;
    /**
     * Starts as the WalletPresenter singleton, and initializeViews2 assigns the same instance
     * again. Loading details, prefetching the payment SDK and order-status calls go through this
     * field, while other calls use WalletPresenter.getInstance() directly.
     */
    AddCashPresenter presenter = WalletPresenter.getInstance();
    public String currencyCode;
    @Nullable
    private Boolean isRazorPay;
    Handler handler;
    public ActivityGstWalletBinding binding;
    public List<AddCashSuggetions> addCashSuggestions;
    public AddCashSuggetions selectedSuggestion;
    /**
     * The applied bonus code, or "NA" when there is none. setupViews, removeBonusCode and the
     * removal path set "NA". checkToApplyBonusCard2, showSelectedBonusCode2 and
     * updateWalletFieldValues set a real code, and submitAddCash sends it with the payment
     * request.
     */
    public String bonusCode;
    boolean aceRedeem;
    int bonusFixedType;
    /**
     * Cleared together with paymentInProgress by clearPaymentState when either payment callback
     * arrives.
     */
    private boolean isProcessing;
    public boolean isWelcomeBonus;
    /**
     * Whole-rupee limits held as text. loadMinMaxLimits and setMinMax fill them with int-cast
     * values such as "1000". Several checks parse them with Integer.parseInt, so they must stay
     * plain integers and not values like "1000.0".
     */
    String minAmount;
    String maxAmount;
    String defaultAmount;
    /**
     * Set true by checkBonusAvailability when a default-selected tile carries a bonus code. While
     * it is true, setBonusList does not auto-apply the first live bonus and isGstActive follows
     * the server GST config. initializeViews2 and setupViews reset it.
     */
    public boolean attached = false;
    String bonusMessage = "";
    public boolean cashBonusSelected = false;
    String bonusType = null;
    public String selectedBonusId = null;
    public String clickLocation = null;
    String bonusCodeText = "";
    private String maxBonus = null;
    /**
     * Deposit part of the amount. It equals the typed amount in exclusive GST mode and the typed
     * amount minus GST in inclusive mode, and it is sent as the deposit in submitAddCash.
     */
    double depositAmount = 0.0;
    double bonusValue = 0.0;
    double taxAmount = 0.0;
    public double cashbackAmount = 0.0;
    public int selectedOption = 0;
    String logTag = this.getClass().getSimpleName();
    boolean isActive = true;
    private String paymentMode = "";
    int selectedSuggestionIndex = -1;
    boolean bonusCodeApplied = false;
    /**
     * Amount offered for cancelling the pending redeem. checkForCancelPendingRedeem sets it, and
     * it is shown floored to whole rupees on the pay button.
     */
    public double cancelRedeemAmount = 0.0;
    /**
     * True while the cancel-redeem offer is shown or chosen. updateValues2 then labels the pay
     * button with the cancel-redeem amount, and resetBonusControls shows the view-all button only
     * while it is set.
     */
    public boolean bonusApplied2 = false;
    /**
     * True once the player picks cancel redeem. It keeps the upsell check and the bonus-minimum
     * hints out of the way, and the proceed button then sends the cancel instead of a payment.
     */
    public boolean cancelRedeemPending = false;
    public String bonusName = "not applicable";
    public String bonusCategory = "not applicable";
    public String bonusValueText = "not applicable";
    public String appliedBonusCode = null;
    /**
     * The bonus shown on the easy-apply card, set by updateAvailableBonusesUi and showBonusCard.
     * Its Apply button applies it, the terms link shows it when no code is applied, and
     * getDefaultBonusName reads its name.
     */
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
     * Builds an id from a random UUID's five hyphen-separated groups and upper-cases the groups at
     * odd positions, the second and the fourth, before joining them with hyphens again. For
     * example 1b4e28ba-2fa1-11d2-883f-0016d3cca427 becomes 1b4e28ba-2FA1-11d2-883F-0016d3cca427.
     * split starts as an empty array, so a failure before the split returns an empty join.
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
            // KYC comes first. When a profile and an add-cash response exist, the response
            // requires KYC and the status is not "approved", only the KYC prompt is shown and no
            // limit dialog follows.
            if (AppSession.getInstance().getUserProfile() != null && AppSession.getInstance().getAddCashResponse() != null && !"approved".equalsIgnoreCase(AppSession.getInstance().getUserProfile().getKycStatus()) && AppSession.getInstance().getAddCashResponse().isKycRequired()) {
                showKycVerificationPrompt();
            } else {
                try{
                    // The failure event is guarded on its own, so an analytics error does not stop
                    // the breach dialog below.
                    CleverTapAnalytics.getInstance().trackAddCashFailure(binding.etAmount.getText().toString(), " Add cash limit exceeded");
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The error line under the amount is shown only if it already holds text. This
                // branch does not write any text to it.
                if (binding.amountErrorText.getText().toString() != null && !"".equalsIgnoreCase(binding.amountErrorText.getText().toString())) {
                    binding.amountErrorText.setVisibility(View.VISIBLE);
                } else {
                    binding.amountErrorText.setVisibility(View.GONE);
                }
                AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
                // Without a server maximum add-cash amount, the generic daily-limit prompt below
                // is used instead of a LimitsBreachModel.
                if (addCashResponseModel != null && addCashResponseModel.getLimits() != null && addCashResponseModel.getLimits().getMaxAddCashAmount() != null && !"".equalsIgnoreCase(addCashResponseModel.getLimits().getMaxAddCashAmount())) {


                    String resMaxAddCashAmount = addCashResponseModel.getLimits().getMaxAddCashAmount();
                    LimitsBreachModel limitsBreachModel;
                    // With PL limits enabled and one of the listed channels, the server flags are
                    // checked in order: a problematic player gets type 6, a slab that cannot be
                    // raised gets type 5 and a PL cool-off gets type 4. Only when none is set does
                    // the amount comparison choose type 1, 2 or 3.
                    if (addCashResponseModel.getLimits().isPlLimitsEnabled()) {
                        if (PL.equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || POKER2.equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || HPS.equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)) {
                            AppLogger.getInstance().logDebug("PL Limits >>>", "IPAPS");
                            if (addCashResponseModel.getLimits().isProblematicPlayer()) {
                                AppLogger.getInstance().logDebug("PL Limits >>>", "isProblematicPlayer");
                                limitsBreachModel = findLimitsBreach(6);

                            } else if (addCashResponseModel.getLimits().isSlabNotIncreasable()) {
                                AppLogger.getInstance().logDebug("PL Limits >>>", "isSlabNotIncreasable");
                                limitsBreachModel = findLimitsBreach(5);
                            } else if (addCashResponseModel.getLimits().isUserUnderPLCoolOff()) {
                                AppLogger.getInstance().logDebug("PL Limits >>>", "isUserUnderPLCoolOff");
                                limitsBreachModel = findLimitsBreach(4);
                            } else if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) == Integer.parseInt(resMaxAddCashAmount)) {
                                AppLogger.getInstance().logDebug("PL Limits >>>", "Block1" + maxAmount + resMaxAddCashAmount);
                                limitsBreachModel = findLimitsBreach(1);
                            } else if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) < Integer.parseInt(resMaxAddCashAmount)) {
                                limitsBreachModel = findLimitsBreach(2);
                            } else {
                                AppLogger.getInstance().logDebug("PL Limits >>>", "Block3" + maxAmount + resMaxAddCashAmount);
                                limitsBreachModel = findLimitsBreach(3);
                            }
                        } else {
                            // Outside those channels the alternate-limits flag maps the same three
                            // cases to types 7, 8 and 9 instead of 1, 2 and 3.
                            if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) == Integer.parseInt(resMaxAddCashAmount)) {
                                limitsBreachModel = findLimitsBreach(AppLogger.getInstance().isAlternateLimitsFlow() ? 7 : 1);
                            } else if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) < Integer.parseInt(resMaxAddCashAmount)) {
                                limitsBreachModel = findLimitsBreach(!AppLogger.getInstance().isAlternateLimitsFlow() ? 2 : 8);
                            } else {
                                limitsBreachModel = findLimitsBreach(AppLogger.getInstance().isAlternateLimitsFlow() ? 9 : 3);
                            }
                        }
                    } else {
                        // With PL limits disabled the channel is ignored, and the same three-way
                        // comparison and alternate-limits mapping apply as above.
                        if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) == Integer.parseInt(resMaxAddCashAmount)) {
                            limitsBreachModel = findLimitsBreach(AppLogger.getInstance().isAlternateLimitsFlow() ? 7 : 1);
                        } else if (((int) walletAmount) > Integer.parseInt(maxAmount) && Integer.parseInt(maxAmount) < Integer.parseInt(resMaxAddCashAmount)) {
                            limitsBreachModel = findLimitsBreach(!AppLogger.getInstance().isAlternateLimitsFlow() ? 2 : 8);
                        } else {
                            limitsBreachModel = findLimitsBreach(AppLogger.getInstance().isAlternateLimitsFlow() ? 9 : 3);
                        }
                    }
                    AppLogger.getInstance().log("5969 limitsBreachModel...." + limitsBreachModel);
                    // A null model from findLimitsBreach means no dialog is shown for that type.
                    if (limitsBreachModel != null) {
                        AppSession.getInstance().showDialogRequest(new DialogRequest(context, limitsBreachModel, limitsBreachModel.getTitle(), LIMITS_BREACH));
                    }
                } else {
                    // The daily-limit prompt carries the typed amount text as its last argument.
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
    /**
     * Rejects the whole inserted chunk if any of its characters appears in blockedCharacters, by
     * returning "" as the replacement, while null keeps the input as typed. Pasting "1,000"
     * therefore inserts nothing rather than "1000". The same filter is also set on the bonus code
     * field, so codes cannot contain these characters.
     */
    InputFilter amountInputFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                for (int i = start; i < end; i++) {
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
        // Switches the two-option chooser to add cash. It swaps the highlighted backgrounds and
        // radio drawables, shows the add-cash summary, labels the pay button with the typed amount
        // ("0" when the field is empty) and restyles both option texts.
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
                if ("".equalsIgnoreCase(binding.etAmount.getText().toString())) {
                    amount = "0";
                }
                HashMap<String, String> arguments = new HashMap<>();
                arguments.put("payAmount", "₹" + amount);
                LocalizationBindingUtils.bindTextWithParams(binding.payButton, "PLAddCash.payTV", arguments, this,
                        LifecycleOwnerKt.getLifecycleScope(this));
            }

            ViewStyler.getInstance().applyStyle(context, binding.addCashOptionText, 3);
            ViewStyler.getInstance().applyStyle(context, binding.cancelRedeemOptionText, 1);
            // refreshPayButton then binds the same pay label again, using netAmount in exclusive
            // GST mode, and enables proceed only for an amount within the limits.
            refreshPayButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method is used cancel redeem option is selected
     */
    private void cancelRedeemClick() {
        // The cancel-redeem counterpart of addCashOptionClick. It sets bonusApplied2, highlights
        // the cancel option, hides both summaries and labels the pay button with
        // cancelRedeemAmount floored to whole rupees, so 499.8 shows as ₹499. It ends by greying
        // out the redeem controls.
        try {
            AppLogger.getInstance().log("alex checkfor checkForCancelPendingRedeem cancelRedeemClickUpdate() cancelRedeemSelected::" + cancelRedeemPending);
            bonusApplied2 = true;
            binding.cancelRedeemLayout.setBackgroundResource(DrawableIds.addcash_selected_active_bg);
            binding.addCashLayout.setBackgroundResource(DrawableIds.pf_bg_grey_border);
            binding.cancelRedeemRadio.setBackgroundResource(DrawableIds.add_cash_radio_btn_active);
            binding.addCashRadio.setBackgroundResource(DrawableIds.addcash_rb_inactive);
            binding.addCashSummaryLayout.setVisibility(View.GONE);
            binding.bonusSummaryLayout.setVisibility(View.GONE);
            HashMap<String, String> arguments = new HashMap<>();
            arguments.put("cancelRedeemAmount", "₹" + String.format("%.0f", Math.floor(cancelRedeemAmount)));
            LocalizationBindingUtils.bindTextWithParams(binding.payButton, "PLAddCash.cancelRedeemTV", arguments, this,
                    LifecycleOwnerKt.getLifecycleScope(this));

            ViewStyler.getInstance().applyStyle(context, binding.addCashOptionText, 1);
            ViewStyler.getInstance().applyStyle(context, binding.cancelRedeemOptionText, 3);
            disableRedeemControls();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard attached to etAmount's window. dismissKeyboard below does the same.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etAmount.getWindowToken(), 0);
    }

    private void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etAmount.getWindowToken(), 0);
    }

    /**
     * Handles a tap on the bonus-limit hint. "minimum" adds amount to the typed value as a top-up,
     * so 400 plus a shortfall of 100 gives 500. "maximum" replaces the value with amount, which is
     * the cap. The result is stored as the session add-cash amount and the cursor moves to the
     * end. position only goes to analytics, and an unparsable field throws before anything
     * changes.
     */
    void applyMinMaxAmount(int position, String minmax, int amount) {
        try {
            if ("minimum".equalsIgnoreCase(minmax)) {
                int currentAmount;
                if ("".equalsIgnoreCase(binding.etAmount.getText().toString())) {
                    currentAmount = 0;
                } else {
                    currentAmount = Integer.parseInt(binding.etAmount.getText().toString());
                }
                binding.etAmount.setText("" + (currentAmount + amount));
            } else if ("maximum".equalsIgnoreCase(minmax)) {
                binding.etAmount.setText("" + amount);
            }
            AppSession.getInstance().setAddCashAmount(Double.parseDouble(binding.etAmount.getText().toString()));
            binding.etAmount.setSelection(binding.etAmount.getText().length());
            CleverTapAnalytics.getInstance().trackAmountSelection(context, position, amount, "AddCashMinPurchaseSelected", appliedBonus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the location data map from the fetcher to the session location manager together
     * with this screen's context.
     */
    private void logEventWithParams(@NonNull HashMap<String, String> params) {
        AppSession.getInstance().getLocationManager().onLocationData(context, params);
    }

    /**
     * Builds the callback for the fetch started by fetchLocation. onStart closes any open
     * permission prompt and shows the fetching view. onSuccess continues to payment unless the
     * session configs forbid the location or the state is Tamil Nadu. onError opens a permission
     * prompt when the prompt limit is reached and otherwise prints the exception.
     */
    @NonNull
    private LocationCallbackHolder createLocationCallback() {
        return new LocationCallbackHolder() {
            @Override
            public void onStart() {
                AppLogger.getInstance().log("alex location check in LocationCallback() onStart()");
                if (AppSession.getInstance().getPermissionDialog() != null && AppSession.getInstance().getPermissionDialog().isShowing()) {
                    AppSession.getInstance().getPermissionDialog().dismiss();
                    AppSession.getInstance().setPermissionDialog(null);
                }
                UiHelper.INSTANCE.onLocationStart(context, locationFetchingBinding);
            }

            @Override
            public void onSuccess() {
                try {
                    AppLogger.getInstance().log("alex location check in LocationCallback() onSuccess()");
                    UiHelper.INSTANCE.onLocationSuccess(locationFetchingBinding);
                    LocationUpdatedConfigs configs = AppSession.getInstance().getLocationUpdatedConfigs();
                    // A location that the updated configs mark as not allowed ends the flow with
                    // the restricted-hours dialog and a restriction analytics event, and payment
                    // does not proceed.
                    if (configs != null && !configs.isLocationAllowed()) {
                        CommunicationHandler.getInstance().showBlankHoursDialog(context, "");
                        CleverTapAnalytics.getInstance().trackRestriction("access_restricted", "location");
                        return;
                    }
                    LocationData locationData = AppSession.getInstance().getLocationData();
                    // For a state of Tamil Nadu the callback returns before proceedWithSource, and
                    // this code shows no message of its own.
                    if (locationData != null && "Tamil Nadu".equalsIgnoreCase(locationData.getState())) {
                        return;
                    }
                    // A successful fetch resumes payment only here, through proceedWithSource with
                    // the source "location", which runs the limit check before submitAddCash.
                    proceedWithSource("location");


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(@NonNull DynamicLocationException dynamicLocationException) {
                try {
                    AppLogger.getInstance().log("alex location check in LocationCallback() onFailure()");
                    UiHelper.INSTANCE.onLocationError(context, locationFetchingBinding);
                    if (dynamicLocationException instanceof DynamicLocationException.PermissionPromptLimitReachedException) {
                        // A new prompt is created only when none is showing, so repeated errors do
                        // not stack permission dialogs.
                        if (AppSession.getInstance().getPermissionDialog() == null || !AppSession.getInstance().getPermissionDialog().isShowing()) {
                            AppSession.getInstance().setPermissionDialog(new PermissionPromptDialog(context));
                        }
                    } else {
                        if (dynamicLocationException.getMessage() != null) {
                            dynamicLocationException.printStackTrace();

                        }
                        // Other errors are rethrown into the surrounding catch, which only prints
                        // them. The flow stops with the error state that UiHelper has shown.
                        throw dynamicLocationException;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * True when the session location manager says a location check is needed. It is false when
     * there is no manager or when the call throws. submitAddCash treats true as a blocking issue,
     * while proceedToPayment treats it as a reason to fetch a location first.
     */
    private boolean checkLocationAvailable() {
        try {
            return AppSession.getInstance().getLocationManager() != null ? AppSession.getInstance().getLocationManager().isLocationCheckRequired(context) : false;
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * The fetcher is initialised with context only if context is an AppCompatActivity, otherwise
     * with null. The callback and the data consumer are made here so that fetchLocation can pass
     * them into each request.
     */
    private void setupLocationVariables() {
        try {
            AppCompatActivity appCompatActivity = null;
            if (context != null && context instanceof AppCompatActivity) {
                appCompatActivity = (AppCompatActivity) context;
            }
            AppLogger.getInstance().log("alex location check in setUpDynamicLocationVariables appCompatActivity...$appCompatActivity.." + appCompatActivity);
            locationFetcher = new DynamicLocationFetcher();
            locationFetcher.init(appCompatActivity);
            locationDataConsumer = (params) -> logEventWithParams((HashMap<String, String>) params);
            locationCallback = createLocationCallback();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Logs a "KYC verification needed" failure, syncs the error line's visibility and shows the
     * KYC prompt. Its message, button and title texts come from LocalizationManager3 keys, and the
     * typed amount travels with the dialog request.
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
        LocalizationManager3 localization = LocalizationManager3.getInstance();
        AppSession.getInstance().showDialogRequest(new DialogRequest(context, localization.getInstance().getString("PLAddCash.verifyYourKYCTV"), REQUEST_KYC, localization.getInstance().getString("PLAddCash.verifyNowTV"), localization.getInstance().getString("PLAddCash.kycVerificationTV"), ADD_CASH_DIALOG, binding.etAmount.getText().toString()));

    }

    /**
     * Binds each static label, button and hint to its localization key, with this activity as
     * lifecycle owner and its lifecycle scope. prepareLayout runs it on the inflated binding
     * before setContentView.
     */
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
     * Cuts the amount to two decimals toward zero: it scales by 100 through BigDecimal and takes
     * intValue, so 78.129 becomes 7812 and then 78.12. BigDecimal.valueOf works from the double's
     * shortest decimal text, so 0.29 scales to exactly 29 and not 28.99…. It returns 0.0 if
     * anything throws, and values whose hundredths do not fit in an int lose their high bits in
     * intValue.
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

    /**
     * Shows the progress dialog before the request so the wait is visible. The presenter call then
     * starts the add-cash request for the given amount.
     */
    private void startAddCash(double amount) {
        try {
            showProcessing();
            WalletPresenter.getInstance().requestAddCash(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the presenter to load add-cash details for this context. refreshInBackground calls it
     * on a worker thread.
     */
    private void fetchAddCashDetails() {
        presenter.loadAddCashDetails(context);
    }

    /**
     * Registers a back callback that stays enabled. When BackPressGuard is not blocking, the
     * callback disables itself, dispatches back again so the next handler or the default finish
     * runs, and then enables itself. While the guard blocks, back does nothing.
     */
    private void setupBackPressHandler() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // fall back to the default back handling only when nothing blocks it
                if (!BackPressGuard.getInstance(GSTWalletActivity.this).isBlocking()) {
                    setEnabled(false);
                    GSTWalletActivity.this.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }

    /**
     * Sends the page-load view event with the app channel and player id. Both are read from the
     * session, so the app config must be loaded.
     */
    private void logAddCashPageLoad() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel", AppSession.getInstance().getAppConfig().channel);
        params.put("player_id", AppSession.getInstance().getPlayerId());
        CommunicationHandler.getInstance().sendEventData("pf_c_add_cash_page_load_view", params);
    }

    /**
     * Compares the typed amount with each tile's amount ignoring case. The first match passes its
     * index to notifyAmountChanged and returns. Each tile checked before the match passes -1, and
     * with no match every tile does, so no tile stays highlighted.
     */
    private void checkForSuggestionSelection(String amount) {
        try {
            AppLogger.getInstance().log("checkForSuggetionSelection etAmount:::" + amount);
            if (addCashSuggestions != null && addCashSuggestions.size() > 0) {
                for (int i = 0; i < addCashSuggestions.size(); i++) {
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





    /**
     * Stored by updateBonusState when a bonus is selected and read by
     * calculateInstantAndLockedBonus. There bonusPercent and instantBonusPercent must parse as
     * doubles, and flatInstantBonus is read as a float cut to an int.
     */
    String bonusPercent, instantBonusPercent, flatInstantBonus;
    private boolean isBonusSelected;

    /**
     * Percentage rate copied from the GST data by loadGstData. getGSTCalculatedAmount uses it as
     * the GST rate, added on top in exclusive mode and taken out in inclusive mode, and
     * setGstSurpriseBonusData compares the percent it is given with it.
     */
    public double cancelRedeemValue;

    PurhcasePRbonus purchasedBonus = null;

    public boolean paymentInProgress = false;

    public String addCashSource = null;

    /**
     * Amount carried by the intent. While it is non-empty, checkEnteredAmount returns right after
     * its hint reset without validating. populateSuggestions hands it to setEditTextValueFromCT,
     * which applies it and sets it to null.
     */
    String amountFromDeeplink = "";
    String extraInfo;

    /**
     * What the player pays. In exclusive mode it is the typed amount plus GST, 1000 at 28% giving
     * 1280. In inclusive mode it is the typed amount again, as deposit plus GST. The bonus
     * percentage lookups and the pay label read it.
     */
    public double netAmount = 0.0;
    /**
     * GST mode copied from the response's GST info on each calculation. Only "exclusive" adds GST
     * on top, and getDepositedAmountIfGst and getGstType read it.
     */
    private String gstMode = "";
    public boolean isUpsellShown = false;
    boolean bonusApplied = false;
    /**
     * Counts upsell tooltips shown. checkUpSellUI stops offering upsells once it reaches the
     * response's maximum upsell count.
     */
    int bonusPosition = 0;
    /**
     * Redeem count taken over from the last upsell click. resetBonusState clears it, and
     * trackProceedEvent sends it.
     */
    int redeemCount = 0;
    /**
     * Set by an upsell click and sent with the payment. If checkToApplyBonusCard2 then gets the
     * same code as lastBonusCode, it keeps the flag and skips marking the status "apply".
     * resetBonusState clears it.
     */
    boolean bonusAlreadyApplied = false;
    /**
     * Stays "NA" until an upsell is taken.
     *
     * "NA" is the no-bonus marker, the same value bonusCode uses.
     *
     * "NA" means no bonus code was applied before; hasBonusCode also treats "NA" as no code.
     */
    String lastBonusCode = "NA";
    /**
     * Set when an upsell tooltip is shown. While it stays set, checkEnteredAmount keeps the
     * bonus-limit row until the whole-number amount differs from bonusCount. Apply and remove
     * paths clear it.
     */
    boolean bonusRemoved = false;


    /**
     * Level index and count handed to updateWalletFieldValues by the bonus flows. levelIndex is
     * sent with the payment request.
     */
    int levelIndex, levelCount;

    /**
     * Shows the wallet balance row. An account status of "plocked" swaps the wallet icon for a
     * lock and uses the lock text color. The amount text is written only for a non-empty balance,
     * which must parse as a double, and errors go to the app logger instead of a stack trace.
     */
    public void updateWalletBalance(String balance) {
        try {
            binding.walletBalance.walletLayout.setVisibility(View.VISIBLE);

            if (AppSession.getInstance().getUserProfile() != null && AppSession.getInstance().getUserProfile().getAccountStatus() != null
                    && AppSession.getInstance().getUserProfile().getAccountStatus().equalsIgnoreCase("plocked")) {
                binding.walletBalance.lockIcon.setVisibility(View.VISIBLE);
                binding.walletBalance.walletIcon.setVisibility(View.GONE);

                binding.walletBalance.balanceText.setTextColor(getResources().getColor(ColorIds.lh_pseudo_lock_text_color));

            } else {
                binding.walletBalance.lockIcon.setVisibility(View.GONE);
                binding.walletBalance.walletIcon.setVisibility(View.VISIBLE);

                binding.walletBalance.balanceText.setTextColor(getResources().getColor(ColorIds.lobby_footer_active_txt));
            }
            if (balance != null && !"".equalsIgnoreCase(balance)) {
                binding.walletBalance.balanceText.setText(getResources().getString(StringIds.rupeeSymbol) + CommonMethods.formatAmount(Double.parseDouble(balance)));
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(context, e);
        }

    }

    /**
     * Shows the bonus summary from the stored add-cash response only when both its GST bonus and
     * the surprise bonus are enabled. Otherwise the summary is refreshed with no surprise bonus and the
     * applied bonus's instant and locked shares. The instant percent comes from the first level only, and an empty level
     * list throws so nothing is updated.
     */
    public void loadSurpriseBonus(String from) {
        try {
            AddCashResponseModel surpriseBonus = AppSession.getInstance().getAddCashResponse();
            if (surpriseBonus != null && surpriseBonus.getGstInfo() != null && surpriseBonus.getGstInfo().getBonusData() != null
                    && !"".equals(surpriseBonus.getGstInfo().getBonusData()) && surpriseBonus.getGstInfo().isBonusEnabled()
                    && surpriseBonus.isSurpriseBonusEnabled()) {
                AppLogger.getInstance().logDebug("mira getGSTSurpriseBonusData() if:::");
                GstBonusData data = surpriseBonus.getGstInfo().getBonusData();
                String instantBonusPercent = data.getLevels() != null
                        ? ((LevelDetails) data.getLevels().get(0)).getInstantBonusPercent() : "0";
                // The arguments land in setGstSurpriseBonusData's parameters by position. The
                // level bonus percent becomes cancelRedeemValue, the first level's instant percent
                // becomes lockedPercentage, the flat instant bonus becomes maxBonusAmount, the
                // level's max bonus becomes usedBonusAmount and from becomes currencyCode. A null
                // youGet sends the result on to updateValues2.
                setGstSurpriseBonusData(getEnteredAmount(), String.valueOf(getBonusPercentForAmount(data.getLevels())), instantBonusPercent,
                        data.getFlatInstantBonus(), getBonusValueForPrice(data.getLevels()), from, null, 0.0, 0.0);
            } else {
                double exactBalance = AppSession.getInstance().getDepositBalance() + AppSession.getInstance().getWinningsBalance();
                DecimalFormat format = new DecimalFormat("##.##");
                double balance = Double.parseDouble(format.format(exactBalance));
                AppLogger.getInstance().logDebug("mira getGSTSurpriseBonusData() else:::" + balance);
                //update balance summary here with default if  bonus info is null in payment response.
                updateValues2(0.0, 0.0, getEnteredAmount(), AppSession.getInstance().getInstantBonusAmount(), AppSession.getInstance().getLockedBonusAmount(), from);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the bonus percent of the first level whose inclusive minPurchase to maxPurchase
     * range holds the amount, or 0 when none does. A non-empty field uses netAmount, so in
     * exclusive mode GST is counted. With levels 100–999 at 10% and 1000–5000 at 20%, a netAmount
     * of 1180 gives 20. It casts context to GSTWalletActivity, so onCreate must have set context.
     */
    public int getBonusPercent(List<LevelDetails> levelsList) {
        int bonusPercent = 0;

        AppLogger.getInstance().logDebug("data check edittextvalue in getBonusPercent() one:::" + ((GSTWalletActivity) context).binding.amountInput.getText().toString());
        if (((GSTWalletActivity) context).binding.amountInput.getText().toString() == null) {
            return 0;
        }

        double userEnterAmount;
        if (((GSTWalletActivity) context).binding.amountInput.getText().toString().equals("")) {
            // An empty field falls back to the response's default amount cut to an int, so the
            // add-cash response must already be loaded.
            userEnterAmount = (int) AppSession.getInstance().getAddCashResponse().getDefaultAmount();
        } else {
            userEnterAmount = netAmount;
        }
        AppLogger.getInstance().logDebug("data check edittextvalue in getBonusPercent() two::" + userEnterAmount);
        new StringBuilder().append("userEnterAmount: ").append(userEnterAmount);

        if (levelsList != null) {
            for (LevelDetails details : levelsList) {
                AppLogger.getInstance().logDebug("data check edittextvalue in getBonusPercent() three::" + userEnterAmount + "...details.getMinPurchase()" + details.getMinPurchase() + "...details.getMaxPurchase()" + details.getMaxPurchase() + "...details.getBonusPercent()" + details.getBonusPercent());
                if (userEnterAmount >= details.getMinPurchase() && userEnterAmount <= details.getMaxPurchase()) {
                    bonusPercent = details.getBonusPercent();
                    break;
                }
            }
        }

        return bonusPercent;
    }

    /**
     * Wires the upsell button. A click stores the cashback, redeem count, bonus code and
     * bonusAlreadyApplied, hides the upsell card and banner, and raises the typed amount by
     * bonusValue, so 1800 plus 200 gives 2000. The raised amount is then stored in the session.
     * Each call replaces the previous listener, so the values from the latest tooltip win.
     */
    void setupUpsellClick(final ListOfBonus bonusObj, final int bonusValue, final double cashback, final int redeem,
                          final String bonusName) {
        try {
            binding.upsellButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    final int currentTotal = "".equalsIgnoreCase(binding.amountInput.getText().toString()) ? 0 :
                            Integer.parseInt(binding.amountInput.getText().toString());
                    cashbackAmount = cashback;
                    redeemCount = redeem;
                    bonusAlreadyApplied = true;
                    lastBonusCode = bonusObj.getBonusCode();
                    CleverTapAnalytics.getInstance().trackUpsellEvent(GSTWalletActivity.this.context, "AddCashUpsellSelected", cashback,
                            redeem, bonusValue, 0, 0, bonusName, "click");

                    binding.upsellCard.setVisibility(View.GONE);
                    binding.upsellBanner.setVisibility(View.GONE);

                    binding.amountInput.setText("" + (currentTotal + bonusValue));

                    AppSession.getInstance().setEnteredAmount(Double.parseDouble(binding.amountInput.getText().toString()));
                    binding.amountInput.setSelection(binding.amountInput.getText().length());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same lookup as getBonusPercent, but a non-empty field uses getEnteredAmount of the
     * session's current activity, which is the typed amount without GST, instead of netAmount. If
     * the current activity is not a GSTWalletActivity the cast throws, and the caller's catch
     * receives it.
     */
    public int getBonusPercentForAmount(List<LevelDetails> levelsList) {
        int bonusPercent = 0;

        AppLogger.getInstance().logDebug("data check edittextvalue in getBonusPercent() one:::" + ((GSTWalletActivity) context).binding.amountInput.getText().toString());
        if (((GSTWalletActivity) context).binding.amountInput.getText().toString() == null) {
            return 0;
        }

        double userEnterAmount;
        if (((GSTWalletActivity) context).binding.amountInput.getText().toString().equals("")) {
            userEnterAmount = (int) AppSession.getInstance().getAddCashResponse().getDefaultAmount();
        } else {
            userEnterAmount = ((GSTWalletActivity) AppSession.getInstance().getCurrentActivity()).getEnteredAmount();
        }
        AppLogger.getInstance().logDebug("data check edittextvalue in getBonusPercent() two::" + userEnterAmount);
        new StringBuilder().append("userEnterAmount: ").append(userEnterAmount);

        if (levelsList != null) {
            for (LevelDetails details : levelsList) {
                AppLogger.getInstance().logDebug("data check edittextvalue in getBonusPercent() three::" + userEnterAmount + "...details.getMinPurchase()" + details.getMinPurchase() + "...details.getMaxPurchase()" + details.getMaxPurchase() + "...details.getBonusPercent()" + details.getBonusPercent());
                if (userEnterAmount >= details.getMinPurchase() && userEnterAmount <= details.getMaxPurchase()) {
                    bonusPercent = details.getBonusPercent();
                    break;
                }
            }
        }

        return bonusPercent;
    }

    /**
     * Returns the maxBonus text of the first level whose inclusive purchase range holds netAmount,
     * or "0" when none does or anything throws. checkToApplyBonusCard2 and the amount watcher pass
     * the result to updateBonusState as flatInstantBonus, so it becomes the flat instant cash in
     * calculateInstantAndLockedBonus.
     */
    public String getBonusValue(List<LevelDetails> levelsList) {
        try {
            String bonusValue = "0";

            if (((GSTWalletActivity) context).binding.amountInput.getText().toString() == null && "".equalsIgnoreCase(((GSTWalletActivity) context).binding.amountInput.getText().toString()) &&
                    "null".equalsIgnoreCase(((GSTWalletActivity) context).binding.amountInput.getText().toString())) {
                return "0";
            }

            double userEnterAmount = netAmount;

            if (levelsList != null) {
                for (LevelDetails details : levelsList) {
                    if (userEnterAmount >= details.getMinPurchase() && userEnterAmount <= details.getMaxPurchase()) {
                        bonusValue = details.getMaxBonus();
                        // a non-numeric value throws here and yields "0"
                        if (bonusValue != null && !"".equalsIgnoreCase(bonusValue)) {
                            Integer.parseInt(bonusValue);
                        }
                        break;
                    }
                }
            }
            return bonusValue;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * The same level lookup as getBonusValue, but keyed on the current activity's typed amount
     * without GST. loadSurpriseBonus passes the result as usedBonusAmount, which
     * setGstSurpriseBonusData takes off the maximum bonus.
     */
    public String getBonusValueForPrice(List<LevelDetails> levelsList) {
        try {
            String bonusValue = "0";

            if (((GSTWalletActivity) context).binding.amountInput.getText().toString() == null && "".equalsIgnoreCase(((GSTWalletActivity) context).binding.amountInput.getText().toString()) &&
                    "null".equalsIgnoreCase(((GSTWalletActivity) context).binding.amountInput.getText().toString())) {
                return "0";
            }

            double userEnterAmount = ((GSTWalletActivity) AppSession.getInstance().getCurrentActivity()).getEnteredAmount();

            if (levelsList != null) {
                for (LevelDetails details : levelsList) {
                    if (userEnterAmount >= details.getMinPurchase() && userEnterAmount <= details.getMaxPurchase()) {
                        bonusValue = details.getMaxBonus();
                        // a non-numeric value throws here and yields "0"
                        if (bonusValue != null && !"".equalsIgnoreCase(bonusValue)) {
                            Integer.parseInt(bonusValue);
                        }
                        break;
                    }
                }
            }
            return bonusValue;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Returns the highest maxPurchase among the levels, which is the top of the bonus's purchase
     * range. Levels 100–999 and 1000–5000 give 5000. A null list gives 0, and a failure while
     * reading the levels also gives 0.
     */
    public int getMaxBonusAmount(List<LevelDetails> levelsList) {
        if (levelsList != null) {
            try {
                int maxBonus = 0;
                for (LevelDetails details : levelsList) {
                    if (maxBonus <= details.getMaxPurchase()) {
                        maxBonus = details.getMaxPurchase();
                    }
                }

                // falls back to the configured maximum amount when no level gives one
                if (maxBonus == 0 && maxAmount != null && !"".equalsIgnoreCase(maxAmount)) {
                    maxBonus = (int) Float.parseFloat(maxAmount);
                }
                return maxBonus;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    /**
     * Pulls the typed amount into the selected bonus's range. Below the minAmount argument, the
     * bonus's min pay-in, it becomes that minimum. Above the highest level maxPurchase it becomes
     * that top value. Either change is stored as the session entered amount. The upper test reads
     * selectedBonus, so a null selectedBonus throws there and only the lower clamp can take
     * effect.
     */
    public void clampAmount(String minAmount) {
        try {
            if (binding.amountInput.getText().toString() != null && !"".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                if (Integer.parseInt(binding.amountInput.getText().toString()) < Integer.parseInt(minAmount)) {
                    binding.amountInput.setText(minAmount);
                    AppSession.getInstance().setEnteredAmount(Double.parseDouble(binding.amountInput.getText().toString()));
                    binding.amountInput.setSelection(binding.amountInput.getText().length());
                } else if (Integer.parseInt(binding.amountInput.getText().toString()) > getMaxBonusAmount(selectedBonus.getLevels())) {
                    int max = getMaxBonusAmount(selectedBonus.getLevels());

                    binding.amountInput.setText("" + max);
                    AppSession.getInstance().setEnteredAmount(Double.parseDouble(binding.amountInput.getText().toString()));
                    binding.amountInput.setSelection(binding.amountInput.getText().length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until the tiles adapter (recommendedTilesAdapter) is set.
     */
    void notifyAmountChanged(int amount) {
        try {
            // The argument is a tile index from checkForSuggestionSelection, with -1 meaning the
            // amount matches no tile.
            if (recommendedTilesAdapter != null)
                recommendedTilesAdapter.onAmountChanged(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the entered amount into deposit and GST by the response's GST mode and the rate in
     * cancelRedeemValue. It stores gstAmount, depositAmount and netAmount and returns netAmount.
     * In exclusive mode 100 at 28% gives GST 28, deposit 100 and net 128. With an empty amount or
     * no GST info the fields are left as they were, and the amount field's own value, or 0, is
     * returned.
     */
    public double getGSTCalculatedAmount(String enterAmount, String from) {
        try {

            AppLogger.getInstance().debug(logTag, "mira gstChanges getGSTCalculatedAmount().." + enterAmount + "...from" + from);

            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (enterAmount != null && !"".equalsIgnoreCase(enterAmount) && addCashResponseModel != null && addCashResponseModel.getGstInfo() != null) {
                gstMode = addCashResponseModel.getGstInfo().getGstMode();
                AppLogger.getInstance().debug(logTag, "mira gstChanges getGSTCalculatedAmount()gstMode " + gstMode + " gst:" + cancelRedeemValue);

                double enterAmtDbl = Double.parseDouble(enterAmount);
                double gst;
                double net;
                // Any mode other than "exclusive", matched ignoring case, is handled as inclusive.
                if (gstMode.equalsIgnoreCase("exclusive")) {
                    // GST is added on top of the entered amount
                    gst = (cancelRedeemValue * enterAmtDbl) / 100.0;
                    net = enterAmtDbl + gst;
                    // In exclusive mode the cashback ceiling is the typed amount itself, since GST
                    // sits on top of it.
                    maxCashback = enterAmtDbl;
                    AppLogger.getInstance().debug(logTag, "mira gstChanges Exclusive getGSTCalculatedAmount() netamt..." + net + "...gstAmount" + gst + "...originalAmount" + enterAmtDbl);

                } else {
                    // GST is contained in the entered amount
                    double deposit = (enterAmtDbl * 100.0) / (cancelRedeemValue + 100.0);

                    // At a 28% rate a typed 100 gives a raw deposit of 100 × 100 / 128 = 78.125
                    // before the truncation below.
                    AppLogger.getInstance().debug(logTag, "mira gstChanges Inclusive getGSTCalculatedAmount() deposit before " + deposit);

                    // The deposit is rounded to two places after roundAmount, and GST is
                    // then taken as the remainder rather than worked out from the rate. This keeps
                    // deposit plus GST equal to the entered amount. If the deposit comes back as
                    // 78.13, GST is 21.87 and net is 100.
                    String formatDeposit = String.format("%.2f", roundAmount(deposit));

                    deposit = Double.parseDouble(formatDeposit);
                    AppLogger.getInstance().debug(logTag, "mira gstChanges Inclusive getGSTCalculatedAmount() deposit after " + deposit);

                    double gstBeforeRounding = enterAmtDbl - deposit;

                    AppLogger.getInstance().debug(logTag, "mira gstChanges Inclusive getGSTCalculatedAmount() gstAmount before " + gstBeforeRounding);

                    // The remainder is rounded half-up to two places, which clears float noise
                    // such as 21.879999 so it becomes 21.88.
                    gst = (Math.round(gstBeforeRounding * Math.pow(10.0, 2.0)) / Math.pow(10.0, 2.0));

                    AppLogger.getInstance().debug(logTag, "mira gstChanges Inclusive getGSTCalculatedAmount() gstAmount after " + gst);

                    // In inclusive mode the cashback ceiling and the stored deposit are the
                    // deposit, and net adds the GST back, so it returns the typed amount.
                    maxCashback = deposit;
                    enterAmtDbl = deposit;
                    net = deposit + gst;
                }

                AppLogger.getInstance().logDebug("mira checkfor gstAmount values getGSTCalculatedAmount().." + gst + "..netAmount" + net + "..deposit..." + enterAmtDbl + "...float netAmount" + (float) net);

                AppLogger.getInstance().logDebug("mira checkfor addcash getGSTCalculatedAmount() gstAmount..." + gst + "..netAmount" + net + "..deposit..." + enterAmtDbl + "...from" + from);
                gstAmount = gst;
                depositAmount = enterAmtDbl;
                netAmount = net;
                return net;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fallback when GST cannot be worked out. It returns the field as typed, so callers then
        // treat the whole amount as payable without GST.
        if (binding.amountInput.getText().toString() != null && !"".equalsIgnoreCase(binding.amountInput.getText().toString())) {
            return Double.parseDouble(binding.amountInput.getText().toString());
        }

        return 0.0;
    }

    /**
     * Always records maxBonus and the selection flag. Without a selection, the surprise-bonus
     * summary is reloaded. With one, the percentages are stored and calculateInstantAndLockedBonus runs only
     * when the input is non-empty, and a failure there is swallowed.
     */
    public void updateBonusState(String bonusPercent, String instantBonusPercent, boolean isWelcomeBonus, boolean isBonusSelected, AddCashInteractor addCashInteractor, boolean isFromAdapter, String maxBonus, String flatInstantBonus) {
        try {
            AppLogger.getInstance().debug("mira", "data check for bonusupdateEnterAmountBonus() bonusPercent" + bonusPercent + "...instantBonusPercent" + instantBonusPercent +
                    "...isWelcomeBonus" + isWelcomeBonus + "...isBonusSelected" + isBonusSelected + "...isFromAdapter" + isFromAdapter + "...maxBonus" + maxBonus + "...flatInstantBonus" + flatInstantBonus);

            this.maxBonus = maxBonus;
            this.isBonusSelected = isBonusSelected;

            if (!isBonusSelected) {
                loadSurpriseBonus("updateEnterAmountBonus");
            }

            if (isBonusSelected) {

                // These four values stay in place for later amount changes until another selected
                // call replaces them, and unselected calls leave them untouched.
                this.bonusPercent = bonusPercent;
                this.instantBonusPercent = instantBonusPercent;
                this.isWelcomeBonus = isWelcomeBonus;
                this.flatInstantBonus = flatInstantBonus;

                if (binding.amountInput.getText().toString() != null && !"".equalsIgnoreCase(minAmount) && !"".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                    try {
                        calculateInstantAndLockedBonus(isFromAdapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (!isAmountInvalid()) {
                "".equalsIgnoreCase(binding.amountInput.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the applied-bonus card, but only for from "apply" with a selectedBonus; any other call
     * does nothing. It shows the bonus worth (instant plus locked, in whole rupees), the code, the
     * locked and instant rows and the maximum bonus. It also wires the remove button to
     * updateUIOnRemoveButtonClick2 with "addCash".
     */
    void updateBonusCard(String from) {
        try {
            AppLogger.getInstance().logDebug("5969 updateInfoInBonusCard() listOfBonus...." + selectedBonus + "..from.." + from);

            if ("apply".equalsIgnoreCase(from) && selectedBonus != null) {
                binding.bonusCard.bonusCardLayout.setVisibility(View.VISIBLE);
                binding.availableBonusLayout.setVisibility(View.GONE);
                LocalizationBindingUtils.bindTextView(binding.bestOfferTitle, "PLAddCash.bestOfferAppliedTV", this, LifecycleOwnerKt.getLifecycleScope(this));
                binding.bonusCard.bonusWorthLayout.setVisibility(View.VISIBLE);

                double bonusAmount = lockedBonus + instantBonus;

                // An empty field sets the worth and both stored amounts to 0, so the card does not
                // show amounts left over from the previous entry.
                if ("".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                    bonusAmount = 0.0;
                    instantBonus = 0.0;
                    lockedBonus = 0.0;
                }

                HashMap bon = new HashMap<>();
                bon.put("bonusAmount", "₹" + String.format("%.0f", bonusAmount));
                LocalizationBindingUtils.bindTextWithParams(binding.bonusCard.bonusWorthText, "PLAddCash.bonusWorthTV", bon, this, LifecycleOwnerKt.getLifecycleScope(this));
                binding.bonusCard.bonusDescriptionText.setVisibility(View.GONE);

                binding.bonusCard.bonusCodeText.setText(selectedBonus.getBonusCode());

                // The zero test is on the bonus's own text, so only "0", "0.0" and "0.00" hide the
                // locked row. The amount shown in the row comes from lockedBonus, not from that
                // text.
                if (!"0".equalsIgnoreCase(selectedBonus.getLockedBonus()) && !"0.0".equalsIgnoreCase(selectedBonus.getLockedBonus())
                        && !"0.00".equalsIgnoreCase(selectedBonus.getLockedBonus())) {
                    LocalizationBindingUtils.bindTextView(binding.bonusCard.lockedBonusLabel, "PLAddCash.lockedBonusTV", this, LifecycleOwnerKt.getLifecycleScope(this));
                    binding.bonusCard.lockedBonusLayout.setVisibility(View.VISIBLE);
                    binding.bonusCard.lockedBonusInfo.setVisibility(View.GONE);
                    binding.bonusCard.lockedBonusAmount.setText("₹" + String.format("%.2f", lockedBonus));
                    binding.bonusCard.lockedBonusAmount.setVisibility(View.VISIBLE);
                    binding.bonusCard.lockedBonusIcon.setVisibility(View.VISIBLE);
                    binding.bonusCard.lockedBonusLabel.setVisibility(View.VISIBLE);

                } else {
                    binding.bonusCard.lockedBonusLayout.setVisibility(View.GONE);
                    binding.bonusCard.lockedBonusInfo.setVisibility(View.GONE);
                    binding.bonusCard.lockedBonusAmount.setVisibility(View.GONE);
                    binding.bonusCard.lockedBonusIcon.setVisibility(View.GONE);
                    binding.bonusCard.lockedBonusLabel.setVisibility(View.GONE);
                }

                if (!"0".equalsIgnoreCase(selectedBonus.getInstantBonus()) && !"0.0".equalsIgnoreCase(selectedBonus.getInstantBonus())
                        && !"0.00".equalsIgnoreCase(selectedBonus.getInstantBonus())) {
                    LocalizationBindingUtils.bindTextView(binding.bonusCard.instantBonusLabel, "PLAddCash.instantBonusTV", this, LifecycleOwnerKt.getLifecycleScope(this));
                    binding.bonusCard.instantBonusLayout.setVisibility(View.VISIBLE);
                    binding.bonusCard.instantBonusAmount.setText("₹" + String.format("%.2f", instantBonus));

                    binding.bonusCard.instantBonusInfo.setVisibility(View.GONE);
                    binding.bonusCard.instantBonusAmount.setVisibility(View.VISIBLE);
                    binding.bonusCard.instantBonusIcon.setVisibility(View.VISIBLE);
                    binding.bonusCard.instantBonusLabel.setVisibility(View.VISIBLE);

                } else {
                    binding.bonusCard.instantBonusLayout.setVisibility(View.GONE);
                    binding.bonusCard.instantBonusInfo.setVisibility(View.GONE);
                    binding.bonusCard.instantBonusAmount.setVisibility(View.GONE);
                    binding.bonusCard.instantBonusIcon.setVisibility(View.GONE);
                    binding.bonusCard.instantBonusLabel.setVisibility(View.GONE);
                }

                binding.bonusCard.addOnBonusText.setVisibility(View.GONE);

                // The details area is stretched to full width and wrapped height here.
                // updateAvailableBonusesUi and showBonusCard collapse it to height 0 while no
                // bonus is applied.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.bonusCard.bonusDetailsLayout.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                binding.bonusCard.bonusDetailsLayout.setLayoutParams(params);
                binding.bonusCard.bonusDetailsLayout.setClickable(true);

                binding.bonusCard.bonusDetailsLayout.setVisibility(View.VISIBLE);
                HashMap max = new HashMap<>();
                max.put("maxBonusAmount", "₹" + selectedBonus.getMaxBonusAmount());
                LocalizationBindingUtils.bindTextWithParams(binding.bonusCard.maxBonusText, "PLAddCash.maxBonusTV", max, this, LifecycleOwnerKt.getLifecycleScope(this));

                // A new listener replaces the old one on each update. The click logs the removal
                // with the current bonusCode before clearing it.
                binding.bonusCard.removeBonusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CleverTapAnalytics.getInstance().trackBonusEvent("PF_c_remove_available_bonus",
                                bonusCode, 0, "Add Cash Page");
                        updateUIOnRemoveButtonClick2("addCash");
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBonusViewsUpdated() {}

    /**
     * Returns the purchase PR bonus of the first level whose range holds the typed whole-number
     * amount. The result is also kept in purchasedBonus. With no match, or a field that does not
     * parse as an int, the earlier purchasedBonus is returned unchanged.
     */
    PurhcasePRbonus findPurchasePrBonus(List<LevelDetails> levelsList) {
        try {
            if (levelsList != null && levelsList.size() > 0) {
                int enteredAmount = Integer.parseInt(binding.amountInput.getText().toString());
                for (LevelDetails details : levelsList) {
                    if (enteredAmount >= details.getMinPurchase() && enteredAmount <= details.getMaxPurchase()) {
                        purchasedBonus = details.getPurchasePrBonus();
                        break;
                    }
                }
                return purchasedBonus;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return purchasedBonus;
    }


    /**
     * Bonus code from the intent's "Bonus code" entry. setBonusList applies it on the first load.
     * checkToApplyBonusCard2, applyBonusFromSuggestions and onDestroy clear it so that it is
     * applied only once.
     */
    public String bonusCodeFromDeeplink = null;
    /**
     * GST surprise locked part and total locked amount, both set by updateValues2. The
     * locked-bonus info dialog shows them, and removing a bonus copies specialLockedAmount back
     * into maxRedeemValue.
     */
    public double specialLockedAmount;
    public double maxRedeemValue;
    String analyticsExtra1, analyticsExtra2, activePlayerCount;
    /**
     * True while the amount field shows an error. checkEnteredAmount uses it to pick the error or
     * normal backgrounds, and getErrorCode and getErrorDescription report it in logged events.
     */
    boolean hasAmountError=false;
    /**
     * The bonus currently applied, set together with selectedBonus by checkToApplyBonusCard2.
     * Removal always clears selectedBonus but keeps this one when the source is "bonusRemoval".
     * showBonusCard can then offer it again, and checkForBonusAvailabilityForUser can apply it
     * again once the amount is back in range.
     */
    public ListOfBonus appliedBonusObject=null;

    /**
     * Removes the applied bonus. It zeroes the instant and locked amounts, restores totalBonus and
     * maxRedeemValue to the GST surprise parts, shows the card for appliedBonusObject again, and
     * sets bonusCode to "NA" through updateWalletFieldValues. It clears the session's bonus,
     * checks the amount range again and recalculates the summary. The card's remove button calls
     * it with "addCash", and checkForBonusAvailabilityForUser calls it with "bonusRemoval" when
     * the amount leaves the bonus range.
     */
    public void updateUIOnRemoveButtonClick2(String source){
        try{
            isUpsellShown=false;

            instantBonus=0.0;
            lockedBonus=0.0;
            totalBonus=minBonusAmount;
            maxRedeemValue=specialLockedAmount;
            bonusAmount=0.0;
            LocalizationBindingUtils.bindTextView(binding.bestOfferTitle, "PLAddCash.bestOfferTV", this, LifecycleOwnerKt.getLifecycleScope(this));
            // Puts the easy-apply card back for the removed bonus, or the general offers card when
            // that bonus has no easy-apply info.
            applyBonusSelection(appliedBonusObject);
            isBonusSelected = false;
            binding.bonusTitleText.setVisibility(View.INVISIBLE);
            binding.bonusTitleValue.setVisibility(View.INVISIBLE);
            binding.bonusSubtitleText.setVisibility(View.INVISIBLE);
            binding.bonusSubtitleValue.setVisibility(View.INVISIBLE);
            // Passing aceRedeem false stores "NA" without a cancel-redeem check. The level count
            // of -1 marks no level.
            updateWalletFieldValues(false,"NA",0,-1,"remove");
            bonusCode="NA";
            AppLogger.getInstance().log("5969 updateUIOnRemoveButtonClick() bonusCode...."+bonusCode);

            AppSession.getInstance().setPendingBonusUpdate(false);
            AppSession.getInstance().setAppliedBonusCode(null);
            logBonusEvent("bonusremoval");
            // Range checks run only when the shown bonus value is "0", errorTV is visible and an amount
            // is entered.
            if("0".equalsIgnoreCase(getBonusValueText()) && binding.errorTV.getVisibility() == View.VISIBLE && !"".equalsIgnoreCase(binding.amountET.getText().toString())){
                // An amount outside the overall range shows the range error only for the source
                // "remove", and the pay button is refreshed either way.
                if(Double.parseDouble(binding.amountET.getText().toString()) > Double.parseDouble(maxAmount) || Double.parseDouble(binding.amountET.getText().toString()) < Double.parseDouble(minAmount) ){
                    if((Double.parseDouble(binding.amountET.getText().toString()) < Double.parseDouble(minAmount) || Double.parseDouble(binding.amountET.getText().toString()) > Double.parseDouble(maxAmount))  && "remove".equalsIgnoreCase(source)){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("userMinAceLevelLimit","₹" + (int)Double.parseDouble(minAmount));
                        map.put("userMaxAceLevelLimit","₹" + (int)Double.parseDouble(maxAmount));
                        showAmountError("PLAddCash.minimumAmountErrorTV",map);
                        hasAmountError = true;
                    }
                    refreshPayButton(); //to hide the pay button
                }

                else if (Double.parseDouble(binding.amountET.getText().toString()) >= Double.parseDouble(selectedBonus.getMinAmount()) && Double.parseDouble(binding.amountET.getText().toString()) <= getMaxBonusAmount(selectedBonus.getLevels())  ){
                    binding.errorTV.setVisibility(View.GONE);
                    hasAmountError = false;
                    resetBonusState(source);
                }
                else if(("NA".equalsIgnoreCase(bonusCode) && "remove".equalsIgnoreCase(source)) && (Double.parseDouble(binding.amountET.getText().toString()) >= Double.parseDouble(minAmount) && Double.parseDouble(binding.amountET.getText().toString()) <= Double.parseDouble(maxAmount))  ){
                    binding.errorTV.setVisibility(View.GONE);
                    hasAmountError = false;
                    resetBonusState(source);
                }
                else if(Double.parseDouble(binding.amountET.getText().toString()) < Double.parseDouble(minAmount) || Double.parseDouble(binding.amountET.getText().toString()) > Double.parseDouble(maxAmount)){
                    HashMap<String,String> map = new HashMap<>();
                    map.put("userMinAceLevelLimit","₹" + (int)Double.parseDouble(minAmount));
                    map.put("userMaxAceLevelLimit","₹" + (int)Double.parseDouble(maxAmount));
                    showAmountError("PLAddCash.minimumAmountErrorTV",map);
                    hasAmountError = true;
                    refreshPayButton();
                }
            }
            // selectedBonus is always cleared, so the upsell check and clampAmount no longer act
            // on the removed bonus.
            selectedBonus = null;
            if(!"bonusRemoval".equalsIgnoreCase(source)){
                appliedBonusObject=null;
            }
            // Resetting bonusCount lets an upsell tooltip appear again for any amount.
            bonusCount = 0;
            bonusRemoved = false;
            binding.upsellTooltipView.setVisibility(View.GONE);
            binding.upsellTooltipViewAlt.setVisibility(View.GONE);
            // The session bonus amounts are zeroed before loadSurpriseBonus recalculates, so only
            // the GST surprise parts remain in the summary.
            AppSession.getInstance().setInstantBonusAmount(0.0);
            AppSession.getInstance().setLockedBonusAmount(0.0);
            if(!"".equalsIgnoreCase(binding.amountET.getText().toString()))
                loadSurpriseBonus("removeBonusCoupon");
            updateBonusSummary(binding.amountET.getText().toString());
            AddCashResponseModel data = AppSession.getInstance().getAddCashResponse();
            // The "view all offers" label is rebound with a count whenever the response lists
            // offers.
            if(data != null && data.getData() != null && data.getData().getOffers() != null && data.getData().getOffers().size() > 0){
                HashMap<String, String> tokens = new HashMap<>();
                tokens.put("bonusSize", "(" + data.getData().getAllOffers().size() + ")");
                LocalizationBindingUtils.bindTextWithParams(binding.viewAllOffersTV,"PLAddCash.viewAllOffersTV1", tokens, this, LifecycleOwnerKt.getLifecycleScope(this));
            }
            AppLogger.getInstance().log("5969 updateUIOnRemoveButtonClick() bonusCode end...."+bonusCode);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Copies the response's amount limits, cut to whole rupees, into minAmount and maxAmount, so
     * 1000.75 becomes "1000". If the response or its limits are missing, the old values stay.
     */
    public void loadMinMaxLimits(){
        try{
            minAmount = String.valueOf((int) AppSession.getInstance().getAddCashResponse().getAmountLimits().getMinLimit());
            maxAmount = String.valueOf((int) AppSession.getInstance().getAddCashResponse().getAmountLimits().getMaxLimit());
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the tooltip for the next bonus level, the one at position, saying how much more to
     * add: that level's required amount minus the typed amount. A level requiring 2000 with 1800
     * typed gives "₹200". It returns without change when the level has no bonus info or the
     * tooltip was already shown for this exact amount (bonusCount). Each showing increments
     * bonusPosition and sets bonusRemoved. The remaining numbers go to analytics and to
     * setupUpsellClick.
     */
    void showUpsellTooltip(ListOfBonus listOfBonus, int position, int userEnteredAmount, double bonusSize,int bonusValueType,int offersSize,int killerMode){
        try{
            if(listOfBonus != null && listOfBonus.getLevels().get(position).getBonusInfo() != null ){
                AppLogger.getInstance().log("6113 listOfBonus leveldetails upsellAmount::"+bonusCount+"..userEnteredAmount.."+userEnteredAmount);
                    if(bonusCount == userEnteredAmount)
                        return;
                bonusPosition = bonusPosition + 1;
                AppLogger.getInstance().log("6113 listOfBonus leveldetails position::"+position+"..userEnteredAmount.."+userEnteredAmount);
                String bonusid = listOfBonus.getLevels().get(position).getBonusInfo().getTitle();
                binding.bonusLimitMessageText.setText(listOfBonus.getLevels().get(position).getBonusInfo().getMessage());
                int requiredAmount = listOfBonus.getLevels().get(position).getRequiredAmount() - userEnteredAmount;
                binding.bonusLimitLayout.setText(LocalizationManager3.getInstance().getString("PLAddCash.bonusAddMinMsgTV").replace("<amount>",getResources().getString(StringIds.rupeeSymbol)+requiredAmount));
                binding.upsellTooltipView.setVisibility(View.VISIBLE);
                binding.upsellTooltipViewAlt.setVisibility(View.VISIBLE);
                binding.bonusLimitLayout.setVisibility(View.VISIBLE);
                bonusRemoved = true;
                bonusCount = userEnteredAmount;
                AppLogger.getInstance().log("6113 listOfBonus leveldetails toolTipView visibility::");
                // A plain Handler uses the looper of the calling thread. The shown event is logged
                // 150 ms later with the values captured here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CleverTapAnalytics.getInstance().trackAddCashUpsell(context,"AddCashUpsellShown",bonusSize,bonusValueType,requiredAmount,offersSize,killerMode,bonusid,"");
                    }
                },150);
                setupUpsellClick(listOfBonus, requiredAmount,bonusSize,bonusValueType,bonusid);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Draws the amount summary. The first two arguments are the GST surprise amounts from
     * setGstSurpriseBonusData, and the fourth and fifth are the applied bonus amounts. The first
     * is added to the fifth for the locked row and the second to the fourth for the instant row.
     * GST is shown as a deduction, the pay button shows netAmount floored or the cancel-redeem
     * amount, and the you-get total is the amount plus bonuses minus GST.
     */
    void updateValues2(double lockedAmount,double instantBonus, double yougetAmount, double instantBonusAmount, double lockedBonusAmount, String from) {
        try {
            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() purchaseAmount..." + yougetAmount);
            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() netAmount..." + netAmount);
            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() instantBonus..." + instantBonusAmount);
            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() lockedBonus..." + lockedBonusAmount);
            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() gstAmount..." + gstAmount);
            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() from..." + from);
            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() specialBonusLockedAmount..." + lockedAmount);
            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() specialBonusInstantAmount..." + instantBonus);
            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() deposit..." + depositAmount);


            // The pay label uses netAmount floored to whole rupees, so 1280.9 is shown as 1280.
            String  net = String.format("%.0f", Math.floor(netAmount));

            // When no enabled bonus with a real code exists, the GST surprise parts are zeroed
            // before the sums, so only the applied bonus amounts remain.
            boolean canUpdate =checkBonusAvailable();
            AppLogger.getInstance().log("gopi gstchanges checkfor value in updateValues()::" + canUpdate);
            if (!canUpdate) {
                // reset bonus values
                minBonusAmount = 0.0;
                specialLockedAmount = 0.0;
                lockedAmount = 0.0;
                instantBonus = 0.0;
            }

            double lockedSum = (double) (lockedAmount + lockedBonusAmount);
            // Each sum is rounded half-up to two places through ×100 and Math.round, so 12.3456
            // becomes 12.35.
            double locked = (double) Math.round(lockedSum * Math.pow(10, 2)) / Math.pow(10, 2);

            double instantSum = (double) (instantBonus + instantBonusAmount);
            double instant = (double) Math.round(instantSum * Math.pow(10, 2)) / Math.pow(10, 2);

            // The stored parts feed the info dialogs and buildBonusTypeKey. specialLockedAmount is
            // taken from the first argument, minBonusAmount from the second, and the two totals go
            // into maxRedeemValue and totalBonus.
            specialLockedAmount = (double) Math.round((lockedAmount) * Math.pow(10, 2)) / Math.pow(10, 2);
            maxRedeemValue = locked;
            totalBonus = instant;
            minBonusAmount = (double) Math.round(instantBonus * Math.pow(10, 2)) / Math.pow(10, 2);
            this.instantBonus = (double) Math.round(instantBonusAmount * Math.pow(10, 2)) / Math.pow(10, 2);
            this.lockedBonus = (double) Math.round(lockedBonusAmount * Math.pow(10, 2)) / Math.pow(10, 2);

            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() total lockedBonusAmount..." + locked);
            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() total instantBonusAmount..." + instant);
            binding.gstAmountText.setText("-₹" + String.format("%.2f", gstAmount));
            binding.gstAmountTextAlt.setText("-₹" + String.format("%.2f", gstAmount));
            binding.cancelRedeemSaveText.setText(LocalizationManager3.getInstance().getString("PLAddCash.cancelRedeemSaveTV")
                    .replace("<gstAmount>", "₹" + String.format("%.2f", gstAmount)));
            binding.cancelRedeemGstDeductedText.setText(LocalizationManager3.getInstance().getString("PLAddCash.cancelRedeemGstDeductedTV")
                   .replace("<gstAmount>", "₹" + String.format("%.2f", gstAmount)));
            binding.lockedBonusAmountText.setText("+₹" + String.format("%.2f", locked));
            binding.lockedBonusAmountTextAlt.setText("+₹" + String.format("%.2f", locked));
            binding.instantBonusAmountText.setText("+₹" + String.format("%.2f", instant));
            binding.instantBonusAmountTextAlt.setText("+₹" + String.format("%.2f", instant));
            // bonusAmount holds only the applied bonus parts, not the GST surprise parts.
            // checkToApplyBonusCard2's notification and getBonusValueText read it.
            bonusAmount = lockedBonusAmount + instantBonusAmount;

            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();


            // While a code is applied, the card is refreshed so its worth and rows follow the new
            // amounts.
            if (bonusCode != null && !"".equalsIgnoreCase(bonusCode) && !"NA".equalsIgnoreCase(bonusCode)) {
                updateBonusCard("apply");
            }
            if(!"".equalsIgnoreCase(binding.amountET.getText().toString())) {
                binding.addCashAmountText.setText("₹" + String.format("%.0f", Math.floor(Double.parseDouble(binding.amountET.getText().toString()))));
                binding.addCashAmountTextAlt.setText("₹" + String.format("%.0f", Math.floor(Double.parseDouble(binding.amountET.getText().toString()))));
            }
            // The cancel-redeem label is used only when the response is redeemable, the offer is
            // showing (bonusApplied2) and the player chose it; every other case shows the pay
            // amount.
            if(addCashResponseModel != null && addCashResponseModel.isRedeemable() && bonusApplied2 && cancelRedeemPending) {
                HashMap<String, String> tokens = new HashMap<>();
                String formatted =String.format("%.0f", Math.floor(cancelRedeemAmount));
                tokens.put("cancelRedeemAmount", "₹" + formatted);
                LocalizationBindingUtils.bindTextWithParams(binding.payButton, "PLAddCash.cancelRedeemTV", tokens, this, LifecycleOwnerKt.getLifecycleScope(this));
            }
            else{
                HashMap<String, String> tokens = new HashMap<>();
                tokens.put("payAmount", "₹" + net);
                LocalizationBindingUtils.bindTextWithParams(binding.payButton, "PLAddCash.payTV", tokens, this, LifecycleOwnerKt.getLifecycleScope(this));
            }
            if (lockedSum == 0 || lockedSum == 0.00) {
                binding.lockedBonusRow.setVisibility(View.GONE);
                binding.lockedBonusRowAlt.setVisibility(View.GONE);
            } else {
                binding.lockedBonusRow.setVisibility(View.VISIBLE);
                // The Alt rows follow the main rows, except that they hide when no enabled bonus
                // exists and no code is applied.
                if (canUpdate) {
                    binding.lockedBonusRowAlt.setVisibility(View.VISIBLE);
                } else {
                    if (bonusCode == null || "".equalsIgnoreCase(bonusCode) || "NA".equalsIgnoreCase(bonusCode)) {
                        binding.lockedBonusRowAlt.setVisibility(View.GONE);
                    } else {
                        binding.lockedBonusRowAlt.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (instantSum == 0 || instantSum == 0.00) {
                binding.instantBonusRow.setVisibility(View.GONE);
                binding.instantBonusRowAlt.setVisibility(View.GONE);
            } else {
                binding.instantBonusRow.setVisibility(View.VISIBLE);
                if (canUpdate) {
                    binding.instantBonusRowAlt.setVisibility(View.VISIBLE);
                } else {
                    if (bonusCode == null || "".equalsIgnoreCase(bonusCode) || "NA".equalsIgnoreCase(bonusCode)) {
                        binding.instantBonusRowAlt.setVisibility(View.GONE);
                    } else {
                        binding.instantBonusRowAlt.setVisibility(View.VISIBLE);
                    }
                }
            }
            // For example, a typed 1000 with locked 50, instant 30 and no GST gives 1080. An
            // inclusive 1000 with GST 218.75 and no bonus gives 781.25, shown as ₹781.
            double youGetAmount;
            if ("".equalsIgnoreCase(binding.amountET.getText().toString())) {
                youGetAmount = (double) (locked + instant + 0) - gstAmount;
            }
            else {
                youGetAmount = (double) (locked + instant + Double.parseDouble(binding.amountET.getText().toString())) - gstAmount;
            }

            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() total yougetAmount..." + youGetAmount);
            // A total of exactly 0 hides the you-get section.
            if (youGetAmount == 0 || youGetAmount == 0.00) {
                binding.youGetSection.setVisibility(View.GONE);
            } else {
                //the you-get section stays hidden while the amount is out of range
               if(Double.parseDouble(binding.amountET.getText().toString()) > Double.parseDouble(maxAmount) || Double.parseDouble(binding.amountET.getText().toString()) < Double.parseDouble(minAmount)){
                   binding.youGetSection.setVisibility(View.GONE);
               }
               else {
                   // When the response is redeemable and has a payment order, visibility is left
                   // to checkForCancelPendingRedeem instead of showing youGetSection here.
                   if(addCashResponseModel != null && addCashResponseModel.isRedeemable() && addCashResponseModel.getRazorPayOrder() != null)
                        checkForCancelPendingRedeem("");
                   else {
                       binding.youGetSection.setVisibility(View.VISIBLE);
                       binding.hiddenByYouGetView.setVisibility(View.GONE);
                       binding.hiddenByYouGetViewAlt.setVisibility(View.GONE);
                   }
                   // The total is rounded to two places and then shown to the nearest whole rupee.
                   youGetAmount = (double) Math.round(youGetAmount * Math.pow(10, 2)) / Math.pow(10, 2);
                   AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() total yougetAmount at end..." + youGetAmount);
                   binding.youGetAmountText.setText("₹" + Math.round(youGetAmount));
                   binding.youGetAmountTextAlt.setText("₹" + Math.round(youGetAmount));
               }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void dismissPopup() {
        AppUtils.getInstance().hideProgress();
    }
    /**
     * Records the ace-redeem flag, bonus code and level index and count handed over by the bonus
     * flows. With aceRedeem true the cancel-redeem offer is checked again. type only goes to the
     * log.
     */
    public void updateWalletFieldValues(boolean aceRedeem, String bonusCode, int levelIndex, int levelCount, String type) {

            this.aceRedeem = aceRedeem;
            this.bonusCode = bonusCode;
            this.levelIndex = levelIndex;
            this.levelCount = levelCount;
            AppLogger.getInstance().log("5969 updateWalletActivityFieldValues() bonusCode.." + this.bonusCode + "..." + bonusCode+ "...from..." + type);

            if (aceRedeem) {
                checkForCancelPendingRedeem("");
            }

        }

    /**
     * Per-creation setup. It logs the on-create event, binds the location-fetching view, creates
     * the location fetcher, resets bonus, upsell and analytics state and clears pending redeem
     * data in the session. When the session has callbacks and no pending redeem, it only registers
     * this activity as a listener and returns. In that case the intent extras are not read and
     * isRazorPay stays null.
     */
    void initializeViews2(String from, HashMap<String, String> hashMap) {
        try {
            AppLogger.getInstance().log("checkfor value in from in initializeViews().." + from);
            try {
                JSONObject data = new JSONObject();
                lastInitTimeMillis = System.currentTimeMillis();
                // The event captures the init time before lastInitTimeMillis is stamped again below.
                data.put("time", lastInitTimeMillis);
                data.put("clickLocation", clickLocation);
                EventLogger.INSTANCE.logEvent(data, "AddCashPageOnCreate", "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The location overlay is bound from its already inflated view by id. UiHelper and the
            // location callback drive it through this binding.
            locationFetchingBinding = (DialogGstWalletBinding) DataBindingUtil.bind(findViewById(IdRes.location_fetching_CL));

            UiHelper.INSTANCE.initLocationView(context, locationFetchingBinding);

            setupLocationVariables();
            isUpsellShown = false;
            hasAmountError = false;
            attached = false;
            purchasedBonus = null;
            bonusCodeText = "";
            cashBonusSelected = false;
            defaultBonus=null;
            appliedBonusObject=null;
            bonusPosition = 0;
            bonusApplied=false;
            logBonusEvent("oncreate");
            bonusRemoved = false;
            bonusCount = 0;
            // Stamped again after the on-create event above has already logged the time.
            lastInitTimeMillis = System.currentTimeMillis();
            lastLoadTimeMillis = 0;
            analyticsExtra1 = null;
            analyticsExtra2 = null;
            analyticsExtra3 = null;
            activePlayerCount = null;
            AppSession.getInstance().setPendingRedeemData(null);
            AppSession.getInstance().setPendingCancelData(null);

            AppLogger.getInstance().setContext(context);
            // with callbacks present and nothing pending, only register as listener
            if (AppSession.getInstance().getPendingRedeem() == null && AppSession.getInstance().getCallbacks() != null) {
                AppSession.getInstance().getCallbacks().registerListener(this);
                return;
            }
            AppSession.getInstance().startAddCashSession(context);
            AppSession.getInstance().setDefaultBonus(defaultBonus);
            AppSession.getInstance().setListener(this);
            try {
                CommunicationHandler.getInstance().handleRazorPay(AppSession.getInstance().getActivity(), "addCash");
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter = WalletPresenter.getInstance();

            // The intent map's "from" goes to currencyCode, "sub_type" to selectedBonusId, "Bonus
            // code" to bonusCodeFromDeeplink, "addCashSrc" to addCashSource and "amount" to
            // amountFromDeeplink. The remaining keys only feed analytics.
            HashMap<String, String> hashmap = (HashMap<String, String>) getIntent().getSerializableExtra("addCashHashmapData");
            if (hashmap != null) {
                currencyCode = hashmap.get("from");
                selectedBonusId = hashmap.get("sub_type");
                bonusCodeFromDeeplink = hashmap.get("Bonus code");
                addCashSource = hashmap.get("addCashSrc");
                amountFromDeeplink = hashmap.get("amount");
                if(hashmap.containsKey("clickLocation")) clickLocation = hashmap.get("clickLocation");
                // For these channels an "amount" in the hashMap argument replaces the intent's
                // amount and the map is cleared. onCreate passes null here, so only other callers
                // reach this.
                if("POKER2ANDROID".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)) {
                    if (hashMap != null && hashMap.size() > 0) {
                        amountFromDeeplink = hashMap.get("amount");
                        hashMap.clear();
                        hashMap = new HashMap<>();
                    }
                }
                analyticsExtra1 = hashmap.get("game_table_id");
                analyticsExtra2 = hashmap.get("current_bet");
                analyticsExtra3 = hashmap.get("game_type");
                activePlayerCount = hashmap.get("active_player_count");
            }

            AppLogger.getInstance().log("checkfor showacepoint value in addcash::" + selectedBonusId + "...hashmap" + hashmap + "...source" + currencyCode + "...bonusCodeFromdeeplink.." + bonusCodeFromDeeplink);
            maxBonus = null;
            initAddCashFlow();
            isRazorPay = false;
            // Only the session gateway "razorPay", matched ignoring case, selects the Razorpay
            // request path in submitAddCash.
            if ("razorPay".equalsIgnoreCase(AppSession.getInstance().getPaymentGateway())) {
                isRazorPay = true;
            } else {
                isRazorPay = false;
            }

            // A deep-link code marks a cash bonus as selected. Amount changes then stop matching
            // suggestion tiles until checkToApplyBonusCard2 clears the flag.
            if (bonusCodeFromDeeplink != null && !"".equalsIgnoreCase(bonusCodeFromDeeplink)) {
                cashBonusSelected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the main looper, so it can be called from any thread. The posted task passes code
     * to updateWalletBalance, which shows it as the wallet balance, so the string must parse as a
     * number.
     */
    public void updateBonusCodeOnMainThread(String code) {
        try {
            Handler mainThreadLooper = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {

                    if (code != null && !"".equalsIgnoreCase(code)) {
                        updateWalletBalance(code);
                    }
                }
            };
            mainThreadLooper.post(myRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshInBackground(String from){
        // showProcessing runs on the calling thread; fetchAddCashDetails runs off the main thread on the
        // executor.
        showProcessing();
        // A new single-thread executor is made for each call and shut down right after the task is
        // handed to it. shutdown lets the queued load finish and then releases the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            fetchAddCashDetails();
        });
        executor.shutdown();
    }
    /**
     * Fills the bonus-limit hint for the applied bonus. "minimum" uses the min-offer label and
     * amount, and "maximum" uses the max-offer label and amount, and setMinMaxMessage then
     * overwrites that text with the top-up or cap message. Any other type, or a missing offer,
     * sets the offer text or a built "<code> offer available on ₹<min> & above" and hides the row.
     */
    void updateBonusDisplay(String type){
        try{
            if(appliedBonusObject != null){
                binding.bonusLimitMessageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds._11sdp));
                if("minimum".equalsIgnoreCase(type) &&  appliedBonusObject.getMinOffer() != null){
                    binding.bonusLimitMessageText.setText(appliedBonusObject.getMinOffer().getLabel() + " " + appliedBonusObject.getMinOffer().getAmount());
                    binding.bonusLimitLayout.setVisibility(View.VISIBLE);
                    setMinMaxMessage(type);
                }
                else if("maximum".equalsIgnoreCase(type) && appliedBonusObject.getMaxOffer() != null){
                    binding.bonusLimitMessageText.setText(appliedBonusObject.getMaxOffer().getLabel() + " " + appliedBonusObject.getMaxOffer().getAmount());
                    setMinMaxMessage(type);
                    binding.bonusLimitLayout.setVisibility(View.VISIBLE);
                }
                else{
                    if(appliedBonusObject.getOfferText() != null){
                        binding.bonusLimitMessageText.setText(appliedBonusObject.getOfferText());
                    }
                    else {
                        binding.bonusLimitMessageText.setText(bonusCode + " " + "offer available on " + getResources().getString(StringIds.rupeeSymbol) + appliedBonusObject.getMinAmount() + " & above");
                    }
                    binding.bonusLimitLayout.setVisibility(View.GONE);
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Request JSON and its origin kept by storeAddCashJson.
     */
    JSONObject addCashJson;


    String bonusSummary = null;


    /**
     * Code from a suggestion waiting to be applied by applyBonusFromDeepLink.
     * checkToApplyBonusCard2 clears it once any bonus is applied.
     */
    String bonusCodeInput;








    /**
     * Sent in the page-view analytics event, with "not applicable" as the value when nothing else
     * is set.
     *
     * These analytics fields start as "not applicable" until a bonus sets them.
     *
     * Analytics values stay "not applicable" until buildBonusTypeKey records a non-zero amount.
     */
    public String bonusStatusOne = "not applicable";
    public String bonusStatusTwo = "not applicable";
    public String bonusDetail = "not applicable";



    void applyBonusCode(String bonusCode, String from, String screen) {
        // screen is passed on as checkToApplyBonusCard2's page, and "pageLoad" there also tells
        // WalletInteractor that a bonus was applied on load.
        try {
            List<ListOfBonus> listOfBonuses = AppSession.getInstance().getBonusResponse().getBonusList();
            if (listOfBonuses != null && listOfBonuses.size() > 0) {
                int i = 0;
                // Codes are matched ignoring case, the first match wins, and its list position is
                // passed on. A null bonusCode or a missing bonus response throws and is caught, so
                // neither a bonus nor updateAvailableBonusesUi is applied.
                while (i < listOfBonuses.size()) {
                    AppLogger.getInstance().log("jdoe checkfor bonuscode in applyBonusCode().." + bonusCode + "...listOfBonuses.get(i).getBonusCode()" + listOfBonuses.get(i).getBonusCode());
                    if (bonusCode.equalsIgnoreCase(listOfBonuses.get(i).getBonusCode())) {
                        checkToApplyBonusCard2(listOfBonuses.get(i), i, true, false, screen);
                        return;
                    }
                    i++;
                }
            }
            AppLogger.getInstance().log("auto apply bonus check in applyBonusCode() from..." + from);
            // Only the "fromapi" origin falls back to the selected suggestion's best code. The
            // fallback re-enters with "fromSuggestions", so a best code missing from the list ends
            // in updateAvailableBonusesUi instead of looping.
            if ("fromapi".equalsIgnoreCase(from)) {
                AppLogger.getInstance().log("auto apply bonus check in applyBonusCode() from..." + from + "...addCashSuggetions.getBestBonusCode().." + (selectedSuggestion != null ? selectedSuggestion.getBestBonusCode() : null));
                if (selectedSuggestion != null && (selectedSuggestion.getBestBonusCode() != null && !"".equalsIgnoreCase(selectedSuggestion.getBestBonusCode())) && !"NA".equalsIgnoreCase(selectedSuggestion.getBestBonusCode())) {
                    applyBonusFromSuggestions(selectedSuggestion.getBestBonusCode(), "", screen);
                } else {
                    updateAvailableBonusesUi("applyBonusCode");
                }
            } else {
                updateAvailableBonusesUi("applyBonusCode");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a suggestion's code through applyBonusFromDeepLink as "fromSuggestions". The
     * deep-link code and cashBonusSelected are cleared first, so a pending deep-link code cannot
     * be applied in its place and tile matching starts again.
     */
    public void applyBonusFromSuggestions(String code, String from, String screen) {
        try {
            AppLogger.getInstance().logTagged("suggestionscheck", "validateAndApplyBonusCodeFromSuggestions()" + code);
            bonusCodeInput = code;
            bonusCodeFromDeeplink = null;
            cashBonusSelected = false;
            applyBonusFromDeepLink("fromSuggestions", from, screen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first argument picks the source: "fromapi" applies bonusCodeFromDeeplink and
     * "fromSuggestions" applies bonusCodeInput, and each is skipped when its code is empty. It is
     * passed to applyBonusCode as the origin, so only the "fromapi" path can fall back to the
     * selected tile's best code.
     */
    public void applyBonusFromDeepLink(String isSuggestions, String from, String screen) {
        try {
            AppLogger.getInstance().logTagged("suggestions check", "checkfor value of bonuscode in applyBonusFromDeepLink() method" + bonusCodeFromDeeplink + "...from" + isSuggestions + "...bonusCodeFromSuggestions" + bonusCodeInput);
            if ("fromapi".equalsIgnoreCase(isSuggestions) && bonusCodeFromDeeplink != null && !"".equalsIgnoreCase(bonusCodeFromDeeplink)) {
                applyBonusCode(bonusCodeFromDeeplink, isSuggestions, screen);
            }
            if ("fromSuggestions".equalsIgnoreCase(isSuggestions) && bonusCodeInput != null && !"".equalsIgnoreCase(bonusCodeInput)) {
                applyBonusCode(bonusCodeInput, isSuggestions, screen);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes the screen when no bonus is selected, a cancel redeem is pending, or the add-cash
     * response is missing, invalid or has no data.
     */
    void validateAddCashState() {
        try {
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (selectedBonus == null || cancelRedeemPending || addCashResponseModel == null || !addCashResponseModel.isValid() || addCashResponseModel.getData() == null) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Greys out and disables the add-cash button, hides the amount info and the bonus breakup,
     * then checks the cancel-redeem offer again with page "disable". Only "init" or an empty page
     * logs the offer-shown event, so none is logged from here.
     */
    public void disableAddCash() {
        try {
            binding.btnAddCash.setEnabled(false);
            binding.btnAddCash.setBackgroundResource(DrawableIds.pf_add_cash_disable_bg);
            binding.btnAddCash.setTextColor(context.getResources().getColor(ColorIds.a23_divider_color_tv));
            binding.btnAddCash.setAlpha(0.5f);
            binding.txtAmountInfo.setVisibility(View.GONE);
            binding.imgAmountInfo.setVisibility(View.GONE);
            binding.layoutBonusBreakup.setVisibility(View.GONE);
            checkForCancelPendingRedeem("disable");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Restores the add-cash button's look and state, then checks the cancel-redeem offer again
     * with page "enable", which does not log the shown event.
     */
    public void enableAddCash() {
        try {
            binding.btnAddCash.setEnabled(true);
            binding.btnAddCash.setBackgroundResource(DrawableIds.pf_green_button_selector);
            binding.btnAddCash.setTextColor(context.getResources().getColor(ColorIds.pf_common_button_text_color));
            binding.btnAddCash.setAlpha(1);
            checkForCancelPendingRedeem("enable");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Splits the applied bonus for netAmount into locked and instant parts, stores them in the
     * session and purchase amount, then redraws through loadSurpriseBonus. The total is netAmount
     * × bonusPercent / 100; when maxBonus is set it is capped so that total plus flat cash does
     * not exceed it. Instant is total × instantBonusPercent / 100, locked is the rest, and the
     * flat cash is added to instant. Net 1000 at 20%, instant 25%, flat 50 and max 200 gives total
     * 150, instant 87.5 and locked 112.5.
     */
    void calculateInstantAndLockedBonus(boolean isUserEntered) {
        try {
            double prurchaseAmount = netAmount;

            double totalBonus = ((prurchaseAmount * Double.parseDouble(bonusPercent)) / 100);
            double flatInstantCash = 0;

            if (flatInstantBonus != null && !"".equalsIgnoreCase(flatInstantBonus)) {
                flatInstantCash = (int) Float.parseFloat(flatInstantBonus);
            }
            if (maxBonus != null && (Double.parseDouble(maxBonus) - flatInstantCash) < totalBonus) {
                totalBonus = Double.parseDouble(maxBonus) - flatInstantCash;
            }

            double instantCashBonus = ((totalBonus * Double.parseDouble(instantBonusPercent)) / 100);

            double fBonus = totalBonus - instantCashBonus;

            AppSession.getInstance().setLockedBonus(fBonus);
            AppSession.getInstance().setInstantBonus(instantCashBonus + flatInstantCash);
            AppLogger.getInstance().log("jdoe checkfor fBonus" + fBonus + "...instantBonus" + instantCashBonus + "...flatInstantCash" + flatInstantCash + "...prurchaseAmount" + prurchaseAmount);

            AppSession.getInstance().setPurchaseAmount(prurchaseAmount);

            loadSurpriseBonus("calculateInstantAndLockedBonus");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends the payment request. It stops with an analytics error if a location check is still
     * required, shows progress, marks whether the applied code is a purchase-PR bonus, joins the
     * tile amounts, reads affiliate details when GST is active, and calls WalletPresenter with
     * net, deposit and GST cut to two decimals.
     */
    void submitAddCash(String from) {
        try {
            boolean locissue = checkLocationAvailable();
            if (locissue) {
                CleverTapAnalytics.getInstance().trackAddCashError("location", "");
                return;
            }
            showProcessing();
            BonusResponse bonus = AppSession.getInstance().getAddCashResponse().getBonusResponse();
            if (bonus != null && bonus.getBonusList() != null && bonus.getBonusList().size() > 0) {
                for (ListOfBonus list : bonus.getBonusList()) {
                    // Every list entry is checked, so with duplicate codes the last match decides
                    // the PR flag and bonus. A code with no match leaves the session's PR state as
                    // it was.
                    if (bonusCode != null && !"".equalsIgnoreCase(bonusCode) && !bonusCode.equalsIgnoreCase("NA") && bonusCode.equalsIgnoreCase(list.getBonusCode())) {
                        if (list.isPurchasePr()) {
                            AppSession.getInstance().setPrBonusSelected(true);
                            purchasedBonus = findPurchasePrBonus(list.getLevelDetails());
                            AppSession.getInstance().setPrBonus(purchasedBonus);
                        } else {
                            AppSession.getInstance().setPrBonusSelected(false);
                            purchasedBonus = null;
                            AppSession.getInstance().setPrBonus(null);

                        }
                    }
                }
            }

            // Tile amounts are joined with "-", so tiles 500, 1000 and 2000 give "500-1000-2000".
            StringBuilder suggesion = new StringBuilder();
            if (addCashSuggestions != null) {

                for (int i = 0; i < addCashSuggestions.size(); i++) {
                    suggesion.append(addCashSuggestions.get(i).getAmount());
                    if (i != addCashSuggestions.size() - 1) {
                        suggesion.append("-");
                    }
                }

            }
            String suggesionAmounts = suggesion.toString();

            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            boolean isGstActive = isGstActive();

            String affiliateId = null;
            String leadId = null;
            boolean isAffiliate = false;

            // Affiliate id, lead id and flag are sent only when GST is both enabled in the
            // response and active; otherwise null ids and "false" go out.
            if (addCashResponseModel != null && addCashResponseModel.isGstEnabled() && isGstActive && addCashResponseModel.getAffiliateDetails() != null) {
                isAffiliate = addCashResponseModel.getAffiliateDetails().isAffiliate();
                affiliateId = addCashResponseModel.getAffiliateDetails().getAffiliateId();
                leadId = addCashResponseModel.getAffiliateDetails().getLeadId();
            }

            // roundAmount truncates and %.2f fixes two places, so a deposit of 78.129 is sent as
            // 78.12.
            String purchaseText = String.format("%.2f", roundAmount(netAmount));
            String depositText = String.format("%.2f", roundAmount(depositAmount));
            String gstText = String.format("%.2f", roundAmount(gstAmount));
            // isRazorPay is a boxed Boolean that init leaves unset when it returns early, so it is
            // taken from the session's payment gateway here while still null.
            if (isRazorPay == null) {
                isRazorPay = "razorPay".equalsIgnoreCase(AppSession.getInstance().getPaymentGateway());
            }
            // Razorpay uses startAddCashWithBonus and other gateways use startAddCash. Both get
            // the same arguments, including the fixed "quickPay" mode.
            if (isRazorPay) {
                WalletPresenter.getInstance().startAddCashWithBonus(Double.parseDouble(purchaseText), levelIndex, aceRedeem, bonusCode, "quickPay", AppSession.getInstance().getUserId(), AppSession.getInstance().getPlayerId(), Double.parseDouble(depositText), Double.parseDouble(gstText), affiliateId, String.valueOf(isAffiliate), leadId, isGstActive, suggesionAmounts, bonusAlreadyApplied, analyticsExtra1, analyticsExtra2, analyticsExtra3, from);
            } else {
                WalletPresenter.getInstance().startAddCash(Double.parseDouble(purchaseText), levelIndex, aceRedeem, bonusCode, "quickPay", AppSession.getInstance().getUserId(), AppSession.getInstance().getPlayerId(), Double.parseDouble(depositText), Double.parseDouble(gstText), affiliateId, String.valueOf(isAffiliate), leadId, isGstActive, suggesionAmounts, bonusAlreadyApplied, analyticsExtra1, analyticsExtra2, analyticsExtra3, from);

            }

            // When the gateway is "justpay" and its SDK is not ready, a failure event is logged
            // after the request has already been sent.
            if ("justpay".equalsIgnoreCase(AppSession.getInstance().getPaymentGateway()) && !ActivityTracker.Companion.isJuspayReady()) {
                JSONObject json = new JSONObject();
                long currentTime = System.currentTimeMillis();
                json.put("time", currentTime);
                json.put("status", "failure");
                json.put("clickLocation", clickLocation);
                EventLogger.instance.logEvent(json, "JuspayInitFailureOnPayBtnClick", "addCashJourney");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Dismisses the dialog held as active and puts a new bonus suggestion dialog in its place, so
     * the session holds only one. It lists the bonus response's suggestions under the response
     * title.
     */
    void showBonusSuggestions() {
        try {
            String popUpMessage = AppSession.getInstance().getBonusResponse().getTitle();
            if (AppSession.getInstance().getActiveDialog() != null) {
                ((BonusSuggestionDialog) AppSession.getInstance().getActiveDialog()).dismiss();
            }
            AppSession.getInstance().setActiveDialog(new BonusSuggestionDialog(this, AppSession.getInstance().getBonusResponse().getSuggestionList(), popUpMessage, this, LifecycleOwnerKt.getLifecycleScope(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sets etAmount's filters. While the typed number is within the bonus response's max amount, a
     * 50-character cap and the blocked-character filter apply. Above it, the cap becomes the digit
     * count of the max's whole part, so a max of 10000 allows 5 digits. An empty field fails the
     * float parse and leaves the filters as they were.
     */
    void checkAndAllowUserEnteredAmount() {
        try {
            AddCashResponseModel serverResponseAddCash = AppSession.getInstance().getAddCashResponse();
            if (serverResponseAddCash != null && serverResponseAddCash.getBonusResponse() != null && String.valueOf(serverResponseAddCash.getBonusResponse().getMaxAmount()) != null) {
                float number = Float.valueOf(binding.etAmount.getText().toString());

                if (number <= serverResponseAddCash.getBonusResponse().getMaxAmount()) {
                    AppLogger.getInstance().log("check for etAmount checkAndAllowUserEnteredAmount if::");
                    InputFilter[] fArray1 = new InputFilter[2];
                    fArray1[0] = new InputFilter.LengthFilter(50);
                    fArray1[1] = amountInputFilter;
                    binding.etAmount.setFilters(fArray1);
                } else {
                    AppLogger.getInstance().log("check for etAmount checkAndAllowUserEnteredAmount else length::" + String.valueOf(serverResponseAddCash.getBonusResponse().getMaxAmount()).length());
                    // Limit the entered digits to the length of the whole part of the maximum amount
                    int maxAmountLength = String.valueOf((int) serverResponseAddCash.getBonusResponse().getMaxAmount()).length();
                    InputFilter[] fArray1 = new InputFilter[2];
                    fArray1[0] = new InputFilter.LengthFilter(maxAmountLength);
                    fArray1[1] = amountInputFilter;
                    binding.etAmount.setFilters(fArray1);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void preFetchPaySdk() {
        AppLogger.getInstance().logTagged("ADD_CASHTIME_CHECK", " preFetchusPaySdk()");
        try {
            presenter.prefetchPaySdk();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the GST flag for the payment request. When attached is set and GST is enabled with a
     * config, the config's enabled flag decides. Otherwise the result is true when there is no
     * response or GST is enabled, and false when GST is disabled. An exception gives false.
     */
    boolean isGstActive() {
        boolean isGstActive = false;
        try {
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (attached && addCashResponseModel != null && addCashResponseModel.isGstEnabled() && addCashResponseModel.getGstConfig() != null && !addCashResponseModel.getGstConfig().isEnabled()) {
                isGstActive = false;//actual gst flag value as per server response.
            } else if (attached && addCashResponseModel != null && addCashResponseModel.isGstEnabled() && addCashResponseModel.getGstConfig() != null && addCashResponseModel.getGstConfig().isEnabled()) {
                isGstActive = true;//actual gst flag value as per server response.
            } else {
                if (addCashResponseModel == null || addCashResponseModel.isGstEnabled()) {
                    isGstActive = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            isGstActive = false;
        }
        return isGstActive;
    }


    /**
     * Keeps the request JSON and its origin and records the origin in the session. For gateways
     * other than Razorpay it also logs the payment event. It unboxes isRazorPay, so that field
     * must be set; a null value throws into the catch and skips the log.
     */
    public void storeAddCashJson(JSONObject json, String origin) {
        try {
            this.addCashJson = json;
            this.bonusSummary = origin;
            AppSession.getInstance().setLastAddCashSource(origin);
            if (!isRazorPay) {
                ActivityTracker.Companion.logPaymentEvent(json, null, null);
                try {
                    if (bonusCode != null && !"NA".equalsIgnoreCase(bonusCode)) {
                        "".equalsIgnoreCase(bonusCode);
                    }
                    binding.etAmount.getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True when the response's bonus list has at least one entry that has a real code (not empty
     * or "NA") and is not disabled. updateValues2 zeroes the GST surprise parts when this is
     * false.
     */
    boolean checkBonusAvailable() {
        try {
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (addCashResponseModel != null && addCashResponseModel.getBonusResponse() != null && addCashResponseModel.getBonusResponse().getBonusList() != null && addCashResponseModel.getBonusResponse().getBonusList().size() > 0) {
                List<ListOfBonus> listOfBonuses = addCashResponseModel.getBonusResponse().getBonusList();
                if (listOfBonuses != null && listOfBonuses.size() > 0) {
                    for (int i = 0; i < listOfBonuses.size(); i++) {
                        if (listOfBonuses.get(i).getBonusCode() != null && !"".equalsIgnoreCase(listOfBonuses.get(i).getBonusCode()) && !"NA".equalsIgnoreCase(listOfBonuses.get(i).getBonusCode())) {
                            AppLogger.getInstance().log("suggestions check checkAndReturnBonusAvailableOrNot() i.." + i + ".....size()" + listOfBonuses.size());
                            if (!listOfBonuses.get(i).isDisabled()) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Returns, as text, the top purchase amount (the highest level maxPurchase) of the bonus-list
     * entry matching the applied code. It returns "0" with no applied bonus or no match.
     * checkEnteredAmount and checkAddCashLimits use it as the bonus maximum, where "0" means no
     * cap.
     */
    public String getMinPurchaseForAppliedBonus() {

        try {
            List<ListOfBonus> listOfBonuses = AppSession.getInstance().getBonusResponse().getBonusList();
            if (appliedBonusObject != null && appliedBonusObject.getBonusCode() != null && !"".equalsIgnoreCase(appliedBonusObject.getBonusCode()) && !"NA".equalsIgnoreCase(appliedBonusObject.getBonusCode())) {
                for (ListOfBonus bonus : listOfBonuses) {
                    if (appliedBonusObject.getBonusCode().equalsIgnoreCase(bonus.getBonusCode())) {
                        AppLogger.getInstance().log("checkfor minimum purchase in checkAndReturnBonusMinIfBonusApplied().." + bonus.getMinPurchase());
                        return String.valueOf(getMaxBonusAmount(bonus.getLevelDetails()));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return "0";
    }

    /**
     * Resets the code to "NA" and recomputes GST for etAmount, so netAmount and gstAmount match
     * the field. isBonusSelected is cleared after the recompute.
     */
    public void removeBonusCode() {
        bonusCode = "NA";
        getGSTCalculatedAmount(binding.etAmount.getText().toString(), "removeOnAcePointCoupun");
        isBonusSelected = false;
    }

    /**
     * Returns the applied bonus's minPurchase text from the matching list entry, or "0".
     * checkEnteredAmount parses it as the bonus minimum, and "0" lets every amount pass that test.
     */
    public String getMinPurchaseText() {
        try {
            List<ListOfBonus> listOfBonuses = AppSession.getInstance().getBonusResponse().getBonusList();
            if (appliedBonusObject != null && appliedBonusObject.getBonusCode() != null && !"".equalsIgnoreCase(appliedBonusObject.getBonusCode()) && !"NA".equalsIgnoreCase(appliedBonusObject.getBonusCode())) {
                for (ListOfBonus bonus : listOfBonuses) {
                    if (appliedBonusObject.getBonusCode().equalsIgnoreCase(bonus.getBonusCode())) {
                        AppLogger.getInstance().log("checkfor minimum purchase in checkAndReturnBonusMinIfBonusApplied().." + bonus.getMinPurchase());
                        return bonus.getMinPurchase();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0";
    }



    /**
     * Clears what an upsell click recorded, so the next payment request and proceed event report
     * no upsell.
     */
    void resetBonusState(String origin) {
        try {
            bonusAlreadyApplied = false;
            cashbackAmount = 0;
            redeemCount = 0;
            lastBonusCode = "NA";
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Position of the bonus in the response's suggestion list, matched by code ignoring case. It
     * gives 0 when the bonus is absent or null or the lists are missing, so an absent bonus reads
     * the same as the first one.
     */
    int findBonusIndex(ListOfBonus bonus) {
        int index = 0;
        try {
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (bonus != null && addCashResponseModel.getBonusResponse() != null && addCashResponseModel.getBonusResponse().getSuggestionList() != null && addCashResponseModel.getBonusResponse().getSuggestionList().size() > 0) {
                for (int i = 0; i < addCashResponseModel.getBonusResponse().getSuggestionList().size(); i++) {
                    if (bonus.getBonusCode().equalsIgnoreCase(((ListOfBonus) addCashResponseModel.getBonusResponse().getSuggestionList().get(i)).getBonusCode())) {
                        return i;
                    }
                }
                return index;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * Set by selectSuggestion, with -1 for no tile, and handed to the tile adapter as the initial
     * selection.
     */
    int selectedTileIndex = -1;

    /**
     * The deposit part. In inclusive mode that is depositAmount, with GST inside. Otherwise it is
     * the typed amount, since exclusive GST is added on top. It returns 0 when the field is empty
     * or does not parse.
     */
    public double getDepositedAmountIfGst() {
        try {
            AppLogger.getInstance().log("jdoe gstChanges gstActiveFlag value in checkAndReturnDepositedAmountIfGSTEnabled()... ...gstMode" + gstMode + "...deposit" + depositAmount);
            if ("inclusive".equalsIgnoreCase(gstMode)) {
                return depositAmount;
            } else {
                if (!"".equalsIgnoreCase(binding.etAmount.getText().toString())) {
                    double amount = Double.parseDouble(binding.etAmount.getText().toString());
                    return amount;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sends the page-view analytics: the suggested codes joined by commas and their count, whether
     * any is a purchase-PR bonus, the first three tile amounts, whether the applied code is the
     * selected tile's best code, and the bonus analytics fields. It then stamps the session's
     * active GST activity with the load time and the time since its initialisation.
     */
    public void trackPageLoaded() {
        try {
            String suggestedBonusIds = "";
            String ifPuchasePR = "No";

            int totalBonusSuggestions = 0;

            BonusResponse bonusResponse = AppSession.getInstance().getBonusResponse();
            if (bonusResponse != null && AppSession.getInstance().getBonusResponse().getSuggestionList() != null) {
                List<ListOfBonus> suggessionList = AppSession.getInstance().getBonusResponse().getSuggestionList();
                if (suggessionList != null && suggessionList.size() > 0) {
                    for (int i = 0; i < suggessionList.size(); i++) {
                        suggestedBonusIds = suggestedBonusIds + suggessionList.get(i).getBonusCode() + ",";
                        totalBonusSuggestions += 1;
                    }

                    for (int i = 0; i < suggessionList.size(); i++) {
                        if (suggessionList.get(i).isPurchasePr()) {
                            ifPuchasePR = "Yes";
                            break;
                        }
                    }
                }
            } else {
                ifPuchasePR = "No";
            }
            if ("".equalsIgnoreCase(suggestedBonusIds)) {
                suggestedBonusIds = "NA";
            } else if (suggestedBonusIds.length() > 0) {
                // indexOf(0) looks for the character with code 0 and gives -1, so the substring
                // starts at 0 and only drops the trailing comma: "A,B," becomes "A,B".
                suggestedBonusIds = suggestedBonusIds.substring(suggestedBonusIds.indexOf(0) + 1, suggestedBonusIds.length() - 1);
            }

            String firstSuggestedBonus = "";
            String secondSuggestedBonus = "";
            String thirdSuggestedBonus = "";
            if (addCashSuggestions != null) {
                for (int i = 0; i < addCashSuggestions.size(); i++) {
                    if (i == 0) {
                        firstSuggestedBonus = addCashSuggestions.get(i).getAmount();
                    }
                    if (i == 1) {
                        secondSuggestedBonus = addCashSuggestions.get(i).getAmount();
                    }
                    if (i == 2) {
                        thirdSuggestedBonus = addCashSuggestions.get(i).getAmount();
                    }
                }
            }

            String bestBonusAutoApplied = "not_autoapplied";
            if (selectedSuggestion != null && (selectedSuggestion.getBestBonusCode() != null
                    && bonusCode.equalsIgnoreCase(selectedSuggestion.getBestBonusCode()))
                    && !"NA".equalsIgnoreCase(bonusCode)) {
                bestBonusAutoApplied = selectedSuggestion.getBestBonusCode();
            }
            String hasSavedBonus = getPlayerBonusInfo();
            try {
                CleverTapAnalytics.getInstance().trackAddCashView(
                        AppSession.getInstance().getAddCashSource(),
                        suggestedBonusIds,
                        totalBonusSuggestions,
                        ifPuchasePR,
                        firstSuggestedBonus,
                        secondSuggestedBonus,
                        thirdSuggestedBonus,
                        bestBonusAutoApplied,
                        hasSavedBonus,
                        bonusCategory,
                        bonusStatusOne,
                        bonusDetail,
                        bonusStatusTwo,
                        clickLocation,
                        analyticsExtra1,
                        analyticsExtra2,
                        analyticsExtra3,
                        activePlayerCount);
                try {
                    if (AppSession.getInstance().getActiveGstActivity() != null) {
                        JSONObject params = new JSONObject();
                        AppSession.getInstance().getActiveGstActivity().lastLoadTimeMillis = System.currentTimeMillis();
                        params.put("time", AppSession.getInstance().getActiveGstActivity().lastLoadTimeMillis);
                        // An init stamp of 1000 ms and a load stamp of 1800 ms leave 800 in
                        // lastInitTimeMillis, which is logged as the response-to-page-load time.
                        AppSession.getInstance().getActiveGstActivity().lastInitTimeMillis = AppSession.getInstance().getActiveGstActivity().lastLoadTimeMillis - AppSession.getInstance().getActiveGstActivity().lastInitTimeMillis;
                        params.put("addCashApiResponse To pageLoad", AppSession.getInstance().getActiveGstActivity().lastInitTimeMillis);
                        params.put("clickLocation", clickLocation);
                        EventLogger.instance.logEvent(params,
                                "PF_c_addcash_inputpageview", "addCashJourney");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppLogger.getInstance().trackEvent("Addcash Page Loaded");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    LimitsBreachModel findLimitsBreach(int limitBreachType) {

        // Looks up the server's LimitsBreachModel for a breach type from 1 to 9 as picked by
        // checkLimitsBreach. It gives null when the list is missing or nothing matches, and the
        // caller then shows no dialog.
        try {
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (addCashResponseModel != null && addCashResponseModel.getLimitBreaches() != null && addCashResponseModel.getLimitBreaches().size() > 0) {
                for (int i = 0; i < addCashResponseModel.getLimitBreaches().size(); i++) {
                    LimitsBreachModel limitBreach = (LimitsBreachModel) addCashResponseModel.getLimitBreaches().get(i);
                    // Types 4, 5 and 6 are matched by type only. For other types, a zero maxAmount
                    // returns a fixed list position chosen by the alternate-limits flag, on the first pass
                    // and without checking its type. An index past the end of the list throws and
                    // is caught, which gives null.
                    if (limitBreachType == 4 || limitBreachType == 5 || limitBreachType == 6) {
                        if (limitBreach != null && limitBreachType == limitBreach.getType()) {
                            return limitBreach;
                        }
                    } else {
                        if ("0".equalsIgnoreCase(maxAmount) || "0.0".equalsIgnoreCase(maxAmount) || "0.00".equalsIgnoreCase(maxAmount)) {
                            int loadLimitBreachModel = AppLogger.getInstance().isAlternateLimitsFlow() ? 8 : 2;
                            return (LimitsBreachModel) addCashResponseModel.getLimitBreaches().get(loadLimitBreachModel);
                        } else if (limitBreach != null && limitBreachType == limitBreach.getType()) {
                            return limitBreach;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Wraps the order in the payment SDK's request shape. The inner payload holds the action,
     * merchant and client ids, order details, signature, environment and product summary. The
     * outer request holds requestId, service and that payload. A failure while filling either
     * object is printed, and the partly filled object is still sent.
     */
    public void processPaymentPayload(WalletPayloads payloads, String requestId, String action) {
        try {
            JSONObject payload = new JSONObject();
            try {
                payload.put("action", action);
                payload.put("merchantId", AppSession.getInstance().getPaymentConfig().merchantId);
                payload.put("clientId", AppSession.getInstance().getPaymentConfig().clientId);
                payload.put("merchantKeyId", AppSession.getInstance().getPaymentConfig().merchantKeyId);
                payload.put("orderDetails", payloads.getOrderDetails());
                payload.put("signature", payloads.getSignature());
                payload.put("environment", AppSession.getInstance().getPaymentConfig().environment);
                payload.put("product_summary", payloads.getProductSummary());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject request = new JSONObject();
            try {
                request.put("requestId", requestId);
                request.put("service", AppSession.getInstance().getPaymentConfig().service);
                request.put("payload", payload);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WalletPresenter.getInstance().processPayment(request, payloads.getProcessType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasBenefitBonus = false;







    /**
     * Chooses the tile to preselect and records its index in selectedTileIndex, with -1 for none.
     * isAddCashEnabled reads the proceed button's state. When it is disabled, the method gives no
     * tile if the limits are zero or negative, keeps an existing selection, or takes the first
     * default tile within the max, then the first tile within it. When it is enabled, it takes the
     * first default tile within the max and clears that tile's default flag, while a "0" tile met
     * first gives no selection.
     */
    public AddCashSuggetions selectSuggestion(List<AddCashSuggetions> addCashSuggestions) {
        try{
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();

            boolean isAddCashEnabled = isAddCashEnabled();
            if(!isAddCashEnabled) {
                if (addCashSuggestions != null && addCashSuggestions.size() > 0 && addCashResponseModel.getLimits() != null) {
                    if ((addCashResponseModel.getLimits().getMinAmount() == 0 && addCashResponseModel.getLimits().getMaxAmount() == 0) || addCashResponseModel.getLimits().getMaxAmount() == 0 || addCashResponseModel.getLimits().getMaxAmount() < 0) {
                        selectedTileIndex = -1;
                        return null;
                    }
                    if (this.selectedSuggestion != null) {
                        return this.selectedSuggestion;
                    }
                    // prefer a tile flagged as default within the max limit, else the first tile within it
                    for (int i = 0; i < addCashSuggestions.size(); i++) {
                        if (Integer.parseInt(addCashSuggestions.get(i).getAmount()) <= (int) addCashResponseModel.getLimits().getMaxAmount()) {
                            if (addCashSuggestions.get(i).isDefaultSelected()) {
                                selectedTileIndex = i;
                                return addCashSuggestions.get(i);
                            }
                        }
                    }
                    for (int i = 0; i < addCashSuggestions.size(); i++) {
                        if (Integer.parseInt(addCashSuggestions.get(i).getAmount()) <= (int) addCashResponseModel.getLimits().getMaxAmount()) {
                            selectedTileIndex = i;
                            return addCashSuggestions.get(i);
                        }
                    }
                }
            }
            else{
                if(addCashSuggestions!=null&&addCashSuggestions.size()>0){
                    for(int j=0;j<addCashSuggestions.size();j++){
                        if(Integer.parseInt(addCashSuggestions.get(j).getAmount())<=(int)addCashResponseModel.getLimits().getMaxAmount()) {

                            if ("0".equalsIgnoreCase(addCashSuggestions.get(j).getAmount())) {
                                selectedTileIndex = -1;
                                return null;
                            }
                            else if(addCashSuggestions.get(j).isDefaultSelected()) {
                                selectedTileIndex = j;
                                addCashSuggestions.get(j).setDefaultSelected(false);
                                return addCashSuggestions.get(j);
                            }
                        }
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        selectedTileIndex = -1;
        return null;

    }

    public void sendRazorPayModel(RazorPayModel razorPayModel) {
        try{
            WalletPresenter.getInstance().handleRazorPayModel(razorPayModel);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Marks on every tile whether the code has a bonus component there. Each tile is first reset
     * to no extra bonus and "0", then set from the matching component. isUpsellShown ends false if
     * any tile has the code and true if none does, as long as there is at least one tile. The
     * method returns false on every path.
     */
    public boolean updateBonusComponentsForTiles(String listBonusCode) {
        try{
        boolean bonusAlreadyApplied = false;
        if(addCashSuggestions!=null) {
            for (int i = 0; i < addCashSuggestions.size(); i++) {
                addCashSuggestions.get(i).setExtraBonusApplied(false);
                addCashSuggestions.get(i).setExtraBonusAmount("0");
                if (addCashSuggestions.get(i).getAllBonusComponent() != null && addCashSuggestions.get(i).getAllBonusComponent().size() > 0) {

                    for (int j = 0; j < addCashSuggestions.get(i).getAllBonusComponent().size(); j++) {

                        if (listBonusCode.equalsIgnoreCase(addCashSuggestions.get(i).getAllBonusComponent().get(j).getBonusCode())) {
                            AppLogger.getInstance().logDebug("taylor addcash bestbonuscheck checkfor listBonusCode in updateExtraBonusComponentForTiles() if....."+addCashSuggestions.get(i).getAllBonusComponent().get(j).isExtraBonus()+
                                    "....addCashSuggetionsList.get(i).getAllBonusComponent().get(j).getBonusAmount()"+addCashSuggestions.get(i).getAllBonusComponent().get(j).getBonusAmount()+"....bonusCode..."+addCashSuggestions.get(i).getAllBonusComponent().get(j).getBonusCode()+
                                    "...listBonusCode.."+listBonusCode);
                            isUpsellShown=false;
                            addCashSuggestions.get(i).setExtraBonusApplied(addCashSuggestions.get(i).getAllBonusComponent().get(j).isExtraBonus());
                            addCashSuggestions.get(i).setExtraBonusAmount(addCashSuggestions.get(i).getAllBonusComponent().get(j).getBonusAmount());
                            bonusAlreadyApplied=true;
                        }
                    }

                }
                if(!bonusAlreadyApplied){
                    isUpsellShown=true;
                }

            }
        for(int i=0;i<addCashSuggestions.size();i++){
            AppLogger.getInstance().logDebug("taylor addcash data in suggestions list"+addCashSuggestions.get(i));
        }
    }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps only unexpired bonuses as the session's live list, resets the range and updates the
     * offers link. It then applies one bonus in priority order: the deep-link code, then the
     * selected tile's code, then the first live bonus if it is marked auto-apply and attached is
     * false. Otherwise it shows the easy-apply card or the code entry.
     */
    public void setBonusList(List<ListOfBonus> listOfBonuses, BonusResponse bonusResponse) {
        try{
        List<ListOfBonus> liveBonuses = new ArrayList<>();
        for(int i=0;i<listOfBonuses.size();i++){

            if(!(listOfBonuses.get(i).isExpired())){
                liveBonuses.add(listOfBonuses.get(i));
            }
        }
            AppSession.getInstance().getBonusResponse().setLiveBonusList(liveBonuses);
            // setMinMax reads both limits from the session bonus response itself, and the max
            // given here is used only for the range text. It also ends with a call to
            // checkEnteredAmount.
            setMinMax(String.valueOf(bonusResponse.getMinAmount()),
                    String.valueOf((int) bonusResponse.getMaxAmount()), "0", "");


            BonusResponse currentBonusResponse = AppSession.getInstance().getBonusResponse();
            if(currentBonusResponse!=null&&currentBonusResponse.getLiveBonusList()!=null&&currentBonusResponse.getLiveBonusList().size()>0){
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("bonusSize", "(" + currentBonusResponse.getLiveBonusList().size() + ")");


                LocalizationBindingUtils.bindTextWithParams(binding.viewAllOffersTV, "PLAddCash.viewAllOffersTV1", stringStringHashMap, this, LifecycleOwnerKt.getLifecycleScope(this));
                binding.viewAllOffersTV.setVisibility(View.VISIBLE);
            }else{
                LocalizationBindingUtils.bindTextView(binding.viewAllOffersTV, "PLAddCash.viewAllOffersTV", this, LifecycleOwnerKt.getLifecycleScope(this));
                binding.viewAllOffersTV.setVisibility(View.GONE);
                LocalizationBindingUtils.bindTextView(binding.haveABonusCodeTV, "PLAddCash.haveABonusCodeTV", this, LifecycleOwnerKt.getLifecycleScope(this));
            }

            AppLogger.getInstance().log("suggestions check", "bonusCodeFromdeeplink value in setBonusList()" + bonusCodeFromDeeplink);
            if (bonusCodeFromDeeplink != null && !"".equalsIgnoreCase(bonusCodeFromDeeplink) && !"NA".equalsIgnoreCase(bonusCodeFromDeeplink)) {
                applyBonusFromDeepLink("fromapi","","pageLoad");
            } else {
                if (selectedSuggestion != null && selectedSuggestion.getBonusCode() != null && !"".equalsIgnoreCase(selectedSuggestion.getBonusCode())) {
                    applyBonusCode(selectedSuggestion.getBonusCode(), "","pageLoad");
                } else if (liveBonuses.size() > 0) {
                    ListOfBonus lob= liveBonuses.get(0);
                    if(lob!=null&&"true".equalsIgnoreCase(lob.getAutoApply())&&!((GSTWalletActivity)context).attached)
                        checkToApplyBonusCard2(lob,0,true,false,"pageLoad");
                    else
                        updateAvailableBonusesUi("start");
                } else {
                    updateAvailableBonusesUi("end");
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts a location fetch tagged "proceedtopayclick", with status as the request parameters.
     * Results come back through locationCallback, and the consumer sends the location data to the
     * session's location manager. setupLocationVariables must have created locationFetcher first.
     */
    @Override
    public void fetchLocation(@NonNull HashMap<String, String> status, String type) {
        AppLogger.getInstance().logDebug("taylor location check in LocationCallback() makeDynamicLocationCall() at start");
        AppCompatActivity activity = null;
        if(context!=null && context instanceof AppCompatActivity){
            activity = (AppCompatActivity) context;
        }
        AppLogger.getInstance().logDebug("taylor location check in LocationCallback() makeDynamicLocationCall() at end");
        LocationRequest2 req = new LocationRequest2(status,locationDataConsumer);
        locationFetcher.startFetching(activity,locationCallback,req, "proceedtopayclick",false );
    }


    @Override
    public void onDismiss() {
        dismissPopup();
    }

    /**
     * Makes sure the applied bonus is in the live list: if its code is missing, the first
     * full-list entry with that code is inserted at the front. The offers link count is then
     * rebound.
     */
    void moveToBonus(ListOfBonus listOfBonuses) {
        try{
        List<ListOfBonus> listOfBonus =  AppSession.getInstance().getBonusResponse().getBonusList();
        List<ListOfBonus> bonusList = AppSession.getInstance().getBonusResponse().getLiveBonusList();
        boolean isBonusCodeAvailable = false;
        for(int j = 0; j< bonusList.size(); j++){
            if(listOfBonuses.getBonusCode().equalsIgnoreCase(bonusList.get(j).getBonusCode())){
                isBonusCodeAvailable = true;
                break;
            }
        }

        ListOfBonus lob = null;
        if (!isBonusCodeAvailable) {
            for(int i = 0; i< listOfBonus.size(); i++){
                lob = listOfBonus.get(i);
                AppLogger.getInstance().logDebug("vouchercode check taylor checkfor isBonusCodeAvailable value in moveToBonus()"+isBonusCodeAvailable+"...listOfBonus"+listOfBonuses);
                if (listOfBonuses.getBonusCode().equalsIgnoreCase(lob.getBonusCode())) {
                    AppSession.getInstance().getBonusResponse().getLiveBonusList().add(0,lob);
                    break;
                }
            }
        }
        if (AppSession.getInstance().getBonusResponse() != null && AppSession.getInstance().getBonusResponse().getLiveBonusList() != null && AppSession.getInstance().getBonusResponse().getLiveBonusList().size() > 0) {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("bonusSize", "(" + AppSession.getInstance().getBonusResponse().getLiveBonusList().size() + ")");

            LocalizationBindingUtils.bindTextWithParams(binding.viewAllOffersTV, "PLAddCash.viewAllOffersTV1", stringStringHashMap, this, LifecycleOwnerKt.getLifecycleScope(this));


            binding.viewAllOffersTV.setVisibility(View.VISIBLE);
        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies the intent amount once, clamped to the response limits. Below max and at least min
     * it is used as given. Below min it becomes min, and then the first enabled tile at or above
     * min replaces it, or max if that tile is at or above max. At or above max it becomes max.
     * With min 100, max 5000 and tiles 50 and 250, an intent 80 gives 250 and 9000 gives 5000. A
     * non-integer amount throws before amountFromDeeplink is cleared.
     */
    void setEditTextValueFromCT() {
        try{
            AppLogger.getInstance().log("suggestions check", "checkfor setEdittextValueFromCT value in addCashSuggetions() method...ctAmount" + amountFromDeeplink
                    + "...userMaxAceLevelLimit" + maxAmount + "...userMinAceLevelLimit" + minAmount + "...isWelcomeBonus" + isWelcomeBonus);
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (addCashResponseModel != null && addCashResponseModel.getLimits() != null) {
                if (amountFromDeeplink != null && !"".equalsIgnoreCase(amountFromDeeplink)) {
                    double minValue = Double.parseDouble(String.valueOf(addCashResponseModel.getLimits().getMinAmount()));
                    double maxValue = Double.parseDouble(String.valueOf(addCashResponseModel.getLimits().getMaxAmount()));
                    AppLogger.getInstance().log("suggestions check", "checkfor minValue value in setEdittextValueFromCT() method" + minValue + "...maxValue" + maxValue);
                    int ctAmount = Integer.parseInt(amountFromDeeplink);
                    int max = (int) maxValue;
                    boolean amountSet = false;
                    // clamp the amount coming from the deeplink into the allowed min/max range
                    if (ctAmount < max) {
                        int min = (int) minValue;
                        if (Integer.parseInt(amountFromDeeplink) >= min) {
                            AppLogger.getInstance().log("suggestions check", "checkfor setEdittextValueFromCT value in addCashSuggetions() method first if:::");
                            binding.pfEnterAmount.setText("" + Integer.parseInt(amountFromDeeplink));
                            amountSet = true;
                        } else if (Integer.parseInt(amountFromDeeplink) <= min) {
                            binding.pfEnterAmount.setText("" + min);
                            AppLogger.getInstance().log("suggestions check", "checkfor setEdittextValueFromCT value in addCashSuggetions() method else if:::");
                            for (int i = 0; i < addCashSuggestions.size(); i++) {
                                if (!addCashSuggestions.get(i).isDisabled()) {
                                    if (Integer.parseInt(addCashSuggestions.get(i).getAmount()) >= max) {
                                        binding.pfEnterAmount.setText("" + max);
                                        break;
                                    }
                                    if (min <= Integer.parseInt(addCashSuggestions.get(i).getAmount())) {
                                        binding.pfEnterAmount.setText("" + addCashSuggestions.get(i).getAmount());
                                        break;
                                    }
                                }
                            }
                            amountSet = true;
                        }
                    } else if (Integer.parseInt(amountFromDeeplink) >= max) {
                        binding.pfEnterAmount.setText("" + max);
                        AppLogger.getInstance().log("suggestions check", "checkfor setEdittextValueFromCT value in addCashSuggetions() method second else if:::");
                        amountSet = true;
                    }
                    AppLogger.getInstance().log("suggestions check", "checkfor setEdittextValueFromCT value inside if::");
                    AppSession.getInstance().setAddCashAmount(Double.parseDouble(binding.pfEnterAmount.getText().toString()));
                    if (amountSet) {
                        EditText enterAmount = binding.pfEnterAmount;
                        if (enterAmount != null && !"".equalsIgnoreCase(enterAmount.getText().toString())) {
                            // Writing the same text again through handleEnteredAmount runs the
                            // amount watcher and moves the cursor to the end.
                            handleEnteredAmount(binding.pfEnterAmount.getText().toString());
                        }
                    }
                    amountFromDeeplink = null;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Caches the response's GST data and its rate, which getGSTCalculatedAmount uses. Without GST
     * data both keep their earlier values; setupViews clears only gstData.
     */
    public void loadGstData() {
        try{
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (addCashResponseModel != null&&addCashResponseModel.getGstData()!=null) {
                gstData = addCashResponseModel.getGstData();
                cancelRedeemValue = addCashResponseModel.getGstData().getCancelRedeemValue();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Keeps the applied bonus in step with the typed amount. Inside the inclusive range bonusMin
     * to bonusMax it applies the bonus again as a hard apply, unless bonusApplied says it already
     * is. Outside the range it clears bonusApplied and removes the bonus with source
     * "bonusRemoval", which keeps appliedBonusObject so it can come back. With a range of
     * 500–5000, typing 400 removes the bonus and typing 600 applies it again.
     */
    void checkForBonusAvailabilityForUser(String bonusMin, String bonusMax) {
        try{
        AppLogger.getInstance().logDebug("5969 appliedBonusObject in checkForBonusAvailabilityForUser()..." + appliedBonusObject);
        AppLogger.getInstance().logDebug("5969 bonusMin in checkForBonusAvailabilityForUser()..." + bonusMin);
        AppLogger.getInstance().logDebug("5969 bonusMax in checkForBonusAvailabilityForUser()..." + bonusMax);
        AppLogger.getInstance().logDebug("5969 pfEnterAmount in checkForBonusAvailabilityForUser()..." + binding.pfEnterAmount.getText().toString());
        AppLogger.getInstance().logDebug("5969 userMinAceLevelLimit in checkForBonusAvailabilityForUser()..." + minAmount);
        AppLogger.getInstance().logDebug("5969 userMaxAceLevelLimit in checkForBonusAvailabilityForUser()..." + maxAmount);
        AppLogger.getInstance().logDebug("5969 bonusMethodExecueted in checkForBonusAvailabilityForUser()..." + bonusApplied);
        ListOfBonus lob = appliedBonusObject;
        if (lob != null) {
            int enterAmount;
            if ("".equalsIgnoreCase(binding.pfEnterAmount.getText().toString())) {
                enterAmount = 0;
            } else
                enterAmount = Integer.parseInt(binding.pfEnterAmount.getText().toString());
            if ((enterAmount >= Integer.parseInt(bonusMin) && enterAmount <= Integer.parseInt(bonusMax))) {
                if (bonusApplied) {
                    return;
                } else {
                    AppLogger.getInstance().logDebug("5969 bonusMax in checkForBonusAvailabilityForUser() else");
                    int index = findBonusIndex(appliedBonusObject);
                    checkToApplyBonusCard2(appliedBonusObject, index, true, true, "checkForBonusAvailabilityForUser");
                }
            } else {
                AppLogger.getInstance().logDebug("5969 bonusMax in checkForBonusAvailabilityForUser() if.." + bonusCode);
                bonusApplied = false;
                updateUIOnRemoveButtonClick2("bonusRemoval");
            }
        }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Works out the GST surprise bonus and its locked and instant split. When the percent passed
     * as cancelRedeemValue equals the GST rate, the bonus is the GST itself, capped by
     * maxBonusAmount minus usedBonusAmount: GST 28 with 100 − 90 gives 10. Otherwise it is percent
     * × amount / 100 with the same cap, and the used amount (cut to an int) is added to the locked
     * part. A null youGet sends the parts to updateValues2, and otherwise only that view gets the
     * rounded you-get total.
     */
    void setGstSurpriseBonusData(double amount, String cancelRedeemValue, String lockedPercentage, String maxBonusAmount, String usedBonusAmount, String currencyCode, TextView youGet, double suggestionLockedAmount, double suggestionInstantAmount) {
        try{
        AppLogger.getInstance().logDebug("suggestion taylor changes checkfor setGSTSurpriseBonusData youGetTV.."+youGet);
        AppLogger.getInstance().logDebug("suggestion taylor changes checkfor setGSTSurpriseBonusData suggestionLockedAmount.."+suggestionLockedAmount);
        AppLogger.getInstance().logDebug("suggestion taylor changes checkfor setGSTSurpriseBonusData suggestionInstantAmount.."+suggestionInstantAmount);
        if (this.cancelRedeemValue == Double.parseDouble(cancelRedeemValue)) {
                    double gstAmountMinValue = Math.min(Double.parseDouble(maxBonusAmount) - Double.parseDouble(usedBonusAmount), gstAmount);
                    double calculatedLocked = Math.round(Double.parseDouble(lockedPercentage) * gstAmountMinValue / 100.0 * Math.pow(10, 2)) / Math.pow(10, 2);
                    double calculatedInstant = Math.round((gstAmountMinValue - calculatedLocked) * Math.pow(10, 2)) / Math.pow(10, 2);
                    if(youGet==null){
                        updateValues2(calculatedInstant,calculatedLocked,amount,AppSession.getInstance().getSuggestionLockedAmount(),AppSession.getInstance().getSuggestionInstantAmount(), currencyCode);
                    }else{
                        youGet.setText("\u20B9"+Math.round(Math.round(((amount+ calculatedInstant + calculatedLocked+suggestionLockedAmount+suggestionInstantAmount-gstAmount)) * Math.pow(10, 2)) / Math.pow(10, 2)));
                    }
        } else {
            // Example: a percent of 10 on an amount of 1000 gives 100, and with maxBonusAmount 150
            // and used 80 it is capped to 70, then split by lockedPercentage.
            double bonusAmount = Double.parseDouble(cancelRedeemValue) * amount / 100.0;
            double usedBonus;
            if (usedBonusAmount != null && !"".equalsIgnoreCase(usedBonusAmount)) {
                usedBonus = (int) Float.parseFloat(usedBonusAmount);
            } else {
                usedBonus = 0.0;
            }
            // the bonus is capped at what is left of the maximum bonus
            if (maxBonusAmount != null && Double.parseDouble(maxBonusAmount) - usedBonus < bonusAmount) {
                bonusAmount = Double.parseDouble(maxBonusAmount) - usedBonus;
            }
            double calculatedLocked = Double.parseDouble(lockedPercentage) * bonusAmount / 100.0;
            double calculatedInstant = bonusAmount - calculatedLocked;
            if (youGet==null) {
                updateValues2(calculatedInstant,calculatedLocked + usedBonus,amount,AppSession.getInstance().getSuggestionLockedAmount(),AppSession.getInstance().getSuggestionInstantAmount(), currencyCode);

            }else{
                youGet.setText("\u20B9"+Math.round(Math.round(((amount+calculatedInstant + (calculatedLocked + usedBonus)+suggestionLockedAmount+suggestionInstantAmount-gstAmount)) * Math.pow(10, 2)) / Math.pow(10, 2)));

            }
        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onNetworkStateChange() {

    }

    /**
     * Razorpay success callback. It closes progress and clears the payment flags. Online, it logs
     * the invoke event and asks the presenter for the status of the session's Razorpay order;
     * offline, it only dismisses progress again. The outcome shown to the player comes from that
     * order-status call and not from this callback.
     */
    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        try {
            dismissPopup();
            clearPaymentState();

            AppLogger.getInstance().log("RazorPay", "success..." + paymentId + " orderID.. " + paymentData.getOrderId() + " paymentID " + paymentData.getPaymentId()
                    + " signature " + paymentData.getSignature() + "razorModelOrderId " + AppSession.getInstance().getRazorPayModel().getOrderId() + " contact.. " + paymentData.getUserContact()
                    + " user email.. " + paymentData.getUserEmail());
            if (NetworkUtils.isNetworkAvailable(this)) {
                try {
                    JSONObject js = new JSONObject();
                    js.put("time", System.currentTimeMillis());
                    js.put("status", "Success");
                    js.put("clickLocation", clickLocation);
                    EventLogger.INSTANCE.logEvent(js, "RazorpayTransactionApiCallInvoke", "addCashJourney");
                }catch(Exception e){
                    e.printStackTrace();
                }
                presenter.fetchOrderStatus(AppSession.getInstance().getRazorPayModel().getOrderId());
            } else {
                dismissPopup();
            }
        } catch (Exception e) {
            AppLogger.getInstance().log(logTag, "" + e);
        }
    }

    /**
     * Sets attached when any default-selected tile carries a real code (not null, "NA" or empty)
     * and returns attached. This method only ever sets it to true; initializeViews2 and setupViews
     * reset it.
     */
    public boolean checkBonusAvailability(List<AddCashSuggetions> addCashSuggetions) {
        try{
        if(addCashSuggetions!=null && addCashSuggetions.size()>0) {
            for (int i = 0; i < addCashSuggetions.size(); i++) {
                if (addCashSuggetions.get(i).isDefaultSelected()) {
                    if (addCashSuggetions.get(i).getBonusCode() != null && !addCashSuggetions.get(i).getBonusCode().equalsIgnoreCase("NA") && !addCashSuggetions.get(i).getBonusCode().equals(""))
                        attached = true;
                }
            }
        }
        }catch(Exception e){
            e.printStackTrace();
        }
        return attached;
    }

    /**
     * True when any character counts as a letter for Character.isLetter, which includes letters of
     * every script. It is false for null or empty text and when all characters are digits or
     * symbols.
     */
    boolean containsLetter(String s) {
        try{
        if(s!=null&&!"".equalsIgnoreCase(s)) {
            for (int i = 0; i < s.length(); ++i) {
                if (Character.isLetter(s.charAt(i))) {
                    return true;
                }
            }
            return false;
        }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Resets minAmount and maxAmount from the session bonus response, cut to whole rupees, and
     * shows "₹min to ₹max". The max text is maxAce as given, or the response max for search
     * "remove". The range text is cleared when max is zero or negative or below min. It ends by
     * running checkEnteredAmount with netAmount and the applied bonus's range.
     */
    public void setMinMax(String minAce, String maxAce,String maxBonus, String search) {

        try{

            String userMinAceLevelLimit = String.valueOf((int)AppSession.getInstance().getBonusResponse().getMinAmount());
            this.maxAmount = String.valueOf((int)AppSession.getInstance().getBonusResponse().getMaxAmount());
            // parsed only to validate the values
            if(maxAce!=null&&!"".equalsIgnoreCase(maxAce)&&!"null".equalsIgnoreCase(maxBonus)) {
                Float.parseFloat(maxAce);
            }
            if(maxBonus!=null&&!"".equalsIgnoreCase(maxBonus)&&!"null".equalsIgnoreCase(maxBonus)) {
                Float.parseFloat(maxBonus);
            }
            if("remove".equalsIgnoreCase(search)){
                maxAce = String.valueOf((int)AppSession.getInstance().getBonusResponse().getMaxAmount());
                AppLogger.getInstance().logDebug("where if remove" + maxAce);
                this.maxAmount = maxAce;

            }
            this.minAmount = userMinAceLevelLimit;
            AppLogger.getInstance().logDebug("checkfor min value in setMinMax" + userMinAceLevelLimit + "...userMaxAceLevelLimit" + maxAce);
            int min;
            if (userMinAceLevelLimit != null && !"".equalsIgnoreCase(userMinAceLevelLimit)) {
                min = (int) Float.parseFloat(this.minAmount);
            } else {
                min = 0;
            }
            binding.minMaxRangeTV.setText("\u20B9" + min + " " + "to" + " " + "\u20B9" + maxAce);

            if(maxAce!=null&&!"".equalsIgnoreCase(maxAce)) {
                int max = (int) Float.parseFloat(maxAce);
                if(max==0||max<0||min>max){
                    try {
                        binding.minMaxRangeTV.setText("");
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }

            String minPurchase = getMinPurchaseText();
            String maxPurchase = getMinPurchaseForAppliedBonus();
            // netAmount includes GST in exclusive mode, so a typed 1000 at 28% is checked as 1280
            // here.
            checkEnteredAmount(String.valueOf(netAmount), "minmax()", minPurchase, maxPurchase);

        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Tile adapter created by populateSuggestions. It is null until then, so tile highlight and
     * selection updates are skipped before the first suggestions arrive.
     */
    GstPresenterHelper recommendedTilesAdapter;

    int bonusSelectionCount = 0;

    /**
     * Shows the cancel-redeem offer for the entered amount when a pending redeem can be cancelled, otherwise hides it.
     */
    public void checkForCancelPendingRedeem(String page) {
        try {
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            boolean redeemCheck = addCashResponseModel.isRedeemAvailable();
            String maxValueCheck="false";
            if(addCashResponseModel.getCancelRedeemDetails()!=null)
                maxValueCheck = addCashResponseModel.getCancelRedeemDetails().getMaxValueCheck();
            String addCashAmount = binding.payButtonText.getText().toString();

            if (redeemCheck && addCashResponseModel.getCancelRedeemDetails()!=null) {
                AppLogger.getInstance().log("kiran checkfor checkForCancelPendingRedeem if cancelRedeemSelected::"+cancelRedeemPending);
                if (addCashResponseModel.getCancelRedeemDetails() != null) {

                    int inputAmount = (binding.amountInput.getText() != null && !"".equalsIgnoreCase(
                            binding.amountInput.getText().toString())) ? Integer.parseInt(
                            binding.amountInput.getText().toString()) : 0;

                    float greaterThan = addCashResponseModel.getCancelRedeemDetails().getGreaterThan();
                    float designerRestriction = addCashResponseModel.getCancelRedeemDetails().getDesignerRestriction();

                    // The offer shows when inputAmount divided by designerRestriction is at most
                    // greaterThan. The offered amount is greaterThan once the typed amount reaches
                    // designerRestriction, and the typed amount itself below it.
                    if (inputAmount / designerRestriction <= greaterThan) {
                            if (inputAmount >= designerRestriction) {
                                binding.cancelRedeemAmountText.setText("\u20B9" + Math.round(
                                        addCashResponseModel.getCancelRedeemDetails().greaterThan));
                                cancelRedeemAmount = addCashResponseModel.getCancelRedeemDetails().greaterThan;
                            } else {
                                binding.cancelRedeemAmountText.setText("\u20B9" + Math.round(inputAmount));
                                cancelRedeemAmount = inputAmount;

                            }
                        binding.cancelRedeemMessageText.setText("" + addCashResponseModel.getCancelRedeemDetails().getRedeemMessage());
                        binding.cancelRedeemLayout.setVisibility(View.VISIBLE);
                        binding.payLayout.setVisibility(View.GONE);
                        binding.cancelRedeemDivider.setVisibility(View.VISIBLE);
                        bonusApplied2 = true;
                            HashMap<String, String> map = new HashMap<>();
                            map.put("cancelRedeemAmount",
                                    "\u20B9" + String.format("%.0f", Math.floor(
                                            cancelRedeemAmount)));

                        LocalizationBindingUtils.bindTextWithParams(binding.payButtonText,
                                "PLAddCash.cancelRedeemTV", map, GSTWalletActivity.this,
                                LifecycleOwnerKt.getLifecycleScope(GSTWalletActivity.this));
                        // Only the "init" page or an empty page logs the offer-shown event, so
                        // calls from disableAddCash and enableAddCash do not log it again.
                        if ("init".equalsIgnoreCase(page) || "".equalsIgnoreCase(page))
                            CleverTapAnalytics.getInstance().trackCancelRedeemShown();



                        // The player's choice picks which option looks selected and what the pay
                        // button says.
                        if (cancelRedeemPending) {
                            cancelRedeemClick();
                            disableRedeemControls();
                        } else {
                            addCashOptionClick();
                            refreshPayButton();
                        }


                        if (cancelRedeemAmount == 0 || cancelRedeemAmount == 0.0) {
                            binding.cancelRedeemAmountText.setText("₹0");
                            binding.redeemAmountText.setText("₹0");
                            binding.redeemTotalText.setText("₹0");
                        }

                        AppLogger.getInstance().debug("cancelRedeemamt",inputAmount+".."+maxAmount);
                        // An amount above maxAmount dims both the proceed and redeem paths while a
                        // redeem is in progress.
                        if(inputAmount > Float.parseFloat(maxAmount)) {
                            disableAddCashAndCancel();
                        }

                        // The offer is hidden again for an empty field or an amount outside the
                        // limits. An empty field gives inputAmount 0 and short-circuits before the
                        // text is parsed.
                        if(inputAmount==0 || (Double.parseDouble(binding.amountInput.getText().toString())>Double.parseDouble(maxAmount)) || (Double.parseDouble(binding.amountInput.getText().toString())<Double.parseDouble(minAmount))) {
                            binding.cancelRedeemLayout.setVisibility(View.GONE);
                            binding.cancelRedeemDivider.setVisibility(View.GONE);

                        }else {
                            binding.cancelRedeemLayout.setVisibility(View.VISIBLE);
                            binding.cancelRedeemDivider.setVisibility(View.VISIBLE);
                        }

                    } else {
                        AppLogger.getInstance().log("kiran checkfor checkForCancelPendingRedeem ratio else cancelRedeemSelected::"+cancelRedeemPending);

                        // When the offer does not apply, it is hidden, the pay row is shown only
                        // for a typed amount, and both redeem flags are cleared so that payment is
                        // the only path.
                        binding.cancelRedeemLayout.setVisibility(View.GONE);
                        if ("".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                            binding.payLayout.setVisibility(View.GONE);
                            if (
                                    "".equalsIgnoreCase(binding.amountInput.getText().toString())) {

                                HashMap<String, String> map = new HashMap<>();
                                map.put("payAmount", "\u20B90");
                                LocalizationBindingUtils.bindTextWithParams(binding.payButtonText,
                                        "PLAddCash.payTV", map, GSTWalletActivity.this,
                                        LifecycleOwnerKt.getLifecycleScope(GSTWalletActivity.this));
                            }
                        } else {
                            binding.payLayout.setVisibility(View.VISIBLE);
                            binding.cancelRedeemLayout.setVisibility(View.GONE);
                        }
                        binding.cancelRedeemDivider.setVisibility(View.GONE);

                        bonusApplied2 = false;
                        cancelRedeemPending = false;
                        refreshPayButton();
                    }
                }
            } else {
                AppLogger.getInstance().log("kiran checkfor checkForCancelPendingRedeem else::");
                // With no redeem available, the same reset applies: the offer is hidden, the pay
                // row depends on the amount and the redeem flags are cleared.
                binding.cancelRedeemLayout.setVisibility(View.GONE);
                if ("".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                    binding.payLayout.setVisibility(View.GONE);
                    if (
                            "".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("payAmount", "\u20B90");
                        LocalizationBindingUtils.bindTextWithParams(binding.payButtonText,
                                "PLAddCash.payTV", map, GSTWalletActivity.this,
                                LifecycleOwnerKt.getLifecycleScope(GSTWalletActivity.this));
                    }
                } else {
                    binding.payLayout.setVisibility(View.VISIBLE);
                    binding.cancelRedeemLayout.setVisibility(View.GONE);
                }
                binding.cancelRedeemDivider.setVisibility(View.GONE);
                bonusApplied2 = false;
                cancelRedeemPending = false;
                refreshPayButton();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateBalanceText(){
        try {
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (addCashResponseModel != null)
                binding.balanceText.setText(addCashResponseModel.getBalanceText());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Razorpay failure callback. It clears the payment flags, closes progress and logs the failure
     * with its code. Code 0 reports "failure" to the session's payment callback. Code 2 and every
     * other code reload add-cash details for the user when online.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            clearPaymentState();
            dismissPopup();
            AppLogger.getInstance().debug("RazorPay ", "failure..." + s+" error codes.."+i);
            try {
                JSONObject json = new JSONObject();
                json.put("time", System.currentTimeMillis());
                json.put("status", "Failure");
                json.put("error", i);
                json.put("clickLocation", clickLocation);
                EventLogger.INSTANCE.logEvent(json, "RazorpayTransactionApiCallInvoke", "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (i == 2) {
                if(NetworkUtils.isNetworkAvailable(this)) {
                    presenter.fetchAddCashDetails(AppSession.getInstance().getUserProfile().getUserId());
                }
            }else if (i == 0) {

                if(AppSession.getInstance().getPaymentCallback()!=null)
                    AppSession.getInstance().getPaymentCallback().onPaymentStatus(this, "failure");

            } else {
                if(NetworkUtils.isNetworkAvailable(this)) {
                    presenter.fetchAddCashDetails(AppSession.getInstance().getUserProfile().getUserId());
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().debug(logTag, "" + e);
        }
    }

    /**
     * Locks the orientation (sensor landscape on tablets, sensor portrait otherwise), wires the
     * views and, when online, starts the background load of add-cash details. Offline, nothing
     * loads here; onNetworkReconnected loads later if no response exists.
     */
    public void setupOrientation() {
        if(getResources().getString(StringIds.isTablet).equalsIgnoreCase("tablet")) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        setupViews();
        if (NetworkUtils.isNetworkAvailable(this)) {
            refreshInBackground("init");
        }
    }
    /**
     * True only when the code is real (not null, empty or "NA") and appears in the session bonus
     * list, compared ignoring case.
     */
    boolean hasBonusCode(String bonusCode) {
        try {
            if(bonusCode==null || "".equalsIgnoreCase(bonusCode) || "NA".equalsIgnoreCase(bonusCode) )
                return false;
            BonusResponse bonusResponse = AppSession.getInstance().getBonusResponse();
            if (null != bonusResponse && null != bonusResponse.getBonusList() && bonusResponse.getBonusList().size() > 0) {
                for (int index = 0; index < bonusResponse.getBonusList().size(); index++) {
                    if (bonusCode.equalsIgnoreCase(bonusResponse.getBonusList().get(index).getBonusCode())) {
                        return true;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Stores the tiles and, when redeem is available and maxValueCheck is "true", starts with
     * cancel redeem chosen. It preselects a tile through selectSuggestion and writes its amount,
     * then builds the grid with the tile adapter. An intent amount is applied after the
     * preselected one, so it wins. A null or empty list changes nothing.
     */
    public void populateSuggestions(List<AddCashSuggetions> list) {
        try {

            if (null != list && list.size() > 0) {
                addCashSuggestions = list;


                AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
                if(addCashResponseModel!=null) {
                    boolean redeembal = addCashResponseModel.isRedeemAvailable();
                    String maxValueCheck="";
                    if(addCashResponseModel.getCancelRedeemDetails()!=null)
                        maxValueCheck = addCashResponseModel.getCancelRedeemDetails().getMaxValueCheck();
                    if (redeembal && "true".equalsIgnoreCase(maxValueCheck)) {
                        bonusApplied2 = redeembal;
                        cancelRedeemPending = true;
                    }
                }
                selectedSuggestion = selectSuggestion(list);
                try {
                    if (null != selectedSuggestion) {
                        binding.amountInput.setText(selectedSuggestion.getAmount());
                        binding.amountInput.setSelection(binding.amountInput.getText().length());
                        ViewStyler.getInstance().applyStyle(context, binding.amountInput,3);
                        AppSession.getInstance().setAddCashAmount(
                                Double.parseDouble(selectedSuggestion.getAmount()));


                    } else {
                        binding.amountInput.setText("");

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Tiles are laid out three per row, and the adapter starts from selectedTileIndex,
                // which selectSuggestion has just set.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                binding.suggestionsRecycler.setLayoutManager(gridLayoutManager);
                recommendedTilesAdapter = new GstPresenterHelper(GSTWalletActivity.this, list,selectedTileIndex);
                binding.suggestionsRecycler.setAdapter(recommendedTilesAdapter);

                if(amountFromDeeplink!=null && !"".equalsIgnoreCase(amountFromDeeplink)){
                    setEditTextValueFromCT();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * True when the bonus's minimum pay-in fits under maxAmount. It is false when either is "0",
     * when the minimum is above the maximum, or when either does not parse. A min of 500 with a
     * max of 10000 gives true, and 20000 gives false.
     */
    public boolean checkToApplyBonus2(String bonusMinPayIn) {

        try{
            AppLogger.getInstance().debug("kiran","checkfor bonusMinValue in checkToApplyBonus()"+bonusMinPayIn+"...userMaxAceLevelLimit"+maxAmount);
            if ("0".equalsIgnoreCase(bonusMinPayIn) || "0".equalsIgnoreCase(maxAmount))
                return false;

            int bonusmin = Integer.parseInt(bonusMinPayIn);
            int userPayin = Integer.parseInt(maxAmount);
            if (bonusmin > userPayin) {
                return false;
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Checks the typed amount again 200 ms later and, when no add-cash response has been loaded
     * yet, reloads it in the background.
     */
    @Override
    public void onNetworkReconnected() {
        try {
            binding.amountInput.postDelayed(this::revalidateAmount, 200);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (AppSession.getInstance().getAddCashResponse() == null)
                refreshInBackground("reconnect");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The bonus-apply step shared by every source. It records the bonus as selected and applied,
     * checks limits when its minimum pay-in exceeds maxAmount, marks tiles and clamps the amount
     * into the bonus range. It then sets bonusCode, refreshes the tiles and card, stores the
     * percentages through updateBonusState, fills an empty field with the minimum pay-in and moves
     * the bonus to the front of the live list. silentApply hides the notification and is reported
     * as "NO". isHardApply and page go to analytics.
     */
    public void checkToApplyBonusCard2(ListOfBonus listOfBonus, int position, boolean silentApply, boolean isHardApply, String page) {
        try {
            AppLogger.getInstance().log("kiran checkfor bonuscode in checkToApplyBonusCard().." + listOfBonus + "...position" + position);
            AppLogger.getInstance().log("5969 kiran checkfor pageload value in checkToApplyBonusCard().." + page);
            selectedBonus = listOfBonus;
            appliedBonusObject = listOfBonus;
            // Both tests must agree, so only a minimum pay-in above maxAmount leads to the KYC and
            // limit check.
            if(!checkToApplyBonus2(listOfBonus.getMinPayIn()) && isBonusAboveLimit(appliedBonusObject.getMinPayIn())) {
                checkAddCashLimits();
            }
            AppLogger.getInstance().log("5969 listOfBonus in checkToApplyBonusCard()..." + listOfBonus);
            AppLogger.getInstance().log("5969 appliedBonusObject in checkToApplyBonusCard()..." + appliedBonusObject);
            updateBonusComponentsForTiles(listOfBonus.getBonusCode());
            bonusRemoved = false;
            bonusCount = 0;
            clampAmount(appliedBonusObject.getMinPayIn());
            // After an upsell click that already applied this same code, the status is left as it
            // is. Any other apply marks bonusStatusOne as "apply".
            if(bonusAlreadyApplied && lastBonusCode.equalsIgnoreCase(listOfBonus.getBonusCode()))
                bonusAlreadyApplied = true;
            else
                setBonusStatus("apply");


            bonusApplied = true;
            bonusCode = appliedBonusObject.getBonusCode();

            AppLogger.getInstance().log("5969 checkToApplyBonusCard() bonusCode...." + bonusCode);
            if (null != recommendedTilesAdapter) {
                recommendedTilesAdapter.updateSelection(true, true, appliedBonusObject);
            }
            AppLogger.getInstance().log("5969 checkToApplyBonusCard() gstRecommendedTilesAdapter....");

            binding.bonusHintView.setVisibility(View.GONE);

            updateBonusCard("apply");
            updateWalletFieldValues(false, appliedBonusObject.getBonusCode(), 0, position, "apply");
            showSelectedBonusCode2(appliedBonusObject.getBonusCode(), appliedBonusObject.getMinPayIn(),
                    getMaxBonusAmount(appliedBonusObject.getLevelDetails()) + "");
            // Percent, instant percent and value come from the level details, so they must hold at
            // least one entry.
            if(appliedBonusObject.getLevelDetails().size()>0) {
                updateBonusState(String.valueOf(getBonusPercent(appliedBonusObject.getLevelDetails())), appliedBonusObject.getLevelDetails().get(0).getInstantBonusPercent(),
                        appliedBonusObject.isInstantBonus(), true, null, false, appliedBonusObject.getMaxBonusAmount(), getBonusValue(appliedBonusObject.getLevelDetails()));
            }else{

                updateBonusState(appliedBonusObject.getBonusPercent(), null,
                        appliedBonusObject.isInstantBonus(), true, null, false, appliedBonusObject.getMaxBonusAmount(), null);
            }
            cashBonusSelected = false;
            bonusCodeInput = null;
            bonusCodeFromDeeplink = null;
            // An empty field gets the bonus's minimum pay-in, so the summary has an amount to work
            // from.
            if ("".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                binding.amountInput.setText(appliedBonusObject.getMinPayIn());
                AppSession.getInstance().setAddCashAmountText(binding.amountInput.getText().toString());
                binding.amountInput.setSelection(binding.amountInput.getText().length());


            }
            moveToBonus(appliedBonusObject);
            // The notification appears only for non-silent applies with a non-zero bonusAmount,
            // which is the value the last updateValues2 run computed.
            if (!silentApply && bonusAmount!=0.0) {
                AppSession.getInstance().setBonusNotification(
                        new BonusNotification(context, bonusAmount, appliedBonusObject.getBonusCode()));
            }
            if(appliedBonusObject!=null){
                int addcash="".equalsIgnoreCase(binding.amountInput.getText().toString())?0:Integer.parseInt(binding.amountInput.getText().toString());
                String minLimit=getMinAmountLimit();
                String maxLimit=getMaxAmountLimit();
                // The bonus title and subtitle rows are shown only while the amount lies within
                // the whole-rupee min and max limits; outside them they are made invisible but
                // keep their space.
                if((addcash)>=Integer.parseInt(minLimit) && (addcash)<=Integer.parseInt(maxLimit)){
                    binding.bonusTitleText.setVisibility(View.VISIBLE);
                    binding.bonusTitleValue.setVisibility(View.VISIBLE);
                    binding.bonusSubtitleText.setVisibility(View.VISIBLE);
                    binding.bonusSubtitleValue.setVisibility(View.VISIBLE);
                }else{
                    binding.bonusTitleText.setVisibility(View.INVISIBLE);
                    binding.bonusSubtitleText.setVisibility(View.INVISIBLE);
                    binding.bonusTitleValue.setVisibility(View.INVISIBLE);
                    binding.bonusSubtitleValue.setVisibility(View.INVISIBLE);
                }
            }else{
                binding.bonusTitleText.setVisibility(View.INVISIBLE);
                binding.bonusSubtitleText.setVisibility(View.INVISIBLE);
                binding.bonusTitleValue.setVisibility(View.INVISIBLE);
                binding.bonusSubtitleValue.setVisibility(View.INVISIBLE);
            }
            // Only applies made on page load notify WalletInteractor, and a failure there does not
            // stop the analytics below.
            if ("pageLoad".equalsIgnoreCase(page)) {

                try {
                    WalletInteractor.getInstance().onPageLoadBonusApplied();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            try {
                String appliedFrom = silentApply ? "NO" : "YES";
                CleverTapAnalytics.getInstance().trackBonusApplied(appliedFrom, appliedBonusObject.getBonusCode(), position, isHardApply);
            }catch (Exception e){
                e.printStackTrace();
            }

            AppLogger.getInstance().log("5969 checkToApplyBonusCard() end...." + bonusCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    String bonusMinAmount, bonusMaxAmount;










    public String analyticsExtra3 = null;
    JSONObject requestJson;


    boolean suggestionSelected = false;
    int suggestionIndex = 0;
    double suggestionAmount = 0;
    int retryCount = 0;
    String selectedBonusName = "NA";

    /**
     * Wires every control and resets state once per creation. The add-amount button focuses the
     * field, the amount watcher recalculates everything, apply validates or pre-applies a code,
     * proceed validates and then pays or cancels the redeem, the info icons open dialogs and the
     * redeem buttons switch options. It sets the session GST, net and entered amounts to 0,
     * bonusCode to "NA" and gstData to null, and it needs a loaded user profile.
     */
    void setupViews() {
        selectedBonus = null;

        binding.wrongPromoCodeTV.setVisibility(View.GONE);
        binding.addAmountLayout.addAmountIcon.setVisibility(View.VISIBLE);

        binding.addAmountLayout.addAmountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppSession.getInstance().getAddCashListener() != null) {
                    AppSession.getInstance().getAddCashListener().onAddCashClicked();
                }
                try {
                    CleverTapAnalytics.getInstance().trackAddCashInput(null, "Add cash input");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onAddAmountClicked();
            }
        });


        binding.addAmountLayout.addAmountIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.addAmountLayout.addAmountButton.performClick();
            }
        });


        //tablet: margin start and margin end with 20% of screen width.
        View slideUpView = binding.slideUpLayout;
        // On tablets the slide-up panel gets side margins of 20% of the screen width each, so 1920
        // px gives 384 px per side.
        if ("tablet".equalsIgnoreCase(this.getResources().getString(StringIds.isTablet))) {
            Point displaySize = AppLogger.getInstance().getScreenSize(this, true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slideUpView.getLayoutParams();
            layoutParams.leftMargin = (int) ((displaySize.x) * 0.2f);
            layoutParams.rightMargin = (int) ((displaySize.x) * 0.2f);
            slideUpView.setLayoutParams(layoutParams);
        }
        showAddAmountPage();

        TextView tv = binding.detailsLayout.termsControlTV;
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.errorTV.setText("");

        ViewStyler.getInstance().applyStyle(context,binding.addAmountLayout.addAmountTitleTV,3);
        ViewStyler.getInstance().applyStyle(context,binding.addAmountLayout.descriptionTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.successTitleTV,2);
        ViewStyler.getInstance().applyStyle(context,binding.amountET,3);

        ViewStyler.getInstance().applyStyle(context,binding.upSellTitleTV,1);
        ViewStyler.getInstance().applyStyle(context,binding.errorTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.gstInfoTV,3);
        ViewStyler.getInstance().applyStyle(context,binding.netAmountTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.bonusInfoTV,3);
        ViewStyler.getInstance().applyStyle(context,binding.instantBonusTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.unlockedBonusInfoTV,3);
        ViewStyler.getInstance().applyStyle(context,binding.unlockedBonusTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.lockedBonusInfoTV,3);
        ViewStyler.getInstance().applyStyle(context,binding.lockedBonusTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.netAmountInfoTV,3);

        ViewStyler.getInstance().applyStyle(context,binding.netAmountPayableTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.unusedCouponTitleTV,3);

        ViewStyler.getInstance().applyStyle(context,binding.unusedCouponNameTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.wrongPromoCodeTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.applyCouponTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.proceedButton,3);

        ViewStyler.getInstance().applyStyle(context,binding.totalAmountLabelTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.totalAmountTV,3);

        ViewStyler.getInstance().applyStyle(context,binding.payableLabelTV,3);

        ViewStyler.getInstance().applyStyle(context,binding.payableAmountTV,2);

        ViewStyler.getInstance().applyStyle(context,binding.cancelRedeemInfoTV,3);

        ViewStyler.getInstance().applyStyle(context,binding.cancelRedeemTV,2);

        ViewStyler.getInstance().applyStyle(context, binding.redeemNetTV, 3);
        ViewStyler.getInstance().applyStyle(context, binding.redeemBalanceTV, 3);
        ViewStyler.getInstance().applyStyle(context,binding.balanceTV,3);


        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.amountTitleTV,3);
        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.bonusCodeTV,3);


        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.termsControlTV,3);
        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.reverseUpSellTV,1);
        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.amountCountTV,2);
        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.gstAmountTV,3);
        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.gstLabelTV,3);
        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.depositAmountTV,2);
        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.depositLabelTV,3);
        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.bonusLabelTV,3);
        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.bonusAmountLabelTV,3);

        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.balanceLabelTV,3);


        ViewStyler.getInstance().applyStyle(context,binding.detailsLayout.upSellAmountTV,1);


        ViewStyler.getInstance().applyStyle(context,binding.applyButton,3);
        ViewStyler.getInstance().applyStyle(context, binding.viewAllOffersTV, 3);
        ViewStyler.getInstance().applyStyle(context, binding.purchasedBonusNameTV, 3);

        ViewStyler.getInstance().applyStyle(context, binding.offerTitleTV, 3);

        // The balance comes from the user profile's total balance, read without a null check.
        updateWalletBalance(AppSession.getInstance().getUserProfile().getTotalBalance());
        AppSession.getInstance().setGstAmount(0.0);
        AppSession.getInstance().setNetAmount(0.0);
        AppSession.getInstance().setEnteredAmount(0.0);
        isBonusSelected = false;
        attached = false;
        aceRedeem = false;
        bonusCode = "NA";
        purchasedBonus = null;
        bonusCodeText = "";
        selectedOption = 0;

        gstData = null;

        // The lite version hides the GST info row entirely.
        if(AppLogger.getInstance().isLiteVersion()){
            binding.gstInfoLayout.setVisibility(View.GONE);
        }

        LocalizationBindingUtils.bindTextView(binding.viewAllOffersTV, "PLAddCash.viewAllOffersTV", this, LifecycleOwnerKt.getLifecycleScope(this));
        TextView viewAllOffers = binding.viewAllOffersTV;
        viewAllOffers.setPaintFlags(viewAllOffers.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        // Both cards start non-clickable; the apply and remove flows make the details area
        // clickable later.
        binding.bonusCardLayout.setClickable(false);
        binding.couponCardLayout.setClickable(false);

        binding.viewAllOffersTV.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                int noOfOffers = 0;
                if (AppSession.getInstance().getBonusResponse() != null && AppSession.getInstance().getBonusResponse().getOffers() != null && AppSession.getInstance().getBonusResponse().getOffers().size() > 0)
                    noOfOffers = AppSession.getInstance().getBonusResponse().getOffers().size();

                CleverTapAnalytics.getInstance().trackOffersPageView("PF_c_View_all_offers_pageview", noOfOffers);
                showBonusSuggestions();
            }
        });


        // The keyboard's Done action runs the upsell check before hiding the keyboard, and
        // returning true consumes the action.
        binding.amountET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    checkUpSellUI();
                    CommonMethods.hideKeyboard(context, binding.amountET);
                    return true;
                }
                return false;
            }
        });

        binding.amountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // While an upsell tooltip is active and no cancel redeem is chosen, the
                // removed-bonus message stays only as long as the amount equals bonusCount. Any
                // other state hides it at once.
                if (isBonusRemoved && !cancelRedeemPending){
                    int value1 = "".equalsIgnoreCase(binding.amountET.getText().toString())?0:Integer.parseInt(binding.amountET.getText().toString());
                    if (bonusCount != value1){
                        bonusCount = 0;
                        binding.bonusRemovedTV.setVisibility(View.GONE);
                        binding.bonusRemovedLayout.setVisibility(View.GONE);
                    }
                }else {

                    bonusCount = 0;
                    binding.bonusRemovedTV.setVisibility(View.GONE);
                    binding.bonusRemovedLayout.setVisibility(View.GONE);

                }



                // A leading "0" or "." is removed by setting the text again, which runs this
                // watcher again with the shorter text, so "05" becomes "5".
                if (binding.amountET.getText().toString().length()>0 && (binding.amountET.getText().toString().startsWith("0") || binding.amountET.getText().toString().startsWith("."))){
                    binding.amountET.setText(binding.amountET.getText().toString().substring(1));
                }
                // Text containing a letter skips validation and is cleared a few steps below.
                boolean res = containsLetter(binding.amountET.getText().toString());
                // An emptied field is checked too: checkEnteredAmount asks for an amount.
                if (!res){
                    checkEnteredAmount(binding.amountET.getText().toString(), "textWatcher", getMinPurchaseText(), getMinPurchaseForAppliedBonus());
                }
                // More than two decimals drops the last character, so "12.345" becomes "12.34",
                // and the cursor moves to the end.
                if (binding.amountET.getText().toString()!=null && !"".equalsIgnoreCase(binding.amountET.getText().toString()) && binding.amountET.getText().toString().contains(".")) {
                    if (binding.amountET.getText().toString().substring(binding.amountET.getText().toString().indexOf(".") + 1).length() > 2) {
                        binding.amountET.setText(binding.amountET.getText().toString().substring(0, (binding.amountET.getText().toString().length()) - 1));
                        binding.amountET.setSelection(binding.amountET.getText().toString().length());
                    }
                }
                // Clearing text that contains letters runs the watcher again with empty text,
                // which then shows the enter-amount error.
                if (res){
                    binding.amountET.setText("");
                }
                if (!"".equalsIgnoreCase(binding.amountET.getText().toString())) {
                    // The session's entered amount changes only for non-empty text, so clearing
                    // the field leaves the last amount there.
                    AppSession.getInstance().setEnteredAmount(Double.parseDouble(binding.amountET.getText().toString()));
                }
                // A calculated value of zero means there is nothing to pay. Session GST and net go
                // to zero, the breakup and redeem panels are hidden, the bonus card returns to
                // its "apply" state and the pay label shows ₹0.
                double value =  getGSTCalculatedAmount(binding.amountET.getText().toString(), "ontextchanged");
                try {
                if (value == 0.0 || value == 0) {
                    gstAmount = 0;
                    netAmount = 0;
                    AppSession.getInstance().setGstAmount(0.0);
                    AppSession.getInstance().setNetAmount(0.0);
                    binding.amountBreakupLayout.setVisibility(View.GONE);
                    disableAddCashAndCancel();
                    updateBonusCard("apply");
                    binding.cancelRedeemLayout.setVisibility(View.GONE);
                    binding.bonusSummaryLayout.setVisibility(View.GONE);
                    refreshPayButton();
                } else {
                    // An amount outside the overall limits hides the breakup, the cancel-redeem
                    // offer and the bonus summary without recalculating the bonus. An amount
                    // inside them recalculates the instant and locked parts.
                    if (Double.parseDouble(binding.amountET.getText().toString()) > Double.parseDouble(maxAmount) || Double.parseDouble(binding.amountET.getText().toString()) < Double.parseDouble(minAmount)){
                        binding.amountBreakupLayout.setVisibility(View.GONE);
                        binding.cancelRedeemLayout.setVisibility(View.GONE);
                        binding.bonusSummaryLayout.setVisibility(View.GONE);
                    }else{
                        calculateInstantAndLockedBonus(true);
                    }
                }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Every text change logs an add-cash event with netAmount and the current error
                // code and text.
                String errorCode = getErrorCode();
                String errorDesc = getErrorDescription();
                logAddCashEvent(String.valueOf(netAmount),"textWatcher",errorCode ,errorDesc);
                // While a cash bonus is selected, amount changes are not forwarded to
                // checkForSuggestionSelection.
                if (!cashBonusSelected){
                    checkForSuggestionSelection(binding.amountET.getText().toString());
                }
                ListOfBonus listOfBonus = null;

                try {
                    // Finds the list entry for the current bonusCode, so the bonus state below can
                    // use its levels.
                    List<ListOfBonus> listOfBonuses = AppSession.getInstance().getBonusResponse().getBonusList();
                    if (listOfBonuses != null) {
                        for (int j = 0; j < listOfBonuses.size(); j++) {
                            AppLogger.getInstance().logDebug("data check alex checkfor bonusCode in ontextchanged..." + bonusCode + "...listOfBonuses.get(j).getBonusCode()" + listOfBonuses.get(j).getBonusCode());
                            if (bonusCode != null && listOfBonuses.get(j).getBonusCode()!= null && listOfBonuses.get(j).getBonusCode().equalsIgnoreCase(bonusCode)) {
                                listOfBonus = listOfBonuses.get(j);
                                break;
                            }
                        }

                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                    AppLogger.getInstance().logDebug("data check alex checkfor listOfBonus in ontextchanged..." + listOfBonus);

                    // Bonus state is refreshed only for a non-zero amount. A matched bonus
                    // supplies its first level's instant percent and its maximum bonus, as the
                    // applied card does. Without a match, the default percent,
                    // limits and name are used.
                    if (value != 0) {

                        if(listOfBonus != null){
                            updateBonusState(String.valueOf(getBonusPercent(listOfBonus.getLevels())), ((LevelDetails) listOfBonus.getLevels().get(0)).getInstantBonusPercent(), isWelcomeBonus,
                                    isRegularBonus(GSTWalletActivity.this), null, true, listOfBonus.getMaxBonusAmount(), getBonusValue(listOfBonus.getLevels()));
                        }else{
                            updateBonusState(bonusPercent, bonusMinAmount, isWelcomeBonus, isRegularBonus(GSTWalletActivity.this), null, true, getDefaultBonusName(GSTWalletActivity.this), bonusMaxAmount);
                        }

                    }


                if (value !=0){
                    // Amounts are reported to the tracker only when something is payable.
                    com.a23.rsts.RstsTracker.INSTANCE.track(new Pair("amount", binding.amountET.getText().toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });



        // When the response has no bonus list or no offers, the typed code is used. Empty text
        // gives the required error and five characters or fewer give the invalid error. A code
        // found in the list is applied locally as a hard apply, and an unknown one is sent to the
        // server for validation behind a progress dialog. When bonuses and offers exist, the
        // button applies the response's pre-applied bonus instead.
        binding.applyButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                    BonusResponse model= AppSession.getInstance().getAddCashResponse().getBonusResponse();
                    AddCashResponseModel listOfBonuses=AppSession.getInstance().getAddCashResponse();
                    if (listOfBonuses == null || model==null || model.getBonusList()==null
                            || model.getBonusList().size()<=0||model == null || model.getOffers() == null
                            || model.getOffers().size() <= 0) {
                        binding.bonusCodeET.setVisibility(View.VISIBLE);
                        binding.instantBonusInfo.setVisibility(View.INVISIBLE);
                        binding.lockedBonusInfo.setVisibility(View.INVISIBLE);
                        binding.instantBonusInfoAlt.setVisibility(View.INVISIBLE);
                        binding.lockedBonusInfoAlt.setVisibility(View.INVISIBLE);

                        if (binding.bonusCodeET.getText().toString().isEmpty()){
                            CleverTapAnalytics.getInstance().trackBonusCodeApply("PF_c_Apply_manual_code","wrong",binding.bonusCodeET.getText().toString(),"addcashpage");
                            binding.bonusCodeErrorTV.setText(LocalizationManager3.getInstance().getString("PLAddCash.bonusCodeErrorTV"));
                            binding.bonusCodeErrorTV.setVisibility(View.VISIBLE);
                        }else{
                            // The length test is on the typed text, so "ABC12" is rejected and
                            // "ABC123" passes on to the lookup.
                            if (binding.bonusCodeET.getText().length()<=5){
                                CleverTapAnalytics.getInstance().trackBonusCodeApply("PF_c_Apply_manual_code","wrong",binding.bonusCodeET.getText().toString(),"addcashpage");
                                binding.bonusCodeErrorTV.setText(LocalizationManager3.getInstance().getString("PLAddCash.invalidBonusCodeErrorTV"));
                                binding.bonusCodeErrorTV.setVisibility(View.VISIBLE);
                            }else{
                                binding.bonusCodeErrorTV.setText("");
                                String localEnteredBonusCode = binding.bonusCodeET.getText().toString();
                                if (listOfBonuses.getBonusResponse() != null
                                        && listOfBonuses.getBonusResponse().getBonusList() != null) {
                                    boolean check = false;
                                    int x = 0;
                                    ListOfBonus listOfBonus = null;

                                    for (int i = 0; i < model.getBonusList().size(); i++) {
                                        if (localEnteredBonusCode.equalsIgnoreCase(((ListOfBonus) model.getBonusList().get(i)).getBonusCode())) {
                                            check = true;
                                            listOfBonus = (ListOfBonus) model.getBonusList().get(i);
                                            x = i;
                                            break;
                                        }
                                    }
                                    if (check) {
                                        CleverTapAnalytics.getInstance().trackBonusCodeApply("PF_c_Apply_manual_code","correct",binding.bonusCodeET.getText().toString(),"addcashpage");
                                        checkToApplyBonusCard2(listOfBonus, x, false, true,"applyBtnClickElse");
                                    } else {
                                        AppUtils.getInstance().showProgress(context, StringConstants.loadingText);
                                        WalletPresenter.getInstance().validateBonusCode(localEnteredBonusCode, -1,"addcashpage");
                                    }

                                } else {
                                    AppUtils.getInstance().showProgress(context, StringConstants.loadingText);
                                    WalletPresenter.getInstance().validateBonusCode(localEnteredBonusCode, -1,"addcashpage");
                                }
                            }
                        }
                    } else {
                        // apply the bonus that the add cash response marks as pre-applied
                        if (listOfBonuses.getBonusResponse() != null && listOfBonuses.getBonusResponse().getPreAppliedBonus() != null) {
                            // The pre-applied code is matched ignoring case, and the first match
                            // and its list position are applied.
                            String preAppliedBonusCode = listOfBonuses.getBonusResponse().getPreAppliedBonus().getBonusCode();
                            int x = 0;
                            ListOfBonus listOfBonus = null;

                            for (int i = 0; i < model.getBonusList().size(); i++) {
                                if (preAppliedBonusCode.equalsIgnoreCase(((ListOfBonus) model.getBonusList().get(i)).getBonusCode())) {
                                    listOfBonus = (ListOfBonus) model.getBonusList().get(i);
                                    x = i;
                                    break;
                                }
                            }
                            checkToApplyBonusCard2(listOfBonus, x, false, true,"applyBtnClickIf");
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });

        // Code input is upper-cased, capped at 40 characters and passed through the same
        // blocked-character filter as the amount.
        InputFilter alphaBetFilter = new InputFilter.AllCaps();
        InputFilter alphaNumericFilter = new InputFilter.LengthFilter(40);
        InputFilter[] filters = {alphaBetFilter, alphaNumericFilter, amountInputFilter};

        binding.bonusCodeET.setFilters(filters);
        binding.bonusCodeET.setKeyListener(new CommonMethods.AlphaKeyListner());
        binding.bonusCodeET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    CommonMethods.hideKeyboard(context, binding.bonusCodeET);
                    return true;
                }
                return false;
            }
        });

        binding.bonusCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the code enables the apply button again and clears the code error.
                binding.applyButton.setAlpha(1);
                binding.applyButton.setEnabled(true);
                binding.applyButton.setTextColor(context.getResources().getColor(ColorIds.pf_addcash_apply_btn_tv_color));
                if (binding.bonusCodeErrorTV != null) {
                    binding.bonusCodeErrorTV.setText("");
                    binding.bonusCodeErrorTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.proceedButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                    AppLogger.getInstance().log("fraud", "" + AppSession.getInstance().getFraudStatus());
                    if (NetworkUtils.isNetworkAvailable(GSTWalletActivity.this)) {

                        // An empty field shows the enter-amount error. The parse on the next line
                        // then throws into the catch, so nothing after it runs.
                        if (binding.amountET.getText().toString().isEmpty() || binding.amountET.getText().toString() == null || binding.amountET.getText().toString().equalsIgnoreCase("na")) {
                            binding.errorTV.setVisibility(View.VISIBLE);
                            binding.errorTV.setText(context.getResources().getString(StringIds.pf_enter_amt_error));
                        }

                        // Either side of the range shows the same message, which gives both limits
                        // as whole rupees.
                        if (Float.parseFloat(binding.amountET.getText().toString()) < Float.parseFloat(minAmount)) {
                            binding.errorTV.setVisibility(View.VISIBLE);
                            binding.errorTV.setText(context.getResources().getString(StringIds.pf_error_min_pur, "" + (int) Double.parseDouble(minAmount), "" + (int) Double.parseDouble(maxAmount)));
                        }else if(Float.parseFloat(maxAmount) < Float.parseFloat(binding.amountET.getText().toString())) {
                            binding.errorTV.setVisibility(View.VISIBLE);
                            binding.errorTV.setText(context.getResources().getString(StringIds.pf_error_min_pur, "" + (int) Double.parseDouble(minAmount), "" + (int) Double.parseDouble(maxAmount)));
                        }
                        else {
                            binding.errorTV.setText("");
                            binding.errorTV.setVisibility(View.GONE);
                            try {
                                // When the cancel-redeem offer is visible and chosen, the redeem
                                // balance text with "₹" removed is sent as the cancel amount and
                                // payment is skipped. If that text does not parse, the catch lets
                                // the normal payment below run instead.
                                if (binding.cancelRedeemLayout.getVisibility()==View.VISIBLE && cancelRedeemPending && binding.redeemBalanceTV.getText().toString()!=null && !"".equalsIgnoreCase(binding.redeemBalanceTV.getText().toString())){
                                    trackProceedEvent();
                                    String balance = binding.redeemBalanceTV.getText().toString().replaceAll("₹","");
                                    proceedWithCancelRedeem(GSTWalletActivity.this,Double.parseDouble(balance));
                                    return;
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            trackProceedEvent();
                            proceedToPayment("");

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        //start :GST info
        binding.gstInfoIcon.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "gst");
                // The GST dialog gets the net, deposit and GST amounts and the rate as they stand
                // at the tap.
                AppSession.getInstance().setGstInfoDialog(new GstInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, netAmount, depositAmount, gstAmount,cancelRedeemValue));
            }
        });
        //end :GST info
        binding.instantBonusInfo.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "instant");
                // The instant dialog gets totalBonus (GST surprise instant plus bonus instant),
                // minBonusAmount (the GST surprise instant part) and instantBonus (the bonus's own
                // instant part).
                AppSession.getInstance().setBonusInfoDialog(new BonusInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "instantBonus", selectedBonus, totalBonus, minBonusAmount, instantBonus));
            }
        });
        binding.lockedBonusInfo.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "locked");
                // The locked dialog gets maxRedeemValue (the total locked amount),
                // specialLockedAmount (the GST surprise locked part) and lockedBonus (the bonus's
                // own locked part).
                AppSession.getInstance().setBonusInfoDialog(new BonusInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "lockedBonus", selectedBonus, maxRedeemValue, specialLockedAmount, lockedBonus));
            }
        });

        binding.gstInfoIconAlt.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "gst");
                AppSession.getInstance().setGstInfoDialog(new GstInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, netAmount, depositAmount, gstAmount,cancelRedeemValue));

            }
        });
        binding.instantBonusInfoAlt.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "instant");
                AppSession.getInstance().setBonusInfoDialog(new BonusInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "instantBonus", selectedBonus, totalBonus, minBonusAmount, instantBonus));
            }
        });
        binding.lockedBonusInfoAlt.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "locked");
                AppSession.getInstance().setBonusInfoDialog(new BonusInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "lockedBonus", selectedBonus, maxRedeemValue, specialLockedAmount, lockedBonus));
            }
        });

        binding.redeemInfoIcon.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "partial redeem");
                WalletPresenter.getInstance().showRedeemInfo(cancelRedeemAmount);
            }
        });

        binding.cancelRedeemButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                    // Selects the cancel-redeem option through the static helper, then marks it as
                    // pending and logs it.
                    GSTWalletActivity.bonusRemoved(GSTWalletActivity.this);
                    cancelRedeemPending=true;
                    String errorCode = getErrorCode();
                    String errorDesc = getErrorDescription();
                    logAddCashEvent(String.valueOf(netAmount),"cancelRedeem",errorCode ,errorDesc);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm. hideSoftInputFromWindow(binding.amountET.getWindowToken(), 0);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        binding.keepRedeemButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                // Selects add cash again through the static helper and clears the pending cancel,
                // so proceed pays normally.
                GSTWalletActivity.bonusApplied(GSTWalletActivity.this);

                cancelRedeemPending=false;
                String errorCode = getErrorCode();
                String errorDesc = getErrorDescription();
                logAddCashEvent(String.valueOf(netAmount),"cancelRedeem",errorCode ,errorDesc);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm. hideSoftInputFromWindow(binding.amountET.getWindowToken(), 0);
            }
        });

        binding.redeemInfoIconAlt.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "partial redeem");
                WalletPresenter.getInstance().showRedeemInfo(cancelRedeemAmount);
            }
        });

        // The arrow starts at 180 degrees for the collapsed breakup, and each tap toggles the
        // details and the rotation. Only expanding logs the breakup click.
        binding.breakupArrow.setRotation(180);
        binding.breakupHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (binding.breakupDetailsLayout.getVisibility() == View.GONE){

                    binding.breakupArrow.setRotation(360);

                    binding.breakupDetailsLayout.setVisibility(View.VISIBLE);
                        CleverTapAnalytics.getInstance().trackBreakupClick(binding.amountET.getText().toString());
                }else {

                    binding.breakupDetailsLayout.setVisibility(View.GONE);
                    binding.breakupArrow.setRotation(180);
                }
            }
        });

        binding.detailsLayout.termsControlTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The terms link shows the applied bonus's details while a code is applied, and
                // the easy-apply default bonus otherwise.
                if(bonusCode != null && !"NA".equalsIgnoreCase(bonusCode) && !"".equalsIgnoreCase(bonusCode)) {
                    showBonusDialog(selectedBonus, null, 0, true, true, "Add Cash Page");
                }else{
                    showBonusDialog(defaultBonus, null, 0, true, true, "Add Cash Page");
                }
            }
        });
    }


    GSTData gstData = null;

    /**
     * Compared against the whole-number amount in the amount watcher; zero means no removed-bonus
     * amount is being tracked.
     *
     * Compared with the amount field in checkEnteredAmount; any mismatch resets it to 0 and hides
     * the bonus-limit row.
     */
    int bonusCount = 0;



    /**
     * Origin handed to showSelectedBonusCode2 and kept for later reads.
     */
    String bonusSource;
    public double addCashAmount = 0.0;


    /**
     * Logs a details-viewed event inside its own catch, so a failure there still opens the dialog.
     * The details dialog is then held in the session. Only listOfBonus and source are used here.
     */
    public void showBonusDialog(ListOfBonus listOfBonus, AddCashInteractor addCashInteractor, int position,  boolean isUpfrontBonus, boolean isMaxEligibleBonus, String source) {
        try{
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


    /**
     * Lets the superclass handle the result first, then tells WalletInteractor that an activity
     * result arrived.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WalletInteractor.getInstance().handleActivityResult();
    }

    /**
     * Sets the language, orientation, binding and content view, wires the views and starts the
     * data load through setupOrientation, then runs initializeViews2. The payment SDK is started
     * in a posted task after onCreate returns, using the intent's clickLocation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            try {
                // The language comes from the stored platform version JSON. Without a selected
                // language, id 1 and an empty country are used. A parse failure leaves the
                // language unchanged.
                String platformVersion = AppSession.getInstance().getPlatformVersionDetails();
                PlatformVersionDetailsModel version = new Gson().fromJson(platformVersion, PlatformVersionDetailsModel.class);
                LocalizationConfig localizationDetails = version.getLocalizationConfig();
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


            // The orientation is requested here and again in setupOrientation with the same rule.
            if (getResources().getString(StringIds.isTablet).equalsIgnoreCase("tablet")) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }

            // Set before the layout work below, which reads it.
            this.context = this;
            binding = ActivityGstWalletBinding.inflate(getLayoutInflater());

            // prepareLayout works on the inflated binding before it becomes the content view.
            // setupOrientation runs only after setContentView.
            prepareLayout();

            setContentView(binding.getRoot());

            setupOrientation();


            // WebView debugging is switched on only when the logger reports that it is enabled.
            if (AppLogger.getInstance().isWebDebuggingEnabled()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            // The active game, if any, is told that add cash has opened.
            if (AppSession.getInstance().getActiveGame() != null) {
                AppSession.getInstance().getActiveGame().onAddCashOpened();
            }

            // initializeViews2 runs after setupOrientation has started the background load. It
            // passes null as the map, so the channel-specific amount override there does not
            // apply.
            this.initializeViews2("oncreate()", null);

            // The posted task runs after onCreate finishes and reads clickLocation from the intent
            // again before starting the payment SDK.
            new Handler().post(() -> {
                try {
                    Intent mIntent = getIntent();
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


    /**
     * Clears the language manager, unregisters the listener and frees the session slots. Slots are
     * freed when they hold any GSTWalletActivity, not only this one. The net-banking dialog is
     * dismissed, and its slot is cleared only when the dialog belongs to this activity. It also
     * clears the deep-link code and resets ActivityTracker.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            AddCashLanguageManager.Companion
                    .getInstance(this)
                    .clear();
            if (AppSession.getInstance().getCallbacks() != null) {
                AppSession.getInstance().getCallbacks().unregisterListener(this);
            }

            // The test is instanceof GSTWalletActivity and not identity with this activity, so a
            // registration left by another instance is cleared too.
            if (AppSession.getInstance().getCurrentActivity() instanceof GSTWalletActivity) {
                AppSession.getInstance().setCurrentActivity(null);
            }
            if (AppSession.getInstance().getAddCashActivity() instanceof GSTWalletActivity) {
                AppSession.getInstance().setAddCashActivity(null);
                if (AppSession.getInstance().getOneClickDialog() != null && AppSession.getInstance().getOneClickDialog().isShowing()) {
                    AppSession.getInstance().getOneClickDialog().dismiss();
                }
            }
            if (AppSession.getInstance().getNetBankingDialog() != null) {
                if (AppSession.getInstance().getNetBankingDialog().isShowing()) {
                    AppSession.getInstance().getNetBankingDialog().dismiss();
                }
                if (AppSession.getInstance().getNetBankingDialog().activity == this) {
                    AppSession.getInstance().setNetBankingDialog(null);
                }
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null); // Remove all scheduled Runnables/messages
            }

            this.bonusCodeFromDeeplink = null;
            ActivityTracker.Companion.reset();
            ActivityTracker.Companion.removeActivity(this);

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

    /**
     * On focus, lays out again and sets immersive sticky full-screen flags. The listener sets them
     * again each time the system UI visibility changes, for example after the bars are swiped in.
     * A new listener replaces the old one on every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        try {
            if (hasFocus) {
                getWindow().getDecorView().requestLayout();
                //full immersive.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            }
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

    /**
     * True for an empty field. Otherwise it is true when both limits are zero, the max is zero or
     * negative, or the session add-cash amount is above the whole-rupee max. Any other case or
     * failure gives false.
     */
    public boolean isAmountInvalid() {
        try {
            if ((binding.amountEditText.getText().toString() == null || "".equalsIgnoreCase(binding.amountEditText.getText().toString()))) {
                return "".equalsIgnoreCase(binding.amountEditText.getText().toString()) || "null".equalsIgnoreCase(binding.amountEditText.getText().toString());
            } else {
                AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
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

    /**
     * Shows a localized error under the amount, with params filling placeholders such as
     * userMinAceLevelLimit. The backgrounds follow hasAmountError as it is before the call.
     * Callers that set the flag afterwards rely on checkEnteredAmount's final background step to
     * repaint.
     */
    public void showAmountError(String message, HashMap<String, String> params) {
        if (hasAmountError) {
            binding.enterAmountLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_enter_amount_error_bg));
            binding.amountInputLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_edittext_error_bg));
        } else {
            binding.enterAmountLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_enter_amount_bg));
            binding.amountInputLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_edittext_bg));
        }
        binding.amountErrorTextView.setTextColor(getResources().getColor(ColorIds.PF_C_Coral500));
        binding.amountErrorTextView.setVisibility(View.VISIBLE);

        if(params!=null)
            LocalizationBindingUtils.bindTextWithParams(binding.amountErrorTextView,  message, params, GSTWalletActivity.this, LifecycleOwnerKt.getLifecycleScope(GSTWalletActivity.this));
        else
            LocalizationBindingUtils.bindTextView(binding.amountErrorTextView,  message, GSTWalletActivity.this, LifecycleOwnerKt.getLifecycleScope(GSTWalletActivity.this));

        binding.amountHintTextView.setVisibility(View.GONE);
        binding.bonusHintTextView.setVisibility(View.GONE);

    }

    /**
     * True only when both values parse as ints and the bonus's lower limit is above maxAmount.
     * Parse failures give false.
     */
    public boolean isBonusAboveLimit(String checkFortopBonusLowLimit) {
        try {
            AppLogger.getInstance().logWithTag("alex", "checkfor bonusMinValue in checkToDisplayKYCorLimitspopup()" + checkFortopBonusLowLimit + "...userMaxAceLevelLimit" + maxAmount);

            if (Integer.parseInt(checkFortopBonusLowLimit) > Integer.parseInt(maxAmount)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Picks the KYC status by channel: GAPS and GFPS fall back to the alternate status when the
     * primary is not approved. Approved players get the breach check for the session amount.
     * Unapproved premium players see bonus suggestions when premium bonuses exist, or else the
     * breach check, and others see the range error. Both paths then show the cap hint above the
     * bonus top or for amounts above maxAmount, and hide it within.
     */
    public void checkAddCashLimits() {

        try {
            String verificationStatus;
            if ((!"GAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) && !"GFPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel))) {
                verificationStatus = AppSession.getInstance().getUserProfile().getKycStatus();
            } else {
                // For GAPS and GFPS the primary status counts only when it is non-empty and
                // "approved"; otherwise the alternate status is used.
                if (!"".equalsIgnoreCase(AppSession.getInstance().getUserProfile().getKycStatus()) && AppSession.getInstance().getUserProfile().getKycStatus().equalsIgnoreCase("approved")) {
                    verificationStatus = AppSession.getInstance().getUserProfile().getKycStatus();
                } else {
                    verificationStatus = AppSession.getInstance().getUserProfile().getAlternateKycStatus();
                }
            }
            if (verificationStatus.equalsIgnoreCase("approved")) {

                updateAmountLimits(AppSession.getInstance().getAddCashAmount());

                if (!binding.amountEditText.getText().toString().equalsIgnoreCase("") && Double.parseDouble(binding.amountEditText.getText().toString()) <= Double.parseDouble(maxAmount)) {

                    String maxBonus = getMinPurchaseForAppliedBonus();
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
            } else {
                if (AppSession.getInstance().getUserProfile().getUserType().equalsIgnoreCase("premium")) {
                    if (AppSession.getInstance().getBonusResponse().hasPremiumBonuses()) {
                        showBonusSuggestions();
                    } else {
                        updateAmountLimits(AppSession.getInstance().getAddCashAmount());
                    }
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userMinAceLevelLimit","₹"+(int) Double.parseDouble(minAmount));
                    map.put("userMaxAceLevelLimit","₹"+(int) Double.parseDouble(maxAmount));
                    showAmountError("PLAddCash.minimumAmountErrorTV", map);
                }

                // An empty field or an amount above maxAmount shows the cap hint. Within
                // maxAmount, the hint depends on the applied bonus's top purchase amount, and "0"
                // leaves it alone.
                if (!binding.amountEditText.getText().toString().equalsIgnoreCase("") && Double.parseDouble(binding.amountEditText.getText().toString()) <= Double.parseDouble(maxAmount)) {

                    String maxBonus = getMinPurchaseForAppliedBonus();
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


    /**
     * Offers an upsell to the next level when the typed amount has reached the threshold share of
     * its current level's range, with share = (amount − level min) / (level max − level min). For
     * a level 1000–2000, a threshold of 80 and an amount of 1850, the share is 0.85, so the
     * tooltip for level i + 1 is shown. It is skipped during a cancel redeem, without a selected
     * bonus, when upsells are off, once bonusPosition reaches the maximum, and on the last level.
     */
    void checkUpSellUI() {
        try {
            if (cancelRedeemPending) {
                return;
            }
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (selectedBonus != null && addCashResponseModel.isUpsellEnabled() && !(bonusPosition >= addCashResponseModel.getMaxUpsellCount())) {

                AppLogger.getInstance().log("6113 checkToShowUpSellUI::");
                int amount=0;
                if(!"".equalsIgnoreCase(binding.amountEditText.getText().toString())){
                    amount= Integer.parseInt(binding.amountEditText.getText().toString());
                }
                if (selectedBonus.getLevelDetails() != null && selectedBonus.getLevelDetails().size() > 0) {
                    for (int i =0 ; i<selectedBonus.getLevelDetails().size(); i++) {
                        if (amount >= selectedBonus.getLevelDetails().get(i).getMinAmount() && amount<=selectedBonus.getLevelDetails().get(i).getMaxAmount()){
                            // The cast to double keeps the share fractional; with int division
                            // alone 850 / 1000 would give 0.
                            double upsellPercentage = ((double)(amount-selectedBonus.getLevelDetails().get(i).getMinAmount())/ (selectedBonus.getLevelDetails().get(i).getMaxAmount()-selectedBonus.getLevelDetails().get(i).getMinAmount()));
                            if(upsellPercentage >= (addCashResponseModel.getUpsellThreshold()/100.0)){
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
            AppUtils.getInstance().showProgress(this,""+context.getResources().getString(StringIds.pf_processing));
       }



    private Boolean isRazorpayCancelled;

    /**
     * Builds the proceed-to-pay analytics. It records which tile the typed amount matches, whether
     * a tile with the applied code and the same amount exists (reported as upsell "Yes"), and the
     * bonus kind. The kind is "Ace redeem" when aceRedeem is set, "PPR" when the applied bonus is
     * flagged PPR, "Normal" for other codes and "NA" without a code.
     */
    void trackProceedEvent() {
        try {
            String bonusAppliedOption = "No";
            String isUpsellClicked = "NO";
            String bonusOptionOrder = "NA";
            if (addCashSuggestions != null) {
                for (int i = 0; i < addCashSuggestions.size(); i++) {
                    if (binding.amountEditText.getText().toString().equalsIgnoreCase(addCashSuggestions.get(i).getAmount())) {
                        bonusOptionOrder = String.valueOf(i);
                        bonusAppliedOption = "Yes";
                        break;

                    }
                }
                for (int i = 0; i < addCashSuggestions.size(); i++) {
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

            if(aceRedeem){
                PPRBonus = "Ace redeem";

            }
            else if (bonusCode != null && !"".equalsIgnoreCase(bonusCode) && !"NA".equalsIgnoreCase(bonusCode) && !PPRBonus.equalsIgnoreCase("PPR")) {
                PPRBonus = "Normal";
            }


            // The call-to-action text depends only on whether the cancel-redeem offer is currently
            // visible.
            String ctaText = (binding.cancelRedeemLayout.getVisibility() == View.GONE ? "Proceed to pay" : "Cancel Redeem");

            String gstType = getGstType();

            // The payment event is logged unless an upsell has already applied the bonus.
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


    /**
     * Closes the open session dialogs and the progress, records the result on the add-cash
     * response, then shows a message dialog held in the session.
     */
    public void showMessageDialog(boolean success, String title, String message) {

        try {
            dismissOpenDialogs();
            AddCashResponseModel addCashResponseModel2 = AppSession.getInstance().getAddCashResponse();
            if (addCashResponseModel2 != null) {
                addCashResponseModel2.setPaymentStatus(success);
            }
            AppSession.getInstance().setMessageDialog(new MessageDialog(GSTWalletActivity.this, message, title));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the code and source, then calls applyBonusCode with bonusCodeText as the code to look
     * up and bonusSource as the origin.
     */
    public void showSelectedBonusCode2(String bonusCode, final String bonusCodeText, final String bonusSource) {
        try {
            this.bonusCode = bonusCode;
            AppLogger.getInstance().log("5969 showSelectedBonusCode() bonusCode.." + this.bonusCode + "..." + bonusCode);
            hasBonusCode(this.bonusCode);
            this.bonusSource = bonusSource;
            applyBonusCode(bonusCodeText, bonusSource, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while a redeem is in progress with details. It dims and disables the proceed and
     * redeem controls and shows ₹0 for the redeem and payable amounts.
     */
    public void disableAddCashAndCancel() {

        try {
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();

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
     * redeemSection. The pay button stays enabled: with cancel redeem chosen it pays by the cancel.
     */
    public void disableRedeemControls() {
        try {
            binding.proceedLayout.setAlpha(0.4f);
            binding.proceedArrowView.setVisibility(View.GONE);

            binding.proceedClickView.setClickable(false);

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











    private boolean isSpecialRecharge;





















    /*...........update Easy Apply Bonus Begins....................*/


    void updateAvailableBonusesUi(String from) {
        // Shows the offers card when the response lists bonuses, and the manual code entry
        // otherwise. With easy-apply info, the card shows its title, description, code and the
        // reward rows, looks up that code to become defaultBonus, and wires Apply to
        // checkToApplyBonusCard2 as a hard, non-silent apply.
        try {
            // Calls from the removal path, showBonusCard's fallback, keep WalletInteractor's
            // applied bonus; every other caller resets it first.
            if (!"updateUIOnRemoveButtonClick".equalsIgnoreCase(from)) {
                try {
                    WalletInteractor.getInstance().resetAppliedBonus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (AppSession.getInstance().getAddCashResponse() != null &&
                    AppSession.getInstance().getAddCashResponse().getBonusList() != null &&
                    AppSession.getInstance().getAddCashResponse().getBonusList().size() > 0) {
                AppLogger.getInstance().log("updateAvailableBonusesCount () if::" + from);

                AddCashResponseModel addCashResponse = AppSession.getInstance().getAddCashResponse();
                binding.bonusCard.bonusCardContainer.setVisibility(View.VISIBLE);
                binding.bonusCodeEntryLayout.setVisibility(View.GONE);
                binding.bonusSectionTitle.setText(getResources().getString(StringIds.offers));
                binding.bonusCard.availableBonusesLayout.setVisibility(View.GONE);

                LocalizationBindingUtils.bindTextView(binding.bonusSectionTitle, "PLAddCash.bestOfferTV", this, LifecycleOwnerKt.getLifecycleScope(this));

                if (addCashResponse != null && addCashResponse.getBonusData() != null &&
                        addCashResponse.getBonusData().getEasyApplyBonusInfo() != null) {
                    EasyApplyBonusInfoMsg easyApplyBonusInfoMsg = addCashResponse.getBonusData().getEasyApplyBonusInfo();
                    binding.bonusCard.bonusTitleText.setText(easyApplyBonusInfoMsg.getTitle());

                    binding.bonusCard.bonusDescriptionText.setText(easyApplyBonusInfoMsg.getDescription());
                    binding.bonusCard.bonusDescriptionText.setVisibility(View.VISIBLE);
                    binding.bonusCard.bonusCodeLabel.setText(easyApplyBonusInfoMsg.getBonusCode());

                    if (!"0".equalsIgnoreCase(easyApplyBonusInfoMsg.getPrimaryAmount())
                            && !"0.0".equalsIgnoreCase(easyApplyBonusInfoMsg.getPrimaryAmount())
                            && !"0.00".equalsIgnoreCase(easyApplyBonusInfoMsg.getPrimaryAmount())) {

                        binding.bonusCard.primaryRewardLayout.setVisibility(View.VISIBLE);
                        binding.bonusCard.primaryRewardTitle.setText(easyApplyBonusInfoMsg.getPrimaryTitle());
                        binding.bonusCard.primaryRewardTitle.setVisibility(View.VISIBLE);
                        binding.bonusCard.primaryRewardSubtitle.setText(easyApplyBonusInfoMsg.getPrimarySubtitle());
                        binding.bonusCard.primaryRewardSubtitle.setVisibility(View.VISIBLE);
                        binding.bonusCard.primaryRewardValue.setText(easyApplyBonusInfoMsg.getPrimaryAmount());
                        binding.bonusCard.primaryRewardValue.setVisibility(View.VISIBLE);
                        binding.bonusCard.primaryRewardIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.bonusCard.primaryRewardLayout.setVisibility(View.GONE);
                        binding.bonusCard.primaryRewardSubtitle.setVisibility(View.GONE);
                        binding.bonusCard.primaryRewardValue.setVisibility(View.GONE);
                        binding.bonusCard.primaryRewardIcon.setVisibility(View.GONE);
                        binding.bonusCard.primaryRewardTitle.setVisibility(View.GONE);
                    }

                    if (!"0".equalsIgnoreCase(easyApplyBonusInfoMsg.getSecondaryAmount())
                            && !"0.0".equalsIgnoreCase(easyApplyBonusInfoMsg.getSecondaryAmount())
                            && !"0.00".equalsIgnoreCase(easyApplyBonusInfoMsg.getSecondaryAmount())) {

                        binding.bonusCard.secondaryRewardLayout.setVisibility(View.VISIBLE);
                        binding.bonusCard.secondaryRewardTitle.setText(easyApplyBonusInfoMsg.getSecondaryTitle());
                        binding.bonusCard.secondaryRewardTitle.setVisibility(View.VISIBLE);
                        binding.bonusCard.secondaryRewardSubtitle.setText(easyApplyBonusInfoMsg.getSecondarySubtitle());
                        binding.bonusCard.secondaryRewardSubtitle.setVisibility(View.VISIBLE);
                        binding.bonusCard.secondaryRewardValue.setText(easyApplyBonusInfoMsg.getSecondaryAmount());
                        binding.bonusCard.secondaryRewardValue.setVisibility(View.VISIBLE);
                        binding.bonusCard.secondaryRewardIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.bonusCard.secondaryRewardLayout.setVisibility(View.GONE);
                        binding.bonusCard.secondaryRewardSubtitle.setVisibility(View.GONE);
                        binding.bonusCard.secondaryRewardValue.setVisibility(View.GONE);
                        binding.bonusCard.secondaryRewardIcon.setVisibility(View.GONE);
                        binding.bonusCard.secondaryRewardTitle.setVisibility(View.GONE);
                    }
                    binding.bonusCard.applyBonusButton.setVisibility(View.VISIBLE);

                    // Find the easy-apply bonus in the bonus list; falls back to no bonus at index 0
                    ListOfBonus listOfBonus = null;
                    // When the easy-apply code matches no bonus, defaultBonus becomes null and the
                    // index stays 0.
                    int bonusListIndex = 0;
                    if (addCashResponse.getBonusData().getBonusList() != null &&
                            addCashResponse.getBonusData().getBonusList().size() > 0) {
                        for (int m = 0; m < addCashResponse.getBonusData().getBonusList().size(); m++) {
                            if (easyApplyBonusInfoMsg.getBonusCode()
                                    .equalsIgnoreCase(addCashResponse.getBonusData().getBonusList().get(m).getBonusCode())) {
                                listOfBonus = addCashResponse.getBonusData().getBonusList().get(m);
                                bonusListIndex = m;
                                break;
                            }
                        }
                    }
                    defaultBonus = listOfBonus;
                    int index = bonusListIndex;
                    // The listener reads defaultBonus when it is tapped, so a later change to
                    // defaultBonus changes what Apply applies.
                    binding.bonusCard.applyBonusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkToApplyBonusCard2(defaultBonus, index, false, true, "updateAvailableBonusesCount");
                        }
                    });
                    binding.bonusCard.bonusDetailsLayout.setClickable(false);
                    // The details area is collapsed to height 0 until a bonus is applied and
                    // updateBonusCard expands it.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bonusCard.bonusDetailsLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = 0;

                    binding.bonusCard.bonusDetailsLayout.setLayoutParams(layoutParams);

                }

            } else {
                AppLogger.getInstance().log("updateAvailableBonusesCount () else:::" + from);
                // Without bonuses the code entry is shown with an empty field, and the
                // applied-bonus views are made invisible but keep their space.
                binding.bonusCard.bonusCardContainer.setVisibility(View.GONE);
                binding.bonusCodeEntryLayout.setVisibility(View.VISIBLE);
                binding.viewAllBonusesButton.setVisibility(View.INVISIBLE);
                binding.bonusCodeEditText.setText("");
                binding.bonusCodeEditText.setVisibility(View.VISIBLE);

                LocalizationBindingUtils.bindTextView(binding.bonusSectionTitle, "PLAddCash.haveABonusCodeTV", this, LifecycleOwnerKt.getLifecycleScope(this));

                binding.appliedBonusIcon.setVisibility(View.INVISIBLE);
                binding.appliedBonusText.setVisibility(View.INVISIBLE);
                binding.appliedBonusRemoveButton.setVisibility(View.INVISIBLE);
                binding.appliedBonusMessage.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void enableAddCashButton() {
        binding.addCashButton.setEnabled(true);
    }


    /**
     * Shows a bonus's own easy-apply info on the card, with the same reward-row rules as
     * updateAvailableBonusesUi but the bonus's own code, and makes it defaultBonus. A bonus
     * without that info falls back to updateAvailableBonusesUi marked as the removal path.
     */
    void showBonusCard(ListOfBonus listOfBonus) {
        try {

            if (listOfBonus != null && listOfBonus.getEasyApplyBonusInfo() != null) {
                defaultBonus = listOfBonus;
                EasyApplyBonusInfoMsg easyApplyBonusInfoMsg = listOfBonus.getEasyApplyBonusInfo();
                AppLogger.getInstance().log("5969 bonus object listOfBonus..." + listOfBonus);
                AppLogger.getInstance().log("5969 bonus object easyApplyBonusInfoMsg..." + easyApplyBonusInfoMsg);
                binding.bonusCard.availableBonusesLayout.setVisibility(View.GONE);
                binding.bonusCard.bonusTitleText.setText(easyApplyBonusInfoMsg.getTitle());


                binding.bonusCard.bonusDescriptionText.setText(easyApplyBonusInfoMsg.getDescription());
                binding.bonusCard.bonusDescriptionText.setVisibility(View.VISIBLE);
                binding.bonusCard.bonusCodeLabel.setText(listOfBonus.getBonusCode());

                if (!"0".equalsIgnoreCase(easyApplyBonusInfoMsg.getPrimaryAmount()) &&
                        !"0.0".equalsIgnoreCase(easyApplyBonusInfoMsg.getPrimaryAmount()) &&
                        !"0.00".equalsIgnoreCase(easyApplyBonusInfoMsg.getPrimaryAmount())) {
                    binding.bonusCard.primaryRewardLayout.setVisibility(View.VISIBLE);
                    binding.bonusCard.primaryRewardTitle.setText(easyApplyBonusInfoMsg.getPrimaryTitle());
                    binding.bonusCard.primaryRewardTitle.setVisibility(View.VISIBLE);
                    binding.bonusCard.primaryRewardSubtitle.setText(easyApplyBonusInfoMsg.getPrimarySubtitle());
                    binding.bonusCard.primaryRewardSubtitle.setVisibility(View.VISIBLE);
                    binding.bonusCard.primaryRewardValue.setText(easyApplyBonusInfoMsg.getPrimaryAmount());
                    binding.bonusCard.primaryRewardValue.setVisibility(View.VISIBLE);
                    binding.bonusCard.primaryRewardIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.bonusCard.primaryRewardLayout.setVisibility(View.GONE);
                    binding.bonusCard.primaryRewardSubtitle.setVisibility(View.GONE);
                    binding.bonusCard.primaryRewardValue.setVisibility(View.GONE);
                    binding.bonusCard.primaryRewardIcon.setVisibility(View.GONE);
                    binding.bonusCard.primaryRewardTitle.setVisibility(View.GONE);
                }

                if (!"0".equalsIgnoreCase(easyApplyBonusInfoMsg.getSecondaryAmount()) &&
                        !"0.0".equalsIgnoreCase(easyApplyBonusInfoMsg.getSecondaryAmount()) &&
                        !"0.00".equalsIgnoreCase(easyApplyBonusInfoMsg.getSecondaryAmount())) {
                    binding.bonusCard.secondaryRewardLayout.setVisibility(View.VISIBLE);
                    binding.bonusCard.secondaryRewardTitle.setText(easyApplyBonusInfoMsg.getSecondaryTitle());
                    binding.bonusCard.secondaryRewardTitle.setVisibility(View.VISIBLE);
                    binding.bonusCard.secondaryRewardSubtitle.setText(easyApplyBonusInfoMsg.getSecondarySubtitle());
                    binding.bonusCard.secondaryRewardSubtitle.setVisibility(View.VISIBLE);
                    binding.bonusCard.secondaryRewardValue.setText(easyApplyBonusInfoMsg.getSecondaryAmount());
                    binding.bonusCard.secondaryRewardValue.setVisibility(View.VISIBLE);
                    binding.bonusCard.secondaryRewardIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.bonusCard.secondaryRewardLayout.setVisibility(View.GONE);
                    binding.bonusCard.secondaryRewardSubtitle.setVisibility(View.GONE);
                    binding.bonusCard.secondaryRewardValue.setVisibility(View.GONE);
                    binding.bonusCard.secondaryRewardIcon.setVisibility(View.GONE);
                    binding.bonusCard.secondaryRewardTitle.setVisibility(View.GONE);
                }
                binding.bonusCard.applyBonusButton.setVisibility(View.VISIBLE);

                // The index from findBonusIndex is captured once; the listener still reads
                // defaultBonus at click time.
                int index = findBonusIndex(listOfBonus);

                binding.bonusCard.applyBonusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkToApplyBonusCard2(defaultBonus, index, false, true, "updateBonusCardOnRemoval");
                    }
                });
                binding.bonusCard.bonusDetailsLayout.setClickable(false);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bonusCard.bonusDetailsLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 0;
                binding.bonusCard.bonusDetailsLayout.setLayoutParams(layoutParams);


            } else {
                updateAvailableBonusesUi("updateUIOnRemoveButtonClick");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * When the response succeeded and has amount limits, restores full opacity and clickability to
     * the code entry, suggestions, payment options and footer. The view-all button shows only when
     * bonuses exist.
     */
    public void enableAddCashAndCancelRedeem() {
        try {
            AddCashResponseModel addCashResponse = AppSession.getInstance().getAddCashResponse();
            if (addCashResponse != null) {
                if (addCashResponse.isSuccess() &&
                        addCashResponse.getAmountLimits() != null) {
                    AppLogger.getInstance().log("gopi checkfor enableAddCashNCancelRedeem::");
                    binding.bonusCodeEntryLayout.setAlpha(1f);
                    if (AppSession.getInstance().getAddCashResponse() != null && AppSession.getInstance().getAddCashResponse().getBonusList() != null &&
                            AppSession.getInstance().getAddCashResponse().getBonusList().size() > 0) {
                        binding.viewAllBonusesButton.setVisibility(View.VISIBLE);

                    } else {
                        binding.viewAllBonusesButton.setVisibility(View.GONE);
                    }
                    binding.applyBonusCodeButton.setClickable(true);

                    binding.bonusCodeEditText.setEnabled(true);
                    binding.amountSuggestionsLayout.setAlpha(1f);
                    binding.paymentOptionsLayout.setAlpha(1f);
                    binding.amountSuggestionsLayout.setClickable(true);
                    binding.paymentOptionsLayout.setClickable(true);
                    binding.addCashFooterLayout.setAlpha(1f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Builds the analytics bonus-type key and records the matching amounts
    public String buildBonusTypeKey() {
        // GST locked 10, GST instant 0, locked bonus 50 and instant bonus 25 give
        // "gst_locked-lockedbonus-instantbonus". When both GST parts are zero and a bonus part is
        // set, the key starts with "-", for example "-lockedbonus".
        StringBuilder bonusType = null;
        try {
            bonusType = new StringBuilder();
            if (specialLockedAmount != 0) {
                bonusType.append("gst_locked");
                bonusDetail = String.valueOf(specialLockedAmount);
            }
            if (minBonusAmount != 0) {
                if (specialLockedAmount != 0) {
                    bonusType.append("-");
                }
                bonusType.append("gst_instant");
                bonusStatusOne = String.valueOf(minBonusAmount);
            }
            if (lockedBonus != 0) {
                bonusType.append("-");
                bonusType.append("lockedbonus");
                bonusCategory = String.valueOf(lockedBonus);
            }
            if (instantBonus != 0) {
                bonusType.append("-");
                bonusType.append("instantbonus");
                bonusStatusTwo = String.valueOf(instantBonus);
            }
            if (specialLockedAmount == 0 && minBonusAmount == 0 && instantBonus == 0 && lockedBonus == 0) {
                bonusType.append("not applicable");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bonusType.toString();
    }


    public void resetBonusControls() {
        try {
            binding.bonusCodeEntryLayout.setAlpha(1.0f);
            binding.applyBonusCodeButton.setClickable(true);
            binding.bonusCodeEditText.setEnabled(true);
            if (bonusApplied2) {
                if (AppSession.getInstance().getAddCashResponse() != null &&
                        AppSession.getInstance().getAddCashResponse().getBonusList() != null &&
                        AppSession.getInstance().getAddCashResponse().getBonusList().size() > 0) {
                    binding.viewAllBonusesButton.setVisibility(View.VISIBLE);
                } else {
                    binding.viewAllBonusesButton.setVisibility(View.GONE);
                }
            }
            binding.bonusCard.bonusCardContainer.setAlpha(1.0f);
            binding.bonusCard.bonusCardContainer.setClickable(true);
            binding.bonusCard.bonusCardContainer.setEnabled(true);
            binding.bonusCard.applyBonusButton.setClickable(true);
            binding.bonusCard.bonusInfoButton.setClickable(true);
            binding.bonusCard.bonusCardClickArea.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the bonus to showBonusCard, and a bonus without easy-apply info falls back there to
     * the general offers card.
     */
    void applyBonusSelection(ListOfBonus listOfBonus) {
        try {
            if (listOfBonus != null && listOfBonus.getTaggedFlag() != null && !"".equalsIgnoreCase(listOfBonus.getTaggedFlag())) {
                showBonusCard(listOfBonus);
            } else {
                showBonusCard(listOfBonus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Validates the amount, sets the error text, button state and backgrounds, and returns
     * amountErrorText's visibility. The checks run in order: a leading "0", above maxAmount, bad
     * limits, below the bonus minimum, above the bonus maximum, below minAmount, and otherwise
     * valid. While an intent amount is pending it returns 0, the same value as View.VISIBLE.
     */
    public int checkEnteredAmount(String etAmount, String from, String bonusMinimumValue, String bonusMaximumValue) {
        try {
            // The upsell hint stays only while a tooltip is active, no cancel redeem is chosen and
            // the field still equals bonusCount.
            if (!bonusRemoved || cancelRedeemPending) {
                bonusCount = 0;
                binding.bonusLimitDivider.setVisibility(View.GONE);
                binding.bonusLimitLayout.setVisibility(View.GONE);
            } else {
                int newAmount = "".equalsIgnoreCase(binding.amountEditText.getText().toString()) ? 0 : Integer.parseInt(binding.amountEditText.getText().toString());
                if (bonusCount != newAmount) {
                    bonusCount = 0;
                    binding.bonusLimitDivider.setVisibility(View.GONE);
                    binding.bonusLimitLayout.setVisibility(View.GONE);
                }
            }
            if (amountFromDeeplink != null && !"".equalsIgnoreCase(amountFromDeeplink)) {
                return 0;
            } else if (etAmount != null && !etAmount.equals("")) {

                float userEnteredAmount = 0;

                try {
                    // A value that does not parse leaves userEnteredAmount at 0, so it is checked
                    // as 0.
                    userEnteredAmount = Float.parseFloat(etAmount);
                    AppSession.getInstance().getAddCashResponse().getAmountLimits();
                    AppSession.getInstance().getUserProfile().getAddCashLimit();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                int maxAmt = 0, min = 0;
                if (maxAmount != null && !"".equalsIgnoreCase(maxAmount))
                    maxAmt = (int) Float.parseFloat(maxAmount);
                if (minAmount != null && !"".equalsIgnoreCase(minAmount))
                    min = (int) Float.parseFloat(minAmount);


                // Only the first character is kept, for the leading-zero test below.
                String s = String.valueOf(etAmount.charAt(0));

                binding.amountInputLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_edittext_bg));

                binding.amountEntryLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_enter_amount_bg));

                AppLogger.getInstance().log("gopi etAmount in enterAmountChecks() method" + etAmount +
                        "...userEnteredAmount" + userEnteredAmount + "....maxAmt" + maxAmt +
                        "...min" + min + "....from" + from + "....bonusMinimumValue" +
                        bonusMinimumValue + "....bonusMaximumValue" + bonusMaximumValue);
                AppLogger.getInstance().log("gopi s in enterAmountChecks() method.." + s + "..ss.." + s);

                // The bonus is brought in step with the amount before the range checks, so they
                // use the state after any apply or removal.
                checkForBonusAvailabilityForUser(bonusMinimumValue, bonusMaximumValue);

                if (s.equals("0")) {
                    // Amounts starting with 0 are rejected
                    showAmountError("PLAddCash.validAmountErrorTV", null);
                    disableAddCash();
                    hasAmountError = true;
                } else if (userEnteredAmount > maxAmt) {
                    // The KYC status checked depends on the channel. Outside GAPS and GFPS only
                    // the primary KYC status counts. For GAPS or GFPS the primary status is used
                    // when it is "approved", and the alternate KYC status otherwise. An approved
                    // result sends the over-limit amount to checkLimitsBreach.
                    if ((!"GAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) && !"GFPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) ? AppSession.getInstance().getUserProfile().getKycStatus() :
                            "".equalsIgnoreCase(AppSession.getInstance().getUserProfile().getKycStatus()) || !AppSession.getInstance().getUserProfile().getKycStatus().equalsIgnoreCase("approved") ? AppSession.getInstance().getUserProfile().getAlternateKycStatus() : AppSession.getInstance().getUserProfile().getKycStatus()).equalsIgnoreCase("approved")) {
                        checkLimitsBreach(userEnteredAmount);
                    } else {
                        // Without approved KYC, premium users at the final level get
                        // handleFinalLevelLimit and other premium users get
                        // checkLimitsBreach. Non-premium users see the range error only when
                        // both limits are non-zero.
                        if (AppSession.getInstance().getUserProfile().getUserType().equalsIgnoreCase("premium")) {
                            if (AppSession.getInstance().getAddCashResponse().isFinalLevel()) {
                                handleFinalLevelLimit();
                            } else {
                                checkLimitsBreach(userEnteredAmount);
                            }
                        } else {
                            if (min != 0 && maxAmt != 0) {
                                HashMap<String, String> valueMap = new HashMap<>();
                                valueMap.put("userMinAceLevelLimit", "₹" + (int) Double.parseDouble(minAmount));
                                valueMap.put("userMaxAceLevelLimit", "₹" + (int) Double.parseDouble(maxAmount));
                                showAmountError("PLAddCash.minimumAmountErrorTV", valueMap);
                            }
                        }
                    }
                    // etAmount can differ from the field, since setMinMax passes netAmount. If the
                    // field itself is within the limits the error is cleared and add cash enabled,
                    // as with a typed 1000, an exclusive net of 1280 and a max of 1200.
                    hasAmountError = true;
                    if (!"".equalsIgnoreCase(binding.amountEditText.getText().toString()) && userEnteredAmount > maxAmt) {
                        if (Integer.parseInt(binding.amountEditText.getText().toString()) <= maxAmt &&
                                Integer.parseInt(binding.amountEditText.getText().toString()) >= min) {
                            binding.amountErrorText.setVisibility(View.GONE);
                            enableAddCash();
                            hasAmountError = false;
                        } else {
                            disableAddCash();
                        }
                    } else {
                        disableAddCash();
                    }
                } else if (maxAmt == 0 || maxAmt < 0 || min > maxAmt) {
                    try {
                        checkLimitsBreach(userEnteredAmount);
                        disableAddCash();
                        hasAmountError = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (Float.parseFloat(maxAmount) <= 0) {
                        checkLimitsBreach(userEnteredAmount);
                        disableAddCash();
                        hasAmountError = true;
                    } else if (userEnteredAmount < Float.parseFloat(bonusMinimumValue) && !cancelRedeemPending) {
                        if (userEnteredAmount < Float.parseFloat(minAmount)) {
                            HashMap<String, String> valueMap = new HashMap<>();
                            valueMap.put("userMinAceLevelLimit", "₹" + (int) Double.parseDouble(minAmount));
                            valueMap.put("userMaxAceLevelLimit", "₹" + (int) Double.parseDouble(maxAmount));
                            showAmountError("PLAddCash.minimumAmountErrorTV", valueMap);
                            disableAddCash();
                            hasAmountError = true;
                        } else {
                            binding.bonusLimitLayout.setVisibility(View.VISIBLE);
                            binding.bonusLimitDivider.setVisibility(View.VISIBLE);
                            binding.amountErrorText.setVisibility(View.GONE);
                            updateBonusDisplay("minimum");
                            hasAmountError = false;
                            enableAddCash();
                        }
                    } else if (!"0".equalsIgnoreCase(bonusMaximumValue) && userEnteredAmount > Float.parseFloat(bonusMaximumValue) && !cancelRedeemPending) {
                        HashMap<String, String> valueMap = new HashMap<>();
                        valueMap.put("bonusMaximumValue", "₹" + (int) Double.parseDouble(bonusMaximumValue));
                        showAmountError("PLAddCash.maxBonusErrorTV", valueMap);
                        binding.bonusLimitLayout.setVisibility(View.VISIBLE);
                        binding.bonusLimitDivider.setVisibility(View.VISIBLE);
                        binding.amountErrorText.setVisibility(View.GONE);
                        updateBonusDisplay("maximum");
                        hasAmountError = false;
                        enableAddCash();
                    } else if (userEnteredAmount < Float.parseFloat(minAmount)) {
                        HashMap<String, String> valueMap = new HashMap<>();
                        valueMap.put("userMinAceLevelLimit", "₹" + (int) Double.parseDouble(minAmount));
                        valueMap.put("userMaxAceLevelLimit", "₹" + (int) Double.parseDouble(maxAmount));
                        showAmountError("PLAddCash.minimumAmountErrorTV", valueMap);
                        disableAddCash();
                        hasAmountError = true;
                    } else {

                        // A valid amount dismisses any open active dialog, such as the suggestions
                        // list, and clears the error line.
                        if (AppSession.getInstance().getActiveDialog() != null && AppSession.getInstance().getActiveDialog().isShowing()) {
                            AppSession.getInstance().getActiveDialog().dismiss();
                        }
                        binding.amountErrorText.setText("");
                        binding.amountErrorText.setVisibility(View.GONE);
                        enableAddCash();
                        hasAmountError = false;
                    }
                }
            } else {
                // etAmount is empty or null
                binding.amountErrorText.setText(context.getResources().getString(StringIds.pf_enter_amt_error));
                binding.amountErrorText.setVisibility(View.VISIBLE);
                disableAddCash();
                hasAmountError = true;
            }
            // Backgrounds are set from the final hasAmountError, which also covers callers of
            // showAmountError that changed the flag after calling it.
            if (hasAmountError) {
                binding.amountEntryLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_enter_amount_error_bg));
                binding.amountInputLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_edittext_error_bg));

            } else {
                binding.amountEntryLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_enter_amount_bg));
                binding.amountInputLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_edittext_bg));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLogger.getInstance().log("gopi checkfor error visibility in enteramounts method()...");
        return binding.amountErrorText.getVisibility();
    }


    /**
     * Writes the hint text. "minimum" shows how much more reaches the bonus's minPurchase, so a
     * minPurchase of 500 with 300 typed gives ₹200. "maximum" shows the bonus's top purchase
     * amount. Both log an analytics event and make the hint tappable.
     */
    void setMinMaxMessage(String from) {
        try {
            int minimumLimit = 0;
            int aceLevelLimit = 0;
            int bonusMinimumValue = 0;
            String userInputKey = "";
            if ("minimum".equalsIgnoreCase(from)) {
                String minPurchase = appliedBonusObject.getMinPurchase();

                if (!"".equalsIgnoreCase(binding.amountEditText.getText().toString())) {
                    // An empty field leaves the shortfall at 0, so the hint shows ₹0.
                    minimumLimit = Integer.parseInt(minPurchase) - Integer.parseInt(binding.amountEditText.getText().toString());
                    bonusMinimumValue = Integer.parseInt(binding.amountEditText.getText().toString());
                }
                binding.bonusLimitMessageText.setText(LocalizationManager3.getInstance().getString("PLAddCash.bonusAddMinMsgTV").replace("<amount>", getResources().getString(StringIds.rupeeSymbol) + minimumLimit));
                userInputKey = "AddCashMinPurchaseShown";
                CleverTapAnalytics.getInstance().trackBonusLimitMessage(context, bonusMinimumValue, minimumLimit, userInputKey, appliedBonusObject);
            } else if ("maximum".equalsIgnoreCase(from)) {
                aceLevelLimit = getMaxBonusAmount(appliedBonusObject.getLevelDetails());
                binding.bonusLimitMessageText.setText(LocalizationManager3.getInstance().getString("PLAddCash.bonusAddMaxMsgTV").replace("<amount>", getResources().getString(StringIds.rupeeSymbol) + aceLevelLimit));
                // The "maximum" branch needs a whole-number field; otherwise it throws before the
                // click listener is set.
                bonusMinimumValue = Integer.parseInt(binding.amountEditText.getText().toString());
                userInputKey = "AddCashMinPurchaseShown";
                CleverTapAnalytics.getInstance().trackBonusLimitMessage(context, Integer.parseInt(binding.amountEditText.getText().toString()), aceLevelLimit, userInputKey, appliedBonusObject);

            }
            // These are copied into effectively final locals for the click listener. A tap passes
            // the entered amount plus the shortfall or the cap to applyMinMaxAmount.
            int finalMinimumLimit = minimumLimit;
            int finalAceLevelLimit = aceLevelLimit;
            int finalBonusMinimumValue = bonusMinimumValue;

            binding.bonusLimitMessageText.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View view) throws Exception {
                    if ("minimum".equalsIgnoreCase(from))
                        applyMinMaxAmount(finalBonusMinimumValue, from, finalMinimumLimit);
                    else if ("maximum".equalsIgnoreCase(from))
                        applyMinMaxAmount(finalBonusMinimumValue, from, finalAceLevelLimit);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // ---- members the parts call that none of them wrote ----

    /** Cancel redeem chosen: the pay path becomes the cancel of the pending redeem. */
    static void bonusRemoved(GSTWalletActivity activity) {
        activity.cancelRedeemClick();
    }

    /** Redeem kept: the pay path is the add cash again. */
    static void bonusApplied(GSTWalletActivity activity) {
        activity.addCashOptionClick();
    }

    /** Called before the layout is shown: texts by localization key and the back-press guard. */
    void prepareLayout() {
        applyLocalizedTexts();
        setupBackPressHandler();
    }

    /**
     * The add-cash details load once, by setupOrientation's refresh: a second load would put its
     * default tile and auto-applied bonus over the deep link's amount and bonus code that the first
     * answer applied.
     */
    void initAddCashFlow() {
    }

    /** The amount entry is shown with the pay button as the typed amount allows. */
    void showAddAmountPage() {
        binding.enterAmountLayout.setVisibility(View.VISIBLE);
        refreshPayButton();
    }

    /**
     * Focuses the amount field and asks the logger helper to open the keyboard for it.
     */
    void onAddAmountClicked() {
        binding.amountET.requestFocus();
        AppLogger.getInstance().showKeyboard(this, binding.amountET);
    }

    /** The pay label shows what is paid; the button is enabled for an amount within the limits. */
    void refreshPayButton() {
        String text = binding.amountET.getText().toString();
        double amount = 0;
        try {
            amount = "".equals(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        HashMap<String, String> arguments = new HashMap<>();
        // In exclusive mode with a positive net, the label shows netAmount as String.valueOf gives
        // it, so 1280.0 stays "1280.0". Otherwise it shows the typed text. A null minAmount or
        // maxAmount disables proceed.
        arguments.put("payAmount", getResources().getString(StringIds.rupeeSymbol) + ("exclusive".equalsIgnoreCase(gstMode) && netAmount > 0 ? String.valueOf(netAmount) : text.isEmpty() ? "0" : text));
        LocalizationBindingUtils.bindTextWithParams(binding.payButton, "PLAddCash.payTV", arguments, this, LifecycleOwnerKt.getLifecycleScope(this));
        boolean inRange = minAmount != null && maxAmount != null && amount >= Double.parseDouble(minAmount) && amount <= Double.parseDouble(maxAmount);
        binding.proceedButton.setEnabled(inRange);
        binding.proceedButton.setAlpha(inRange ? 1f : 0.5f);
    }

    /** The typed amount is checked again (after a resume or a reconnect). */
    void revalidateAmount() {
        if (binding != null && !"".equals(binding.amountET.getText().toString())) {
            checkEnteredAmount(binding.amountET.getText().toString(), "revalidate", getMinPurchaseText(), getMinPurchaseForAppliedBonus());
        }
    }

    /** The amount as typed, 0 when empty. */
    double getEnteredAmount() {
        try {
            String text = binding.amountET.getText().toString();
            return "".equals(text) ? 0 : Double.parseDouble(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Setting the text runs the amount watcher, and the cursor moves to the end.
     */
    void handleEnteredAmount(String amount) {
        binding.amountET.setText(amount);
        binding.amountET.setSelection(binding.amountET.getText().length());
    }

    /**
     * Whole-rupee text of a limit, so "1500.75" gives "1500". A null limit throws.
     */
    String getMinAmountLimit() {
        return String.valueOf((int) Double.parseDouble(minAmount));
    }

    String getMaxAmountLimit() {
        return String.valueOf((int) Double.parseDouble(maxAmount));
    }

    /** The amount is above the applied bonus's cap: the hint tells the cap. */
    void markAboveBonusLimit() {
        binding.bonusLimitLayout.setVisibility(View.VISIBLE);
        if (appliedBonusObject != null) {
            setMinMaxMessage("maximum");
        }
    }

    void markWithinBonusLimit() {
        binding.bonusLimitLayout.setVisibility(View.GONE);
    }

    /** A KYC-approved player's amount above the maximum breaches a limit. */
    void updateAmountLimits(double amount) {
        if (maxAmount != null && amount > Double.parseDouble(maxAmount)) {
            checkLimitsBreach(amount);
        }
    }

    /** At the last ace level no higher limit can be had: the range error stays. */
    void handleFinalLevelLimit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userMinAceLevelLimit", "₹" + getMinAmountLimit());
        map.put("userMaxAceLevelLimit", "₹" + getMaxAmountLimit());
        showAmountError("PLAddCash.minimumAmountErrorTV", map);
    }

    /** The summary follows the amount left after a bonus was removed. */
    void updateBonusSummary(String amount) {
        if (amount != null && !"".equals(amount)) {
            getGSTCalculatedAmount(amount, "updateBonusSummary");
        }
        refreshPayButton();
    }

    /**
     * bonusAmount cut to an int, so 49.9 gives "49". updateUIOnRemoveButtonClick2 reads it after
     * zeroing bonusAmount, so there it is "0".
     */
    String getBonusValueText() {
        return String.valueOf((int) bonusAmount);
    }

    void setBonusStatus(String status) {
        bonusStatusOne = status;
    }

    boolean isAddCashEnabled() {
        return binding.proceedButton.isEnabled();
    }

    /**
     * True whenever a bonus is applied. The amount watcher passes it as isBonusSelected, so
     * without a bonus updateBonusState reloads the surprise bonus instead.
     */
    boolean isRegularBonus(Activity activity) {
        return appliedBonusObject != null;
    }

    String getDefaultBonusName(Activity activity) {
        return defaultBonus != null ? defaultBonus.getBonusName() : "NA";
    }

    String getGstType() {
        return gstMode == null || "".equals(gstMode) ? "NA" : gstMode;
    }

    String getPlayerBonusInfo() {
        return appliedBonusObject != null ? appliedBonusObject.getBonusCode() : "NA";
    }

    String getErrorCode() {
        return hasAmountError ? "amount" : "NA";
    }

    String getErrorDescription() {
        return hasAmountError ? binding.amountErrorText.getText().toString() : "NA";
    }

    /** Proceed: a location check first where the lobby asks for one, then the add cash. */
    void proceedToPayment(String from) {
        // The fetch gets an empty status map. A successful fetch then continues through
        // proceedWithSource("location").
        if (checkLocationAvailable()) {
            fetchLocation(new HashMap<>(), from);
        } else {
            proceedWithSource(from);
        }
    }

    /** The amount is paid, unless it breaches a limit (or needs KYC): then that dialog shows. */
    void proceedWithSource(String from) {
        // getEnteredAmount is the typed amount without GST, so the limit test here ignores
        // exclusive GST.
        double amount = getEnteredAmount();
        if (maxAmount != null && amount > Double.parseDouble(maxAmount)) {
            checkLimitsBreach(amount);
            return;
        }
        submitAddCash(from);
    }

    /** The pending redeem's amount goes back to the balance instead of a payment. */
    void proceedWithCancelRedeem(Activity activity, double amount) {
        showProcessing();
        WalletPresenter.getInstance().cancelRedeem(amount);
    }

    void clearPaymentState() {
        paymentInProgress = false;
        isProcessing = false;
    }

    /**
     * Dismisses whichever of the four session dialogs is showing, then the progress dialog.
     */
    void dismissOpenDialogs() {
        Dialog[] dialogs = {AppSession.getInstance().getActiveDialog(), AppSession.getInstance().getGstInfoDialog(),
                AppSession.getInstance().getBonusInfoDialog(), AppSession.getInstance().getBonusDetailsDialog()};
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dismissPopup();
    }

    /**
     * The origin gets the prefix "bonus_", so "oncreate" is logged as "bonus_oncreate".
     */
    void logBonusEvent(String from) {
        logAddCashEvent(String.valueOf(netAmount), "bonus_" + from, getErrorCode(), getErrorDescription());
    }

    void logPaymentEvent(String from) {
        logAddCashEvent(String.valueOf(netAmount), "payment_" + from, getErrorCode(), getErrorDescription());
    }

    /** An add-cash journey event: the amount, where it happened and the error shown. */
    void logAddCashEvent(String amount, String from, String errorCode, String errorDescription) {
        try {
            JSONObject data = new JSONObject();
            // The current bonusCode is included. JSONObject.put with a null value removes that key
            // instead of storing it.
            data.put("amount", amount);
            data.put("from", from);
            data.put("bonusCode", bonusCode);
            data.put("errorCode", errorCode);
            data.put("errorDescription", errorDescription);
            EventLogger.INSTANCE.logEvent(data, "AddCashEvent", "addCashJourney");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
