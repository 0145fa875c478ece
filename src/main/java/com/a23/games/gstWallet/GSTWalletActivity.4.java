package com.a23.games.gstWallet;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import com.a23.games.DrawableIds;
import com.a23.games.ColorIds;
import com.a23.games.Utils.ActivityTracker;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.EventLogger;
import com.a23.games.databinding.ActivityGstWalletBinding;
import com.a23.games.databinding.DialogGstWalletBinding;
import com.a23.games.dialogs.BonusSuggestionDialog;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.GSTData;
import com.a23.games.wallet.model.LimitsBreachModel;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.PurhcasePRbonus;
import com.a23.games.wallet.model.WalletPayloads;
import com.a23.games.wallet.walletpresenters.AddCashPresenter;
import com.a23.games.wallet.walletpresenters.WalletPresenter;
import com.app.location.DynamicLocationFetcher;
import com.app.location.LocationCallbackHolder;
import com.app.location.LocationListener;
import com.razorpay.k1;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for adding cash with GST and bonus handling. Much of its state is read from and written
 * to AppSession.
 */
public class GSTWalletActivity extends AppCompatActivity implements ActivityCallbacks, k1, LocationListener {

    public long lastLoadTimeMillis;
    public ActivityGstWalletBinding binding;
    GSTData gstData;
    private Boolean isRazorPay;
    JSONObject addCashJson;

    public String bonusCode;

    String bonusSummary = null;

    public String clickLocation = null;

    String analyticsExtra1, analyticsExtra2, analyticsExtra3;
    Context context;
    GstPresenterHelper gstPresenterHelper;
    AddCashPresenter presenter;
    public List<AddCashSuggetions> addCashSuggestions;
    public AddCashSuggetions selectedSuggestion;
    String bonusCodeInput;
    InputFilter amountInputFilter;
    public boolean attached = false;
    public double netAmount = 0;
    double depositAmount = 0;
    public double bonusAmount;
    public double instantBonus;
    public double lockedBonus;
    public long lastInitTimeMillis;
    ListOfBonus selectedBonus;
    public double specialLockedAmount;
    public ListOfBonus appliedBonusObject = null;

    public String bonusCodeFromDeeplink = null;
    public double totalBonus;

    public double minBonusAmount;
    String bonusPercent;

    String instantBonusPercent;
    private boolean isBonusSelected;
    public boolean cashBonusSelected = false;
    public boolean isUpsellShown = false;
    private String maxBonus = null;
    double gstAmount = 0;
    private String gstMode = "";
    String flatInstantBonus;
    boolean aceRedeem;

    private DynamicLocationFetcher locationFetcher;

    String activePlayerCount;

    private LocationCallbackHolder locationCallback;
    String maxAmount;

    public boolean cancelRedeemPending = false;

    /**
     * Sent in the page-view analytics event, with "not applicable" as the value when nothing else
     * is set.
     */
    public String bonusStatusOne = "not applicable";
    public String bonusStatusTwo = "not applicable";
    public String bonusCategory = "not applicable";
    public String bonusDetail = "not applicable";


    DialogGstWalletBinding locationFetchingBinding;

