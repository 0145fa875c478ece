package com.a23.games.gstWallet;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.a23.core.localization.LocalizationBindingUtils;
import com.a23.core.localization.LocalizationManager2;
import com.a23.games.DrawableIds;
import com.a23.games.StringIds;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.SafeClickListener;
import com.a23.games.databinding.ActivityGstWalletBinding;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.EasyApplyBonusInfoMsg;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.PurhcasePRbonus;
import com.a23.games.wallet.walletinteractors.WalletInteractor;
import com.a23.games.wallet.walletpresenters.AddCashPresenter;
import com.app.location.LocationListener;
import com.razorpay.k1;
import java.util.HashMap;
import java.util.List;

/**
 * Wallet screen that checks the add-cash amount against account and bonus limits and shows the
 * easy-apply bonus card. The bonus methods read the AppSession singleton's bonus info and add-cash
 * response, so both are expected to be loaded before these methods run.
 */
public class GSTWalletActivity extends AppCompatActivity implements ActivityCallbacks, k1, LocationListener {
    public ActivityGstWalletBinding binding;

    public boolean attached = false;

    AddCashPresenter addCashPresenter;

    String bonusPercent;


    PurhcasePRbonus purchasePRbonus = null;
    String bonusCodeText = "";
    public boolean cashBonusSelected = false;
    String selectedBonusId = null;

    public String bonusCodeFromDeeplink = null, addCashSource = null;
    String amountFromDeeplink = "", instantBonusPercent;
    public boolean isWelcomeBonus;
    Handler handler;


    private String maxBonus = null;

    boolean aceRedeem;
    private boolean isSpecialRecharge;

    public long lastLoadTimeMillis;


    String logTag = getClass().getSimpleName();
    public String currencyCode;


    int levelIndex, levelCount;

    boolean hasAmountError = false;


    public boolean bonusApplied2 = false, cancelRedeemPending = false;

    Context context;

    /**
     * Analytics values stay "not applicable" until buildBonusTypeKey records a non-zero amount.
     */
    public String bonusStatusOne = "not applicable", bonusStatusTwo = "not applicable", bonusCategory = "not applicable", bonusDetail = "not applicable";
    public String clickLocation = null;

    public List<AddCashSuggetions> addCashSuggestions;
    public AddCashSuggetions selectedSuggestion;
    public double specialLockedAmount, minBonusAmount;
    public double instantBonus, lockedBonus;

    ListOfBonus defaultBonus = null;
    public ListOfBonus appliedBonusObject = null;

    boolean bonusAlreadyApplied = false;
    String lastBonusCode = "NA";
    boolean bonusRemoved = false;
    /**
     * Compared with the amount field in checkEnteredAmount; any mismatch resets it to 0 and hides
     * the bonus-limit row.
     */
    int bonusCount = 0;


    String analyticsExtra3;

    GstPresenterHelper presenterHelper;

    ListOfBonus selectedBonus;

    private Boolean isRazorPay;

    String minAmount, maxAmount;


    /*...........update Easy Apply Bonus Begins....................*/


