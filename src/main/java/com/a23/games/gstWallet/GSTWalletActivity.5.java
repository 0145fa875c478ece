package com.a23.games.gstWallet;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.a23.core.localization.LocalizationBindingUtils;
import com.a23.games.Utils.NetworkUtils;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.EventLogger;
import com.a23.games.databinding.ActivityGstWalletBinding;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.GSTData;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.RazorPayModel;
import com.a23.games.wallet.walletpresenters.AddCashPresenter;
import com.a23.games.wallet.walletpresenters.WalletPresenter;
import com.app.location.DynamicLocationFetcher;
import com.app.location.DeeplinkConsumer;
import com.app.location.LocationListener;
import com.app.location.LocationCallbackHolder;
import com.app.location.LocationRequest2;
import com.razorpay.PaymentData;
import com.razorpay.k1;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * Screen state for adding cash: suggestion tiles, the applied bonus, GST data and the min/max
 * limits. Most methods catch every exception and only print it, so a failure part way through
 * leaves fields as far as they were already updated.
 */
public class GSTWalletActivity extends AppCompatActivity implements ActivityCallbacks, k1, LocationListener{
    public String currencyCode;
    public ActivityGstWalletBinding binding;
    public List<AddCashSuggetions> addCashSuggestions;
    public double netAmount = 0.0;
    public double cancelRedeemValue;
    double gstAmount = 0.0;
    GSTData gstData;
    public double bonusAmount;
    public String bonusCode;
    public double lockedBonus;
    public double instantBonus;
    int levelCount;
    Context context;
    String minAmount;
    String maxAmount;
    public boolean attached = false;
    public boolean isWelcomeBonus;
    public String bonusCodeFromDeeplink = null;
    public String addCashSource = null;
    String amountFromDeeplink = "";
    private String maxBonus = null;
    public AddCashSuggetions selectedSuggestion;
    GstPresenterHelper gstPresenterHelper;
    AddCashPresenter presenter;
    String logTag = this.getClass().getSimpleName();
    int selectedTileIndex = -1;
    public String bonusCategory = "not applicable";
    public String clickLocation = null;
    ListOfBonus defaultBonus = null;
    public ListOfBonus appliedBonusObject= null;
    public boolean isUpsellShown = false;
    boolean bonusApplied = false;
    String analyticsExtra1, analyticsExtra3;

    private DynamicLocationFetcher locationFetcher;
    private LocationCallbackHolder locationCallback;
    private DeeplinkConsumer locationDataConsumer;





