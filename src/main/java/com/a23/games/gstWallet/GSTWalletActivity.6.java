package com.a23.games.gstWallet;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.a23.core.localization.LocalizationBindingUtils;
import com.a23.games.StringIds;
import com.a23.games.Utils.NetworkUtils;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.EventLogger;
import com.a23.games.common.ViewStyler;
import com.a23.games.databinding.ActivityGstWalletBinding;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.walletinteractors.WalletInteractor;
import com.a23.games.wallet.walletpresenters.AddCashPresenter;
import com.app.location.LocationListener;
import com.razorpay.PaymentData;
import com.razorpay.k1;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * Add-cash screen: amount entry, suggestion tiles, bonus card selection and the
 * cancel-pending-redeem offer. It also takes payment results through k and reconnect callbacks
 * through onNetworkReconnected.
 */
public class GSTWalletActivity extends AppCompatActivity implements ActivityCallbacks, k1, LocationListener {

    public ActivityGstWalletBinding binding;
    AddCashPresenter presenter;
    String minAmount,maxAmount,activePlayerCount;
    Context context;
    int levelCount;
    Handler handler;
    public String  bonusCode;
    public List<AddCashSuggetions> addCashSuggestions;
    public AddCashSuggetions selectedSuggestion;
    public boolean cashBonusSelected = false;
    public String bonusCodeFromDeeplink = null;
    String amountFromDeeplink = "";
    String instantBonusPercent;
    String bonusCodeInput;
    String analyticsExtra1;
    public double lockedBonus;
    public double bonusAmount;
    String logTag = getClass().getSimpleName();
    private String gstMode = "";
    GstPresenterHelper recommendedTilesAdapter;
    ListOfBonus selectedBonus;
    int selectedTileIndex = -1;
    public double maxRedeemValue;
    public double cancelRedeemAmount = 0;
    public boolean bonusApplied2 = false;
    public boolean cancelRedeemPending = false;

    public String bonusStatusOne = "not applicable";
    public String bonusStatusTwo = "not applicable";
    public String bonusCategory = "not applicable";
    public String clickLocation = null;
    public double cancelRedeemValue;
    public ListOfBonus appliedBonusObject = null;
    boolean bonusApplied = false;
    int bonusSelectionCount = 0;
    boolean bonusAlreadyApplied = false;
    /**
     * "NA" means no bonus code was applied before; hasBonusCode also treats "NA" as no code.
     */
    String lastBonusCode = "NA";
    boolean bonusRemoved = false;
    int bonusCount = 0;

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

                    // Empty text counts as 0. Text that is not a whole number, such as "100.5",
                    // makes parseInt throw, so the outer catch ends the method and leaves every
                    // view as it was.
                    int inputAmount = (binding.amountInput.getText() != null && !"".equalsIgnoreCase(
                            binding.amountInput.getText().toString())) ? Integer.parseInt(
                            binding.amountInput.getText().toString()) : 0;

                    float greaterThan = addCashResponseModel.getCancelRedeemDetails().getGreaterThan();
                    float designerRestriction = addCashResponseModel.getCancelRedeemDetails().getDesignerRestriction();

