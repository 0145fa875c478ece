/*
 * Gives a screen typed handles on the views of layout activity_gst_wallet without using data
 * binding. inflate builds the tree detached, the constructor looks up each view once by id, and
 * getRoot hands the tree back to be shown. Many fields are aliases: several names hold the very
 * same view object, so a change made through one name shows through all of them. Seven nested
 * holder classes, built last from the same root, gather views whose ids carry a group prefix such
 * as bonusCard_. No view is looked up again later, so views added to the tree after construction
 * are never reached through this class.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.R;

/**
 * The views of layout/activity_gst_wallet under every name GSTWalletActivity uses; names that stand for
 * one view (the amount field, its error, the pay label, ...) hold the view of that one id.
 */
public class ActivityGstWalletBinding {
  /**
   * The inflated tree's top view. Every lookup in the constructor starts from the same root, and
   * this field keeps it so getRoot can return it.
   */
  private final View root;

  /**
   * Each view field is final and set once in the constructor, so it points at the same view for
   * the life of this binding. A field is null when the layout has no view with the id it was
   * looked up by, so callers touching an optional view must check for null.
   */
  public final TextView instantBonusRow;
  public final TextView hiddenByYouGetViewAlt;
  /**
   * The fields ending in Alt are looked up by their own ids, such as instantBonusRowAlt and
   * lockedBonusAmountTextAlt. They are views separate from the un-suffixed ones and must be
   * updated on their own.
   */
  public final TextView instantBonusRowAlt;
  public final TextView lockedBonusAmountText;
  public final TextView lockedBonusAmountTextAlt;
  public final TextView addCashAmountText;
  public final TextView bonusTitleValue;
  public final TextView addCashAmountTextAlt;
  public final TextView bonusSubtitleValue;
  public final TextView lockedBonusRow;
  public final TextView lockedBonusRowAlt;
  public final TextView bestOfferTitle;
  /**
   * bonusSectionTitle is the same TextView as bestOfferTitle, since both come from
   * R.id.bestOfferTitle. Setting text through either name overwrites what the other shows.
   */
  public final TextView bonusSectionTitle;
  /**
   * amountET, amountEditText, amountInput, etAmount and pfEnterAmount are five names for one
   * EditText. TextWatchers accumulate, so adding one watcher through each name makes five watchers
   * fire on every edit. A click listener set through any name replaces the one set through the
   * others.
   */
  public final EditText amountET;
  public final EditText amountEditText;
  public final EditText amountInput;
  public final EditText etAmount;
  public final EditText pfEnterAmount;
  /**
   * amountErrorText, amountErrorTextView and errorTV are the single errorTV view. For example,
   * errorTV.setVisibility(View.GONE) makes amountErrorText.getVisibility() return GONE as well.
   */
  public final TextView amountErrorText;
  public final TextView amountErrorTextView;
  public final TextView errorTV;
  public final TextView gstAmountText;
  /**
   * viewAllBonusesButton and viewAllOffersTV are one view, so only the last click listener set
   * through either name stays active.
   */
  public final TextView viewAllBonusesButton;
  public final TextView viewAllOffersTV;
  public final TextView gstAmountTextAlt;
  public final TextView youGetAmountText;
  public final TextView youGetAmountTextAlt;
  public final TextView youGetSection;
  public final TextView addCashAmountLabel;
  /**
   * addCashButton, btnAddCash and proceedButton all hold the view with id proceedButton. Setting a
   * listener on addCashButton and then on proceedButton leaves only the second one in effect, and
   * text set under one name is what all three show.
   */
  public final TextView addCashButton;
  public final TextView btnAddCash;
  public final TextView proceedButton;
  public final LinearLayout addCashFooterLayout;
  public final LinearLayout addCashLayout;
  public final TextView addCashOptionText;
  public final TextView addCashRadio;
  public final LinearLayout addCashSummaryLayout;
  public final LinearLayout amountBreakupLayout;
  /**
   * amountEntryLayout and enterAmountLayout are both the enterAmountLayout view, so hiding one
   * hides the other.
   */
  public final LinearLayout amountEntryLayout;
  public final LinearLayout enterAmountLayout;
  public final LinearLayout amountHintTextView;
  public final LinearLayout amountInputLayout;
  public final LinearLayout amountSuggestionsLayout;
  public final ImageView appliedBonusIcon;
  public final TextView appliedBonusMessage;
  public final TextView appliedBonusRemoveButton;
  public final TextView appliedBonusText;
  public final TextView applyBonusCodeButton;
  public final Button applyButton;
  public final TextView applyCouponTV;
  public final LinearLayout availableBonusLayout;
  /**
   * balanceTV and balanceText are one view, found by R.id.balanceTV. walletBalance.balanceText is
   * a different view with a different id.
   */
  public final TextView balanceTV;
  public final TextView balanceText;
  public final LinearLayout bonusCardLayout;
  /**
   * bonusCodeET, bonusCodeEditText and bonusCodeInput are the same EditText. Reading text from any
   * of them gives the same string, and clearing one clears all three.
   */
  public final EditText bonusCodeET;
  public final EditText bonusCodeEditText;
  public final EditText bonusCodeInput;
  public final LinearLayout bonusCodeEntryLayout;
  public final TextView bonusCodeErrorTV;
  public final LinearLayout bonusHintTextView;
  public final LinearLayout bonusHintView;
  public final TextView bonusInfoTV;
  public final LinearLayout bonusLimitDivider;
  public final TextView bonusLimitLayout;
  public final TextView bonusLimitMessageText;
  public final LinearLayout bonusRemovedLayout;
  public final TextView bonusRemovedTV;
  public final TextView bonusSubtitleText;
  public final LinearLayout bonusSummaryLayout;
  public final TextView bonusTitleText;
  public final TextView bottomYouGetLabel;
  public final ImageView breakupArrow;
  public final LinearLayout breakupDetailsLayout;
  public final TextView breakupHeader;
  /**
   * cancelRedeemAmountText is also reachable as redeemBalanceTV, so text written under either name
   * is what this single view shows.
   */
  public final TextView cancelRedeemAmountText;
  public final TextView cancelRedeemButton;
  public final LinearLayout cancelRedeemDivider;
  public final TextView cancelRedeemInfoTV;
  public final LinearLayout cancelRedeemLayout;
  public final TextView cancelRedeemMessageText;
  public final TextView cancelRedeemOptionText;
  public final TextView cancelRedeemRadio;
  public final TextView cancelRedeemTV;
  public final LinearLayout couponCardLayout;
  public final TextView upsellTooltipViewAlt;
  public final TextView enterAmountHeader;
  public final ImageView gstInfoIcon;
  public final ImageView gstInfoIconAlt;
  public final LinearLayout gstInfoLayout;
  public final TextView gstInfoTV;
  public final TextView gstLabel;
  public final TextView upsellTooltipView;
  public final TextView haveABonusCodeTV;
  public final TextView imgAmountInfo;
  public final TextView instantBonusInfo;
  public final TextView instantBonusInfoAlt;
  public final TextView instantBonusLabel;
  public final TextView instantBonusTV;
  /**
   * payButton and payButtonText share the id payButton. Setting the text and setting the click
   * listener both act on one view, whichever name is used.
   */
  public final TextView payButton;
  public final TextView payButtonText;
  public final TextView keepRedeemButton;
  public final TextView layoutBonusBreakup;
  public final TextView lockedBonusInfo;
  public final TextView lockedBonusInfoAlt;
  public final TextView lockedBonusInfoTV;
  public final TextView lockedBonusLabel;
  public final TextView lockedBonusTV;
  public final TextView minMaxRangeTV;
  public final TextView hiddenByYouGetView;
  public final TextView cancelRedeemSaveText;
  public final TextView netAmountInfoTV;
  public final TextView netAmountPayableTV;
  public final TextView netAmountTV;
  public final TextView offerTitleTV;
  /**
   * payLayout and proceedLayout are both the payLayout view. Toggling visibility through one name
   * changes what the other reports.
   */
  public final LinearLayout payLayout;
  public final LinearLayout proceedLayout;
  public final TextView payableAmountTV;
  public final TextView payableAmountTextView;
  public final TextView payableLabelTV;
  public final LinearLayout paymentOptionsLayout;
  public final ImageView proceedArrowView;
  public final LinearLayout proceedClickView;
  public final TextView purchasedBonusNameTV;
  public final TextView redeemAmountText;
  public final TextView redeemAmountTextView;
  /**
   * redeemBalanceTV has no view of its own: it is found by R.id.cancelRedeemAmountText, the same
   * view as cancelRedeemAmountText.
   */
  public final TextView redeemBalanceTV;
  public final LinearLayout redeemBannerView;
  public final TextView redeemButton;
  public final TextView redeemInfoButton;
  public final ImageView redeemInfoIcon;
  public final ImageView redeemInfoIconAlt;
  public final LinearLayout redeemLayout;
  public final TextView redeemNetTV;
  public final TextView redeemTotalText;
  public final LinearLayout slideUpLayout;
  public final TextView successTitleTV;
  /**
   * Only the RecyclerView itself is held here. Its item views are created later by whatever
   * adapter it is given and are not fields of this class.
   */
  public final RecyclerView suggestionsRecycler;
  public final TextView summaryAddCashAmountLabel;
  public final TextView summaryGstLabel;
  public final TextView summaryInstantBonusLabel;
  public final TextView summaryLockedBonusLabel;
  public final TextView summaryYouGetLabel;
  public final TextView totalAmountLabelTV;
  public final TextView totalAmountTV;
  public final TextView txtAmountInfo;
  public final TextView unlockedBonusInfoTV;
  public final TextView unlockedBonusTV;
  public final TextView unusedCouponNameTV;
  public final TextView unusedCouponTitleTV;
  public final TextView upSellTitleTV;
  public final LinearLayout upsellBanner;
  public final TextView upsellButton;
  public final LinearLayout upsellCard;
  public final TextView cancelRedeemGstDeductedText;
  public final TextView instantBonusAmountText;
  public final TextView wrongPromoCodeTV;
  public final TextView instantBonusAmountTextAlt;
  public final TextView youGetText;
  /**
   * Group holders for views with prefixed ids. Each is built from the whole root rather than from
   * a sub-view, so its fields are found anywhere in the tree by id alone.
   */
  public final AddAmountLayout addAmountLayout;
  public final BonusCard bonusCard;
  public final BonusLayout bonusLayout;
  public final DetailsLayout detailsLayout;
  public final RedeemSection redeemSection;
  public final Toolbar toolbar;
  public final WalletBalance walletBalance;

