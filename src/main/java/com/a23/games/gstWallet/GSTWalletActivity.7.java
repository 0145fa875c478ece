package com.a23.games.gstWallet;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.a23.core.localization.LocalizationBindingUtils;
import com.a23.core.localization.LocalizationManager;
import com.a23.games.Constants.StringConstants;
import com.a23.games.ColorIds;
import com.a23.games.StringIds;
import com.a23.games.Utils.AppUtils;
import com.a23.games.Utils.NetworkUtils;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.AppSession;
import com.a23.games.common.AppLogger;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.SafeClickListener;
import com.a23.games.common.ViewStyler;
import com.a23.games.databinding.ActivityGstWalletBinding;
import com.a23.games.databinding.DialogGstWalletBinding;
import com.a23.games.wallet.walletpresenters.AddCashPresenter;
import com.a23.games.wallet.walletpresenters.WalletPresenter;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.GSTData;
import com.a23.games.wallet.model.LevelDetails;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.PurhcasePRbonus;
import com.app.location.DeeplinkConsumer;
import com.app.location.LocationListener;
import com.app.location.LocationCallbackHolder;
import com.razorpay.k1;
import java.util.List;

import kotlin.Pair;
import org.json.JSONObject;

/**
 * Add-cash screen that shows the GST breakup of an entered amount and lets the player apply,
 * change or remove bonus codes, or cancel a pending redeem before paying.
 */
public class GSTWalletActivity extends AppCompatActivity implements ActivityCallbacks,k1, LocationListener {
    public ActivityGstWalletBinding binding;
    DialogGstWalletBinding locationFetchingBinding;
    ListOfBonus selectedBonus;
    Context context;
    private Boolean isRazorPay;
    public String currencyCode;
    public List<AddCashSuggetions> addCashSuggestions;
    public AddCashSuggetions selectedSuggestion;
    public boolean attached = false;
    private boolean isBonusSelected;
    Handler handler;
    public String bonusCode;
    String bonusCodeText = "";
    public double totalBonus, bonusAmount, minBonusAmount, maxRedeemValue, instantBonus, specialLockedAmount, lockedBonus, cancelRedeemValue;

    String bonusMinAmount,bonusMaxAmount,flatInstantBonus,maxAmount,minAmount,bonusPercent;
    boolean aceRedeem;
    String bonusSummary;

    public boolean isWelcomeBonus;
    PurhcasePRbonus purchasedBonus = null;

    public boolean cashBonusSelected = false;
    String selectedBonusId = null;

    public String bonusCodeFromDeeplink = null;
    public String addCashSource = null;

    int levelCount, levelIndex;

    AddCashPresenter presenter;
    AddCashCallback addCashCallback;

    String amountFromDeeplink = "";
    private String maxBonus = null;
    double gstAmount = 0, depositAmount = 0,maxCashback = 0;
    public double netAmount = 0;

    public int selectedOption = 0;

    String logTag = getClass().getSimpleName();

    boolean isActive = true;

    private String gstMode = "";
    public double cancelRedeemAmount = 0;
    public boolean bonusApplied2 = false;
    public boolean cancelRedeemPending = false;
    /**
     * These analytics fields start as "not applicable" until a bonus sets them.
     */
    public String bonusStatusOne = "not applicable";
    public String bonusCategory = "not applicable";
    public String bonusDetail = "not applicable";
    public String analyticsExtra3 = null;
    String paymentMode;
    JSONObject requestJson;
    public long lastLoadTimeMillis;
    public long lastInitTimeMillis;

    private DeeplinkConsumer locationDataConsumer;
    private LocationCallbackHolder locationCallback;
    ListOfBonus defaultBonus = null;

    boolean suggestionSelected = false;
    int suggestionIndex = 0;
    double suggestionAmount = 0;
    int retryCount = 0;
    boolean isProcessing = false;
    /**
     * "NA" until a bonus is chosen.
     */
    String selectedBonusName = "NA";
    boolean isBonusRemoved = false;
    InputFilter amountInputFilter;