                    // Float division. With designerRestriction 100 and greaterThan 5, an input of
                    // 300 gives 3 and shows the offer, while 600 gives 6 and hides it. A
                    // designerRestriction of 0 gives Infinity or NaN, and both fail the
                    // comparison, so the else branch runs.
                    if (inputAmount / designerRestriction <= greaterThan) {
                            // At or above designerRestriction the offered amount is greaterThan
                            // itself. Below it, the offer equals the entered amount.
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
                            // Floored with no decimals, so 49.9 shows as "₹49".
                            map.put("cancelRedeemAmount",
                                    "\u20B9" + String.format("%.0f", Math.floor(
                                            cancelRedeemAmount)));

                        LocalizationBindingUtils.setLocalizedText(binding.payButtonText,
                                "PLAddCash.cancelRedeemTV", map, GSTWalletActivity.this,
                                LifecycleOwnerKt.getLifecycleScope(GSTWalletActivity.this));
                        // The shown event is tracked only on the initial or an unnamed check, so
                        // later re-checks from other pages don't count it again.
                        if ("init".equalsIgnoreCase(page) || "".equalsIgnoreCase(page))
                            CleverTapAnalytics.getInstance().trackCancelRedeemShown();



                        // cancelRedeemPending is set in populateSuggestions when redeem is
                        // available and maxValueCheck is "true".
                        if (cancelRedeemPending) {
                            showRedeemControls();
                            disableRedeemControls();
                        } else {
                            showAddCashControls();
                            refreshPayButton();
                        }


                        if (cancelRedeemAmount == 0 || cancelRedeemAmount == 0.0) {
                            binding.cancelRedeemAmountText.setText("₹0");
                            binding.redeemAmountText.setText("₹0");
                            binding.redeemTotalText.setText("₹0");
                        }

                        AppLogger.getInstance().debug("cancelRedeemamt",inputAmount+".."+maxAmount);
                        if(inputAmount > Float.parseFloat(maxAmount)) {
                            disableAddCashAndCancel();
                        }

                        // inputAmount == 0 must stay the first test. Empty text then
                        // short-circuits before it reaches parseDouble, which would throw. The
                        // offer stays visible only for amounts within [minAmount, maxAmount].
                        if(inputAmount==0 || (Double.parseDouble(binding.amountInput.getText().toString())>Double.parseDouble(maxAmount)) || (Double.parseDouble(binding.amountInput.getText().toString())<Double.parseDouble(minAmount))) {
                            binding.cancelRedeemLayout.setVisibility(View.GONE);
                            binding.cancelRedeemDivider.setVisibility(View.GONE);

                        }else {
                            binding.cancelRedeemLayout.setVisibility(View.VISIBLE);
                            binding.cancelRedeemDivider.setVisibility(View.VISIBLE);
                        }

                    } else {
                        AppLogger.getInstance().log("kiran checkfor checkForCancelPendingRedeem ratio else cancelRedeemSelected::"+cancelRedeemPending);

                        binding.cancelRedeemLayout.setVisibility(View.GONE);
                        if ("".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                            binding.payLayout.setVisibility(View.GONE);
                            if (
                                    "".equalsIgnoreCase(binding.amountInput.getText().toString())) {

                                HashMap<String, String> map = new HashMap<>();
                                map.put("payAmount", "\u20B90");
                                LocalizationBindingUtils.setLocalizedText(binding.payButtonText,
                                        "PLAddCash.payTV", map, GSTWalletActivity.this,
                                        LifecycleOwnerKt.getLifecycleScope(GSTWalletActivity.this));
                            }
                        } else {
                            binding.payLayout.setVisibility(View.VISIBLE);
                            binding.cancelRedeemLayout.setVisibility(View.GONE);
                        }
                        binding.cancelRedeemDivider.setVisibility(View.GONE);

                        // When the offer is not shown, the pending flag is cleared as well, so a
                        // later check does not restore the redeem controls.
                        bonusApplied2 = false;
                        cancelRedeemPending = false;
                        refreshPayButton();
                    }
                }
            } else {
                AppLogger.getInstance().log("kiran checkfor checkForCancelPendingRedeem else::");
                binding.cancelRedeemLayout.setVisibility(View.GONE);
                if ("".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                    binding.payLayout.setVisibility(View.GONE);
                    if (
                            "".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("payAmount", "\u20B90");
                        LocalizationBindingUtils.setLocalizedText(binding.payButtonText,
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

    /**
     * Does nothing when no add-cash response is cached in the session.
     */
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
     * Logs a failure event with code i and the click location. For code 0 it only tells the
     * registered payment callback "failure". For any other code it reloads add-cash details when
     * the network is up.
     */
    @Override
    public void k(int i, String s, PaymentData paymentData) {
        try {
            // State reset and popup dismissal come first, so they happen whatever the event
            // logging below does.
            resetPaymentState();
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
                    presenter.fetchAddCashDetails(AppSession.getInstance().getUserDetails().getUserId());
                }
            }else if (i == 0) {

                if(AppSession.getInstance().getPaymentCallback()!=null)
                    AppSession.getInstance().getPaymentCallback().onPaymentStatus(this, "failure");

            } else {
                if(NetworkUtils.isNetworkAvailable(this)) {
                    presenter.fetchAddCashDetails(AppSession.getInstance().getUserDetails().getUserId());
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().debug(logTag, "" + e);
        }
    }

    /**
     * Tablets are locked to sensor landscape and everything else to sensor portrait. Views are set
     * up before the background refresh, which runs only when online.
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
     * Returns false for null, empty or "NA". Otherwise it reports whether the session bonus list
     * holds the code, ignoring case.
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
     * A null or empty list is ignored, so the previous suggestions and amount stay.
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
                    // Only a literal "true" (any case) for maxValueCheck, together with an
                    // available redeem, marks the cancel-redeem as pending.
                    if (redeembal && "true".equalsIgnoreCase(maxValueCheck)) {
                        bonusApplied2 = redeembal;
                        cancelRedeemPending = true;
                    }
                }
                selectedSuggestion = pickDefaultSuggestion(list);
                try {
                    if (null != selectedSuggestion) {
                        binding.amountInput.setText(selectedSuggestion.getAmount());
                        binding.amountInput.setSelection(binding.amountInput.getText().length());
                        ViewStyler.getInstance().applyStyle(context, binding.amountInput,3);
                        // A non-numeric suggestion amount throws here. The inner catch still lets
                        // the tile grid be built below.
                        AppSession.getInstance().setAddCashAmount(
                                Double.parseDouble(selectedSuggestion.getAmount()));


                    } else {
                        binding.amountInput.setText("");

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                binding.suggestionsRecycler.setLayoutManager(gridLayoutManager);
                // The adapter is created after the amount is filled, so the tiles see the current
                // selection index.
                recommendedTilesAdapter = new GstPresenterHelper(GSTWalletActivity.this, list,selectedTileIndex);
                binding.suggestionsRecycler.setAdapter(recommendedTilesAdapter);

                // A deeplinked amount triggers bonus code application only after the tiles exist.
                if(amountFromDeeplink!=null && !"".equalsIgnoreCase(amountFromDeeplink)){
                    applyEnteredBonusCode();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true only when both values parse as integers, neither is "0", and the bonus minimum
     * does not exceed maxAmount. For example, "500" against "10000" gives true, and "0" gives
     * false. A null or non-integer value also gives false.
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
    @Override
    public void onNetworkReconnected() {
        try {
            // Restores the amount after 200 ms rather than at once. Add-cash details are fetched
            // again only when none are cached.
            binding.amountInput.postDelayed(this::restoreAmountInput, 200);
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
     * Applies a bonus card chosen from the list or applied automatically. silentApply suppresses
     * the bonus notification and marks the analytics event "NO". page "pageLoad" also notifies the
     * interactor.
     */
    public void checkToApplyBonusCard2(ListOfBonus listOfBonus, int position, boolean silentApply, boolean isHardApply, String page) {
        try {
            AppLogger.getInstance().log("kiran checkfor bonuscode in checkToApplyBonusCard().." + listOfBonus + "...position" + position);
            AppLogger.getInstance().log("5969 kiran checkfor pageload value in checkToApplyBonusCard().." + page);
            // Both fields are set first because the helpers called below read the chosen bonus
            // from them.
            selectedBonus = listOfBonus;
            appliedBonusObject = listOfBonus;
            // The add-cash limits are rechecked when the bonus minimum fails checkToApplyBonus2
            // and isBonusAboveLimit also holds for it.
            if(!checkToApplyBonus2(listOfBonus.getMinPayIn()) && isBonusAboveLimit(appliedBonusObject.getMinPayIn())) {
                checkAddCashLimits();
            }
            AppLogger.getInstance().log("5969 listOfBonus in checkToApplyBonusCard()..." + listOfBonus);
            AppLogger.getInstance().log("5969 appliedBonusObject in checkToApplyBonusCard()..." + appliedBonusObject);
            applyBonusCodeUi(listOfBonus.getBonusCode());
            bonusRemoved = false;
            bonusCount = 0;
            clampAmount(appliedBonusObject.getMinPayIn());
            // Reapplying the same code that is already applied skips the "apply" status update.
            // Any other code records it.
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
            // Percent, level name and value come from the level details, so they must hold at
            // least one entry.
            if(appliedBonusObject.getLevelDetails().size()>0) {
                updateBonusState(String.valueOf(getBonusPercent2(appliedBonusObject.getLevelDetails())), appliedBonusObject.getLevelDetails().get(0).getLevelName(),
                        appliedBonusObject.isInstantBonus(), true, null, false, appliedBonusObject.getBonusType(), getBonusValue(appliedBonusObject.getLevelDetails()));
            }else{

                updateBonusState(appliedBonusObject.getBonusPercent(), appliedBonusObject.getLevelDetails().get(0).getLevelName(),
                        appliedBonusObject.isInstantBonus(), true, null, false, appliedBonusObject.getBonusType(), appliedBonusObject.getLevelDetails().get(0).getBonusValue());
            }
            // Typed and deeplinked codes are cleared so they do not override the card just
            // applied.
            cashBonusSelected = false;
            bonusCodeInput = null;
            bonusCodeFromDeeplink = null;
            // An empty amount is filled with the bonus minimum pay-in, which is also stored in the
            // session.
            if ("".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                binding.amountInput.setText(appliedBonusObject.getMinPayIn());
                AppSession.getInstance().setAddCashAmountText(binding.amountInput.getText().toString());
                binding.amountInput.setSelection(binding.amountInput.getText().length());


            }
            showBonusDetails(appliedBonusObject);
            // The notification is posted only for a visible apply that yields a non-zero bonus.
            if (!silentApply && bonusAmount!=0.0) {
                AppSession.getInstance().setBonusNotification(
                        new BonusNotification(context, bonusAmount, appliedBonusObject.getBonusCode()));
            }
            if(appliedBonusObject!=null){
                int addcash="".equalsIgnoreCase(binding.amountInput.getText().toString())?0:Integer.parseInt(binding.amountInput.getText().toString());
                String minLimit=getMinAmountLimit();
                String maxLimit=getMaxAmountLimit();
                // The bonus rows stay visible only for an amount within the current min and max
                // limits. INVISIBLE keeps their space in the layout so nothing shifts. Non-integer
                // limits or amounts throw into the outer catch.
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


}