    void updateAvailableBonusesUi(String from) {
        try {
            // Every caller except the remove-button path clears the applied bonus in
            // WalletInteractor first. The remove path arrives from showBonusCard and keeps it. A
            // failing reset is swallowed so the UI update still runs.
            if (!"updateUIOnRemoveButtonClick".equalsIgnoreCase(from)) {
                try {
                    WalletInteractor.getInstance().resetAppliedBonus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A non-empty session bonus list shows the offer card; otherwise the manual bonus-code
            // entry is shown instead.
            if (AppSession.getInstance().getBonusInfo() != null &&
                    AppSession.getInstance().getBonusInfo().getBonusList() != null &&
                    AppSession.getInstance().getBonusInfo().getBonusList().size() > 0) {
                AppLogger.getInstance().log("updateAvailableBonusesCount () if::" + from);

                AddCashResponseModel addCashResponse = AppSession.getInstance().getAddCashResponse();
                binding.bonusCard.bonusCardContainer.setVisibility(View.VISIBLE);
                binding.bonusCodeEntryLayout.setVisibility(View.GONE);
                binding.bonusSectionTitle.setText(getResources().getString(StringIds.offers));
                binding.bonusCard.availableBonusesLayout.setVisibility(View.GONE);

                LocalizationBindingUtils.bindTextView(binding.bonusSectionTitle, "PLAddCash.bestOfferTV", this, LifecycleOwnerKt.getLifecycleScope(this));

                // Without easy-apply info the card is made visible, but its text and apply button
                // keep whatever they showed before.
                if (addCashResponse != null && addCashResponse.getBonusData() != null &&
                        addCashResponse.getBonusData().getEasyApplyBonusInfo() != null) {
                    EasyApplyBonusInfoMsg easyApplyBonusInfoMsg = addCashResponse.getBonusData().getEasyApplyBonusInfo();
                    binding.bonusCard.bonusTitleText.setText(easyApplyBonusInfoMsg.getTitle());

                    binding.bonusCard.bonusDescriptionText.setText(easyApplyBonusInfoMsg.getDescription());
                    binding.bonusCard.bonusDescriptionText.setVisibility(View.VISIBLE);
                    binding.bonusCard.bonusCodeLabel.setText(easyApplyBonusInfoMsg.getBonusCode());

                    // Only the exact strings "0", "0.0" and "0.00" hide the primary reward row. A
                    // null amount passes all three checks and shows it.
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
                    int bonusListIndex = 0;
                    if (addCashResponse.getBonusData().getBonusList() != null &&
                            addCashResponse.getBonusData().getBonusList().size() > 0) {
                        for (int m = 0; m < addCashResponse.getBonusData().getBonusList().size(); m++) {
                            // Codes compare case-insensitively, and the first match wins.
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
                    // The listener reads the defaultBonus field when clicked, so a later
                    // showBonusCard changes which bonus is applied. The index stays fixed at the
                    // value found here.
                    binding.bonusCard.applyBonusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkToApplyBonusCard2(defaultBonus, index, false, true, "updateAvailableBonusesCount");
                        }
                    });
                    binding.bonusCard.bonusDetailsLayout.setClickable(false);
                    // Height 0 collapses the details section while keeping full width. The cast
                    // assumes the parent is a RelativeLayout; otherwise the outer catch ends the
                    // update.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bonusCard.bonusDetailsLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = 0;

                    binding.bonusCard.bonusDetailsLayout.setLayoutParams(layoutParams);

                }

            } else {
                // INVISIBLE keeps the space of the applied-bonus views, so surrounding views keep
                // their positions.
                AppLogger.getInstance().log("updateAvailableBonusesCount () else:::" + from);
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
     * Shows the given bonus on the card and makes it the default applied by the card's button. A
     * null bonus, or one without easy-apply info, falls back to updateAvailableBonusesUi without
     * resetting the applied bonus.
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
                // The code label comes from the bonus itself, not from its easy-apply info.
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

                // The index from getBonusIndex is captured once; the listener still reads
                // defaultBonus at click time.
                int index = getBonusIndex(listOfBonus);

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
     * Restores full opacity and input on the bonus, amount and payment sections. This happens only
     * when the cached add-cash response succeeded and carries amount limits; otherwise nothing
     * changes.
     */
    public void enableAddCashAndCancelRedeem() {
        try {
            AddCashResponseModel addCashResponse = AppSession.getInstance().getAddCashResponse();
            if (addCashResponse != null) {
                if (addCashResponse.isSuccess() &&
                        addCashResponse.getAmountLimits() != null) {
                    AppLogger.getInstance().log("gopi checkfor enableAddCashNCancelRedeem::");
                    binding.bonusCodeEntryLayout.setAlpha(1f);
                    if (AppSession.getInstance().getBonusInfo() != null && AppSession.getInstance().getBonusInfo().getBonusList() != null &&
                            AppSession.getInstance().getBonusInfo().getBonusList().size() > 0) {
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
        // Parts are joined in a fixed order. Example: specialLockedAmount 50, minBonusAmount 0,
        // lockedBonus 20 and instantBonus 0 give "gst_locked-lockedbonus", with bonusDetail "50.0"
        // and bonusCategory "20.0". A zero amount leaves its field at its previous value.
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
            // When all four amounts are zero the key is "not applicable".
            if (specialLockedAmount == 0 && minBonusAmount == 0 && instantBonus == 0 && lockedBonus == 0) {
                bonusType.append("not applicable");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bonusType.toString();
    }


    /**
     * Re-enables the bonus code entry and the bonus card. The view-all button is updated only when
     * bonusApplied2 is set.
     */
    public void resetBonusControls() {
        try {
            binding.bonusCodeEntryLayout.setAlpha(1.0f);
            binding.applyBonusCodeButton.setClickable(true);
            binding.bonusCodeEditText.setEnabled(true);
            if (bonusApplied2) {
                if (AppSession.getInstance().getBonusInfo() != null &&
                        AppSession.getInstance().getBonusInfo().getBonusList() != null &&
                        AppSession.getInstance().getBonusInfo().getBonusList().size() > 0) {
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


    void applyBonusSelection(ListOfBonus listOfBonus) {
        try {
            if (listOfBonus != null && listOfBonus.getTaggedFlag() != null && !"".equalsIgnoreCase(listOfBonus.getTaggedFlag())) {
                applyBonus(listOfBonus);
            } else {
                applyBonus(listOfBonus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Validates the typed amount against the account range (minAmount..maxAmount) and the bonus
     * range. It toggles the error text, the bonus-limit row and the add-cash state through
     * onAmountValid/onAmountInvalid. It returns the error text's visibility (View.VISIBLE or
     * View.GONE), also after an exception.
     */
    public int checkEnteredAmount(String etAmount, String from, String bonusMinimumValue, String bonusMaximumValue) {
        try {
            if (!bonusRemoved || cancelRedeemPending) {
                bonusCount = 0;
                binding.bonusLimitDivider.setVisibility(View.GONE);
                binding.bonusLimitLayout.setVisibility(View.GONE);
            } else {
                // With a bonus removed and no cancel pending, the bonus-limit row stays only while
                // the amount field still equals bonusCount; an empty field counts as 0.
                // Non-integer text throws here, and the outer catch skips every check below.
                int newAmount = "".equalsIgnoreCase(binding.amountEditText.getText().toString()) ? 0 : Integer.parseInt(binding.amountEditText.getText().toString());
                if (bonusCount != newAmount) {
                    bonusCount = 0;
                    binding.bonusLimitDivider.setVisibility(View.GONE);
                    binding.bonusLimitLayout.setVisibility(View.GONE);
                }
            }
            // A non-empty deeplink amount skips all validation and leaves the error text as it
            // was.
            if (amountFromDeeplink != null && !"".equalsIgnoreCase(amountFromDeeplink)) {
                return 0;
            } else if (etAmount != null && !etAmount.equals("")) {

                float userEnteredAmount = 0;

                try {
                    // An unparsable amount stays 0 and goes on through the checks below.
                    userEnteredAmount = Float.parseFloat(etAmount);
                    AppSession.getInstance().getBonusInfo().getAmountLimits();
                    AppSession.getInstance().getUserProfile().getAddCashLimit();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Missing or empty limits stay 0. Fractional limits are truncated, e.g. "999.75"
                // becomes 999.
                int maxAmt = 0, min = 0;
                if (maxAmount != null && !"".equalsIgnoreCase(maxAmount))
                    maxAmt = (int) Float.parseFloat(maxAmount);
                if (minAmount != null && !"".equalsIgnoreCase(minAmount))
                    min = (int) Float.parseFloat(minAmount);


                // Only the first character is tested, so "0", "05" and "0.5" are all rejected by
                // the branch below.
                String s = String.valueOf(etAmount.charAt(0));

                // Backgrounds are reset to normal first; the block at the end picks error or
                // normal from hasAmountError.
                binding.amountInputLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_edittext_bg));

                binding.amountEntryLayout.setBackground(getResources().getDrawable(DrawableIds.pf_newaddcash_enter_amount_bg));

                AppLogger.getInstance().log("gopi etAmount in enterAmountChecks() method" + etAmount +
                        "...userEnteredAmount" + userEnteredAmount + "....maxAmt" + maxAmt +
                        "...min" + min + "....from" + from + "....bonusMinimumValue" +
                        bonusMinimumValue + "....bonusMaximumValue" + bonusMaximumValue);
                AppLogger.getInstance().log("gopi s in enterAmountChecks() method.." + s + "..ss.." + s);

                updateBonusLimits(bonusMinimumValue, bonusMaximumValue);

                if (s.equals("0")) {
                    // Amounts starting with 0 are rejected
                    showAmountError("PLAddCash.validAmountErrorTV", null);
                    onAmountInvalid();
                    hasAmountError = true;
                } else if (userEnteredAmount > maxAmt) {
                    // The KYC status checked depends on the channel. Outside GAPS and GFPS only
                    // the primary KYC status counts. For GAPS or GFPS the primary status is used
                    // when it is "approved", and the alternate KYC status otherwise. An approved
                    // result sends the over-limit amount to handleAmountAboveLimit.
                    if ((!"GAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) && !"GFPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) ? AppSession.getInstance().getUserProfile().getKycStatus() :
                            "".equalsIgnoreCase(AppSession.getInstance().getUserProfile().getKycStatus()) || !AppSession.getInstance().getUserProfile().getKycStatus().equalsIgnoreCase("approved") ? AppSession.getInstance().getUserProfile().getAlternateKycStatus() : AppSession.getInstance().getUserProfile().getKycStatus()).equalsIgnoreCase("approved")) {
                        handleAmountAboveLimit(userEnteredAmount);
                    } else {
                        // Without approved KYC, premium users at the final level get
                        // handleFinalLevelLimit and other premium users get
                        // handleAmountAboveLimit. Non-premium users see the range error only when
                        // both limits are non-zero.
                        if (AppSession.getInstance().getUserProfile().getUserType().equalsIgnoreCase("premium")) {
                            if (AppSession.getInstance().getBonusInfo().isFinalLevel()) {
                                handleFinalLevelLimit();
                            } else {
                                handleAmountAboveLimit(userEnteredAmount);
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
                    hasAmountError = true;
                    // This re-reads the amount field, which can differ from the etAmount argument.
                    // If the field's integer value lies within min..maxAmt, the error is hidden
                    // and the amount is accepted. A non-integer field value throws, and the outer
                    // catch ends the whole check.
                    if (!"".equalsIgnoreCase(binding.amountEditText.getText().toString()) && userEnteredAmount > maxAmt) {
                        if (Integer.parseInt(binding.amountEditText.getText().toString()) <= maxAmt &&
                                Integer.parseInt(binding.amountEditText.getText().toString()) >= min) {
                            binding.amountErrorText.setVisibility(View.GONE);
                            onAmountValid();
                            hasAmountError = false;
                        } else {
                            onAmountInvalid();
                        }
                    } else {
                        onAmountInvalid();
                    }
                } else if (maxAmt == 0 || maxAmt < 0 || min > maxAmt) {
                    try {
                        handleAmountAboveLimit(userEnteredAmount);
                        onAmountInvalid();
                        hasAmountError = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (Float.parseFloat(maxAmount) <= 0) {
                        handleAmountAboveLimit(userEnteredAmount);
                        onAmountInvalid();
                        hasAmountError = true;
                    } else if (userEnteredAmount < Float.parseFloat(bonusMinimumValue) && !cancelRedeemPending) {
                        if (userEnteredAmount < Float.parseFloat(minAmount)) {
                            HashMap<String, String> valueMap = new HashMap<>();
                            valueMap.put("userMinAceLevelLimit", "₹" + (int) Double.parseDouble(minAmount));
                            valueMap.put("userMaxAceLevelLimit", "₹" + (int) Double.parseDouble(maxAmount));
                            showAmountError("PLAddCash.minimumAmountErrorTV", valueMap);
                            onAmountInvalid();
                            hasAmountError = true;
                        } else {
                            binding.bonusLimitLayout.setVisibility(View.VISIBLE);
                            binding.bonusLimitDivider.setVisibility(View.VISIBLE);
                            binding.amountErrorText.setVisibility(View.GONE);
                            updateBonusDisplay("minimum");
                            hasAmountError = false;
                            onAmountValid();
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
                        onAmountValid();
                    } else if (userEnteredAmount < Float.parseFloat(minAmount)) {
                        HashMap<String, String> valueMap = new HashMap<>();
                        valueMap.put("userMinAceLevelLimit", "₹" + (int) Double.parseDouble(minAmount));
                        valueMap.put("userMaxAceLevelLimit", "₹" + (int) Double.parseDouble(maxAmount));
                        showAmountError("PLAddCash.minimumAmountErrorTV", valueMap);
                        onAmountInvalid();
                        hasAmountError = true;
                    } else {

                        // A valid amount also closes any dialog the session holds open.
                        if (AppSession.getInstance().getActiveDialog() != null && AppSession.getInstance().getActiveDialog().isShowing()) {
                            AppSession.getInstance().getActiveDialog().dismiss();
                        }
                        binding.amountErrorText.setText("");
                        binding.amountErrorText.setVisibility(View.GONE);
                        onAmountValid();
                        hasAmountError = false;
                    }
                }
            } else {
                // etAmount is empty or null
                binding.amountErrorText.setText(context.getResources().getString(StringIds.pf_enter_amt_error));
                binding.amountErrorText.setVisibility(View.VISIBLE);
                onAmountInvalid();
                hasAmountError = true;
            }
            // Styling follows the final hasAmountError, so every branch above has to leave it set.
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
     * Sets the bonus-limit hint and its tap action. For "minimum" the shortfall is minPurchase
     * minus the entered amount, e.g. minPurchase 500 and entry 300 show ₹200; an empty field
     * leaves 0. For "maximum" the shown amount is the cap taken from the applied bonus's level
     * details. appliedBonusObject must be non-null and minPurchase an integer string; otherwise
     * the outer catch leaves the previous message in place.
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
                    minimumLimit = Integer.parseInt(minPurchase) - Integer.parseInt(binding.amountEditText.getText().toString());
                    bonusMinimumValue = Integer.parseInt(binding.amountEditText.getText().toString());
                }
                binding.bonusLimitMessageText.setText(LocalizationManager2.Companion.getInstance().getString("PLAddCash.bonusAddMinMsgTV").replace("<amount>", getResources().getString(StringIds.rupeeSymbol) + minimumLimit));
                userInputKey = "AddCashMinPurchaseShown";
                CleverTapAnalytics.getInstance().trackBonusLimitMessage(context, bonusMinimumValue, minimumLimit, userInputKey, appliedBonusObject);
            } else if ("maximum".equalsIgnoreCase(from)) {
                aceLevelLimit = getMaxBonusAmount(appliedBonusObject.getLevelDetails());
                binding.bonusLimitMessageText.setText(LocalizationManager2.Companion.getInstance().getString("PLAddCash.bonusAddMaxMsgTV").replace("<amount>", getResources().getString(StringIds.rupeeSymbol) + aceLevelLimit));
                bonusMinimumValue = Integer.parseInt(binding.amountEditText.getText().toString());
                userInputKey = "AddCashMinPurchaseShown";
                CleverTapAnalytics.getInstance().trackBonusLimitMessage(context, Integer.parseInt(binding.amountEditText.getText().toString()), aceLevelLimit, userInputKey, appliedBonusObject);

            }
            // These are copied into effectively final locals for the click listener. A tap passes
            // the entered amount plus the shortfall or the cap to adjustAmountForBonus.
            int finalMinimumLimit = minimumLimit;
            int finalAceLevelLimit = aceLevelLimit;
            int finalBonusMinimumValue = bonusMinimumValue;

            binding.bonusLimitMessageText.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View view) throws Exception {
                    if ("minimum".equalsIgnoreCase(from))
                        adjustAmountForBonus(finalBonusMinimumValue, from, finalMinimumLimit);
                    else if ("maximum".equalsIgnoreCase(from))
                        adjustAmountForBonus(finalBonusMinimumValue, from, finalAceLevelLimit);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