  /**
   * Package-private, so code outside com.a23.games.databinding gets an instance only through
   * inflate. Each findViewById result is cast to the declared field type on assignment. A view of
   * an unrelated class under one of these ids therefore throws ClassCastException here, before any
   * binding is returned.
   */
  ActivityGstWalletBinding(View root) {
    this.root = root;
    // The lookups are independent of one another, so their order does not matter. Each searches
    // the tree from root and returns null when no view carries the id.
    instantBonusRow = root.findViewById(R.id.instantBonusRow);
    hiddenByYouGetViewAlt = root.findViewById(R.id.hiddenByYouGetViewAlt);
    instantBonusRowAlt = root.findViewById(R.id.instantBonusRowAlt);
    lockedBonusAmountText = root.findViewById(R.id.lockedBonusAmountText);
    lockedBonusAmountTextAlt = root.findViewById(R.id.lockedBonusAmountTextAlt);
    addCashAmountText = root.findViewById(R.id.addCashAmountText);
    bonusTitleValue = root.findViewById(R.id.bonusTitleValue);
    addCashAmountTextAlt = root.findViewById(R.id.addCashAmountTextAlt);
    bonusSubtitleValue = root.findViewById(R.id.bonusSubtitleValue);
    lockedBonusRow = root.findViewById(R.id.lockedBonusRow);
    lockedBonusRowAlt = root.findViewById(R.id.lockedBonusRowAlt);
    bestOfferTitle = root.findViewById(R.id.bestOfferTitle);
    // A second lookup of R.id.bestOfferTitle returns the same view instance as the one above, not
    // a copy.
    bonusSectionTitle = root.findViewById(R.id.bestOfferTitle);
    amountET = root.findViewById(R.id.amountET);
    // This and the next three lookups of R.id.amountET each yield the EditText already held in
    // amountET.
    amountEditText = root.findViewById(R.id.amountET);
    amountInput = root.findViewById(R.id.amountET);
    etAmount = root.findViewById(R.id.amountET);
    pfEnterAmount = root.findViewById(R.id.amountET);
    // Three lookups of R.id.errorTV in a row, all giving the one error TextView.
    amountErrorText = root.findViewById(R.id.errorTV);
    amountErrorTextView = root.findViewById(R.id.errorTV);
    errorTV = root.findViewById(R.id.errorTV);
    gstAmountText = root.findViewById(R.id.gstAmountText);
    // Looked up by R.id.viewAllOffersTV, so this is the viewAllOffersTV view under another name.
    viewAllBonusesButton = root.findViewById(R.id.viewAllOffersTV);
    viewAllOffersTV = root.findViewById(R.id.viewAllOffersTV);
    gstAmountTextAlt = root.findViewById(R.id.gstAmountTextAlt);
    youGetAmountText = root.findViewById(R.id.youGetAmountText);
    youGetAmountTextAlt = root.findViewById(R.id.youGetAmountTextAlt);
    youGetSection = root.findViewById(R.id.youGetSection);
    addCashAmountLabel = root.findViewById(R.id.addCashAmountLabel);
    // Three lookups of R.id.proceedButton. addCashButton, btnAddCash and proceedButton end up
    // holding the same object.
    addCashButton = root.findViewById(R.id.proceedButton);
    btnAddCash = root.findViewById(R.id.proceedButton);
    proceedButton = root.findViewById(R.id.proceedButton);
    addCashFooterLayout = root.findViewById(R.id.addCashFooterLayout);
    addCashLayout = root.findViewById(R.id.addCashLayout);
    addCashOptionText = root.findViewById(R.id.addCashOptionText);
    addCashRadio = root.findViewById(R.id.addCashRadio);
    addCashSummaryLayout = root.findViewById(R.id.addCashSummaryLayout);
    amountBreakupLayout = root.findViewById(R.id.amountBreakupLayout);
    // Both this field and the next come from R.id.enterAmountLayout.
    amountEntryLayout = root.findViewById(R.id.enterAmountLayout);
    enterAmountLayout = root.findViewById(R.id.enterAmountLayout);
    amountHintTextView = root.findViewById(R.id.amountHintTextView);
    amountInputLayout = root.findViewById(R.id.amountInputLayout);
    amountSuggestionsLayout = root.findViewById(R.id.amountSuggestionsLayout);
    appliedBonusIcon = root.findViewById(R.id.appliedBonusIcon);
    appliedBonusMessage = root.findViewById(R.id.appliedBonusMessage);
    appliedBonusRemoveButton = root.findViewById(R.id.appliedBonusRemoveButton);
    appliedBonusText = root.findViewById(R.id.appliedBonusText);
    applyBonusCodeButton = root.findViewById(R.id.applyBonusCodeButton);
    applyButton = root.findViewById(R.id.applyButton);
    applyCouponTV = root.findViewById(R.id.applyCouponTV);
    availableBonusLayout = root.findViewById(R.id.availableBonusLayout);
    balanceTV = root.findViewById(R.id.balanceTV);
    // balanceText uses R.id.balanceTV, unlike WalletBalance.balanceText, which uses
    // R.id.walletBalance_balanceText. The two are distinct views, and updating one leaves the
    // other unchanged.
    balanceText = root.findViewById(R.id.balanceTV);
    bonusCardLayout = root.findViewById(R.id.bonusCardLayout);
    bonusCodeET = root.findViewById(R.id.bonusCodeET);
    // This and the next lookup repeat R.id.bonusCodeET, giving the EditText already held in
    // bonusCodeET.
    bonusCodeEditText = root.findViewById(R.id.bonusCodeET);
    bonusCodeInput = root.findViewById(R.id.bonusCodeET);
    bonusCodeEntryLayout = root.findViewById(R.id.bonusCodeEntryLayout);
    bonusCodeErrorTV = root.findViewById(R.id.bonusCodeErrorTV);
    bonusHintTextView = root.findViewById(R.id.bonusHintTextView);
    bonusHintView = root.findViewById(R.id.bonusHintView);
    bonusInfoTV = root.findViewById(R.id.bonusInfoTV);
    bonusLimitDivider = root.findViewById(R.id.bonusLimitDivider);
    bonusLimitLayout = root.findViewById(R.id.bonusLimitLayout);
    bonusLimitMessageText = root.findViewById(R.id.bonusLimitMessageText);
    bonusRemovedLayout = root.findViewById(R.id.bonusRemovedLayout);
    bonusRemovedTV = root.findViewById(R.id.bonusRemovedTV);
    bonusSubtitleText = root.findViewById(R.id.bonusSubtitleText);
    bonusSummaryLayout = root.findViewById(R.id.bonusSummaryLayout);
    bonusTitleText = root.findViewById(R.id.bonusTitleText);
    bottomYouGetLabel = root.findViewById(R.id.bottomYouGetLabel);
    breakupArrow = root.findViewById(R.id.breakupArrow);
    breakupDetailsLayout = root.findViewById(R.id.breakupDetailsLayout);
    breakupHeader = root.findViewById(R.id.breakupHeader);
    cancelRedeemAmountText = root.findViewById(R.id.cancelRedeemAmountText);
    cancelRedeemButton = root.findViewById(R.id.cancelRedeemButton);
    cancelRedeemDivider = root.findViewById(R.id.cancelRedeemDivider);
    cancelRedeemInfoTV = root.findViewById(R.id.cancelRedeemInfoTV);
    cancelRedeemLayout = root.findViewById(R.id.cancelRedeemLayout);
    cancelRedeemMessageText = root.findViewById(R.id.cancelRedeemMessageText);
    cancelRedeemOptionText = root.findViewById(R.id.cancelRedeemOptionText);
    cancelRedeemRadio = root.findViewById(R.id.cancelRedeemRadio);
    cancelRedeemTV = root.findViewById(R.id.cancelRedeemTV);
    couponCardLayout = root.findViewById(R.id.couponCardLayout);
    upsellTooltipViewAlt = root.findViewById(R.id.upsellTooltipViewAlt);
    enterAmountHeader = root.findViewById(R.id.enterAmountHeader);
    gstInfoIcon = root.findViewById(R.id.gstInfoIcon);
    gstInfoIconAlt = root.findViewById(R.id.gstInfoIconAlt);
    gstInfoLayout = root.findViewById(R.id.gstInfoLayout);
    gstInfoTV = root.findViewById(R.id.gstInfoTV);
    gstLabel = root.findViewById(R.id.gstLabel);
    upsellTooltipView = root.findViewById(R.id.upsellTooltipView);
    haveABonusCodeTV = root.findViewById(R.id.haveABonusCodeTV);
    imgAmountInfo = root.findViewById(R.id.imgAmountInfo);
    instantBonusInfo = root.findViewById(R.id.instantBonusInfo);
    instantBonusInfoAlt = root.findViewById(R.id.instantBonusInfoAlt);
    instantBonusLabel = root.findViewById(R.id.instantBonusLabel);
    instantBonusTV = root.findViewById(R.id.instantBonusTV);
    payButton = root.findViewById(R.id.payButton);
    // payButtonText reuses R.id.payButton, so it is the same TextView as payButton.
    payButtonText = root.findViewById(R.id.payButton);
    keepRedeemButton = root.findViewById(R.id.keepRedeemButton);
    layoutBonusBreakup = root.findViewById(R.id.layoutBonusBreakup);
    lockedBonusInfo = root.findViewById(R.id.lockedBonusInfo);
    lockedBonusInfoAlt = root.findViewById(R.id.lockedBonusInfoAlt);
    lockedBonusInfoTV = root.findViewById(R.id.lockedBonusInfoTV);
    lockedBonusLabel = root.findViewById(R.id.lockedBonusLabel);
    lockedBonusTV = root.findViewById(R.id.lockedBonusTV);
    minMaxRangeTV = root.findViewById(R.id.minMaxRangeTV);
    hiddenByYouGetView = root.findViewById(R.id.hiddenByYouGetView);
    cancelRedeemSaveText = root.findViewById(R.id.cancelRedeemSaveText);
    netAmountInfoTV = root.findViewById(R.id.netAmountInfoTV);
    netAmountPayableTV = root.findViewById(R.id.netAmountPayableTV);
    netAmountTV = root.findViewById(R.id.netAmountTV);
    offerTitleTV = root.findViewById(R.id.offerTitleTV);
    payLayout = root.findViewById(R.id.payLayout);
    // proceedLayout is looked up by R.id.payLayout and so is the payLayout view.
    proceedLayout = root.findViewById(R.id.payLayout);
    payableAmountTV = root.findViewById(R.id.payableAmountTV);
    payableAmountTextView = root.findViewById(R.id.payableAmountTextView);
    payableLabelTV = root.findViewById(R.id.payableLabelTV);
    paymentOptionsLayout = root.findViewById(R.id.paymentOptionsLayout);
    proceedArrowView = root.findViewById(R.id.proceedArrowView);
    proceedClickView = root.findViewById(R.id.proceedClickView);
    purchasedBonusNameTV = root.findViewById(R.id.purchasedBonusNameTV);
    redeemAmountText = root.findViewById(R.id.redeemAmountText);
    redeemAmountTextView = root.findViewById(R.id.redeemAmountTextView);
    // Reads R.id.cancelRedeemAmountText, so redeemBalanceTV and cancelRedeemAmountText end up as
    // one view.
    redeemBalanceTV = root.findViewById(R.id.cancelRedeemAmountText);
    redeemBannerView = root.findViewById(R.id.redeemBannerView);
    redeemButton = root.findViewById(R.id.redeemButton);
    redeemInfoButton = root.findViewById(R.id.redeemInfoButton);
    redeemInfoIcon = root.findViewById(R.id.redeemInfoIcon);
    redeemInfoIconAlt = root.findViewById(R.id.redeemInfoIconAlt);
    redeemLayout = root.findViewById(R.id.redeemLayout);
    redeemNetTV = root.findViewById(R.id.redeemNetTV);
    redeemTotalText = root.findViewById(R.id.redeemTotalText);
    slideUpLayout = root.findViewById(R.id.slideUpLayout);
    successTitleTV = root.findViewById(R.id.successTitleTV);
    suggestionsRecycler = root.findViewById(R.id.suggestionsRecycler);
    summaryAddCashAmountLabel = root.findViewById(R.id.summaryAddCashAmountLabel);
    summaryGstLabel = root.findViewById(R.id.summaryGstLabel);
    summaryInstantBonusLabel = root.findViewById(R.id.summaryInstantBonusLabel);
    summaryLockedBonusLabel = root.findViewById(R.id.summaryLockedBonusLabel);
    summaryYouGetLabel = root.findViewById(R.id.summaryYouGetLabel);
    totalAmountLabelTV = root.findViewById(R.id.totalAmountLabelTV);
    totalAmountTV = root.findViewById(R.id.totalAmountTV);
    txtAmountInfo = root.findViewById(R.id.txtAmountInfo);
    unlockedBonusInfoTV = root.findViewById(R.id.unlockedBonusInfoTV);
    unlockedBonusTV = root.findViewById(R.id.unlockedBonusTV);
    unusedCouponNameTV = root.findViewById(R.id.unusedCouponNameTV);
    unusedCouponTitleTV = root.findViewById(R.id.unusedCouponTitleTV);
    upSellTitleTV = root.findViewById(R.id.upSellTitleTV);
    upsellBanner = root.findViewById(R.id.upsellBanner);
    upsellButton = root.findViewById(R.id.upsellButton);
    upsellCard = root.findViewById(R.id.upsellCard);
    cancelRedeemGstDeductedText = root.findViewById(R.id.cancelRedeemGstDeductedText);
    instantBonusAmountText = root.findViewById(R.id.instantBonusAmountText);
    wrongPromoCodeTV = root.findViewById(R.id.wrongPromoCodeTV);
    instantBonusAmountTextAlt = root.findViewById(R.id.instantBonusAmountTextAlt);
    youGetText = root.findViewById(R.id.youGetText);
    // The holders are built after every top-level field is set. Each takes the same root and does
    // its own lookups, so building them in another order would give the same fields.
    addAmountLayout = new AddAmountLayout(root);
    bonusCard = new BonusCard(root);
    bonusLayout = new BonusLayout(root);
    detailsLayout = new DetailsLayout(root);
    redeemSection = new RedeemSection(root);
    toolbar = new Toolbar(root);
    walletBalance = new WalletBalance(root);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the tree comes back detached. The layout_
   * attributes of its top view are dropped, since LayoutInflater needs a parent to build layout
   * params from them. All view lookups then run once, in the constructor, before this method
   * returns.
   */
  public static ActivityGstWalletBinding inflate(LayoutInflater inflater) {
    return new ActivityGstWalletBinding(inflater.inflate(R.layout.activity_gst_wallet, null, false));
  }

  /**
   * Returns the view that inflate created, the same one on every call. Nothing attaches it, so the
   * caller must place it, for example with setContentView, before any of the fields are visible.
   */
  public View getRoot() {
    return root;
  }

  /**
   * Views whose ids begin with addAmountLayout_. They are found from the whole tree, so they need
   * not sit inside any particular container.
   */
  public static class AddAmountLayout {
    public final TextView addAmountButton;
    public final ImageView addAmountIcon;
    public final TextView addAmountTitleTV;
    public final TextView descriptionTV;
    AddAmountLayout(View root) {
      addAmountButton = root.findViewById(R.id.addAmountLayout_addAmountButton);
      addAmountIcon = root.findViewById(R.id.addAmountLayout_addAmountIcon);
      addAmountTitleTV = root.findViewById(R.id.addAmountLayout_addAmountTitleTV);
      descriptionTV = root.findViewById(R.id.addAmountLayout_descriptionTV);
    }
  }

  /**
   * Thirty-six views with bonusCard_ ids. Several share a short name with top-level fields, such
   * as bonusCardLayout, bonusTitleText and instantBonusInfo. Yet bonusCard.bonusTitleText is
   * looked up by R.id.bonusCard_bonusTitleText and the outer bonusTitleText by
   * R.id.bonusTitleText, so they are different views.
   */
  public static class BonusCard {
    public final TextView addOnBonusText;
    public final TextView applyBonusButton;
    public final LinearLayout availableBonusesLayout;
    public final LinearLayout bonusCardClickArea;
    public final LinearLayout bonusCardContainer;
    public final LinearLayout bonusCardLayout;
    public final TextView bonusCodeLabel;
    public final TextView bonusCodeText;
    public final TextView bonusDescriptionText;
    public final LinearLayout bonusDetailsLayout;
    public final TextView bonusInfoButton;
    public final TextView bonusTitleText;
    public final LinearLayout bonusWorthLayout;
    public final TextView bonusWorthText;
    public final TextView instantBonusAmount;
    public final ImageView instantBonusIcon;
    public final TextView instantBonusInfo;
    public final TextView instantBonusLabel;
    public final LinearLayout instantBonusLayout;
    public final TextView lockedBonusAmount;
    public final ImageView lockedBonusIcon;
    public final TextView lockedBonusInfo;
    public final TextView lockedBonusLabel;
    public final LinearLayout lockedBonusLayout;
    public final TextView maxBonusText;
    public final ImageView primaryRewardIcon;
    public final LinearLayout primaryRewardLayout;
    public final TextView primaryRewardSubtitle;
    public final TextView primaryRewardTitle;
    public final TextView primaryRewardValue;
    public final TextView removeBonusButton;
    public final ImageView secondaryRewardIcon;
    public final LinearLayout secondaryRewardLayout;
    public final TextView secondaryRewardSubtitle;
    public final TextView secondaryRewardTitle;
    public final TextView secondaryRewardValue;
    /**
     * Each field is null when its bonusCard_ id is absent from the tree. For example, if there is
     * no bonusCard_maxBonusText view, maxBonusText stays null while the other lookups still
     * succeed.
     */
    BonusCard(View root) {
      addOnBonusText = root.findViewById(R.id.bonusCard_addOnBonusText);
      applyBonusButton = root.findViewById(R.id.bonusCard_applyBonusButton);
      availableBonusesLayout = root.findViewById(R.id.bonusCard_availableBonusesLayout);
      bonusCardClickArea = root.findViewById(R.id.bonusCard_bonusCardClickArea);
      bonusCardContainer = root.findViewById(R.id.bonusCard_bonusCardContainer);
      bonusCardLayout = root.findViewById(R.id.bonusCard_bonusCardLayout);
      bonusCodeLabel = root.findViewById(R.id.bonusCard_bonusCodeLabel);
      bonusCodeText = root.findViewById(R.id.bonusCard_bonusCodeText);
      bonusDescriptionText = root.findViewById(R.id.bonusCard_bonusDescriptionText);
      bonusDetailsLayout = root.findViewById(R.id.bonusCard_bonusDetailsLayout);
      bonusInfoButton = root.findViewById(R.id.bonusCard_bonusInfoButton);
      bonusTitleText = root.findViewById(R.id.bonusCard_bonusTitleText);
      bonusWorthLayout = root.findViewById(R.id.bonusCard_bonusWorthLayout);
      bonusWorthText = root.findViewById(R.id.bonusCard_bonusWorthText);
      instantBonusAmount = root.findViewById(R.id.bonusCard_instantBonusAmount);
      instantBonusIcon = root.findViewById(R.id.bonusCard_instantBonusIcon);
      instantBonusInfo = root.findViewById(R.id.bonusCard_instantBonusInfo);
      instantBonusLabel = root.findViewById(R.id.bonusCard_instantBonusLabel);
      instantBonusLayout = root.findViewById(R.id.bonusCard_instantBonusLayout);
      lockedBonusAmount = root.findViewById(R.id.bonusCard_lockedBonusAmount);
      lockedBonusIcon = root.findViewById(R.id.bonusCard_lockedBonusIcon);
      lockedBonusInfo = root.findViewById(R.id.bonusCard_lockedBonusInfo);
      lockedBonusLabel = root.findViewById(R.id.bonusCard_lockedBonusLabel);
      lockedBonusLayout = root.findViewById(R.id.bonusCard_lockedBonusLayout);
      maxBonusText = root.findViewById(R.id.bonusCard_maxBonusText);
      primaryRewardIcon = root.findViewById(R.id.bonusCard_primaryRewardIcon);
      primaryRewardLayout = root.findViewById(R.id.bonusCard_primaryRewardLayout);
      primaryRewardSubtitle = root.findViewById(R.id.bonusCard_primaryRewardSubtitle);
      primaryRewardTitle = root.findViewById(R.id.bonusCard_primaryRewardTitle);
      primaryRewardValue = root.findViewById(R.id.bonusCard_primaryRewardValue);
      removeBonusButton = root.findViewById(R.id.bonusCard_removeBonusButton);
      secondaryRewardIcon = root.findViewById(R.id.bonusCard_secondaryRewardIcon);
      secondaryRewardLayout = root.findViewById(R.id.bonusCard_secondaryRewardLayout);
      secondaryRewardSubtitle = root.findViewById(R.id.bonusCard_secondaryRewardSubtitle);
      secondaryRewardTitle = root.findViewById(R.id.bonusCard_secondaryRewardTitle);
      secondaryRewardValue = root.findViewById(R.id.bonusCard_secondaryRewardValue);
    }
  }

  /**
   * applyButton here comes from R.id.bonusLayout_applyButton. It is a different Button from the
   * top-level applyButton, which comes from R.id.applyButton, so a listener on one does not
   * respond to taps on the other.
   */
  public static class BonusLayout {
    public final Button applyButton;
    public final TextView detailsText;
    public final TextView removeText;
    BonusLayout(View root) {
      applyButton = root.findViewById(R.id.bonusLayout_applyButton);
      detailsText = root.findViewById(R.id.bonusLayout_detailsText);
      removeText = root.findViewById(R.id.bonusLayout_removeText);
    }
  }

  /**
   * Thirteen text views with detailsLayout_ ids. None is aliased: each field has an id of its own.
   */
  public static class DetailsLayout {
    public final TextView amountCountTV;
    public final TextView amountTitleTV;
    public final TextView balanceLabelTV;
    public final TextView bonusAmountLabelTV;
    public final TextView bonusCodeTV;
    public final TextView bonusLabelTV;
    public final TextView depositAmountTV;
    public final TextView depositLabelTV;
    public final TextView gstAmountTV;
    public final TextView gstLabelTV;
    public final TextView reverseUpSellTV;
    public final TextView termsControlTV;
    public final TextView upSellAmountTV;
    DetailsLayout(View root) {
      amountCountTV = root.findViewById(R.id.detailsLayout_amountCountTV);
      amountTitleTV = root.findViewById(R.id.detailsLayout_amountTitleTV);
      balanceLabelTV = root.findViewById(R.id.detailsLayout_balanceLabelTV);
      bonusAmountLabelTV = root.findViewById(R.id.detailsLayout_bonusAmountLabelTV);
      bonusCodeTV = root.findViewById(R.id.detailsLayout_bonusCodeTV);
      bonusLabelTV = root.findViewById(R.id.detailsLayout_bonusLabelTV);
      depositAmountTV = root.findViewById(R.id.detailsLayout_depositAmountTV);
      depositLabelTV = root.findViewById(R.id.detailsLayout_depositLabelTV);
      gstAmountTV = root.findViewById(R.id.detailsLayout_gstAmountTV);
      gstLabelTV = root.findViewById(R.id.detailsLayout_gstLabelTV);
      reverseUpSellTV = root.findViewById(R.id.detailsLayout_reverseUpSellTV);
      termsControlTV = root.findViewById(R.id.detailsLayout_termsControlTV);
      upSellAmountTV = root.findViewById(R.id.detailsLayout_upSellAmountTV);
    }
  }

  /**
   * redeemButton here, from R.id.redeemSection_redeemButton, is separate from the top-level
   * redeemButton, from R.id.redeemButton. Updating one leaves the other as it was.
   */
  public static class RedeemSection {
    public final TextView infoButton;
    public final TextView redeemButton;
    public final LinearLayout rootLayout;
    public final LinearLayout toggleView;
    RedeemSection(View root) {
      infoButton = root.findViewById(R.id.redeemSection_infoButton);
      redeemButton = root.findViewById(R.id.redeemSection_redeemButton);
      rootLayout = root.findViewById(R.id.redeemSection_rootLayout);
      toggleView = root.findViewById(R.id.redeemSection_toggleView);
    }
  }

  /**
   * Holds the single view R.id.toolbar_titleText. Inside ActivityGstWalletBinding the simple name
   * Toolbar means this nested class, so any Android Toolbar type used in this class must be
   * written with its full name.
   */
  public static class Toolbar {
    public final TextView titleText;
    Toolbar(View root) {
      titleText = root.findViewById(R.id.toolbar_titleText);
    }
  }

  /**
   * balanceText here is R.id.walletBalance_balanceText, while the outer balanceText is
   * R.id.balanceTV. The two show the same text only if both are set to it.
   */
  public static class WalletBalance {
    public final TextView balanceText;
    public final ImageView lockIcon;
    public final ImageView walletIcon;
    public final LinearLayout walletLayout;
    WalletBalance(View root) {
      balanceText = root.findViewById(R.id.walletBalance_balanceText);
      lockIcon = root.findViewById(R.id.walletBalance_lockIcon);
      walletIcon = root.findViewById(R.id.walletBalance_walletIcon);
      walletLayout = root.findViewById(R.id.walletBalance_walletLayout);
    }
  }
}
