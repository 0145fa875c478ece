package com.a23.games.gstWallet;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.a23.core.localization.LocalizationBindingUtils;
import com.a23.games.ColorIds;
import com.a23.games.StringIds;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.SafeClickListener;
import com.a23.games.databinding.ActivityGstWalletBinding;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.GstBonusData;
import com.a23.games.wallet.model.LevelDetails;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.PurhcasePRbonus;
import com.a23.games.wallet.walletinteractors.AddCashInteractor;
import com.a23.games.wallet.walletpresenters.AddCashPresenter;
import com.app.location.LocationListener;
import com.razorpay.k1;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * Add-cash screen that works out the GST split, bonus levels and upsells for the amount typed into
 * amountInput.
 */
public class GSTWalletActivity extends AppCompatActivity implements ActivityCallbacks, k1, LocationListener {

    public ActivityGstWalletBinding binding;
    private Boolean isRazorPay;

    Context context;
    Handler handler;
    AddCashPresenter addCashPresenter;
    GstPresenterHelper gstPresenterHelper;

    ListOfBonus selectedBonus;

    String minAmount, maxAmount, bonusPercent, instantBonusPercent, flatInstantBonus;
    private boolean isBonusSelected;

    public boolean isWelcomeBonus;
    public double lockedBonus;
    public double instantBonus;
    public double totalBonus;
    /**
     * Used as the GST percentage in getGSTCalculatedAmount.
     */
    public double cancelRedeemValue;

    /**
     * Last purchase bonus found by findPurchasePrBonus, kept when a later lookup finds no match.
     */
    PurhcasePRbonus purchasedBonus = null;

    public boolean cashBonusSelected = false;
    public boolean paymentInProgress = false;

    String selectedBonusId = null;
    public String addCashSource = null;

    String amountFromDeeplink = "";
    String extraInfo;
    private String maxBonus = null;

    public List<AddCashSuggetions> addCashSuggestions;
    public AddCashSuggetions selectedSuggestion;
    public String bonusCode;
    public String currencyCode;
    double gstAmount = 0.0;
    double depositAmount = 0.0;
    double maxCashback = 0.0;
    /**
     * Last GST-adjusted total. getBonusPercent and getBonusValue look up levels by this, so it
     * reflects the latest getGSTCalculatedAmount call rather than the current input.
     */
    public double netAmount = 0.0;
    String logTag = getClass().getSimpleName();
    private String gstMode = "";
    public boolean isUpsellShown = false;
    boolean bonusApplied = false;
    int bonusPosition = 0;
    double cashbackAmount = 0.0;
    int redeemCount = 0;
    boolean bonusAlreadyApplied = false;
    /**
     * Stays "NA" until an upsell is taken.
     */
    String lastBonusCode = "NA";
    boolean bonusRemoved = false;
    int bonusCount = 0;

    public long lastLoadTimeMillis;

    boolean aceRedeem;
    int levelIndex, levelCount;

