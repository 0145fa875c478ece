package com.a23.games.gstWallet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;

import com.a23.core.localization.LocalizationBindingUtils;
import com.a23.core.localization.LocalizationHolder;
import com.a23.games.DimenIds;
import com.a23.games.IdRes;
import com.a23.games.StringIds;
import com.a23.games.UIUtils.UiHelper;
import com.a23.games.Utils.AppUtils;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.EventLogger;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.databinding.ActivityGstWalletBinding;
import com.a23.games.databinding.DialogGstWalletBinding;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.PurhcasePRbonus;
import com.a23.games.wallet.walletpresenters.AddCashPresenter;
import com.a23.games.wallet.walletpresenters.WalletPresenter;
import com.app.location.LocationListener;
import com.razorpay.k1;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class GSTWalletActivity extends AppCompatActivity implements ActivityCallbacks, k1, LocationListener {

    private Boolean isRazorPay;
    public ActivityGstWalletBinding binding;
    public boolean attached = false;
    AddCashPresenter presenter;
    PurhcasePRbonus purchasedBonus = null;
    String bonusCodeText = "";
    public boolean cashBonusSelected = false;
    String selectedBonusId = null;
    public String bonusCodeFromDeeplink = null;
    public String addCashSource = null;
    String amountFromDeeplink = "";
    private String maxBonus = null;
    double gstAmount = 0;
    double depositAmount = 0;
    public double netAmount = 0;
    private String gstMode = "";
    ListOfBonus selectedBonus;
    GstPresenterHelper gstHelper;
    int levelIndex;
    int levelCount;
    public String bonusCode;
    public double instantBonus;
    public double lockedBonus;
    public double bonusAmount;
    public double totalBonus;
    public double minBonusAmount;
    public double specialLockedAmount;
    public double maxRedeemValue;
    boolean aceRedeem;
    public String currencyCode;
    public long lastInitTimeMillis;
    public long lastLoadTimeMillis;
    String analyticsExtra1, analyticsExtra2, analyticsExtra3, activePlayerCount;
    Context context;
    boolean hasAmountError=false;
    public double cancelRedeemAmount=0;
    public boolean bonusApplied2=false;
    public boolean cancelRedeemPending=false;
    public String clickLocation=null;
    ListOfBonus defaultBonus=null;
    public ListOfBonus appliedBonusObject=null;
    public boolean isUpsellShown=false;
    boolean bonusApplied=false;
    int bonusPosition=0;
    String lastBonusCode="NA";
    boolean bonusRemoved=false;
    int bonusCount=0;
    InputFilter amountInputFilter;
    DialogGstWalletBinding locationFetchingBinding;
    private boolean isBonusSelected;
    String minAmount,maxAmount,bonusPercent;

    public void updateUIOnRemoveButtonClick2(String source){
        try{
            isUpsellShown=false;

            instantBonus=0.0;
            lockedBonus=0.0;
            // Falls back to the special-bonus values that updateValues2 stored, dropping the
            // bonus-code share.
            totalBonus=minBonusAmount;
            maxRedeemValue=specialLockedAmount;
            bonusAmount=0.0;
            LocalizationBindingUtils.bindTextView(binding.O0, "PLAddCash.bestOfferTV", this, LifecycleOwnerKt.getLifecycleScope(this));
            // Runs with appliedBonusObject before it may be cleared further down.
            applyBonusSelection(appliedBonusObject);
            isBonusSelected = false;
            binding.y0.setVisibility(View.INVISIBLE);
            binding.G0.setVisibility(View.INVISIBLE);
            binding.z0.setVisibility(View.INVISIBLE);
            binding.H0.setVisibility(View.INVISIBLE);
            // Passing aceRedeem as false means the cancel-redeem UI is not refreshed on removal.
            // Level count -1 and code "NA" mark no bonus.
            updateWalletFieldValues(false,"NA",0,-1,"remove");
            bonusCode="NA";
            AppLogger.getInstance().log("5969 updateUIOnRemoveButtonClick() bonusCode...."+bonusCode);

            AppSession.getInstance().setPendingBonusUpdate(false);
            AppSession.getInstance().setAppliedBonusCode(null);
            logBonusEvent("bonusremoval");
            // Range checks run only when the shown bonus value is "0", U is visible and an amount
            // is entered.
            if("0".equalsIgnoreCase(getBonusValueText()) && binding.U.getVisibility() == View.VISIBLE && !"".equalsIgnoreCase(binding.S.getText().toString())){
                if(Double.parseDouble(binding.S.getText().toString()) > Double.parseDouble(maxAmount) || Double.parseDouble(binding.S.getText().toString()) < Double.parseDouble(minAmount) ){
                    // The error text appears only for the "remove" source, but refreshCta runs for
                    // any out-of-range amount.
                    if((Double.parseDouble(binding.S.getText().toString()) < Double.parseDouble(minAmount) || Double.parseDouble(binding.S.getText().toString()) > Double.parseDouble(maxAmount))  && "remove".equalsIgnoreCase(source)){
                        HashMap<String,String> map = new HashMap<>();
                        // The int cast truncates, e.g. 10.9 is shown as "₹10".
                        map.put("userMinAceLevelLimit","₹" + (int)Double.parseDouble(minAmount));
                        map.put("userMaxAceLevelLimit","₹" + (int)Double.parseDouble(maxAmount));
                        showAmountError("PLAddCash.minimumAmountErrorTV",map);
                        hasAmountError = true;
                    }
                    refreshCta(); //to hide the pay button
                }

                else if (Double.parseDouble(binding.S.getText().toString()) >= Double.parseDouble(selectedBonus.getMinAmount()) && Double.parseDouble(binding.S.getText().toString()) <= getMaxBonusAmount(selectedBonus.getLevels())  ){
                    binding.U.setVisibility(View.GONE);
                    hasAmountError = false;
                    resetBonusState();
                }
                else if(("NA".equalsIgnoreCase(bonusCode) && "remove".equalsIgnoreCase(source)) && (Double.parseDouble(binding.S.getText().toString()) >= Double.parseDouble(minAmount) && Double.parseDouble(binding.S.getText().toString()) <= Double.parseDouble(maxAmount))  ){
                    binding.U.setVisibility(View.GONE);
                    hasAmountError = false;
                    resetBonusState();
                }
                else if(Double.parseDouble(binding.S.getText().toString()) < Double.parseDouble(minAmount) || Double.parseDouble(binding.S.getText().toString()) > Double.parseDouble(maxAmount)){
                    HashMap<String,String> map = new HashMap<>();
                    map.put("userMinAceLevelLimit","₹" + (int)Double.parseDouble(minAmount));
                    map.put("userMaxAceLevelLimit","₹" + (int)Double.parseDouble(maxAmount));
                    showAmountError("PLAddCash.minimumAmountErrorTV",map);
                    hasAmountError = true;
                    refreshCta();
                }
            }
            // Cleared only after the range checks above, which still read it.
            selectedBonus = null;
            // A "bonusRemoval" source keeps appliedBonusObject; every other source drops it.
            if(!"bonusRemoval".equalsIgnoreCase(source)){
                appliedBonusObject=null;
            }
            // Resetting bonusCount lets the upsell tooltip show again even for the same entered
            // amount.
            bonusCount = 0;
            bonusRemoved = false;
            binding.h1.setVisibility(View.GONE);
            binding.e1.setVisibility(View.GONE);
            AppSession.getInstance().setInstantBonusAmount(0.0);
            AppSession.getInstance().setLockedBonusAmount(0.0);
            // The surprise bonus is reloaded only when an amount is entered.
            if(!"".equalsIgnoreCase(binding.S.getText().toString()))
                loadSurpriseBonus("removeBonusCoupon");
            updateBonusSummary(binding.S.getText().toString());
            AddCashResponseModel data = AppSession.getInstance().getAddCashResponse();
            if(data != null && data.getData() != null && data.getData().getOffers() != null && data.getData().getOffers().size() > 0){
                HashMap<String, String> tokens = new HashMap<>();
                // The count shown in brackets comes from getAllOffers, e.g. "(4)".
                tokens.put("bonusSize", "(" + data.getData().getAllOffers().size() + ")");
                LocalizationBindingUtils.bindTextWithParams(binding.X0,"PLAddCash.viewAllOffersTV1", tokens, this, LifecycleOwnerKt.getLifecycleScope(this));
            }
            AppLogger.getInstance().log("5969 updateUIOnRemoveButtonClick() bonusCode end...."+bonusCode);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    public void loadMinMaxLimits(){
        try{
            // The int casts truncate, e.g. 99.9 becomes "99". On an exception both values keep
            // their previous contents.
            minAmount = String.valueOf((int) AppSession.getInstance().getLimits().getMinValue());
            maxAmount = String.valueOf((int) AppSession.getInstance().getLimits().getMaxValue());
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    void showUpsellTooltip(ListOfBonus listOfBonus, int position, int userEnteredAmount, double bonusSize,int bonusValueType,int offersSize,int killerMode){
        try{
            // position must be a valid index into the levels; otherwise the exception is caught
            // and nothing is shown.
            if(listOfBonus != null && listOfBonus.getLevels().get(position).getBonusInfo() != null ){
                AppLogger.getInstance().log("6113 listOfBonus leveldetails upsellAmount::"+bonusCount+"..userEnteredAmount.."+userEnteredAmount);
                    // Skips a repeat for the same entered amount, so the tooltip and its analytics
                    // event fire once per amount.
                    if(bonusCount == userEnteredAmount)
                        return;
                bonusPosition = bonusPosition + 1;
                AppLogger.getInstance().log("6113 listOfBonus leveldetails position::"+position+"..userEnteredAmount.."+userEnteredAmount);
                String bonusid = listOfBonus.getLevels().get(position).getBonusInfo().getTitle();
                binding.g1.setText(listOfBonus.getLevels().get(position).getBonusInfo().getMessage());
                // This is the shortfall to the level, e.g. 500 required minus 350 entered gives
                // 150, shown as "₹150".
                int requiredAmount = listOfBonus.getLevels().get(position).getRequiredAmount() - userEnteredAmount;
                binding.l1.setText(LocalizationHolder.Companion.getLocalization().getString("PLAddCash.bonusAddMinMsgTV").replace("<amount>",getResources().getString(StringIds.rupeeSymbol)+requiredAmount));
                binding.h1.setVisibility(View.VISIBLE);
                binding.e1.setVisibility(View.VISIBLE);
                binding.l1.setVisibility(View.VISIBLE);
                bonusRemoved = true;
                // Records the amount this tooltip was shown for, which the duplicate check above
                // compares against.
                bonusCount = userEnteredAmount;
                AppLogger.getInstance().log("6113 listOfBonus leveldetails toolTipView visibility::");
                // Handler() uses the calling thread's Looper, so this must be called on a thread
                // that has one. The analytics event is sent 150 ms later.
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


            // Floored before formatting with no decimals, so 118.9 is shown as "118" and never
            // rounded up to 119.
            String  net = String.format("%.0f", Math.floor(netAmount));

            boolean canUpdate =hasValidBonus();
            AppLogger.getInstance().log("gopi gstchanges checkfor value in updateValues()::" + canUpdate);
            // lockedAmount and instantBonus are parameters, so zeroing them only affects the sums
            // in this call. The two fields are zeroed for later calls and for bonus removal.
            if (!canUpdate) {
                // reset bonus values
                minBonusAmount = 0.0;
                specialLockedAmount = 0.0;
                lockedAmount = 0.0;
                instantBonus = 0.0;
            }

            double lockedSum = (double) (lockedAmount + lockedBonusAmount);
            // Rounds to two decimals by scaling by 100, e.g. 10.126 becomes 1012.6, then 1013,
            // then 10.13.
            double locked = (double) Math.round(lockedSum * Math.pow(10, 2)) / Math.pow(10, 2);

            double instantSum = (double) (instantBonus + instantBonusAmount);
            double instant = (double) Math.round(instantSum * Math.pow(10, 2)) / Math.pow(10, 2);

            // These keep only the special-bonus share, without the bonus-code share. Removing a
            // code later restores totalBonus and maxRedeemValue from them, so the totals fall back
            // to the special bonus alone.
            specialLockedAmount = (double) Math.round((lockedAmount) * Math.pow(10, 2)) / Math.pow(10, 2);
            maxRedeemValue = locked;
            totalBonus = instant;
            minBonusAmount = (double) Math.round(instantBonus * Math.pow(10, 2)) / Math.pow(10, 2);
            this.instantBonus = (double) Math.round(instantBonusAmount * Math.pow(10, 2)) / Math.pow(10, 2);
            this.lockedBonus = (double) Math.round(lockedBonusAmount * Math.pow(10, 2)) / Math.pow(10, 2);

            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() total lockedBonusAmount..." + locked);
            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() total instantBonusAmount..." + instant);
            // GST is shown as a deduction with two decimals, e.g. 18 becomes "-₹18.00".
            binding.X.setText("-₹" + String.format("%.2f", gstAmount));
            binding.Y.setText("-₹" + String.format("%.2f", gstAmount));
            binding.n1.setText(LocalizationHolder.Companion.getLocalization().getString("PLAddCash.cancelRedeemSaveTV")
                    .replace("<gstAmount>", "₹" + String.format("%.2f", gstAmount)));
            binding.v.setText(LocalizationHolder.Companion.getLocalization().getString("PLAddCash.cancelRedeemGstDeductedTV")
                   .replace("<gstAmount>", "₹" + String.format("%.2f", gstAmount)));
            binding.E0.setText("+₹" + String.format("%.2f", locked));
            binding.F0.setText("+₹" + String.format("%.2f", locked));
            binding.w0.setText("+₹" + String.format("%.2f", instant));
            binding.x0.setText("+₹" + String.format("%.2f", instant));
            // bonusAmount holds only the bonus-code share; the special-bonus parameters are not
            // included.
            bonusAmount = lockedBonusAmount + instantBonusAmount;

            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();


            // "NA" marks the absence of a bonus code, alongside null and empty.
            if (bonusCode != null && !"".equalsIgnoreCase(bonusCode) && !"NA".equalsIgnoreCase(bonusCode)) {
                updateAppliedBonusView("apply");
            }
            if(!"".equalsIgnoreCase(binding.S.getText().toString())) {
                // The entered amount is floored for display, e.g. 99.7 becomes "₹99".
                binding.G.setText("₹" + String.format("%.0f", Math.floor(Double.parseDouble(binding.S.getText().toString()))));
                binding.H.setText("₹" + String.format("%.0f", Math.floor(Double.parseDouble(binding.S.getText().toString()))));
            }
            // The cancel-redeem label replaces the pay label only when all three conditions hold;
            // otherwise the pay label shows the floored net amount.
            if(addCashResponseModel != null && addCashResponseModel.isRedeemable() && bonusApplied2 && cancelRedeemPending) {
                HashMap<String, String> tokens = new HashMap<>();
                String formatted =String.format("%.0f", Math.floor(cancelRedeemAmount));
                tokens.put("cancelRedeemAmount", "₹" + formatted);
                LocalizationBindingUtils.bindTextWithParams(binding.k, "PLAddCash.cancelRedeemTV", tokens, this, LifecycleOwnerKt.getLifecycleScope(this));
            }
            else{
                HashMap<String, String> tokens = new HashMap<>();
                tokens.put("payAmount", "₹" + net);
                LocalizationBindingUtils.bindTextWithParams(binding.k, "PLAddCash.payTV", tokens, this, LifecycleOwnerKt.getLifecycleScope(this));
            }
            if (lockedSum == 0 || lockedSum == 0.00) {
                binding.I0.setVisibility(View.GONE);
                binding.J0.setVisibility(View.GONE);
            } else {
                binding.I0.setVisibility(View.VISIBLE);
                // With no valid bonus, the second row still shows if a real bonus code is applied.
                if (canUpdate) {
                    binding.J0.setVisibility(View.VISIBLE);
                } else {
                    if (bonusCode == null || "".equalsIgnoreCase(bonusCode) || "NA".equalsIgnoreCase(bonusCode)) {
                        binding.J0.setVisibility(View.GONE);
                    } else {
                        binding.J0.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (instantSum == 0 || instantSum == 0.00) {
                binding.A0.setVisibility(View.GONE);
                binding.B0.setVisibility(View.GONE);
            } else {
                binding.A0.setVisibility(View.VISIBLE);
                if (canUpdate) {
                    binding.B0.setVisibility(View.VISIBLE);
                } else {
                    if (bonusCode == null || "".equalsIgnoreCase(bonusCode) || "NA".equalsIgnoreCase(bonusCode)) {
                        binding.B0.setVisibility(View.GONE);
                    } else {
                        binding.B0.setVisibility(View.VISIBLE);
                    }
                }
            }
            double youGetAmount;
            if ("".equalsIgnoreCase(binding.S.getText().toString())) {
                // The you-get figure is bonuses plus the entered amount minus GST. For example,
                // locked 5, instant 10, entered 100 and GST 18 give 97.
                youGetAmount = (double) (locked + instant + 0) - gstAmount;
            }
            else {
                youGetAmount = (double) (locked + instant + Double.parseDouble(binding.S.getText().toString())) - gstAmount;
            }

            AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() total yougetAmount..." + youGetAmount);
            if (youGetAmount == 0 || youGetAmount == 0.00) {
                binding.a1.setVisibility(View.GONE);
            } else {
                //the you-get section stays hidden while the amount is out of range
               if(Double.parseDouble(binding.S.getText().toString()) > Double.parseDouble(maxAmount) || Double.parseDouble(binding.S.getText().toString()) < Double.parseDouble(minAmount)){
                   binding.a1.setVisibility(View.GONE);
               }
               else {
                   // When the response is redeemable and has a payment order, visibility is left
                   // to checkForCancelPendingRedeem instead of showing a1 here.
                   if(addCashResponseModel != null && addCashResponseModel.isRedeemable() && addCashResponseModel.getRazorPayOrder() != null)
                        checkForCancelPendingRedeem("");
                   else {
                       binding.a1.setVisibility(View.VISIBLE);
                       binding.n.setVisibility(View.GONE);
                       binding.B.setVisibility(View.GONE);
                   }
                   // Rounded to two decimals first, then shown as whole rupees through Math.round,
                   // e.g. 96.5 shows "₹97".
                   youGetAmount = (double) Math.round(youGetAmount * Math.pow(10, 2)) / Math.pow(10, 2);
                   AppLogger.getInstance().log("gopi gstchanges checkfor addcash updateValues() total yougetAmount at end..." + youGetAmount);
                   binding.Y0.setText("₹" + Math.round(youGetAmount));
                   binding.a.setText("₹" + Math.round(youGetAmount));
               }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void dismissPopup() {
        AppUtils.getInstance().hideLoader();
    }
    public void updateWalletFieldValues(boolean aceRedeem, String bonusCode, int levelIndex, int levelCount, String type) {

            this.aceRedeem = aceRedeem;
            this.bonusCode = bonusCode;
            this.levelIndex = levelIndex;
            this.levelCount = levelCount;
            AppLogger.getInstance().log("5969 updateWalletActivityFieldValues() bonusCode.." + this.bonusCode + "..." + bonusCode+ "...from..." + type);

            // The cancel-redeem UI is refreshed only when aceRedeem is true.
            if (aceRedeem) {
                updateCancelRedeemUi();
            }

        }

    void initializeViews2(String from, HashMap<String, String> hashMap) {
        try {
            AppLogger.getInstance().log("checkfor value in from in initializeViews().." + from);
            try {
                JSONObject data = new JSONObject();
                lastInitTimeMillis = System.currentTimeMillis();
                // The event captures the init time before lastInitTimeMillis is reset to 0 below.
                data.put("time", lastInitTimeMillis);
                data.put("clickLocation", clickLocation);
                EventLogger.INSTANCE.logEvent(data, "AddCashPageOnCreate", "addCashJourney");
            } catch (Exception e) {
                e.printStackTrace();
            }

            locationFetchingBinding = (DialogGstWalletBinding) DataBindingUtil.bind(findViewById(IdRes.location_fetching_CL));

            UiHelper.INSTANCE.bindLocationView(context, locationFetchingBinding);

            initLocation();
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
            // Reset after the on-create event above has already logged the time.
            lastInitTimeMillis = 0;
            lastLoadTimeMillis = 0;
            analyticsExtra1 = null;
            analyticsExtra2 = null;
            analyticsExtra3 = null;
            activePlayerCount = null;
            // Pending redeem and cancel data are cleared on every init, before the early return
            // below.
            AppSession.getInstance().setPendingRedeemData(null);
            AppSession.getInstance().setPendingCancelData(null);

            AppLogger.getInstance().initWith(context);
            // with callbacks present and nothing pending, only register as listener
            if (AppSession.getInstance().getPendingRedeem() == null && AppSession.getInstance().getCallbacks() != null) {
                AppSession.getInstance().getCallbacks().registerListener(this);
                return;
            }
            AppSession.getInstance().startAddCashSession(context);
            AppSession.getInstance().setDefaultBonus(defaultBonus());
            AppSession.getInstance().setListener(this);
            try {
                CommunicationHandler.getInstance().handleRazorPay(AppSession.getInstance().getActivity(), "addCash");
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter = WalletPresenter.getInstance();

            // Null when the extra is absent; the intent-driven fields then keep their reset
            // values.
            HashMap<String, String> hashmap = (HashMap<String, String>) getIntent().getSerializableExtra("addCashHashmapData");
            if (hashmap != null) {
                currencyCode = hashmap.get("from");
                selectedBonusId = hashmap.get("sub_type");
                bonusCodeFromDeeplink = hashmap.get("Bonus code");
                addCashSource = hashmap.get("addCashSrc");
                amountFromDeeplink = hashmap.get("amount");
                if(hashmap.containsKey("clickLocation")) clickLocation = hashmap.get("clickLocation");
                // For these game types, the amount in the method's hashMap overrides the intent's
                // amount.
                if("POKER2ANDROID".equalsIgnoreCase(AppSession.getInstance().getGameConfig().gameType) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getGameConfig().gameType) || "IPAPS".equalsIgnoreCase(AppSession.getInstance().getGameConfig().gameType) || "HPS".equalsIgnoreCase(AppSession.getInstance().getGameConfig().gameType)) {
                    if (hashMap != null && hashMap.size() > 0) {
                        amountFromDeeplink = hashMap.get("amount");
                        // clear() empties the caller's map because it is the same object; the
                        // reassignment that follows only changes the local reference.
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
            // The payment-method match ignores case; any other value leaves isRazorPay false.
            if ("razorPay".equalsIgnoreCase(AppSession.getInstance().getPaymentMethod())) {
                isRazorPay = true;
            } else {
                isRazorPay = false;
            }

            // A non-empty bonus code from a deeplink marks the cash bonus as selected.
            if (bonusCodeFromDeeplink != null && !"".equalsIgnoreCase(bonusCodeFromDeeplink)) {
                cashBonusSelected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateBonusCodeOnMainThread(String code) {
        try {
            // Posting to the main looper lets this be called from any thread. A null or empty code
            // is ignored.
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
        // showProcessing runs on the calling thread; refreshData runs off the main thread on the
        // executor.
        showProcessing();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            refreshData();
        });
    }
    void updateBonusDisplay(String type){
        try{
            // Nothing changes when no bonus object is applied.
            if(appliedBonusObject != null){
                binding.g1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds._11sdp));
                if("minimum".equalsIgnoreCase(type) &&  appliedBonusObject.getMinOffer() != null){
                    binding.g1.setText(appliedBonusObject.getMinOffer().getLabel() + " " + appliedBonusObject.getMinOffer().getAmount());
                    binding.l1.setVisibility(View.VISIBLE);
                    updateBonusLabel(type);
                }
                else if("maximum".equalsIgnoreCase(type) && appliedBonusObject.getMaxOffer() != null){
                    binding.g1.setText(appliedBonusObject.getMaxOffer().getLabel() + " " + appliedBonusObject.getMaxOffer().getAmount());
                    updateBonusLabel(type);
                    binding.l1.setVisibility(View.VISIBLE);
                }
                else{
                    if(appliedBonusObject.getOfferText() != null){
                        binding.g1.setText(appliedBonusObject.getOfferText());
                    }
                    else {
                        binding.g1.setText(bonusCode + " " + "offer available on " + getResources().getString(StringIds.rupeeSymbol) + appliedBonusObject.getMinAmount() + " & above");
                    }
                    binding.l1.setVisibility(View.GONE);
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

}