    /**
     * Picks the tile to preselect and records its position in selectedTileIndex, which is reset to
     * -1 whenever null is returned. Tile amounts must be integer strings; a parse failure ends in
     * the catch and returns null.
     */
    public AddCashSuggetions selectSuggestion(List<AddCashSuggetions> addCashSuggestions) {
        try{
            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();

            boolean isAddCashEnabled = isAddCashEnabled();
            if(!isAddCashEnabled) {
                if (addCashSuggestions != null && addCashSuggestions.size() > 0 && addCashResponseModel.getLimits() != null) {
                    // This amounts to max <= 0: with min 0 and max 0, or with max -1, nothing is
                    // preselected.
                    if ((addCashResponseModel.getLimits().getMinAmount() == 0 && addCashResponseModel.getLimits().getMaxAmount() == 0) || addCashResponseModel.getLimits().getMaxAmount() == 0 || addCashResponseModel.getLimits().getMaxAmount() < 0) {
                        selectedTileIndex = -1;
                        return null;
                    }
                    // An earlier choice is returned as is, and selectedTileIndex keeps whatever it
                    // held before.
                    if (this.selectedSuggestion != null) {
                        return this.selectedSuggestion;
                    }
                    // prefer a tile flagged as default within the max limit, else the first tile within it
                    for (int i = 0; i < addCashSuggestions.size(); i++) {
                        // The max limit is cut to an int before comparing, so with a max of 500.7
                        // a tile of 500 qualifies and one of 501 does not.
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
                // Tiles are scanned in list order, and the first qualifying tile that is either
                // "0" or flagged default decides the result.
                if(addCashSuggestions!=null&&addCashSuggestions.size()>0){
                    for(int j=0;j<addCashSuggestions.size();j++){
                        if(Integer.parseInt(addCashSuggestions.get(j).getAmount())<=(int)addCashResponseModel.getLimits().getMaxAmount()) {

                            // A "0" tile within the limit ends the scan with no selection, even if
                            // a later tile is flagged default.
                            if ("0".equalsIgnoreCase(addCashSuggestions.get(j).getAmount())) {
                                selectedTileIndex = -1;
                                return null;
                            }
                            else if(addCashSuggestions.get(j).isDefaultSelected()) {
                                selectedTileIndex = j;
                                // The default flag is cleared, so another call on the same list
                                // will not pick this tile again.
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
     * Resets the extra bonus fields on every tile, then marks each tile holding a component with
     * the given code (compared ignoring case). If one tile holds several matches, the last one
     * wins. The return value is false on every path.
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
                            AppLogger.getInstance().debug("taylor addcash bestbonuscheck checkfor listBonusCode in updateExtraBonusComponentForTiles() if....."+addCashSuggestions.get(i).getAllBonusComponent().get(j).isExtraBonus()+
                                    "....addCashSuggetionsList.get(i).getAllBonusComponent().get(j).getBonusAmount()"+addCashSuggestions.get(i).getAllBonusComponent().get(j).getBonusAmount()+"....bonusCode..."+addCashSuggestions.get(i).getAllBonusComponent().get(j).getBonusCode()+
                                    "...listBonusCode.."+listBonusCode);
                            isUpsellShown=false;
                            addCashSuggestions.get(i).setExtraBonusApplied(addCashSuggestions.get(i).getAllBonusComponent().get(j).isExtraBonus());
                            addCashSuggestions.get(i).setExtraBonusAmount(addCashSuggestions.get(i).getAllBonusComponent().get(j).getBonusAmount());
                            bonusAlreadyApplied=true;
                        }
                    }

                }
                // Over a non-empty list, isUpsellShown ends false if any tile matched and true if
                // none did. An empty list leaves it unchanged.
                if(!bonusAlreadyApplied){
                    isUpsellShown=true;
                }

            }
        for(int i=0;i<addCashSuggestions.size();i++){
            AppLogger.getInstance().debug("taylor addcash data in suggestions list"+addCashSuggestions.get(i));
        }
    }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps only non-expired bonuses as the session's live list, then applies a bonus in this
     * order: deeplink code, then the selected tile's code, then the first live bonus if it is set
     * to auto-apply. The session must already hold a bonus response.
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
            // Only the max is cut to an int; the min is passed as the value's own string form.
            setMinMax(String.valueOf(bonusResponse.getMinAmount()),
                    String.valueOf((int) bonusResponse.getMaxAmount()), "0", "");


            BonusResponse currentBonusResponse = AppSession.getInstance().getBonusResponse();
            if(currentBonusResponse!=null&&currentBonusResponse.getLiveBonusList()!=null&&currentBonusResponse.getLiveBonusList().size()>0){
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                // The offers label shows the count in brackets, e.g. 3 live bonuses give "(3)".
                stringStringHashMap.put("bonusSize", "(" + currentBonusResponse.getLiveBonusList().size() + ")");


                LocalizationBindingUtils.setLocalizedTextWithArgs(binding.viewAllOffersTV, "PLAddCash.viewAllOffersTV1", stringStringHashMap, this, LifecycleOwnerKt.getLifecycleScope(this));
                binding.viewAllOffersTV.setVisibility(View.VISIBLE);
            }else{
                LocalizationBindingUtils.setLocalizedText(binding.viewAllOffersTV, "PLAddCash.viewAllOffersTV", this, LifecycleOwnerKt.getLifecycleScope(this));
                binding.viewAllOffersTV.setVisibility(View.GONE);
                LocalizationBindingUtils.setLocalizedText(binding.haveABonusCodeTV, "PLAddCash.haveABonusCodeTV", this, LifecycleOwnerKt.getLifecycleScope(this));
            }

            AppLogger.getInstance().log("suggestions check", "bonusCodeFromdeeplink value in setBonusList()" + bonusCodeFromDeeplink);
            // An empty code or "NA" (any case) counts as no deeplink code.
            if (bonusCodeFromDeeplink != null && !"".equalsIgnoreCase(bonusCodeFromDeeplink) && !"NA".equalsIgnoreCase(bonusCodeFromDeeplink)) {
                applyBonusCodeFromSource("fromapi","","pageLoad");
            } else {
                if (selectedSuggestion != null && selectedSuggestion.getBonusCode() != null && !"".equalsIgnoreCase(selectedSuggestion.getBonusCode())) {
                    applyBonusCode(selectedSuggestion.getBonusCode(), "","pageLoad");
                } else if (liveBonuses.size() > 0) {
                    ListOfBonus lob= liveBonuses.get(0);
                    // context must be this activity, since it is cast here. Auto-apply is skipped
                    // once checkBonusAvailability has set attached, i.e. a default tile already
                    // carries a bonus code.
                    if(lob!=null&&"true".equalsIgnoreCase(lob.getAutoApply())&&!((GSTWalletActivity)context).attached)
                        checkToApplyBonusCard2(lob,0,true,false,"pageLoad");
                    else
                        showBonusState("start");
                } else {
                    showBonusState("end");
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationCallback(@NonNull HashMap<String, String> status, @NonNull String type) {
        AppLogger.getInstance().debug("taylor location check in LocationCallback() makeDynamicLocationCall() at start");
        AppCompatActivity activity = null;
        // If context is not an AppCompatActivity, the fetch is started with a null activity.
        if(context!=null && context instanceof AppCompatActivity){
            activity = (AppCompatActivity) context;
        }
        AppLogger.getInstance().debug("taylor location check in LocationCallback() makeDynamicLocationCall() at end");
        LocationRequest2 req = new LocationRequest2(status,locationDataConsumer);
        locationFetcher.fetchLocation(activity,locationCallback,req, "proceedtopayclick",false );
    }


    @Override
    public void onDismiss() {
        dismissPopup();
    }

    /**
     * Makes sure the given bonus is in the live list. If its code (ignoring case) is missing
     * there, the first match from the full bonus list is inserted at the front, so it shows first.
     * The live list must accept additions. A code found in neither list changes nothing.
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
                AppLogger.getInstance().debug("vouchercode check taylor checkfor isBonusCodeAvailable value in moveToBonus()"+isBonusCodeAvailable+"...listOfBonus"+listOfBonuses);
                if (listOfBonuses.getBonusCode().equalsIgnoreCase(lob.getBonusCode())) {
                    AppSession.getInstance().getBonusResponse().getLiveBonusList().add(0,lob);
                    break;
                }
            }
        }
        if (AppSession.getInstance().getBonusResponse() != null && AppSession.getInstance().getBonusResponse().getLiveBonusList() != null && AppSession.getInstance().getBonusResponse().getLiveBonusList().size() > 0) {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("bonusSize", "(" + AppSession.getInstance().getBonusResponse().getLiveBonusList().size() + ")");

            LocalizationBindingUtils.setLocalizedTextWithArgs(binding.viewAllOffersTV, "PLAddCash.viewAllOffersTV1", stringStringHashMap, this, LifecycleOwnerKt.getLifecycleScope(this));


            binding.viewAllOffersTV.setVisibility(View.VISIBLE);
        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies the deeplink amount once, clamped to the add-cash limits. With min 100 and max
     * 10000: 500 stays 500, 20000 becomes 10000, and 50 becomes 100. The first enabled tile of at
     * least 100 then replaces that; a tile of 10000 or more gives 10000.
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
                    // A non-numeric deeplink amount throws here, so the amount is not cleared and
                    // is tried again on the next call.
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
                    // The session amount is read back from the field, so it matches what the user
                    // sees.
                    AppSession.getInstance().setAddCashAmount(Double.parseDouble(binding.pfEnterAmount.getText().toString()));
                    if (amountSet) {
                        EditText enterAmount = binding.pfEnterAmount;
                        if (enterAmount != null && !"".equalsIgnoreCase(enterAmount.getText().toString())) {
                            handleEnteredAmount(binding.pfEnterAmount.getText().toString());
                        }
                    }
                    // Cleared so later calls do not overwrite what the user types.
                    amountFromDeeplink = null;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Leaves the previous GST data and cancelRedeemValue in place when the response or its GST
     * data is null.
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
     * Only acts when a bonus object is applied. An empty field counts as 0, and the range is
     * inclusive. With bonusMin "100" and bonusMax "5000", 100 and 5000 keep the bonus, while 50
     * removes it. Both bounds must be integer strings; "100.5" throws and nothing changes.
     */
    void checkForBonusAvailabilityForUser(String bonusMin, String bonusMax) {
        try{
        AppLogger.getInstance().debug("5969 appliedBonusObject in checkForBonusAvailabilityForUser()..." + appliedBonusObject);
        AppLogger.getInstance().debug("5969 bonusMin in checkForBonusAvailabilityForUser()..." + bonusMin);
        AppLogger.getInstance().debug("5969 bonusMax in checkForBonusAvailabilityForUser()..." + bonusMax);
        AppLogger.getInstance().debug("5969 pfEnterAmount in checkForBonusAvailabilityForUser()..." + binding.pfEnterAmount.getText().toString());
        AppLogger.getInstance().debug("5969 userMinAceLevelLimit in checkForBonusAvailabilityForUser()..." + minAmount);
        AppLogger.getInstance().debug("5969 userMaxAceLevelLimit in checkForBonusAvailabilityForUser()..." + maxAmount);
        AppLogger.getInstance().debug("5969 bonusMethodExecueted in checkForBonusAvailabilityForUser()..." + bonusApplied);
        ListOfBonus lob = appliedBonusObject;
        if (lob != null) {
            int enterAmount;
            if ("".equalsIgnoreCase(binding.pfEnterAmount.getText().toString())) {
                enterAmount = 0;
            } else
                enterAmount = Integer.parseInt(binding.pfEnterAmount.getText().toString());
            if ((enterAmount >= Integer.parseInt(bonusMin) && enterAmount <= Integer.parseInt(bonusMax))) {
                // Already applied, so applying it again is skipped.
                if (bonusApplied) {
                    return;
                } else {
                    AppLogger.getInstance().debug("5969 bonusMax in checkForBonusAvailabilityForUser() else");
                    int index = getBonusIndex(appliedBonusObject);
                    checkToApplyBonusCard2(appliedBonusObject, index, true, true, "checkForBonusAvailabilityForUser");
                }
            } else {
                AppLogger.getInstance().debug("5969 bonusMax in checkForBonusAvailabilityForUser() if.." + bonusCode);
                bonusApplied = false;
                updateUIOnRemoveButtonClick2("bonusRemoval");
            }
        }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Works out the locked and instant bonus shares. With youGet null it passes them on; otherwise
     * it shows the total the user gets, in whole rupees.
     */
    void setGstSurpriseBonusData(double amount, String cancelRedeemValue, String lockedPercentage, String maxBonusAmount, String usedBonusAmount, String currencyCode, TextView youGet, double suggestionLockedAmount, double suggestionInstantAmount) {
        try{
        AppLogger.getInstance().debug("suggestion taylor changes checkfor setGSTSurpriseBonusData youGetTV.."+youGet);
        AppLogger.getInstance().debug("suggestion taylor changes checkfor setGSTSurpriseBonusData suggestionLockedAmount.."+suggestionLockedAmount);
        AppLogger.getInstance().debug("suggestion taylor changes checkfor setGSTSurpriseBonusData suggestionInstantAmount.."+suggestionInstantAmount);
        // Exact double comparison: "28" and 28.0 are equal, while 28.01 takes the other branch.
        if (this.cancelRedeemValue == Double.parseDouble(cancelRedeemValue)) {
                    // The base is what is left of the maximum bonus, capped at gstAmount. With max
                    // 500, used 100 and gstAmount 56, the base is 56. At 40 percent locked that
                    // gives 22.4 locked and 33.6 instant, each rounded to two decimals.
                    double gstAmountMinValue = Math.min(Double.parseDouble(maxBonusAmount) - Double.parseDouble(usedBonusAmount), gstAmount);
                    double calculatedLocked = Math.round(Double.parseDouble(lockedPercentage) * gstAmountMinValue / 100.0 * Math.pow(10, 2)) / Math.pow(10, 2);
                    double calculatedInstant = Math.round((gstAmountMinValue - calculatedLocked) * Math.pow(10, 2)) / Math.pow(10, 2);
                    if(youGet==null){
                        updateValues2(calculatedInstant,calculatedLocked,amount,AppSession.getInstance().getSuggestionLockedAmount(),AppSession.getInstance().getSuggestionInstantAmount(), currencyCode);
                    }else{
                        // The inner rounding keeps two decimals and the outer one rounds to whole
                        // rupees: 1000 + 33.6 + 22.4 - 56 shows "₹1000".
                        youGet.setText("\u20B9"+Math.round(Math.round(((amount+ calculatedInstant + calculatedLocked+suggestionLockedAmount+suggestionInstantAmount-gstAmount)) * Math.pow(10, 2)) / Math.pow(10, 2)));
                    }
        } else {
            // Here the bonus is cancelRedeemValue percent of the amount: 28 percent of 1000 gives
            // 280.
            double bonusAmount = Double.parseDouble(cancelRedeemValue) * amount / 100.0;
            double usedBonus;
            if (usedBonusAmount != null && !"".equalsIgnoreCase(usedBonusAmount)) {
                // The used amount is cut to an int, so "20.7" counts as 20. With a max of 250 the
                // 280 above is capped at 230.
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
                // In this branch the used bonus is added to the locked share, e.g. 115 locked plus
                // 20 used passes 135.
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
     * Dismisses the popup and clears payment state first. With a network, it logs an event and
     * fetches the status of the session's Razorpay order. Without one, it only dismisses again.
     */
    @Override
    public void i(String paymentId, PaymentData paymentData) {
        try {
            dismissPopup();
            clearPaymentState();

            AppLogger.getInstance().log("RazorPay", "success..." + paymentId + " orderID.. " + paymentData.b() + " paymentID " + paymentData.c()
                    + " signature " + paymentData.d() + "razorModelOrderId " + AppSession.getInstance().getRazorPayModel().getOrderId() + " contact.. " + paymentData.e()
                    + " user email.. " + paymentData.f());
            if (NetworkUtils.isNetworkAvailable(this)) {
                // A failure while logging the event does not stop the order status fetch below.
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
     * Sets attached once any default tile carries a code other than null, "" or "NA" (any case).
     * It never sets it back to false, so the returned flag accumulates over calls.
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
     * Character.isLetter accepts any Unicode letter, not only A to Z. Null or empty input gives
     * false.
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
     * Updates the range label and then the amounts. The label's min always comes from the session
     * bonus response, and maxAmount is always reset from it. The label's max is the maxAce
     * argument as given. A non-numeric maxAce or maxBonus throws before the label is touched.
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
            // "remove" swaps the given max for the session maximum.
            if("remove".equalsIgnoreCase(search)){
                maxAce = String.valueOf((int)AppSession.getInstance().getBonusResponse().getMaxAmount());
                AppLogger.getInstance().debug("where if remove" + maxAce);
                this.maxAmount = maxAce;

            }
            this.minAmount = userMinAceLevelLimit;
            AppLogger.getInstance().debug("checkfor min value in setMinMax" + userMinAceLevelLimit + "...userMaxAceLevelLimit" + maxAce);
            int min;
            if (userMinAceLevelLimit != null && !"".equalsIgnoreCase(userMinAceLevelLimit)) {
                min = (int) Float.parseFloat(this.minAmount);
            } else {
                min = 0;
            }
            // With a session min of 100 and maxAce "10000" this reads "₹100 to ₹10000". maxAce is
            // shown as passed, so "10000.0" appears as is.
            binding.minMaxRangeTV.setText("\u20B9" + min + " " + "to" + " " + "\u20B9" + maxAce);

            if(maxAce!=null&&!"".equalsIgnoreCase(maxAce)) {
                int max = (int) Float.parseFloat(maxAce);
                // The label is blanked when the range is empty, e.g. max 0, max -5, or min 500
                // with max 200.
                if(max==0||max<0||min>max){
                    try {
                        binding.minMaxRangeTV.setText("");
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }

            String minPurchase = getMinPurchase();
            String maxPurchase = getMaxPurchase();
            refreshAmounts(String.valueOf(netAmount), "minmax()", minPurchase, maxPurchase);

        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