    /**
     * Shows the lock icon and lock text colour when the profile's account status is "plocked",
     * ignoring case. A null or empty balance leaves the previous amount displayed. A non-numeric
     * one is logged after the icons have already been updated.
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
     * the surprise bonus are enabled. Otherwise the summary is refreshed with zero bonus and the
     * current balances. The instant percent comes from the first level only, and an empty level
     * list throws so nothing is updated.
     */
    public void loadSurpriseBonus(String from) {
        try {
            AddCashResponseModel surpriseBonus = AppSession.getInstance().getAddCashResponse();
            if (surpriseBonus != null && surpriseBonus.getGstInfo() != null && surpriseBonus.getGstInfo().getBonusData() != null
                    && !"".equals(surpriseBonus.getGstInfo().getBonusData()) && surpriseBonus.getGstInfo().isBonusEnabled()
                    && surpriseBonus.isSurpriseBonusEnabled()) {
                AppLogger.getInstance().debug("mira getGSTSurpriseBonusData() if:::");
                GstBonusData data = surpriseBonus.getGstInfo().getBonusData();
                String instantBonusPercent = data.getLevels() != null
                        ? ((LevelDetails) data.getLevels().get(0)).getInstantBonusPercent() : "0";
                updateBonusSummary(getEnteredAmount(), String.valueOf(getBonusPercentForAmount(data.getLevels())), instantBonusPercent,
                        data.getFlatInstantBonus(), getBonusValueForPrice(data.getLevels()), from, null, 0.0, 0.0);
            } else {
                double exactBalance = AppSession.getInstance().getDepositBalance() + AppSession.getInstance().getWinningsBalance();
                // "##.##" keeps at most two decimals, so 123.456 becomes 123.46. The result is
                // only logged.
                DecimalFormat format = new DecimalFormat("##.##");
                double balance = Double.parseDouble(format.format(exactBalance));
                AppLogger.getInstance().debug("mira getGSTSurpriseBonusData() else:::" + balance);
                //update balance summary here with default if  bonus info is null in payment response.
                updateValues2(0.0, 0.0, getEnteredAmount(), AppSession.getInstance().getWinningsBalance(), AppSession.getInstance().getDepositBalance(), from);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the bonus percent of the first level whose min and max purchase bounds, both
     * inclusive, contain the GST-adjusted netAmount. It returns 0 when the list is null or no
     * level matches. With an empty input, the configured default amount, truncated to a whole
     * number, is looked up instead. context must be this activity, since it is cast to it.
     */
    public int getBonusPercent(List<LevelDetails> levelsList) {
        int bonusPercent = 0;

        AppLogger.getInstance().debug("data check edittextvalue in getBonusPercent() one:::" + ((GSTWalletActivity) context).binding.amountInput.getText().toString());
        if (((GSTWalletActivity) context).binding.amountInput.getText().toString() == null) {
            return 0;
        }

        double userEnterAmount;
        if (((GSTWalletActivity) context).binding.amountInput.getText().toString().equals("")) {
            userEnterAmount = (int) AppSession.getInstance().getAddCashConfig().getDefaultAmount();
        } else {
            userEnterAmount = netAmount;
        }
        AppLogger.getInstance().debug("data check edittextvalue in getBonusPercent() two::" + userEnterAmount);
        new StringBuilder().append("userEnterAmount: ").append(userEnterAmount);

        if (levelsList != null) {
            for (LevelDetails details : levelsList) {
                AppLogger.getInstance().debug("data check edittextvalue in getBonusPercent() three::" + userEnterAmount + "...details.getMinPurchase()" + details.getMinPurchase() + "...details.getMaxPurchase()" + details.getMaxPurchase() + "...details.getBonusPercent()" + details.getBonusPercent());
                if (userEnterAmount >= details.getMinPurchase() && userEnterAmount <= details.getMaxPurchase()) {
                    bonusPercent = details.getBonusPercent();
                    break;
                }
            }
        }

        return bonusPercent;
    }

    /**
     * Taking an upsell raises the typed amount by bonusValue, so 500 typed plus an upsell of 100
     * becomes 600. Empty input counts as 0.
     */
    void setupUpsellClick(final ListOfBonus bonusObj, final int bonusValue, final double cashback, final int redeem,
                          final String bonusName) {
        try {
            binding.upsellButton.setOnClickListener(new SafeClickListener(ClickGuard.getDefaultDelay()) {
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

                    // Keeps AppSession's entered amount in step with the rewritten input.
                    AppSession.getInstance().setEnteredAmount(Double.parseDouble(binding.amountInput.getText().toString()));
                    binding.amountInput.setSelection(binding.amountInput.getText().length());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same level lookup as getBonusPercent, but keyed on the entered amount instead of netAmount.
     */
    public int getBonusPercentForAmount(List<LevelDetails> levelsList) {
        int bonusPercent = 0;

        AppLogger.getInstance().debug("data check edittextvalue in getBonusPercent() one:::" + ((GSTWalletActivity) context).binding.amountInput.getText().toString());
        if (((GSTWalletActivity) context).binding.amountInput.getText().toString() == null) {
            return 0;
        }

        double userEnterAmount;
        if (((GSTWalletActivity) context).binding.amountInput.getText().toString().equals("")) {
            userEnterAmount = (int) AppSession.getInstance().getAddCashConfig().getDefaultAmount();
        } else {
            // Requires this screen to be AppSession's current activity. Any other activity there
            // throws ClassCastException, which this method does not catch.
            userEnterAmount = ((GSTWalletActivity) AppSession.getInstance().getCurrentActivity()).getEnteredAmount();
        }
        AppLogger.getInstance().debug("data check edittextvalue in getBonusPercent() two::" + userEnterAmount);
        new StringBuilder().append("userEnterAmount: ").append(userEnterAmount);

        if (levelsList != null) {
            for (LevelDetails details : levelsList) {
                AppLogger.getInstance().debug("data check edittextvalue in getBonusPercent() three::" + userEnterAmount + "...details.getMinPurchase()" + details.getMinPurchase() + "...details.getMaxPurchase()" + details.getMaxPurchase() + "...details.getBonusPercent()" + details.getBonusPercent());
                if (userEnterAmount >= details.getMinPurchase() && userEnterAmount <= details.getMaxPurchase()) {
                    bonusPercent = details.getBonusPercent();
                    break;
                }
            }
        }

        return bonusPercent;
    }

    /**
     * Returns the matching level's maxBonus as a string, looked up by netAmount. It gives "0" when
     * nothing matches or the value is not an integer, and null if the matching level has none.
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
     * Same as getBonusValue, but keyed on the entered amount of the current activity, which must
     * be this screen.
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
     * Returns the largest maxPurchase across the levels, not a bonus value. With levels capped at
     * 1000 and 5000 it gives 5000. A null list gives 0.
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
                    // Parsed as a float and then truncated, so "2500.75" becomes 2500. An
                    // unparsable value yields 0.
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
     * Pulls the typed amount back into the range from minAmount to the highest maxPurchase of the
     * selected bonus's levels, and mirrors the result into AppSession. Decimal or non-numeric text
     * makes parseInt throw, so nothing is clamped. The upper check needs selectedBonus to be set.
     */
    public void clampAmount(String minAmount) {
        try {
            if (binding.amountInput.getText().toString() != null && !"".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                if (Integer.parseInt(binding.amountInput.getText().toString()) < Integer.parseInt(minAmount)) {
                    binding.amountInput.setText(minAmount);
                    AppSession.getInstance().setEnteredAmount(Double.parseDouble(binding.amountInput.getText().toString()));
                    // Moves the cursor after the last digit so further typing appends.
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
     * Does nothing until gstPresenterHelper is set.
     */
    void notifyAmountChanged(int amount) {
        try {
            if (gstPresenterHelper != null)
                gstPresenterHelper.onAmountChanged(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the entered amount into deposit and GST, using cancelRedeemValue as the GST
     * percentage, and stores gstAmount, depositAmount, netAmount and maxCashback. Those fields
     * change only when the input is non-empty and the add-cash response carries GST info. Any
     * exception in the calculation leaves them as they were and falls through to the plain typed
     * amount.
     */
    public double getGSTCalculatedAmount(String enterAmount, String from) {
        try {

            AppLogger.getInstance().debugWithTag(logTag, "mira gstChanges getGSTCalculatedAmount().." + enterAmount + "...from" + from);

            AddCashResponseModel addCashResponseModel = AppSession.getInstance().getAddCashResponse();
            if (enterAmount != null && !"".equalsIgnoreCase(enterAmount) && addCashResponseModel != null && addCashResponseModel.getGstInfo() != null) {
                gstMode = addCashResponseModel.getGstInfo().getGstMode();
                AppLogger.getInstance().debugWithTag(logTag, "mira gstChanges getGSTCalculatedAmount()gstMode " + gstMode + " gst:" + cancelRedeemValue);

                double enterAmtDbl = Double.parseDouble(enterAmount);
                double gst;
                double net;
                if (gstMode.equalsIgnoreCase("exclusive")) {
                    // GST is added on top of the entered amount
                    gst = (cancelRedeemValue * enterAmtDbl) / 100.0;
                    net = enterAmtDbl + gst;
                    maxCashback = enterAmtDbl;
                    AppLogger.getInstance().debugWithTag(logTag, "mira gstChanges Exclusive getGSTCalculatedAmount() netamt..." + net + "...gstAmount" + gst + "...originalAmount" + enterAmtDbl);

                } else {
                    // GST is contained in the entered amount
                    double deposit = (enterAmtDbl * 100.0) / (cancelRedeemValue + 100.0);

                    AppLogger.getInstance().debugWithTag(logTag, "mira gstChanges Inclusive getGSTCalculatedAmount() deposit before " + deposit);

                    // The deposit is rounded to two places after isBonusApplicable, and GST is
                    // then taken as the remainder rather than worked out from the rate. This keeps
                    // deposit plus GST equal to the entered amount. If the deposit comes back as
                    // 78.13, GST is 21.87 and net is 100.
                    String formatDeposit = String.format("%.2f", isBonusApplicable(deposit));

                    deposit = Double.parseDouble(formatDeposit);
                    AppLogger.getInstance().debugWithTag(logTag, "mira gstChanges Inclusive getGSTCalculatedAmount() deposit after " + deposit);

                    double gstBeforeRounding = enterAmtDbl - deposit;

                    AppLogger.getInstance().debugWithTag(logTag, "mira gstChanges Inclusive getGSTCalculatedAmount() gstAmount before " + gstBeforeRounding);

                    // Rounds to two decimals to drop floating-point noise from the subtraction, so
                    // 21.869999999 becomes 21.87.
                    gst = (Math.round(gstBeforeRounding * Math.pow(10.0, 2.0)) / Math.pow(10.0, 2.0));

                    AppLogger.getInstance().debugWithTag(logTag, "mira gstChanges Inclusive getGSTCalculatedAmount() gstAmount after " + gst);

                    maxCashback = deposit;
                    // From here on the deposit, not the typed figure, is what gets stored as
                    // depositAmount.
                    enterAmtDbl = deposit;
                    net = deposit + gst;
                }

                AppLogger.getInstance().debug("mira checkfor gstAmount values getGSTCalculatedAmount().." + gst + "..netAmount" + net + "..deposit..." + enterAmtDbl + "...float netAmount" + (float) net);

                AppLogger.getInstance().debug("mira checkfor addcash getGSTCalculatedAmount() gstAmount..." + gst + "..netAmount" + net + "..deposit..." + enterAmtDbl + "...from" + from);
                gstAmount = gst;
                depositAmount = enterAmtDbl;
                netAmount = net;
                return net;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fallback is the raw typed amount with no GST adjustment. Text that is not a number
        // throws here, outside the try.
        if (binding.amountInput.getText().toString() != null && !"".equalsIgnoreCase(binding.amountInput.getText().toString())) {
            return Double.parseDouble(binding.amountInput.getText().toString());
        }

        return 0.0;
    }

    /**
     * Always records maxBonus and the selection flag. Without a selection, the surprise-bonus
     * summary is reloaded. With one, the percentages are stored and applyBonusUpdate runs only
     * when the input is non-empty, and a failure there is swallowed.
     */
    public void updateBonusState(String bonusPercent, String instantBonusPercent, boolean isWelcomeBonus, boolean isBonusSelected, AddCashInteractor addCashInteractor, boolean isFromAdapter, String maxBonus, String flatInstantBonus) {
        try {
            AppLogger.getInstance().debugWithTag("mira", "data check for bonusupdateEnterAmountBonus() bonusPercent" + bonusPercent + "...instantBonusPercent" + instantBonusPercent +
                    "...isWelcomeBonus" + isWelcomeBonus + "...isBonusSelected" + isBonusSelected + "...isFromAdapter" + isFromAdapter + "...maxBonus" + maxBonus + "...flatInstantBonus" + flatInstantBonus);

            this.maxBonus = maxBonus;
            this.isBonusSelected = isBonusSelected;

            if (!isBonusSelected) {
                loadSurpriseBonus("updateEnterAmountBonus");
            }

            if (isBonusSelected) {

                this.bonusPercent = bonusPercent;
                this.instantBonusPercent = instantBonusPercent;
                this.isWelcomeBonus = isWelcomeBonus;
                this.flatInstantBonus = flatInstantBonus;

                if (binding.amountInput.getText().toString() != null && !"".equalsIgnoreCase(minAmount) && !"".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                    try {
                        applyBonusUpdate(isFromAdapter);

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
     * Fills the applied-bonus card. It does nothing unless from is "apply" and a bonus is
     * selected.
     */
    void updateBonusCard(String from) {
        try {
            AppLogger.getInstance().debug("5969 updateInfoInBonusCard() listOfBonus...." + selectedBonus + "..from.." + from);

            if ("apply".equalsIgnoreCase(from) && selectedBonus != null) {
                binding.bonusCard.bonusCardLayout.setVisibility(View.VISIBLE);
                binding.availableBonusLayout.setVisibility(View.GONE);
                LocalizationBindingUtils.setLocalizedText(binding.bestOfferTitle, "PLAddCash.bestOfferAppliedTV", this, LifecycleOwnerKt.getLifecycleScope(this));
                binding.bonusCard.bonusWorthLayout.setVisibility(View.VISIBLE);

                double bonusAmount = lockedBonus + instantBonus;

                // An empty input also zeroes the lockedBonus and instantBonus fields themselves,
                // not just the value shown.
                if ("".equalsIgnoreCase(binding.amountInput.getText().toString())) {
                    bonusAmount = 0.0;
                    instantBonus = 0.0;
                    lockedBonus = 0.0;
                }

                HashMap bon = new HashMap<>();
                // The headline worth is rounded to whole rupees while the breakdown below shows
                // two decimals, so a total of 149.6 reads ₹150 here.
                bon.put("bonusAmount", "₹" + String.format("%.0f", bonusAmount));
                LocalizationBindingUtils.setLocalizedTextWithArgs(binding.bonusCard.bonusWorthText, "PLAddCash.bonusWorthTV", bon, this, LifecycleOwnerKt.getLifecycleScope(this));
                binding.bonusCard.bonusDescriptionText.setVisibility(View.GONE);

                binding.bonusCard.bonusCodeText.setText(selectedBonus.getBonusCode());

                // Only the spellings "0", "0.0" and "0.00" hide this row. Null or any other zero
                // form, such as "0.000", still shows it.
                if (!"0".equalsIgnoreCase(selectedBonus.getLockedBonus()) && !"0.0".equalsIgnoreCase(selectedBonus.getLockedBonus())
                        && !"0.00".equalsIgnoreCase(selectedBonus.getLockedBonus())) {
                    LocalizationBindingUtils.setLocalizedText(binding.bonusCard.lockedBonusLabel, "PLAddCash.lockedBonusTV", this, LifecycleOwnerKt.getLifecycleScope(this));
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

                // Same zero rule as the locked-bonus row.
                if (!"0".equalsIgnoreCase(selectedBonus.getInstantBonus()) && !"0.0".equalsIgnoreCase(selectedBonus.getInstantBonus())
                        && !"0.00".equalsIgnoreCase(selectedBonus.getInstantBonus())) {
                    LocalizationBindingUtils.setLocalizedText(binding.bonusCard.instantBonusLabel, "PLAddCash.instantBonusTV", this, LifecycleOwnerKt.getLifecycleScope(this));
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

                // The cast requires bonusDetailsLayout's parent to be a RelativeLayout. Otherwise
                // the exception skips the rest of the card setup, including the remove listener.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.bonusCard.bonusDetailsLayout.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                binding.bonusCard.bonusDetailsLayout.setLayoutParams(params);
                binding.bonusCard.bonusDetailsLayout.setClickable(true);

                binding.bonusCard.bonusDetailsLayout.setVisibility(View.VISIBLE);
                HashMap max = new HashMap<>();
                max.put("maxBonusAmount", "₹" + selectedBonus.getMaxBonusAmount());
                LocalizationBindingUtils.setLocalizedTextWithArgs(binding.bonusCard.maxBonusText, "PLAddCash.maxBonusTV", max, this, LifecycleOwnerKt.getLifecycleScope(this));

                binding.bonusCard.removeBonusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the activity's bonusCode field, not selectedBonus's code.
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
     * Returns the purchase bonus of the first level whose inclusive range holds the typed amount,
     * and caches it in purchasedBonus. When no level matches, the list is empty or the input is
     * not an integer, the previously cached value is returned.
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
}