    /**
     * Wires every listener on the add-cash page and resets the session's GST, net and entered
     * amounts to zero. binding and context must be set before this runs, and the amount watcher
     * parses minAmount and maxAmount, so those must hold numeric strings once typing starts.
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


        // Delegates to the button so the icon goes through the same listener, analytics and flow.
        binding.addAmountLayout.addAmountIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.addAmountLayout.addAmountButton.performClick();
            }
        });


        //tablet: margin start and margin end with 20% of screen width.
        View slideUpView = binding.slideUpLayout;
        // Tablets get 20% of the screen width as margin on each side; a 1600px-wide screen gives
        // 320px per side, leaving 960px for the panel.
        if ("tablet".equalsIgnoreCase(this.getResources().getString(StringIds.isTablet))) {
            Point displaySize = AppLogger.getInstance().getScreenSize(this, true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slideUpView.getLayoutParams();
            layoutParams.leftMargin = (int) ((displaySize.x) * 0.2f);
            layoutParams.rightMargin = (int) ((displaySize.x) * 0.2f);
            slideUpView.setLayoutParams(layoutParams);
        }
        showAddAmountPage();

        TextView tv = binding.detailsLayout.termsControlTV;
        // OR-ing the flag adds the underline while keeping the existing paint flags.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.errorTV.setText("");

        ViewStyler.getInstance().applyFont(context,binding.addAmountLayout.addAmountTitleTV,3);
        ViewStyler.getInstance().applyFont(context,binding.addAmountLayout.descriptionTV,2);

        ViewStyler.getInstance().applyFont(context,binding.successTitleTV,2);
        ViewStyler.getInstance().applyFont(context,binding.amountET,3);

        ViewStyler.getInstance().applyFont(context,binding.upSellTitleTV,1);
        ViewStyler.getInstance().applyFont(context,binding.errorTV,2);

        ViewStyler.getInstance().applyFont(context,binding.gstInfoTV,3);
        ViewStyler.getInstance().applyFont(context,binding.netAmountTV,2);

        ViewStyler.getInstance().applyFont(context,binding.bonusInfoTV,3);
        ViewStyler.getInstance().applyFont(context,binding.instantBonusTV,2);

        ViewStyler.getInstance().applyFont(context,binding.unlockedBonusInfoTV,3);
        ViewStyler.getInstance().applyFont(context,binding.unlockedBonusTV,2);

        ViewStyler.getInstance().applyFont(context,binding.lockedBonusInfoTV,3);
        ViewStyler.getInstance().applyFont(context,binding.lockedBonusTV,2);

        ViewStyler.getInstance().applyFont(context,binding.netAmountInfoTV,3);

        ViewStyler.getInstance().applyFont(context,binding.netAmountPayableTV,2);

        ViewStyler.getInstance().applyFont(context,binding.unusedCouponTitleTV,3);

        ViewStyler.getInstance().applyFont(context,binding.unusedCouponNameTV,2);

        ViewStyler.getInstance().applyFont(context,binding.wrongPromoCodeTV,2);

        ViewStyler.getInstance().applyFont(context,binding.applyCouponTV,2);

        ViewStyler.getInstance().applyFont(context,binding.proceedButton,3);

        ViewStyler.getInstance().applyFont(context,binding.totalAmountLabelTV,2);

        ViewStyler.getInstance().applyFont(context,binding.totalAmountTV,3);

        ViewStyler.getInstance().applyFont(context,binding.payableLabelTV,3);

        ViewStyler.getInstance().applyFont(context,binding.payableAmountTV,2);

        ViewStyler.getInstance().applyFont(context,binding.cancelRedeemInfoTV,3);

        ViewStyler.getInstance().applyFont(context,binding.cancelRedeemTV,2);

        ViewStyler.getInstance().applyFont(context, binding.redeemNetTV, 3);
        ViewStyler.getInstance().applyFont(context, binding.redeemBalanceTV, 3);
        ViewStyler.getInstance().applyFont(context,binding.balanceTV,3);


        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.amountTitleTV,3);
        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.bonusCodeTV,3);


        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.termsControlTV,3);
        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.reverseUpSellTV,1);
        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.amountCountTV,2);
        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.gstAmountTV,3);
        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.gstLabelTV,3);
        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.depositAmountTV,2);
        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.depositLabelTV,3);
        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.bonusLabelTV,3);
        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.bonusAmountLabelTV,3);

        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.balanceLabelTV,3);


        ViewStyler.getInstance().applyFont(context,binding.detailsLayout.upSellAmountTV,1);


        ViewStyler.getInstance().applyFont(context,binding.applyButton,3);
        ViewStyler.getInstance().applyFont(context, binding.viewAllOffersTV, 3);
        ViewStyler.getInstance().applyFont(context, binding.purchasedBonusNameTV, 3);

        ViewStyler.getInstance().applyFont(context, binding.offerTitleTV, 3);

        // Each setup clears session amounts and bonus selection so values from an earlier visit
        // are not carried into the new breakup.
        updateBalance(AppSession.getInstance().getWalletData().getBalanceDetails());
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

        // Lite builds never show the GST info row.
        if(AppLogger.getInstance().isLiteVersion()){
            binding.gstInfoLayout.setVisibility(View.GONE);
        }

        LocalizationBindingUtils.bindTextView(binding.viewAllOffersTV, "PLAddCash.viewAllOffersTV", this, LifecycleOwnerKt.getLifecycleScope(this));
        TextView viewAllOffers = binding.viewAllOffersTV;
        viewAllOffers.setPaintFlags(viewAllOffers.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        binding.bonusCardLayout.setClickable(false);
        binding.couponCardLayout.setClickable(false);

        binding.viewAllOffersTV.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                int noOfOffers = 0;
                // The offer count stays 0 when the bonus response or its offers list is null or
                // empty.
                if (AppSession.getInstance().getBonusResponse() != null && AppSession.getInstance().getBonusResponse().getOffers() != null && AppSession.getInstance().getBonusResponse().getOffers().size() > 0)
                    noOfOffers = AppSession.getInstance().getBonusResponse().getOffers().size();

                CleverTapAnalytics.getInstance().trackOffersPageView("PF_c_View_all_offers_pageview", noOfOffers);
                showAllOffers();
            }
        });


        binding.amountET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Done runs the upsell check and hides the keyboard; returning true consumes only
                // that action.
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

                // The bonus-removed banner survives an edit only when no cancel-redeem is pending
                // and the whole-number amount still equals bonusCount. Any other edit clears both
                // the banner and bonusCount.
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



                // Strips only one leading "0" or "." per pass. setText fires this watcher again,
                // so "007" becomes "07" and then "7" through repeated callbacks.
                if (binding.amountET.getText().toString().length()>0 && (binding.amountET.getText().toString().startsWith("0") || binding.amountET.getText().toString().startsWith("."))){
                    binding.amountET.setText(binding.amountET.getText().toString().substring(1));
                }
                boolean res = isInvalidAmount(binding.amountET.getText().toString());
                if (!res){
                    if (binding.amountET.getText().toString()!=null && !"".equalsIgnoreCase(binding.amountET.getText().toString()) && binding.amountET.getText().toString().length()>0){
                        refreshAmountViews();
                    }
                }
                // Keeps at most two decimal places by dropping the last character. "10.255"
                // becomes "10.25", and the caret is moved to the end because setText resets it.
                if (binding.amountET.getText().toString()!=null && !"".equalsIgnoreCase(binding.amountET.getText().toString()) && binding.amountET.getText().toString().contains(".")) {
                    if (binding.amountET.getText().toString().substring(binding.amountET.getText().toString().indexOf(".") + 1).length() > 2) {
                        binding.amountET.setText(binding.amountET.getText().toString().substring(0, (binding.amountET.getText().toString().length()) - 1));
                        binding.amountET.setSelection(binding.amountET.getText().toString().length());
                    }
                }
                // An invalid amount is cleared only after the decimal trim above.
                // refreshAmountViews was already skipped for it at the check above.
                if (res){
                    binding.amountET.setText("");
                }
                // Empty text leaves the previously stored entered amount in the session unchanged.
                if (!"".equalsIgnoreCase(binding.amountET.getText().toString())) {
                    AppSession.getInstance().setEnteredAmount(Double.parseDouble(binding.amountET.getText().toString()));
                }
                // A calculated value of zero means there is nothing to pay. Session GST and net go
                // to zero, the breakup and redeem panels are hidden, and the bonus card returns to
                // its "apply" state.
                double value =  getGstCalculatedAmount(binding.amountET.getText().toString(), "ontextchanged");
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
                } else {
                    // Amounts outside the inclusive range minAmount..maxAmount hide the breakup
                    // instead of computing it. If a limit is null or not numeric, parsing throws
                    // here, the catch below swallows it and the views keep their previous state.
                    if (Double.parseDouble(binding.amountET.getText().toString()) > Double.parseDouble(maxAmount) || Double.parseDouble(binding.amountET.getText().toString()) < Double.parseDouble(minAmount)){
                        binding.amountBreakupLayout.setVisibility(View.GONE);
                        binding.cancelRedeemLayout.setVisibility(View.GONE);
                        binding.bonusSummaryLayout.setVisibility(View.GONE);
                    }else{
                        updateAmountBreakup();
                    }
                }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Logged on every keystroke with netAmount as just updated above, so the event
                // reflects the breakup for the current text.
                String errorCode = getErrorCode();
                String errorDesc = getErrorDescription();
                logAddCashEvent(String.valueOf(netAmount),"textWatcher",errorCode ,errorDesc);
                // While a cash bonus is selected, amount changes are not forwarded to
                // onAmountChanged.
                if (!cashBonusSelected){
                    onAmountChanged(GSTWalletActivity.this, binding.amountET.getText().toString());
                }
                ListOfBonus listOfBonus = null;

                // Finds the currently applied bonusCode in the session bonus list,
                // case-insensitively, taking the first match. A missing bonus response throws, is
                // caught, and leaves listOfBonus null.
                try {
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
                    // supplies its first level's minimum amount. Without a match, the default
                    // percent, limits and name are used.
                    if (value != 0) {

                        if(listOfBonus != null){
                            updateBonusState(String.valueOf(getBonusPercent2(listOfBonus.getLevels())), ((LevelDetails) listOfBonus.getLevels().get(0)).getMinAmount(), isWelcomeBonus,
                                    isRegularBonus(GSTWalletActivity.this), null, true, listOfBonus.getBonusName(), getBonusValue(listOfBonus.getLevels()));
                        }else{
                            updateBonusState(bonusPercent, bonusMinAmount, isWelcomeBonus, isRegularBonus(GSTWalletActivity.this), null, true, getDefaultBonusName(GSTWalletActivity.this), bonusMaxAmount);
                        }

                    }


                // Only non-zero amounts are tracked.
                if (value !=0){
                    com.a23.rsts.RstsTracker.INSTANCE.track(new Pair("amount", binding.amountET.getText().toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });



        binding.applyButton.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                    BonusResponse model= AppSession.getInstance().getAddCashResponse().getBonusResponse();
                    AddCashResponseModel listOfBonuses=AppSession.getInstance().getAddCashResponse();
                    // With no add-cash response, an empty bonus list or no offers, the typed code
                    // is validated. Otherwise the Apply button applies the bonus the response
                    // marks as pre-applied.
                    if (listOfBonuses == null || model==null || model.getBonusList()==null
                            || model.getBonusList().size()<=0||model == null || model.getOffers() == null
                            || model.getOffers().size() <= 0) {
                        binding.bonusCodeET.setVisibility(View.VISIBLE);
                        binding.instantBonusInfo.setVisibility(View.INVISIBLE);
                        binding.lockedBonusInfo.setVisibility(View.INVISIBLE);
                        binding.instantBonusInfoAlt.setVisibility(View.INVISIBLE);
                        binding.lockedBonusInfoAlt.setVisibility(View.INVISIBLE);

                        // Empty codes and codes of five characters or fewer are rejected locally
                        // with no server call. Longer codes are matched against the local list
                        // first and sent to the server only when absent.
                        if (binding.bonusCodeET.getText().toString().isEmpty()){
                            CleverTapAnalytics.getInstance().trackBonusCodeApply("PF_c_Apply_manual_code","wrong",binding.bonusCodeET.getText().toString(),"addcashpage");
                            binding.bonusCodeErrorTV.setText(LocalizationManager.Companion.getInstance().getString("PLAddCash.bonusCodeErrorTV"));
                            binding.bonusCodeErrorTV.setVisibility(View.VISIBLE);
                        }else{
                            if (binding.bonusCodeET.getText().length()<=5){
                                CleverTapAnalytics.getInstance().trackBonusCodeApply("PF_c_Apply_manual_code","wrong",binding.bonusCodeET.getText().toString(),"addcashpage");
                                binding.bonusCodeErrorTV.setText(LocalizationManager.Companion.getInstance().getString("PLAddCash.invalidBonusCodeErrorTV"));
                                binding.bonusCodeErrorTV.setVisibility(View.VISIBLE);
                            }else{
                                binding.bonusCodeErrorTV.setText("");
                                String localEnteredBonusCode = binding.bonusCodeET.getText().toString();
                                if (listOfBonuses.getBonusResponse() != null
                                        && listOfBonuses.getBonusResponse().getBonusList() != null) {
                                    boolean check = false;
                                    int x = 0;
                                    ListOfBonus listOfBonus = null;

                                    // x records the matched position in the bonus list so
                                    // checkToApplyBonusCard2 receives both the bonus and its
                                    // index.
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
                                        AppUtils.getInstance().showLoader(context, StringConstants.loadingText);
                                        // -1 is passed as the index because this code is not
                                        // present in the local bonus list.
                                        WalletPresenter.getInstance().validateBonusCode(localEnteredBonusCode, -1,"addcashpage");
                                    }

                                } else {
                                    AppUtils.getInstance().showLoader(context, StringConstants.loadingText);
                                    WalletPresenter.getInstance().validateBonusCode(localEnteredBonusCode, -1,"addcashpage");
                                }
                            }
                        }
                    } else {
                        // apply the bonus that the add cash response marks as pre-applied
                        if (listOfBonuses.getBonusResponse() != null && listOfBonuses.getBonusResponse().getPreAppliedBonus() != null) {
                            String preAppliedBonusCode = listOfBonuses.getBonusResponse().getPreAppliedBonus().getBonusCode();
                            int x = 0;
                            ListOfBonus listOfBonus = null;

                            // If the pre-applied code is not in the list, listOfBonus stays null
                            // and index 0 is passed on.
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

        // Filters run in array order: the code is upper-cased first, then capped at 40 characters,
        // then passed through amountInputFilter.
        InputFilter alphaBetFilter = new InputFilter.AllCaps();
        InputFilter alphaNumericFilter = new InputFilter.LengthFilter(40);
        InputFilter[] filters = {alphaBetFilter, alphaNumericFilter, amountInputFilter};

        binding.bonusCodeET.setFilters(filters);
        binding.bonusCodeET.setKeyListener(new CommonMethods.AlphaKeyListner());
        binding.bonusCodeET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppLogger.getInstance().hideKeyboard(context, binding.bonusCodeET);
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
                // Any edit to the code re-enables Apply and clears the previous code error.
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

        binding.proceedButton.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                    AppLogger.getInstance().logInfo("fraud", "" + AppSession.getInstance().getFraudStatus());
                    // Nothing happens while the device is offline.
                    if (NetworkUtils.isNetworkAvailable(GSTWalletActivity.this)) {

                        if (binding.amountET.getText().toString().isEmpty() || binding.amountET.getText().toString() == null || binding.amountET.getText().toString().equalsIgnoreCase("na")) {
                            binding.errorTV.setVisibility(View.VISIBLE);
                            binding.errorTV.setText(context.getResources().getString(StringIds.pf_enter_amt_error));
                        }

                        // Both out-of-range cases show the same message with the limits truncated
                        // to whole numbers; for example, "100.0" and "10000.0" display as "100"
                        // and "10000".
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
                                // The cancel-redeem payment path is taken only when its panel is
                                // visible, a cancel is pending and a balance is shown. The return
                                // skips the normal payment; a parse failure falls through to it.
                                if (binding.cancelRedeemLayout.getVisibility()==View.VISIBLE && cancelRedeemPending && binding.redeemBalanceTV.getText().toString()!=null && !"".equalsIgnoreCase(binding.redeemBalanceTV.getText().toString())){
                                    trackProceedEvent();
                                    // The rupee sign is removed before parsing, so "₹250.50"
                                    // becomes 250.50.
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
        binding.gstInfoIcon.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "gst");
                // The dialog receives the amounts as they stand at tap time; later edits do not
                // update an open dialog.
                AppSession.getInstance().setGstInfoDialog(new GstInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, netAmount, depositAmount, gstAmount,cancelRedeemValue));
            }
        });
        //end :GST info
        binding.instantBonusInfo.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "instant");
                AppSession.getInstance().setBonusInfoDialog(new BonusInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "instantBonus", selectedBonus, totalBonus, minBonusAmount, instantBonus));
            }
        });
        binding.lockedBonusInfo.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "locked");
                // The locked dialog takes maxRedeemValue, specialLockedAmount and lockedBonus in
                // the slots where the instant dialog passes totalBonus, minBonusAmount and
                // instantBonus.
                AppSession.getInstance().setBonusInfoDialog(new BonusInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "lockedBonus", selectedBonus, maxRedeemValue, specialLockedAmount, lockedBonus));
            }
        });

        binding.gstInfoIconAlt.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "gst");
                AppSession.getInstance().setGstInfoDialog(new GstInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, netAmount, depositAmount, gstAmount,cancelRedeemValue));

            }
        });
        binding.instantBonusInfoAlt.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "instant");
                AppSession.getInstance().setBonusInfoDialog(new BonusInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "instantBonus", selectedBonus, totalBonus, minBonusAmount, instantBonus));
            }
        });
        binding.lockedBonusInfoAlt.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "locked");
                AppSession.getInstance().setBonusInfoDialog(new BonusInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "lockedBonus", selectedBonus, maxRedeemValue, specialLockedAmount, lockedBonus));
            }
        });

        binding.redeemInfoIcon.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "partial redeem");
                WalletPresenter.getInstance().showRedeemInfo(cancelRedeemAmount);
            }
        });

        binding.cancelRedeemButton.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                    // Marks the bonus removed before setting cancelRedeemPending. The amount
                    // watcher reads this flag to decide whether the bonus-removed banner survives
                    // an edit.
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

        binding.keepRedeemButton.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                // Restores the applied bonus and clears the pending cancel, mirroring the cancel
                // button, with the same "cancelRedeem" log event.
                GSTWalletActivity.bonusApplied(GSTWalletActivity.this);

                cancelRedeemPending=false;
                String errorCode = getErrorCode();
                String errorDesc = getErrorDescription();
                logAddCashEvent(String.valueOf(netAmount),"cancelRedeem",errorCode ,errorDesc);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm. hideSoftInputFromWindow(binding.amountET.getWindowToken(), 0);
            }
        });

        binding.redeemInfoIconAlt.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CleverTapAnalytics.getInstance().trackInfoIconClick("PF_c_info_icon_addcashpage", "partial redeem");
                WalletPresenter.getInstance().showRedeemInfo(cancelRedeemAmount);
            }
        });

        // A rotation of 180 marks the collapsed state and 360 the expanded one. Analytics fire
        // only when the breakup is expanded.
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
                // "NA" is the no-code sentinel set in setupViews. For it or an empty code, the
                // terms shown are those of defaultBonus rather than selectedBonus.
                if(bonusCode != null && !"NA".equalsIgnoreCase(bonusCode) && !"".equalsIgnoreCase(bonusCode)) {
                    showBonusDialog(selectedBonus, null, 0, true, true, "Add Cash Page");
                }else{
                    showBonusDialog(defaultBonus, null, 0, true, true, "Add Cash Page");
                }
            }
        });
    }


    /**
     * Cleared to null in setupViews on every setup.
     */
    GSTData gstData = null;

    /**
     * Compared against the whole-number amount in the amount watcher; zero means no removed-bonus
     * amount is being tracked.
     */
    int bonusCount = 0;
}