    void applyBonusCode(String bonusCode, String from, String screen) {
        try {
            List<ListOfBonus> listOfBonuses = AppSession.getInstance().getBonusResponse().getBonusList();
            if (listOfBonuses != null && listOfBonuses.size() > 0) {
                int i = 0;
                // Codes are matched ignoring case, the first match wins, and its list position is
                // passed on. A null bonusCode or a missing bonus response throws and is caught, so
                // neither a bonus nor handleBonusNotFound is applied.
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
            // in handleBonusNotFound instead of looping.
            if ("fromapi".equalsIgnoreCase(from)) {
                AppLogger.getInstance().log("auto apply bonus check in applyBonusCode() from..." + from + "...addCashSuggetions.getBestBonusCode().." + selectedSuggestion.getBestBonusCode());
                if (selectedSuggestion != null && (selectedSuggestion.getBestBonusCode() != null && !"".equalsIgnoreCase(selectedSuggestion.getBestBonusCode())) && !"NA".equalsIgnoreCase(selectedSuggestion.getBestBonusCode())) {
                    applyBonusFromSuggestions(selectedSuggestion.getBestBonusCode(), "", screen);
                } else {
                    handleBonusNotFound("applyBonusCode");
                }
            } else {
                handleBonusNotFound("applyBonusCode");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyBonusFromSuggestions(String code, String from, String screen) {
        try {
            AppLogger.getInstance().logTagged("suggestionscheck", "validateAndApplyBonusCodeFromSuggestions()" + code);
            // Clears the deep-link code and the cash-bonus flag first, so only the suggested code
            // is applied.
            bonusCodeInput = code;
            bonusCodeFromDeeplink = null;
            cashBonusSelected = false;
            applyBonusFromDeepLink("fromSuggestions", from, screen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two checks are independent, but isSuggestions can match at most one of them, so each
     * call applies at most one code.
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
     * Closes the screen when no bonus is selected, a redeem cancel is pending, or the stored
     * add-cash response is missing, invalid or has no data.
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

    public void disableAddCash() {
        try {
            binding.btnAddCash.setEnabled(false);
            binding.btnAddCash.setBackgroundResource(DrawableIds.pf_add_cash_disable_bg);
            binding.btnAddCash.setTextColor(context.getResources().getColor(ColorIds.a23_divider_color_tv));
            binding.btnAddCash.setAlpha(0.5f);
            // These views are hidden here, but enableAddCash does not show them again.
            binding.txtAmountInfo.setVisibility(View.GONE);
            binding.imgAmountInfo.setVisibility(View.GONE);
            binding.layoutBonusBreakup.setVisibility(View.GONE);
            checkForCancelPendingRedeem("disable");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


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

    double cashbackAmount = 0;


    void calculateInstantAndLockedBonus(boolean isUserEntered) {
        try {
            double prurchaseAmount = netAmount;

            // Worked example: netAmount 1000, bonusPercent "10", flatInstantBonus "20.7", maxBonus
            // "50", instantBonusPercent "40". Total is 100 and flat cash is 20, so the cap is 50 -
            // 20 = 30 and total drops to 30. Instant is 12 and locked is 18, so the session stores
            // instant 32 (12 + 20) and locked 18. When maxBonus is set, locked plus instant never
            // exceeds it. This local totalBonus shadows the field, which stays unchanged.
            double totalBonus = ((prurchaseAmount * Double.parseDouble(bonusPercent)) / 100);
            double flatInstantCash = 0;

            if (flatInstantBonus != null && !"".equalsIgnoreCase(flatInstantBonus)) {
                // The int cast drops the fraction, so "20.7" counts as 20.
                flatInstantCash = (int) Float.parseFloat(flatInstantBonus);
            }
            if (maxBonus != null && (Double.parseDouble(maxBonus) - flatInstantCash) < totalBonus) {
                totalBonus = Double.parseDouble(maxBonus) - flatInstantCash;
            }

            // A null or non-numeric bonusPercent, maxBonus or instantBonusPercent throws before
            // any session write, so the session keeps its earlier bonus values.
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

    PurhcasePRbonus purchasedBonus = null;

    void submitAddCash(String from) {
        try {
            // The location check runs before showProcessing, so a missing location leaves no
            // processing state on screen.
            boolean locissue = isLocationMissing();
            if (locissue) {
                CleverTapAnalytics.getInstance().trackAddCashError("location", "");
                return;
            }
            showProcessing();
            // Only a bonus whose code matches bonusCode, ignoring case and not empty or "NA",
            // updates the purchase-PR state. With no match the session keeps its previous PR flag
            // and bonus. With duplicate codes the last match wins.
            BonusResponse bonus = AppSession.getInstance().getAddCashResponse().getBonusResponse();
            if (bonus != null && bonus.getBonusList() != null && bonus.getBonusList().size() > 0) {
                for (ListOfBonus list : bonus.getBonusList()) {
                    if (bonusCode != null && !"".equalsIgnoreCase(bonusCode) && !bonusCode.equalsIgnoreCase("NA") && bonusCode.equalsIgnoreCase(list.getBonusCode())) {
                        if (list.isPurchasePr()) {
                            AppSession.getInstance().setPrBonusSelected(true);
                            purchasedBonus = findPrBonus(list.getLevelDetails());
                            AppSession.getInstance().setPrBonus(purchasedBonus);
                        } else {
                            AppSession.getInstance().setPrBonusSelected(false);
                            purchasedBonus = null;
                            AppSession.getInstance().setPrBonus(null);

                        }
                    }
                }
            }

            // Joins the suggestion amounts with "-": 100, 500 and 1000 give "100-500-1000". A null
            // or empty list gives "".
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

            // Affiliate fields are sent only when the server enables GST and isGstActive() agrees.
            // Otherwise the ids go as null and the flag as "false".
            if (addCashResponseModel != null && addCashResponseModel.isGstEnabled() && isGstActive && addCashResponseModel.getAffiliateDetails() != null) {
                isAffiliate = addCashResponseModel.getAffiliateDetails().isAffiliate();
                affiliateId = addCashResponseModel.getAffiliateDetails().getAffiliateId();
                leadId = addCashResponseModel.getAffiliateDetails().getLeadId();
            }

            // Each amount is rounded to two decimals as text and parsed back, so 99.999 goes out
            // as 100.0.
            String purchaseText = String.format("%.2f", isBonusApplicable(netAmount));
            String depositText = String.format("%.2f", isBonusApplicable(depositAmount));
            String gstText = String.format("%.2f", isBonusApplicable(gstAmount));
            // isRazorPay is a boxed Boolean and must be set before this point. A null unboxes to a
            // NullPointerException, which the outer catch swallows after showProcessing has run,
            // and then no add-cash call is made.
            if (isRazorPay) {
                WalletPresenter.getInstance().startAddCashWithBonus(Double.parseDouble(purchaseText), levelIndex, aceRedeem, bonusCode, "quickPay", AppSession.getInstance().getUserId(), AppSession.getInstance().getPlayerId(), Double.parseDouble(depositText), Double.parseDouble(gstText), affiliateId, String.valueOf(isAffiliate), leadId, isGstActive, suggesionAmounts, bonusAlreadyApplied, analyticsExtra1, analyticsExtra2, analyticsExtra3, from);
            } else {
                WalletPresenter.getInstance().startAddCash(Double.parseDouble(purchaseText), levelIndex, aceRedeem, bonusCode, "quickPay", AppSession.getInstance().getUserId(), AppSession.getInstance().getPlayerId(), Double.parseDouble(depositText), Double.parseDouble(gstText), affiliateId, String.valueOf(isAffiliate), leadId, isGstActive, suggesionAmounts, bonusAlreadyApplied, analyticsExtra1, analyticsExtra2, analyticsExtra3, from);

            }

            // This event is logged after the add-cash call has started and does not stop the
            // payment.
            if ("justpay".equalsIgnoreCase(AppSession.getInstance().getPaymentMode()) && !ActivityTracker.Companion.isJuspayReady()) {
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

    int redeemCount = 0;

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


    void checkAndAllowUserEnteredAmount() {
        try {
            AddCashResponseModel serverResponseAddCash = AppSession.getInstance().getAddCashResponse();
            if (serverResponseAddCash != null && serverResponseAddCash.getBonusResponse() != null && String.valueOf(serverResponseAddCash.getBonusResponse().getMaxAmount()) != null) {
                // Empty or non-numeric text throws a NumberFormatException here, which is caught
                // and leaves the current filters in place.
                float number = Float.valueOf(binding.etAmount.getText().toString());

                // Within the maximum the field accepts up to 50 characters.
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
     * The server config decides only when the activity is attached and the response has GST
     * enabled with a config. Otherwise GST counts as active unless a response exists with GST
     * disabled. Any exception gives false.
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


    public void storeAddCashJson(JSONObject json, String origin) {
        try {
            this.addCashJson = json;
            this.bonusSummary = origin;
            AppSession.getInstance().setLastAddCashSource(origin);
            // The payment event is logged only off the Razorpay path, and isRazorPay must be set,
            // as in submitAddCash.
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

    int levelIndex;
    int levelCount;

    /**
     * True when at least one bonus has a real code (not null, empty or "NA") and is not disabled.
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
     * Despite the name, this returns getMaxBonusAmount over the matched bonus's level details, and
     * getMinPurchase is only logged. It returns "0" when no real bonus is applied, none matches,
     * or the list is missing.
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

    public void removeBonusCode() {
        // "NA" marks no bonus. It is set before the recalculation so the new amounts are computed
        // without a bonus.
        bonusCode = "NA";
        getGstCalculatedAmount(binding.etAmount.getText().toString(), "removeOnAcePointCoupun");
        isBonusSelected = false;
    }

    /**
     * Returns the applied bonus's minimum purchase as sent, or "0" when no real bonus is applied,
     * none matches, or the list is missing.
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

    boolean bonusAlreadyApplied = false;
    /**
     * "NA" is the no-bonus marker, the same value bonusCode uses.
     */
    String lastBonusCode = "NA";
    boolean bonusRemoved = false;
    int bonusCount = 0;


    void resetBonusState(String origin) {
        try {
            // Clears the applied-bonus tracking and counters, and lastBonusCode goes back to the
            // "NA" marker.
            bonusAlreadyApplied = false;
            cashbackAmount = 0;
            redeemCount = 0;
            lastBonusCode = "NA";
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns a position in the suggestion list, not in the bonus list. It gives 0 both for the
     * first entry and for no match, so callers cannot tell the two apart. A missing add-cash
     * response also gives 0.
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

    int selectedTileIndex = -1;
    String bonusCodeText = "";
    boolean hasAmountError = false;

    /**
     * With inclusive GST this returns the stored deposit; otherwise it returns the typed amount as
     * is. Empty or unparsable text gives 0.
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
                // Drops the trailing comma, so "A,B," becomes "A,B". indexOf(0) looks for the
                // character with code 0, which normally yields -1, so the start index is 0.
                suggestedBonusIds = suggestedBonusIds.substring(suggestedBonusIds.indexOf(0) + 1, suggestedBonusIds.length() - 1);
            }

            String firstSuggestedBonus = "";
            String secondSuggestedBonus = "";
            String thirdSuggestedBonus = "";
            if (addCashSuggestions != null) {
                // Only the first three suggestion amounts are reported, and any that are missing
                // stay "".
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
            // The best code is reported only when it equals the current bonusCode and that code is
            // not "NA".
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
                        ((GSTWalletActivity) AppSession.getInstance().getActiveGstActivity()).lastLoadTimeMillis = System.currentTimeMillis();
                        params.put("time", ((GSTWalletActivity) AppSession.getInstance().getActiveGstActivity()).lastLoadTimeMillis);
                        ((GSTWalletActivity) AppSession.getInstance().getActiveGstActivity()).lastInitTimeMillis = ((GSTWalletActivity) AppSession.getInstance().getActiveGstActivity()).lastLoadTimeMillis - ((GSTWalletActivity) AppSession.getInstance().getActiveGstActivity()).lastInitTimeMillis;
                        params.put("addCashApiResponse To pageLoad", ((GSTWalletActivity) AppSession.getInstance().getActiveGstActivity()).lastInitTimeMillis);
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

            AppLogger.getInstance().logScreen("Addcash Page Loaded");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    LimitsBreachModel findLimitsBreach(int limitBreachType) {

        try {
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (addCashResponseModel != null && addCashResponseModel.getLimitBreaches() != null && addCashResponseModel.getLimitBreaches().size() > 0) {
                for (int i = 0; i < addCashResponseModel.getLimitBreaches().size(); i++) {
                    LimitsBreachModel limitBreach = (LimitsBreachModel) addCashResponseModel.getLimitBreaches().get(i);
                    // Types 4, 5 and 6 are matched by type only. For other types, a zero maxAmount
                    // returns a fixed list position chosen by the logging flag, on the first pass
                    // and without checking its type. An index past the end of the list throws and
                    // is caught, which gives null.
                    if (limitBreachType == 4 || limitBreachType == 5 || limitBreachType == 6) {
                        if (limitBreach != null && limitBreachType == limitBreach.getType()) {
                            return limitBreach;
                        }
                    } else {
                        if ("0".equalsIgnoreCase(maxAmount) || "0.0".equalsIgnoreCase(maxAmount) || "0.00".equalsIgnoreCase(maxAmount)) {
                            int loadLimitBreachModel = AppLogger.getInstance().isLoggingEnabled() ? 8 : 2;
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

    public void processPaymentPayload(WalletPayloads payloads, String requestId, String action) {
        try {
            // Each object is built in its own try, so a failing put leaves that object partial and
            // the request is still sent.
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
}
