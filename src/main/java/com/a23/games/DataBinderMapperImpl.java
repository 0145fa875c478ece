/*
 * Maps this module's layout resources to their data-binding classes, in both directions. At class
 * initialization, a static SparseIntArray turns each R.layout id into a dense local number from 1
 * to 94. getDataBinder reads that number and the root view's tag string, then one of two switch
 * methods picks the binding class for the default, landscape or smallest-width landscape variant.
 * getLayoutId goes the other way, from a tag string to an R.layout id, and convertBrIdToString
 * turns a binding variable id into its name; both use lazily built holder tables.
 * collectDependencies names three other mappers for layouts and ids this table lacks. Unknown
 * layouts give null or 0, while a known layout with a missing or unmatched tag throws.
 */
package com.a23.games;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a23.games.databinding.A23PushNotificationDialogBindingImpl;
import com.a23.games.databinding.A23PushNotificationDialogBindingLandImpl;
import com.a23.games.databinding.A23RedeemInfoDialogBindingImpl;
import com.a23.games.databinding.A23RedeemInfoDialogBindingLandImpl;
import com.a23.games.databinding.AadhaarnumVerifyDialogBindingImpl;
import com.a23.games.databinding.AadhaarnumVerifyDialogBindingLandImpl;
import com.a23.games.databinding.ActivityA23MissionsBindingImpl;
import com.a23.games.databinding.ActivityA23MissionsBindingLandImpl;
import com.a23.games.databinding.ActivityA23OffersBindingImpl;
import com.a23.games.databinding.ActivityA23OffersBindingLandImpl;
import com.a23.games.databinding.ActivityAccountGameSettingsBindingImpl;
import com.a23.games.databinding.ActivityAccountGameSettingsBindingLandImpl;
import com.a23.games.databinding.ActivityResponsibleGamingBindingImpl;
import com.a23.games.databinding.ActivityResponsibleGamingBindingLandImpl;
import com.a23.games.databinding.ActivityRummygamePassBindingLandImpl;
import com.a23.games.databinding.BlankHoursRestrictionDialogBindingImpl;
import com.a23.games.databinding.BlankHoursRestrictionDialogBindingLandImpl;
import com.a23.games.databinding.FragmentAccountBindingImpl;
import com.a23.games.databinding.FragmentAccountBindingLandImpl;
import com.a23.games.databinding.FragmentLossProtectionLayoutBindingImpl;
import com.a23.games.databinding.FragmentPromotionsBindingImpl;
import com.a23.games.databinding.FragmentRewardsBindingImpl;
import com.a23.games.databinding.FragmentRewardsBindingLandImpl;
import com.a23.games.databinding.FragmentRglimitsBindingImpl;
import com.a23.games.databinding.FragmentRglimitsBindingLandImpl;
import com.a23.games.databinding.GstBonusApplyAnimDialogBindingImpl;
import com.a23.games.databinding.GstBonusApplyAnimDialogBindingLandImpl;
import com.a23.games.databinding.KycAgeStateFormCardBindingImpl;
import com.a23.games.databinding.KycAgeStateFormCardBindingLandImpl;
import com.a23.games.databinding.KycBottomGuaranteesTextBindingImpl;
import com.a23.games.databinding.KycBottomGuaranteesTextBindingLandImpl;
import com.a23.games.databinding.KycBottomOtpBottomTextBindingImpl;
import com.a23.games.databinding.KycBottomSheetVerificationSuccessBindingImpl;
import com.a23.games.databinding.KycBottomSheetVerificationSuccessBindingLandImpl;
import com.a23.games.databinding.KycVerificationAadharCardBindingImpl;
import com.a23.games.databinding.KycVerificationAadharCardBindingLandImpl;
import com.a23.games.databinding.KycVerificationBottomSheetBindingImpl;
import com.a23.games.databinding.KycVerificationBottomSheetBindingLandImpl;
import com.a23.games.databinding.KycVerificationLoadingBindingImpl;
import com.a23.games.databinding.KycVerificationLoadingBindingLandImpl;
import com.a23.games.databinding.KycVerificationPanCardBindingImpl;
import com.a23.games.databinding.KycVerificationPanCardBindingLandImpl;
import com.a23.games.databinding.LobbyRealChipsInfoBindingImpl;
import com.a23.games.databinding.LobbyRealChipsInfoBindingLandImpl;
import com.a23.games.databinding.LossProtectionListHeaderLayoutBindingImpl;
import com.a23.games.databinding.LossprotectionItemViewLayoutBindingImpl;
import com.a23.games.databinding.LottieAnimBindingImpl;
import com.a23.games.databinding.LottieAnimBindingLandImpl;
import com.a23.games.databinding.MyreferralInfoDialogBindingImpl;
import com.a23.games.databinding.NewContactUsActivityBindingImpl;
import com.a23.games.databinding.NewContactUsActivityBindingLandImpl;
import com.a23.games.databinding.NewContactUsExpandChildAdapterBindingImpl;
import com.a23.games.databinding.NewContactUsExpandChildAdapterBindingLandImpl;
import com.a23.games.databinding.NewContactUsExpandParentAdapterBindingImpl;
import com.a23.games.databinding.NewContactUsExpandParentAdapterBindingLandImpl;
import com.a23.games.databinding.PanVerificationBottomsheetBindingImpl;
import com.a23.games.databinding.PanVerificationBottomsheetBindingLandImpl;
import com.a23.games.databinding.PfAadhaarEditDialogBindingImpl;
import com.a23.games.databinding.PfAadhaarEditDialogBindingLandImpl;
import com.a23.games.databinding.PfAclBankAccountReqBindingImpl;
import com.a23.games.databinding.PfAclBankAccountReqBindingLandImpl;
import com.a23.games.databinding.PfAclLayoutV2BindingImpl;
import com.a23.games.databinding.PfAclLayoutV2BindingLandImpl;
import com.a23.games.databinding.PfAddCashTileAdapterBindingImpl;
import com.a23.games.databinding.PfAddCashTileAdapterBindingLandImpl;
import com.a23.games.databinding.PfAddcashActivityBindingImpl;
import com.a23.games.databinding.PfAddcashBonusCardLayoutBindingImpl;
import com.a23.games.databinding.PfAddcashBonusCardLayoutBindingSw600dpLandImpl;
import com.a23.games.databinding.PfAddcashBonusCardLayoutBindingSw720dpLandImpl;
import com.a23.games.databinding.PfAddcashBonusDetailsDialogBindingLandImpl;
import com.a23.games.databinding.PfAddcashBonusDetailsDialogV2BindingImpl;
import com.a23.games.databinding.PfAddcashBonusDetailsDialogV2BindingLandImpl;
import com.a23.games.databinding.PfAddcashBonusInfoBindingImpl;
import com.a23.games.databinding.PfAddcashBonusInfoBindingLandImpl;
import com.a23.games.databinding.PfAddcashFragmentBindingImpl;
import com.a23.games.databinding.PfAddcashFragmentBindingSw600dpLandImpl;
import com.a23.games.databinding.PfAddcashFragmentBindingSw720dpLandImpl;
import com.a23.games.databinding.PfAddcashGstbonusScratchBindingImpl;
import com.a23.games.databinding.PfAddcashGstbonusScratchBindingLandImpl;
import com.a23.games.databinding.PfAddcashGstbonusScratchHiddenBindingImpl;
import com.a23.games.databinding.PfAddcashGstbonusScratchHiddenBindingLandImpl;
import com.a23.games.databinding.PfAddcashLayoutV2BindingImpl;
import com.a23.games.databinding.PfAddcashLayoutV2BindingSw600dpLandImpl;
import com.a23.games.databinding.PfAddcashLayoutV2BindingSw720dpLandImpl;
import com.a23.games.databinding.PfAddcashLimitsDetailsLayoutBindingImpl;
import com.a23.games.databinding.PfAddcashLimitsDetailsLayoutBindingLandImpl;
import com.a23.games.databinding.PfAddcashOffersLayoutBindingImpl;
import com.a23.games.databinding.PfAddcashOffersLayoutBindingLandImpl;
import com.a23.games.databinding.PfAddcashRedeemCancelDialogBindingImpl;
import com.a23.games.databinding.PfAddcashRedeemCancelDialogBindingLandImpl;
import com.a23.games.databinding.PfAutoclaimGstBonusBindingImpl;
import com.a23.games.databinding.PfAutoclaimgvDialogV2BindingImpl;
import com.a23.games.databinding.PfAutoclaimgvDialogV2BindingLandImpl;
import com.a23.games.databinding.PfBonusRatioInfoDialogBindingImpl;
import com.a23.games.databinding.PfBonusRatioInfoItemBindingImpl;
import com.a23.games.databinding.PfChangeUsernameBindingImpl;
import com.a23.games.databinding.PfChangeUsernameBindingLandImpl;
import com.a23.games.databinding.PfChipsInfoBindingImpl;
import com.a23.games.databinding.PfChipsInfoBindingLandImpl;
import com.a23.games.databinding.PfContactsListItemBindingImpl;
import com.a23.games.databinding.PfContactsListItemBindingLandImpl;
import com.a23.games.databinding.PfGstAddcashEditDialogBindingImpl;
import com.a23.games.databinding.PfGstAddcashEditDialogBindingLandImpl;
import com.a23.games.databinding.PfGstCalculationDialogBindingImpl;
import com.a23.games.databinding.PfGstCalculationDialogBindingLandImpl;
import com.a23.games.databinding.PfGstbonusScratchViewBindingLandImpl;
import com.a23.games.databinding.PfGvVouchersListBindingImpl;
import com.a23.games.databinding.PfGvVouchersListBindingLandImpl;
import com.a23.games.databinding.PfHowDoesWorkAdapterBindingImpl;
import com.a23.games.databinding.PfHowDoesWorkAdapterBindingLandImpl;
import com.a23.games.databinding.PfInstantLockedBonusDialoBindingImpl;
import com.a23.games.databinding.PfInstantLockedBonusDialoBindingLandImpl;
import com.a23.games.databinding.PfLocationLoadingClBindingImpl;
import com.a23.games.databinding.PfMyReferralsBindingImpl;
import com.a23.games.databinding.PfMyReferralsBindingLandImpl;
import com.a23.games.databinding.PfPlayerDetailsBindingImpl;
import com.a23.games.databinding.PfPlayerDetailsBindingLandImpl;
import com.a23.games.databinding.PfPlayermenuHeaderBindingImpl;
import com.a23.games.databinding.PfPlayermenuHeaderBindingLandImpl;
import com.a23.games.databinding.PfQuickMenuItemBindingImpl;
import com.a23.games.databinding.PfQuickMenuItemBindingLandImpl;
import com.a23.games.databinding.PfRealTimeCommunicationDialogBindingImpl;
import com.a23.games.databinding.PfRealTimeCommunicationDialogBindingLandImpl;
import com.a23.games.databinding.PfRedeemPendingCancelWebviewDialogBindingImpl;
import com.a23.games.databinding.PfRedeemacepointsInfoDialogBindingImpl;
import com.a23.games.databinding.PfRedeemacepointsInfoDialogBindingLandImpl;
import com.a23.games.databinding.PfReferralDepositBonusDialogBindingImpl;
import com.a23.games.databinding.PfReferralDepositBonusDialogBindingLandImpl;
import com.a23.games.databinding.PfReferralDepositBonusListBindingImpl;
import com.a23.games.databinding.PfRetriveaccountBindingImpl;
import com.a23.games.databinding.PfRetriveaccountBindingLandImpl;
import com.a23.games.databinding.PfSignupOtpDialogBindingImpl;
import com.a23.games.databinding.PfSignupOtpDialogBindingLandImpl;
import com.a23.games.databinding.PfSocialLinkAccountDialogBindingImpl;
import com.a23.games.databinding.PfSocialLinkAccountDialogBindingLandImpl;
import com.a23.games.databinding.PfSocialLinkAccountLayoutBindingImpl;
import com.a23.games.databinding.PfSocialLinkAccountLayoutBindingLandImpl;
import com.a23.games.databinding.PfTandcInflateBindingImpl;
import com.a23.games.databinding.PfTandcInflateBindingLandImpl;
import com.a23.games.databinding.PfUsernameEditFinalConfirmScreenBindingImpl;
import com.a23.games.databinding.PfUsernameEditFinalConfirmScreenBindingLandImpl;
import com.a23.games.databinding.PfUsernameEditScreenBindingImpl;
import com.a23.games.databinding.PfUsernameEditScreenBindingLandImpl;
import com.a23.games.databinding.PfUsernameEditSuccessBindingImpl;
import com.a23.games.databinding.PfUsernameEditSuccessBindingLandImpl;
import com.a23.games.databinding.PfUsernameEditUnavailableBindingImpl;
import com.a23.games.databinding.PfUsernameEditUnavailableBindingLandImpl;
import com.a23.games.databinding.PfUsernameSuggestionBlockBindingImpl;
import com.a23.games.databinding.PfUsernameSuggestionBlockBindingLandImpl;
import com.a23.games.databinding.PkAddcashLimitsDialogBindingImpl;
import com.a23.games.databinding.PkAddcashLimitsDialogBindingLandImpl;
import com.a23.games.databinding.PkLbWinningsBindingLandImpl;
import com.a23.games.databinding.PokerAddcashLimitsViewBindingImpl;
import com.a23.games.databinding.PokerAddcashLimitsViewBindingLandImpl;
import com.a23.games.databinding.PokerLbWinningsBindingImpl;
import com.a23.games.databinding.PokerLbWinningsBindingLandImpl;
import com.a23.games.databinding.ProgressButtonBindingImpl;
import com.a23.games.databinding.ProgressButtonBindingLandImpl;
import com.a23.games.databinding.PushNotificationsBottomSheetFragmentBindingImpl;
import com.a23.games.databinding.PushNotificationsBottomSheetFragmentBindingLandImpl;
import com.a23.games.databinding.ResponsibleGameAdapterBindingImpl;
import com.a23.games.databinding.ResponsibleGameAdapterBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static final tables that are filled once during class initialization, so
 * instances have no fields and any number of them behave alike. Each override only reads those
 * tables or creates new binding objects. No shared mutable state is written after initialization,
 * so no call order between the overrides is required.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of ours". The numbers run in alphabetical order of layout
   * name with no gaps. That contiguous range matters to the routing: 1 to 50 go to
   * getDataBinderGroup0 and 51 to 94 go to getDataBinderGroup1.
   */
  private static final int LAYOUT_A23COMMONALERTDIALOG = 1;

  private static final int LAYOUT_A23COMMONHEADERLAYOUT = 2;

  private static final int LAYOUT_A23DIALOGHEADER = 3;

  private static final int LAYOUT_A23GSTADDCASHSUCCESSLAYOUT = 4;

  private static final int LAYOUT_A23MENUDETAILSLAYOUT = 5;

  private static final int LAYOUT_A23MISSIONSTOURNEYTICKETALERT = 6;

  private static final int LAYOUT_A23PUSHNOTIFICATIONDIALOG = 7;

  private static final int LAYOUT_A23REDEEMINFODIALOG = 8;

  private static final int LAYOUT_AADHAARNUMVERIFYDIALOG = 9;

  private static final int LAYOUT_ACTIVITYA23MISSIONS = 10;

  private static final int LAYOUT_ACTIVITYA23OFFERS = 11;

  private static final int LAYOUT_ACTIVITYACCOUNTGAMESETTINGS = 12;

  private static final int LAYOUT_ACTIVITYRESPONSIBLEGAMING = 13;

  /**
   * The case for this number accepts only the landscape tag, and the tag table holds only the
   * landscape key for it. So a view tagged from the default layout folder throws
   * IllegalArgumentException in getDataBinder instead of getting a default binding.
   */
  private static final int LAYOUT_ACTIVITYRUMMYGAMEPASS = 14;

  private static final int LAYOUT_BLANKHOURSRESTRICTIONDIALOG = 15;

  private static final int LAYOUT_FRAGMENTACCOUNT = 16;

  private static final int LAYOUT_FRAGMENTLOSSPROTECTIONLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTPROMOTIONS = 18;

  private static final int LAYOUT_FRAGMENTREWARDS = 19;

  private static final int LAYOUT_FRAGMENTRGLIMITS = 20;

  private static final int LAYOUT_GSTBONUSAPPLYANIMDIALOG = 21;

  private static final int LAYOUT_KYCAGESTATEFORMCARD = 22;

  private static final int LAYOUT_KYCBOTTOMGUARANTEESTEXT = 23;

  private static final int LAYOUT_KYCBOTTOMOTPBOTTOMTEXT = 24;

  private static final int LAYOUT_KYCBOTTOMSHEETVERIFICATIONSUCCESS = 25;

  private static final int LAYOUT_KYCVERIFICATIONAADHARCARD = 26;

  private static final int LAYOUT_KYCVERIFICATIONBOTTOMSHEET = 27;

  private static final int LAYOUT_KYCVERIFICATIONLOADING = 28;

  private static final int LAYOUT_KYCVERIFICATIONPANCARD = 29;

  private static final int LAYOUT_LOBBYREALCHIPSINFO = 30;

  private static final int LAYOUT_LOSSPROTECTIONLISTHEADERLAYOUT = 31;

  private static final int LAYOUT_LOSSPROTECTIONITEMVIEWLAYOUT = 32;

  private static final int LAYOUT_LOTTIEANIM = 33;

  private static final int LAYOUT_MYREFERRALINFODIALOG = 34;

  private static final int LAYOUT_NEWCONTACTUSACTIVITY = 35;

  private static final int LAYOUT_NEWCONTACTUSEXPANDCHILDADAPTER = 36;

  private static final int LAYOUT_NEWCONTACTUSEXPANDPARENTADAPTER = 37;

  private static final int LAYOUT_PANVERIFICATIONBOTTOMSHEET = 38;

  private static final int LAYOUT_PFAADHAAREDITDIALOG = 39;

  private static final int LAYOUT_PFACLBANKACCOUNTREQ = 40;

  private static final int LAYOUT_PFACLLAYOUTV2 = 41;

  private static final int LAYOUT_PFADDCASHTILEADAPTER = 42;

  private static final int LAYOUT_PFADDCASHACTIVITY = 43;

  /**
   * This is one of three layouts with three variants: the default file plus sw600dp-land and
   * sw720dp-land, each with its own binding class. None of the three has a plain layout-land
   * variant, so its case checks exactly three tag strings.
   */
  private static final int LAYOUT_PFADDCASHBONUSCARDLAYOUT = 44;

  /**
   * Only the landscape tag is mapped for this number, while the v2 entry after it (46) maps both
   * the default and landscape folders. The two are separate R.layout ids, so neither falls back to
   * the other.
   */
  private static final int LAYOUT_PFADDCASHBONUSDETAILSDIALOG = 45;

  private static final int LAYOUT_PFADDCASHBONUSDETAILSDIALOGV2 = 46;

  private static final int LAYOUT_PFADDCASHBONUSINFO = 47;

  private static final int LAYOUT_PFADDCASHFRAGMENT = 48;

  private static final int LAYOUT_PFADDCASHGSTBONUSSCRATCH = 49;

  private static final int LAYOUT_PFADDCASHGSTBONUSSCRATCHHIDDEN = 50;

  /**
   * This is the first number of the second group: (51 - 1) / 50 = 1 in integer division. So it
   * routes to getDataBinderGroup1, while number 50 just above gives (50 - 1) / 50 = 0 and stays in
   * getDataBinderGroup0.
   */
  private static final int LAYOUT_PFADDCASHLAYOUTV2 = 51;

  private static final int LAYOUT_PFADDCASHLIMITSDETAILSLAYOUT = 52;

  private static final int LAYOUT_PFADDCASHOFFERSLAYOUT = 53;

  private static final int LAYOUT_PFADDCASHREDEEMCANCELDIALOG = 54;

  private static final int LAYOUT_PFAUTOCLAIMGSTBONUS = 55;

  private static final int LAYOUT_PFAUTOCLAIMGVDIALOGV2 = 56;

  private static final int LAYOUT_PFBONUSRATIOINFODIALOG = 57;

  private static final int LAYOUT_PFBONUSRATIOINFOITEM = 58;

  private static final int LAYOUT_PFCHANGEUSERNAME = 59;

  private static final int LAYOUT_PFCHIPSINFO = 60;

  private static final int LAYOUT_PFCONTACTSLISTITEM = 61;

  private static final int LAYOUT_PFGSTADDCASHEDITDIALOG = 62;

  private static final int LAYOUT_PFGSTCALCULATIONDIALOG = 63;

  private static final int LAYOUT_PFGSTBONUSSCRATCHVIEW = 64;

  private static final int LAYOUT_PFGVVOUCHERSLIST = 65;

  private static final int LAYOUT_PFHOWDOESWORKADAPTER = 66;

  private static final int LAYOUT_PFINSTANTLOCKEDBONUSDIALO = 67;

  private static final int LAYOUT_PFLOCATIONLOADINGCL = 68;

  private static final int LAYOUT_PFMYREFERRALS = 69;

  private static final int LAYOUT_PFPLAYERDETAILS = 70;

  private static final int LAYOUT_PFPLAYERMENUHEADER = 71;

  private static final int LAYOUT_PFQUICKMENUITEM = 72;

  private static final int LAYOUT_PFREALTIMECOMMUNICATIONDIALOG = 73;

  private static final int LAYOUT_PFREDEEMPENDINGCANCELWEBVIEWDIALOG = 74;

  private static final int LAYOUT_PFREDEEMACEPOINTSINFODIALOG = 75;

  private static final int LAYOUT_PFREFERRALDEPOSITBONUSDIALOG = 76;

  private static final int LAYOUT_PFREFERRALDEPOSITBONUSLIST = 77;

  private static final int LAYOUT_PFRETRIVEACCOUNT = 78;

  private static final int LAYOUT_PFSIGNUPOTPDIALOG = 79;

  private static final int LAYOUT_PFSOCIALLINKACCOUNTDIALOG = 80;

  private static final int LAYOUT_PFSOCIALLINKACCOUNTLAYOUT = 81;

  private static final int LAYOUT_PFTANDCINFLATE = 82;

  private static final int LAYOUT_PFUSERNAMEEDITFINALCONFIRMSCREEN = 83;

  private static final int LAYOUT_PFUSERNAMEEDITSCREEN = 84;

  private static final int LAYOUT_PFUSERNAMEEDITSUCCESS = 85;

  private static final int LAYOUT_PFUSERNAMEEDITUNAVAILABLE = 86;

  private static final int LAYOUT_PFUSERNAMESUGGESTIONBLOCK = 87;

  private static final int LAYOUT_PKADDCASHLIMITSDIALOG = 88;

  private static final int LAYOUT_PKLBWINNINGS = 89;

  private static final int LAYOUT_POKERADDCASHLIMITSVIEW = 90;

  private static final int LAYOUT_POKERLBWINNINGS = 91;

  private static final int LAYOUT_PROGRESSBUTTON = 92;

  private static final int LAYOUT_PUSHNOTIFICATIONSBOTTOMSHEETFRAGMENT = 93;

  /**
   * This is the highest local number, and (94 - 1) / 50 = 1, so two group methods cover the whole
   * range. Numbers from 101 upward would give a group index of 2 or more. getDataBinder has no
   * branch for those, so it would return null for them without throwing.
   */
  private static final int LAYOUT_RESPONSIBLEGAMEADAPTER = 94;

  /**
   * Keys are R.layout ids and values are the local numbers declared above. The initial capacity of
   * 94 equals the number of put calls in the static block, one per layout, so the array does not
   * grow while it is filled. A layout id absent from this table yields 0 from get, which both
   * getDataBinder overloads treat as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(94);

  static {
    // Runs once when the class is first initialized, so the table is complete before any
    // getDataBinder call can read it. Each R.layout id appears exactly once, even when several
    // resource folders provide that layout. Variants of one layout share a single id and are told
    // apart later by the root view's tag, not by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.a23_common_alert_dialog, LAYOUT_A23COMMONALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.a23_common_header_layout, LAYOUT_A23COMMONHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.a23_dialog_header, LAYOUT_A23DIALOGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.a23_gstaddcash_success_layout, LAYOUT_A23GSTADDCASHSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.a23_menu_details_layout, LAYOUT_A23MENUDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.a23_missions_tourney_ticket_alert, LAYOUT_A23MISSIONSTOURNEYTICKETALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.a23_push_notification_dialog, LAYOUT_A23PUSHNOTIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.a23_redeem_info_dialog, LAYOUT_A23REDEEMINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.aadhaarnum_verify_dialog, LAYOUT_AADHAARNUMVERIFYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.activity_a23_missions, LAYOUT_ACTIVITYA23MISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.activity_a23_offers, LAYOUT_ACTIVITYA23OFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.activity_account_game_settings, LAYOUT_ACTIVITYACCOUNTGAMESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.activity_responsible_gaming, LAYOUT_ACTIVITYRESPONSIBLEGAMING);
    // This layout is registered like every other one even though only a landscape binding class
    // exists for it. The id table records only that the layout belongs to this mapper; which
    // variants exist is decided by the tag strings in the switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.activity_rummygame_pass, LAYOUT_ACTIVITYRUMMYGAMEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.blank_hours_restriction_dialog, LAYOUT_BLANKHOURSRESTRICTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.fragment_loss_protection_layout, LAYOUT_FRAGMENTLOSSPROTECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.fragment_promotions, LAYOUT_FRAGMENTPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.fragment_rglimits, LAYOUT_FRAGMENTRGLIMITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.gst_bonus_apply_anim_dialog, LAYOUT_GSTBONUSAPPLYANIMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.kyc_age_state_form_card, LAYOUT_KYCAGESTATEFORMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.kyc_bottom_guarantees_text, LAYOUT_KYCBOTTOMGUARANTEESTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.kyc_bottom_otp_bottom_text, LAYOUT_KYCBOTTOMOTPBOTTOMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.kyc_bottom_sheet_verification_success, LAYOUT_KYCBOTTOMSHEETVERIFICATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.kyc_verification_aadhar_card, LAYOUT_KYCVERIFICATIONAADHARCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.kyc_verification_bottom_sheet, LAYOUT_KYCVERIFICATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.kyc_verification_loading, LAYOUT_KYCVERIFICATIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.kyc_verification_pan_card, LAYOUT_KYCVERIFICATIONPANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.lobby_real_chips_info, LAYOUT_LOBBYREALCHIPSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.loss_protection_list_header_layout, LAYOUT_LOSSPROTECTIONLISTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.lossprotection_item_view_layout, LAYOUT_LOSSPROTECTIONITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.lottie_anim, LAYOUT_LOTTIEANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.myreferral_info_dialog, LAYOUT_MYREFERRALINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.new_contact_us_activity, LAYOUT_NEWCONTACTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.new_contact_us_expand_child_adapter, LAYOUT_NEWCONTACTUSEXPANDCHILDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.new_contact_us_expand_parent_adapter, LAYOUT_NEWCONTACTUSEXPANDPARENTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pan_verification_bottomsheet, LAYOUT_PANVERIFICATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_aadhaar_edit_dialog, LAYOUT_PFAADHAAREDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_acl_bank_account_req, LAYOUT_PFACLBANKACCOUNTREQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_acl_layout_v2, LAYOUT_PFACLLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_add_cash_tile_adapter, LAYOUT_PFADDCASHTILEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_activity, LAYOUT_PFADDCASHACTIVITY);
    // One R.layout id covers three files here: the default one and the sw600dp-land and
    // sw720dp-land ones. The tag comparison in getDataBinderGroup0 is what separates the three
    // binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_bonus_card_layout, LAYOUT_PFADDCASHBONUSCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_bonus_details_dialog, LAYOUT_PFADDCASHBONUSDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_bonus_details_dialog_v2, LAYOUT_PFADDCASHBONUSDETAILSDIALOGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_bonus_info, LAYOUT_PFADDCASHBONUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_fragment, LAYOUT_PFADDCASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_gstbonus_scratch, LAYOUT_PFADDCASHGSTBONUSSCRATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_gstbonus_scratch_hidden, LAYOUT_PFADDCASHGSTBONUSSCRATCHHIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_layout_v2, LAYOUT_PFADDCASHLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_limits_details_layout, LAYOUT_PFADDCASHLIMITSDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_offers_layout, LAYOUT_PFADDCASHOFFERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_addcash_redeem_cancel_dialog, LAYOUT_PFADDCASHREDEEMCANCELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_autoclaim_gst_bonus, LAYOUT_PFAUTOCLAIMGSTBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_autoclaimgv_dialog_v2, LAYOUT_PFAUTOCLAIMGVDIALOGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_bonus_ratio_info_dialog, LAYOUT_PFBONUSRATIOINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_bonus_ratio_info_item, LAYOUT_PFBONUSRATIOINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_change_username, LAYOUT_PFCHANGEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_chips_info, LAYOUT_PFCHIPSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_contacts_list_item, LAYOUT_PFCONTACTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_gst_addcash_edit_dialog, LAYOUT_PFGSTADDCASHEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_gst_calculation_dialog, LAYOUT_PFGSTCALCULATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_gstbonus_scratch_view, LAYOUT_PFGSTBONUSSCRATCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_gv_vouchers_list, LAYOUT_PFGVVOUCHERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_how_does_work_adapter, LAYOUT_PFHOWDOESWORKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_instant_locked_bonus_dialo, LAYOUT_PFINSTANTLOCKEDBONUSDIALO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_location_loading_cl, LAYOUT_PFLOCATIONLOADINGCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_my_referrals, LAYOUT_PFMYREFERRALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_player_details, LAYOUT_PFPLAYERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_playermenu_header, LAYOUT_PFPLAYERMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_quick_menu_item, LAYOUT_PFQUICKMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_real_time_communication_dialog, LAYOUT_PFREALTIMECOMMUNICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_redeem_pending_cancel_webview_dialog, LAYOUT_PFREDEEMPENDINGCANCELWEBVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_redeemacepoints_info_dialog, LAYOUT_PFREDEEMACEPOINTSINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_referral_deposit_bonus_dialog, LAYOUT_PFREFERRALDEPOSITBONUSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_referral_deposit_bonus_list, LAYOUT_PFREFERRALDEPOSITBONUSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_retriveaccount, LAYOUT_PFRETRIVEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_signup_otp_dialog, LAYOUT_PFSIGNUPOTPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_social_link_account_dialog, LAYOUT_PFSOCIALLINKACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_social_link_account_layout, LAYOUT_PFSOCIALLINKACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_tandc_inflate, LAYOUT_PFTANDCINFLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_username_edit_final_confirm_screen, LAYOUT_PFUSERNAMEEDITFINALCONFIRMSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_username_edit_screen, LAYOUT_PFUSERNAMEEDITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_username_edit_success, LAYOUT_PFUSERNAMEEDITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_username_edit_unavailable, LAYOUT_PFUSERNAMEEDITUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pf_username_suggestion_block, LAYOUT_PFUSERNAMESUGGESTIONBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pk_addcash_limits_dialog, LAYOUT_PKADDCASHLIMITSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.pk_lb_winnings, LAYOUT_PKLBWINNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.poker_addcash_limits_view, LAYOUT_POKERADDCASHLIMITSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.poker_lb_winnings, LAYOUT_POKERLBWINNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.progress_button, LAYOUT_PROGRESSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.push_notifications_bottom_sheet_fragment, LAYOUT_PUSHNOTIFICATIONSBOTTOMSHEETFRAGMENT);
    // This is the last entry, which leaves 94 keys in the table, the same as the capacity passed
    // to its constructor. Any layout added later needs a new constant, a put call here, a case in
    // the matching group method and its tag keys in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a23.games.R.layout.responsible_game_adapter, LAYOUT_RESPONSIBLEGAMEADAPTER);
  }

  /**
   * Handles local numbers 1 to 50. For the given number, it compares the root view's tag with each
   * tag string that layout has and constructs the matching binding class from the component and
   * view. A number with no case returns null. A known number whose tag matches none of its strings
   * throws IllegalArgumentException, naming the layout and the tag received.
   */
  private final ViewDataBinding getDataBinderGroup0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Cases follow the local numbers in order. Inside a case, the order of the tag checks does not
    // change the result, because each is an exact string comparison and the tag strings of one
    // layout are all distinct, so at most one branch can match.
    switch(localizedLayoutId) {
      case  LAYOUT_A23COMMONALERTDIALOG: {
        // The string literal is the receiver of equals, so a tag of any Object type can be
        // compared without a cast. A non-String tag never equals the literal and ends at the throw
        // below, not in a ClassCastException.
        if ("layout-land/a23_common_alert_dialog_0".equals(tag)) {
          // The layout-land tag selects the Land class. For example, local number 1 with tag
          // "layout-land/a23_common_alert_dialog_0" returns A23CommonAlertDialogBindingLandImpl,
          // and "layout/a23_common_alert_dialog_0" returns the class on the next branch.
          return new com.a23.games.databinding.A23CommonAlertDialogBindingLandImpl(component, view);
        }
        if ("layout/a23_common_alert_dialog_0".equals(tag)) {
          return new com.a23.games.databinding.A23CommonAlertDialogBindingImpl(component, view);
        }
        // Reached when the layout number is known but the tag names no folder this case lists.
        // That happens, for example, with a tag copied from another layout or a tag whose folder
        // part is not one of the strings above. The received tag is appended to the message so the
        // failing view can be identified.
        throw new IllegalArgumentException("The tag for a23_common_alert_dialog is invalid. Received: " + tag);
      }
      // Here the default tag is checked before the landscape one, the reverse of the case above.
      // Since only an exact match returns, either order gives the same binding for a given tag.
      case  LAYOUT_A23COMMONHEADERLAYOUT: {
        if ("layout/a23_common_header_layout_0".equals(tag)) {
          return new com.a23.games.databinding.A23CommonHeaderLayoutBindingImpl(component, view);
        }
        if ("layout-land/a23_common_header_layout_0".equals(tag)) {
          return new com.a23.games.databinding.A23CommonHeaderLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_common_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_A23DIALOGHEADER: {
        if ("layout-land/a23_dialog_header_0".equals(tag)) {
          return new com.a23.games.databinding.A23DialogHeaderBindingLandImpl(component, view);
        }
        if ("layout/a23_dialog_header_0".equals(tag)) {
          return new com.a23.games.databinding.A23DialogHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_dialog_header is invalid. Received: " + tag);
      }
      case  LAYOUT_A23GSTADDCASHSUCCESSLAYOUT: {
        if ("layout-land/a23_gstaddcash_success_layout_0".equals(tag)) {
          return new com.a23.games.databinding.A23GstaddcashSuccessLayoutBindingLandImpl(component, view);
        }
        if ("layout/a23_gstaddcash_success_layout_0".equals(tag)) {
          return new com.a23.games.databinding.A23GstaddcashSuccessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_gstaddcash_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_A23MENUDETAILSLAYOUT: {
        if ("layout/a23_menu_details_layout_0".equals(tag)) {
          return new com.a23.games.databinding.A23MenuDetailsLayoutBindingImpl(component, view);
        }
        if ("layout-land/a23_menu_details_layout_0".equals(tag)) {
          return new com.a23.games.databinding.A23MenuDetailsLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_menu_details_layout is invalid. Received: " + tag);
      }
      // Only the default-folder tag is accepted for this layout. A landscape-tagged view of it
      // throws rather than getting the default class.
      case  LAYOUT_A23MISSIONSTOURNEYTICKETALERT: {
        if ("layout/a23_missions_tourney_ticket_alert_0".equals(tag)) {
          return new com.a23.games.databinding.A23MissionsTourneyTicketAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_missions_tourney_ticket_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_A23PUSHNOTIFICATIONDIALOG: {
        if ("layout-land/a23_push_notification_dialog_0".equals(tag)) {
          // The first six cases use fully qualified class names, while this case and the later
          // ones use the short names brought in by the imports. Both forms refer to classes in the
          // same databinding package, so behaviour does not differ.
          return new A23PushNotificationDialogBindingLandImpl(component, view);
        }
        if ("layout/a23_push_notification_dialog_0".equals(tag)) {
          return new A23PushNotificationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_push_notification_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_A23REDEEMINFODIALOG: {
        if ("layout/a23_redeem_info_dialog_0".equals(tag)) {
          return new A23RedeemInfoDialogBindingImpl(component, view);
        }
        if ("layout-land/a23_redeem_info_dialog_0".equals(tag)) {
          return new A23RedeemInfoDialogBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a23_redeem_info_dialog is invalid. Received: " + tag);
      }
      // Worked route: R.layout.aadhaarnum_verify_dialog maps to 9, and (9 - 1) / 50 = 0 sends it
      // here. A tag of "layout/aadhaarnum_verify_dialog_0" then skips the landscape branch and
      // returns AadhaarnumVerifyDialogBindingImpl.
      case  LAYOUT_AADHAARNUMVERIFYDIALOG: {
        if ("layout-land/aadhaarnum_verify_dialog_0".equals(tag)) {
          return new AadhaarnumVerifyDialogBindingLandImpl(component, view);
        }
        if ("layout/aadhaarnum_verify_dialog_0".equals(tag)) {
          return new AadhaarnumVerifyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aadhaarnum_verify_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYA23MISSIONS: {
        if ("layout/activity_a23_missions_0".equals(tag)) {
          return new ActivityA23MissionsBindingImpl(component, view);
        }
        if ("layout-land/activity_a23_missions_0".equals(tag)) {
          return new ActivityA23MissionsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_a23_missions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYA23OFFERS: {
        if ("layout/activity_a23_offers_0".equals(tag)) {
          return new ActivityA23OffersBindingImpl(component, view);
        }
        if ("layout-land/activity_a23_offers_0".equals(tag)) {
          return new ActivityA23OffersBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_a23_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTGAMESETTINGS: {
        if ("layout-land/activity_account_game_settings_0".equals(tag)) {
          return new ActivityAccountGameSettingsBindingLandImpl(component, view);
        }
        if ("layout/activity_account_game_settings_0".equals(tag)) {
          return new ActivityAccountGameSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_game_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESPONSIBLEGAMING: {
        if ("layout/activity_responsible_gaming_0".equals(tag)) {
          return new ActivityResponsibleGamingBindingImpl(component, view);
        }
        if ("layout-land/activity_responsible_gaming_0".equals(tag)) {
          return new ActivityResponsibleGamingBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_responsible_gaming is invalid. Received: " + tag);
      }
      // This is the reverse of the default-only cases: only
      // "layout-land/activity_rummygame_pass_0" is accepted. The plain
      // "layout/activity_rummygame_pass_0" tag reaches the throw, because no default class is
      // referenced for this layout.
      case  LAYOUT_ACTIVITYRUMMYGAMEPASS: {
        if ("layout-land/activity_rummygame_pass_0".equals(tag)) {
          return new ActivityRummygamePassBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rummygame_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_BLANKHOURSRESTRICTIONDIALOG: {
        if ("layout/blank_hours_restriction_dialog_0".equals(tag)) {
          return new BlankHoursRestrictionDialogBindingImpl(component, view);
        }
        if ("layout-land/blank_hours_restriction_dialog_0".equals(tag)) {
          return new BlankHoursRestrictionDialogBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blank_hours_restriction_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout-land/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingLandImpl(component, view);
        }
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      // Default folder only, as for fragment_promotions in the next case. Any other tag for
      // numbers 17 and 18 throws.
      case  LAYOUT_FRAGMENTLOSSPROTECTIONLAYOUT: {
        if ("layout/fragment_loss_protection_layout_0".equals(tag)) {
          return new FragmentLossProtectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loss_protection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONS: {
        if ("layout/fragment_promotions_0".equals(tag)) {
          return new FragmentPromotionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDS: {
        if ("layout-land/fragment_rewards_0".equals(tag)) {
          return new FragmentRewardsBindingLandImpl(component, view);
        }
        if ("layout/fragment_rewards_0".equals(tag)) {
          return new FragmentRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRGLIMITS: {
        if ("layout/fragment_rglimits_0".equals(tag)) {
          return new FragmentRglimitsBindingImpl(component, view);
        }
        if ("layout-land/fragment_rglimits_0".equals(tag)) {
          return new FragmentRglimitsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rglimits is invalid. Received: " + tag);
      }
      case  LAYOUT_GSTBONUSAPPLYANIMDIALOG: {
        if ("layout-land/gst_bonus_apply_anim_dialog_0".equals(tag)) {
          return new GstBonusApplyAnimDialogBindingLandImpl(component, view);
        }
        if ("layout/gst_bonus_apply_anim_dialog_0".equals(tag)) {
          return new GstBonusApplyAnimDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gst_bonus_apply_anim_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCAGESTATEFORMCARD: {
        if ("layout-land/kyc_age_state_form_card_0".equals(tag)) {
          return new KycAgeStateFormCardBindingLandImpl(component, view);
        }
        if ("layout/kyc_age_state_form_card_0".equals(tag)) {
          return new KycAgeStateFormCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_age_state_form_card is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCBOTTOMGUARANTEESTEXT: {
        if ("layout-land/kyc_bottom_guarantees_text_0".equals(tag)) {
          return new KycBottomGuaranteesTextBindingLandImpl(component, view);
        }
        if ("layout/kyc_bottom_guarantees_text_0".equals(tag)) {
          return new KycBottomGuaranteesTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_bottom_guarantees_text is invalid. Received: " + tag);
      }
      // This is the only one of the three kyc_bottom layouts with a single default variant. Its
      // neighbours at 23 and 25 accept both the default and landscape tags.
      case  LAYOUT_KYCBOTTOMOTPBOTTOMTEXT: {
        if ("layout/kyc_bottom_otp_bottom_text_0".equals(tag)) {
          return new KycBottomOtpBottomTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_bottom_otp_bottom_text is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCBOTTOMSHEETVERIFICATIONSUCCESS: {
        if ("layout-land/kyc_bottom_sheet_verification_success_0".equals(tag)) {
          return new KycBottomSheetVerificationSuccessBindingLandImpl(component, view);
        }
        if ("layout/kyc_bottom_sheet_verification_success_0".equals(tag)) {
          return new KycBottomSheetVerificationSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_bottom_sheet_verification_success is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCVERIFICATIONAADHARCARD: {
        if ("layout/kyc_verification_aadhar_card_0".equals(tag)) {
          return new KycVerificationAadharCardBindingImpl(component, view);
        }
        if ("layout-land/kyc_verification_aadhar_card_0".equals(tag)) {
          return new KycVerificationAadharCardBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_verification_aadhar_card is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCVERIFICATIONBOTTOMSHEET: {
        if ("layout-land/kyc_verification_bottom_sheet_0".equals(tag)) {
          return new KycVerificationBottomSheetBindingLandImpl(component, view);
        }
        if ("layout/kyc_verification_bottom_sheet_0".equals(tag)) {
          return new KycVerificationBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_verification_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCVERIFICATIONLOADING: {
        if ("layout/kyc_verification_loading_0".equals(tag)) {
          return new KycVerificationLoadingBindingImpl(component, view);
        }
        if ("layout-land/kyc_verification_loading_0".equals(tag)) {
          return new KycVerificationLoadingBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_verification_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCVERIFICATIONPANCARD: {
        if ("layout/kyc_verification_pan_card_0".equals(tag)) {
          return new KycVerificationPanCardBindingImpl(component, view);
        }
        if ("layout-land/kyc_verification_pan_card_0".equals(tag)) {
          return new KycVerificationPanCardBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_verification_pan_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LOBBYREALCHIPSINFO: {
        if ("layout/lobby_real_chips_info_0".equals(tag)) {
          return new LobbyRealChipsInfoBindingImpl(component, view);
        }
        if ("layout-land/lobby_real_chips_info_0".equals(tag)) {
          return new LobbyRealChipsInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lobby_real_chips_info is invalid. Received: " + tag);
      }
      // Numbers 31 and 32 each accept just their default tag, so both binding classes here are
      // built for the default folder alone.
      case  LAYOUT_LOSSPROTECTIONLISTHEADERLAYOUT: {
        if ("layout/loss_protection_list_header_layout_0".equals(tag)) {
          return new LossProtectionListHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loss_protection_list_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOSSPROTECTIONITEMVIEWLAYOUT: {
        if ("layout/lossprotection_item_view_layout_0".equals(tag)) {
          return new LossprotectionItemViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lossprotection_item_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOTTIEANIM: {
        if ("layout-land/lottie_anim_0".equals(tag)) {
          return new LottieAnimBindingLandImpl(component, view);
        }
        if ("layout/lottie_anim_0".equals(tag)) {
          return new LottieAnimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lottie_anim is invalid. Received: " + tag);
      }
      // Only the default tag is accepted for number 34, whatever the device orientation. Landscape
      // devices therefore need the view to have been inflated from the default file, as there is
      // no landscape tag to match.
      case  LAYOUT_MYREFERRALINFODIALOG: {
        if ("layout/myreferral_info_dialog_0".equals(tag)) {
          return new MyreferralInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myreferral_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCONTACTUSACTIVITY: {
        if ("layout/new_contact_us_activity_0".equals(tag)) {
          return new NewContactUsActivityBindingImpl(component, view);
        }
        if ("layout-land/new_contact_us_activity_0".equals(tag)) {
          return new NewContactUsActivityBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_contact_us_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCONTACTUSEXPANDCHILDADAPTER: {
        if ("layout-land/new_contact_us_expand_child_adapter_0".equals(tag)) {
          return new NewContactUsExpandChildAdapterBindingLandImpl(component, view);
        }
        if ("layout/new_contact_us_expand_child_adapter_0".equals(tag)) {
          return new NewContactUsExpandChildAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_contact_us_expand_child_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCONTACTUSEXPANDPARENTADAPTER: {
        if ("layout-land/new_contact_us_expand_parent_adapter_0".equals(tag)) {
          return new NewContactUsExpandParentAdapterBindingLandImpl(component, view);
        }
        if ("layout/new_contact_us_expand_parent_adapter_0".equals(tag)) {
          return new NewContactUsExpandParentAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_contact_us_expand_parent_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_PANVERIFICATIONBOTTOMSHEET: {
        if ("layout/pan_verification_bottomsheet_0".equals(tag)) {
          return new PanVerificationBottomsheetBindingImpl(component, view);
        }
        if ("layout-land/pan_verification_bottomsheet_0".equals(tag)) {
          return new PanVerificationBottomsheetBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pan_verification_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PFAADHAAREDITDIALOG: {
        if ("layout-land/pf_aadhaar_edit_dialog_0".equals(tag)) {
          return new PfAadhaarEditDialogBindingLandImpl(component, view);
        }
        if ("layout/pf_aadhaar_edit_dialog_0".equals(tag)) {
          return new PfAadhaarEditDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_aadhaar_edit_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFACLBANKACCOUNTREQ: {
        if ("layout-land/pf_acl_bank_account_req_0".equals(tag)) {
          return new PfAclBankAccountReqBindingLandImpl(component, view);
        }
        if ("layout/pf_acl_bank_account_req_0".equals(tag)) {
          return new PfAclBankAccountReqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_acl_bank_account_req is invalid. Received: " + tag);
      }
      case  LAYOUT_PFACLLAYOUTV2: {
        if ("layout-land/pf_acl_layout_v2_0".equals(tag)) {
          return new PfAclLayoutV2BindingLandImpl(component, view);
        }
        if ("layout/pf_acl_layout_v2_0".equals(tag)) {
          return new PfAclLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_acl_layout_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHTILEADAPTER: {
        if ("layout/pf_add_cash_tile_adapter_0".equals(tag)) {
          return new PfAddCashTileAdapterBindingImpl(component, view);
        }
        if ("layout-land/pf_add_cash_tile_adapter_0".equals(tag)) {
          return new PfAddCashTileAdapterBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_add_cash_tile_adapter is invalid. Received: " + tag);
      }
      // This is a single-variant layout at number 43 that sits between two-variant and
      // three-variant neighbours. The tag must be exactly "layout/pf_addcash_activity_0".
      case  LAYOUT_PFADDCASHACTIVITY: {
        if ("layout/pf_addcash_activity_0".equals(tag)) {
          return new PfAddcashActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_activity is invalid. Received: " + tag);
      }
      // Picks among three classes by the smallest-width qualifier in the tag's folder part. No
      // layout-land file is listed for this layout, so on devices that Android does not match to
      // either sw folder, the default file is used in both orientations and its "layout/..." tag
      // selects the default class.
      case  LAYOUT_PFADDCASHBONUSCARDLAYOUT: {
        if ("layout-sw600dp-land/pf_addcash_bonus_card_layout_0".equals(tag)) {
          return new PfAddcashBonusCardLayoutBindingSw600dpLandImpl(component, view);
        }
        if ("layout/pf_addcash_bonus_card_layout_0".equals(tag)) {
          return new PfAddcashBonusCardLayoutBindingImpl(component, view);
        }
        if ("layout-sw720dp-land/pf_addcash_bonus_card_layout_0".equals(tag)) {
          return new PfAddcashBonusCardLayoutBindingSw720dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_bonus_card_layout is invalid. Received: " + tag);
      }
      // Only landscape is mapped for this first dialog version, while its v2 in the next case maps
      // both folders. A default-folder tag for number 45 therefore throws.
      case  LAYOUT_PFADDCASHBONUSDETAILSDIALOG: {
        if ("layout-land/pf_addcash_bonus_details_dialog_0".equals(tag)) {
          return new PfAddcashBonusDetailsDialogBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_bonus_details_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHBONUSDETAILSDIALOGV2: {
        if ("layout-land/pf_addcash_bonus_details_dialog_v2_0".equals(tag)) {
          return new PfAddcashBonusDetailsDialogV2BindingLandImpl(component, view);
        }
        if ("layout/pf_addcash_bonus_details_dialog_v2_0".equals(tag)) {
          return new PfAddcashBonusDetailsDialogV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_bonus_details_dialog_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHBONUSINFO: {
        if ("layout-land/pf_addcash_bonus_info_0".equals(tag)) {
          return new PfAddcashBonusInfoBindingLandImpl(component, view);
        }
        if ("layout/pf_addcash_bonus_info_0".equals(tag)) {
          return new PfAddcashBonusInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_bonus_info is invalid. Received: " + tag);
      }
      // Uses the same three folders as pf_addcash_bonus_card_layout but checks them in a different
      // order. That does not change the outcome, since exactly one string can equal a given tag.
      case  LAYOUT_PFADDCASHFRAGMENT: {
        if ("layout/pf_addcash_fragment_0".equals(tag)) {
          return new PfAddcashFragmentBindingImpl(component, view);
        }
        if ("layout-sw720dp-land/pf_addcash_fragment_0".equals(tag)) {
          return new PfAddcashFragmentBindingSw720dpLandImpl(component, view);
        }
        if ("layout-sw600dp-land/pf_addcash_fragment_0".equals(tag)) {
          return new PfAddcashFragmentBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHGSTBONUSSCRATCH: {
        if ("layout/pf_addcash_gstbonus_scratch_0".equals(tag)) {
          return new PfAddcashGstbonusScratchBindingImpl(component, view);
        }
        if ("layout-land/pf_addcash_gstbonus_scratch_0".equals(tag)) {
          return new PfAddcashGstbonusScratchBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_gstbonus_scratch is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHGSTBONUSSCRATCHHIDDEN: {
        if ("layout/pf_addcash_gstbonus_scratch_hidden_0".equals(tag)) {
          return new PfAddcashGstbonusScratchHiddenBindingImpl(component, view);
        }
        if ("layout-land/pf_addcash_gstbonus_scratch_hidden_0".equals(tag)) {
          return new PfAddcashGstbonusScratchHiddenBindingLandImpl(component, view);
        }
        // Number 50 is the last one this method handles, since (50 - 1) / 50 = 0. Its two tags
        // choose between the default and landscape classes.
        throw new IllegalArgumentException("The tag for pf_addcash_gstbonus_scratch_hidden is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case in this switch. The method is private and
    // getDataBinder passes it only numbers from 1 to 50, each of which has a case. This return
    // therefore matters only if the constants and the grouping arithmetic fall out of step.
    return null;
  }

  /**
   * Counterpart of getDataBinderGroup0 for local numbers 51 to 94, with the same rules for
   * matching tags, constructing classes and throwing. Together the two switches hold 94 cases, at
   * most 50 per method.
   */
  private final ViewDataBinding getDataBinderGroup1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // pf_addcash_layout_v2 has no layout-land variant here, only the two smallest-width
      // landscape folders and the default one. So a phone in landscape, which matches neither sw
      // folder, is expected to carry the default tag.
      case  LAYOUT_PFADDCASHLAYOUTV2: {
        if ("layout-sw600dp-land/pf_addcash_layout_v2_0".equals(tag)) {
          return new PfAddcashLayoutV2BindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw720dp-land/pf_addcash_layout_v2_0".equals(tag)) {
          return new PfAddcashLayoutV2BindingSw720dpLandImpl(component, view);
        }
        if ("layout/pf_addcash_layout_v2_0".equals(tag)) {
          return new PfAddcashLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_layout_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHLIMITSDETAILSLAYOUT: {
        if ("layout-land/pf_addcash_limits_details_layout_0".equals(tag)) {
          return new PfAddcashLimitsDetailsLayoutBindingLandImpl(component, view);
        }
        if ("layout/pf_addcash_limits_details_layout_0".equals(tag)) {
          return new PfAddcashLimitsDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_limits_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHOFFERSLAYOUT: {
        if ("layout-land/pf_addcash_offers_layout_0".equals(tag)) {
          return new PfAddcashOffersLayoutBindingLandImpl(component, view);
        }
        if ("layout/pf_addcash_offers_layout_0".equals(tag)) {
          return new PfAddcashOffersLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_offers_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PFADDCASHREDEEMCANCELDIALOG: {
        if ("layout-land/pf_addcash_redeem_cancel_dialog_0".equals(tag)) {
          return new PfAddcashRedeemCancelDialogBindingLandImpl(component, view);
        }
        if ("layout/pf_addcash_redeem_cancel_dialog_0".equals(tag)) {
          return new PfAddcashRedeemCancelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_addcash_redeem_cancel_dialog is invalid. Received: " + tag);
      }
      // Only the default folder is mapped here, the same as for the two bonus_ratio layouts at 57
      // and 58 below.
      case  LAYOUT_PFAUTOCLAIMGSTBONUS: {
        if ("layout/pf_autoclaim_gst_bonus_0".equals(tag)) {
          return new PfAutoclaimGstBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_autoclaim_gst_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_PFAUTOCLAIMGVDIALOGV2: {
        if ("layout/pf_autoclaimgv_dialog_v2_0".equals(tag)) {
          return new PfAutoclaimgvDialogV2BindingImpl(component, view);
        }
        if ("layout-land/pf_autoclaimgv_dialog_v2_0".equals(tag)) {
          return new PfAutoclaimgvDialogV2BindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_autoclaimgv_dialog_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PFBONUSRATIOINFODIALOG: {
        if ("layout/pf_bonus_ratio_info_dialog_0".equals(tag)) {
          return new PfBonusRatioInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_bonus_ratio_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFBONUSRATIOINFOITEM: {
        if ("layout/pf_bonus_ratio_info_item_0".equals(tag)) {
          return new PfBonusRatioInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_bonus_ratio_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PFCHANGEUSERNAME: {
        if ("layout/pf_change_username_0".equals(tag)) {
          return new PfChangeUsernameBindingImpl(component, view);
        }
        if ("layout-land/pf_change_username_0".equals(tag)) {
          return new PfChangeUsernameBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_change_username is invalid. Received: " + tag);
      }
      case  LAYOUT_PFCHIPSINFO: {
        if ("layout/pf_chips_info_0".equals(tag)) {
          return new PfChipsInfoBindingImpl(component, view);
        }
        if ("layout-land/pf_chips_info_0".equals(tag)) {
          return new PfChipsInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_chips_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PFCONTACTSLISTITEM: {
        if ("layout-land/pf_contacts_list_item_0".equals(tag)) {
          return new PfContactsListItemBindingLandImpl(component, view);
        }
        if ("layout/pf_contacts_list_item_0".equals(tag)) {
          return new PfContactsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_contacts_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PFGSTADDCASHEDITDIALOG: {
        if ("layout/pf_gst_addcash_edit_dialog_0".equals(tag)) {
          return new PfGstAddcashEditDialogBindingImpl(component, view);
        }
        if ("layout-land/pf_gst_addcash_edit_dialog_0".equals(tag)) {
          return new PfGstAddcashEditDialogBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_gst_addcash_edit_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFGSTCALCULATIONDIALOG: {
        if ("layout-land/pf_gst_calculation_dialog_0".equals(tag)) {
          return new PfGstCalculationDialogBindingLandImpl(component, view);
        }
        if ("layout/pf_gst_calculation_dialog_0".equals(tag)) {
          return new PfGstCalculationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_gst_calculation_dialog is invalid. Received: " + tag);
      }
      // Landscape only: a "layout/pf_gstbonus_scratch_view_0" tag throws for number 64, and the
      // tag table likewise holds only the landscape key.
      case  LAYOUT_PFGSTBONUSSCRATCHVIEW: {
        if ("layout-land/pf_gstbonus_scratch_view_0".equals(tag)) {
          return new PfGstbonusScratchViewBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_gstbonus_scratch_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PFGVVOUCHERSLIST: {
        if ("layout/pf_gv_vouchers_list_0".equals(tag)) {
          return new PfGvVouchersListBindingImpl(component, view);
        }
        if ("layout-land/pf_gv_vouchers_list_0".equals(tag)) {
          return new PfGvVouchersListBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_gv_vouchers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PFHOWDOESWORKADAPTER: {
        if ("layout-land/pf_how_does_work_adapter_0".equals(tag)) {
          return new PfHowDoesWorkAdapterBindingLandImpl(component, view);
        }
        if ("layout/pf_how_does_work_adapter_0".equals(tag)) {
          return new PfHowDoesWorkAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_how_does_work_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_PFINSTANTLOCKEDBONUSDIALO: {
        if ("layout-land/pf_instant_locked_bonus_dialo_0".equals(tag)) {
          return new PfInstantLockedBonusDialoBindingLandImpl(component, view);
        }
        if ("layout/pf_instant_locked_bonus_dialo_0".equals(tag)) {
          return new PfInstantLockedBonusDialoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_instant_locked_bonus_dialo is invalid. Received: " + tag);
      }
      case  LAYOUT_PFLOCATIONLOADINGCL: {
        if ("layout/pf_location_loading_cl_0".equals(tag)) {
          return new PfLocationLoadingClBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_location_loading_cl is invalid. Received: " + tag);
      }
      case  LAYOUT_PFMYREFERRALS: {
        if ("layout/pf_my_referrals_0".equals(tag)) {
          return new PfMyReferralsBindingImpl(component, view);
        }
        if ("layout-land/pf_my_referrals_0".equals(tag)) {
          return new PfMyReferralsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_my_referrals is invalid. Received: " + tag);
      }
      case  LAYOUT_PFPLAYERDETAILS: {
        if ("layout-land/pf_player_details_0".equals(tag)) {
          return new PfPlayerDetailsBindingLandImpl(component, view);
        }
        if ("layout/pf_player_details_0".equals(tag)) {
          return new PfPlayerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_player_details is invalid. Received: " + tag);
      }
      case  LAYOUT_PFPLAYERMENUHEADER: {
        if ("layout/pf_playermenu_header_0".equals(tag)) {
          return new PfPlayermenuHeaderBindingImpl(component, view);
        }
        if ("layout-land/pf_playermenu_header_0".equals(tag)) {
          return new PfPlayermenuHeaderBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_playermenu_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PFQUICKMENUITEM: {
        if ("layout-land/pf_quick_menu_item_0".equals(tag)) {
          return new PfQuickMenuItemBindingLandImpl(component, view);
        }
        if ("layout/pf_quick_menu_item_0".equals(tag)) {
          return new PfQuickMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_quick_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PFREALTIMECOMMUNICATIONDIALOG: {
        if ("layout-land/pf_real_time_communication_dialog_0".equals(tag)) {
          return new PfRealTimeCommunicationDialogBindingLandImpl(component, view);
        }
        if ("layout/pf_real_time_communication_dialog_0".equals(tag)) {
          return new PfRealTimeCommunicationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_real_time_communication_dialog is invalid. Received: " + tag);
      }
      // Only the default-folder tag is accepted for number 74. Tags from any other folder reach
      // the throw.
      case  LAYOUT_PFREDEEMPENDINGCANCELWEBVIEWDIALOG: {
        if ("layout/pf_redeem_pending_cancel_webview_dialog_0".equals(tag)) {
          return new PfRedeemPendingCancelWebviewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_redeem_pending_cancel_webview_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFREDEEMACEPOINTSINFODIALOG: {
        if ("layout/pf_redeemacepoints_info_dialog_0".equals(tag)) {
          return new PfRedeemacepointsInfoDialogBindingImpl(component, view);
        }
        if ("layout-land/pf_redeemacepoints_info_dialog_0".equals(tag)) {
          return new PfRedeemacepointsInfoDialogBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_redeemacepoints_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFREFERRALDEPOSITBONUSDIALOG: {
        if ("layout/pf_referral_deposit_bonus_dialog_0".equals(tag)) {
          return new PfReferralDepositBonusDialogBindingImpl(component, view);
        }
        if ("layout-land/pf_referral_deposit_bonus_dialog_0".equals(tag)) {
          return new PfReferralDepositBonusDialogBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_referral_deposit_bonus_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFREFERRALDEPOSITBONUSLIST: {
        if ("layout/pf_referral_deposit_bonus_list_0".equals(tag)) {
          return new PfReferralDepositBonusListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_referral_deposit_bonus_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PFRETRIVEACCOUNT: {
        if ("layout-land/pf_retriveaccount_0".equals(tag)) {
          return new PfRetriveaccountBindingLandImpl(component, view);
        }
        if ("layout/pf_retriveaccount_0".equals(tag)) {
          return new PfRetriveaccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_retriveaccount is invalid. Received: " + tag);
      }
      case  LAYOUT_PFSIGNUPOTPDIALOG: {
        if ("layout/pf_signup_otp_dialog_0".equals(tag)) {
          return new PfSignupOtpDialogBindingImpl(component, view);
        }
        if ("layout-land/pf_signup_otp_dialog_0".equals(tag)) {
          return new PfSignupOtpDialogBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_signup_otp_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFSOCIALLINKACCOUNTDIALOG: {
        if ("layout-land/pf_social_link_account_dialog_0".equals(tag)) {
          return new PfSocialLinkAccountDialogBindingLandImpl(component, view);
        }
        if ("layout/pf_social_link_account_dialog_0".equals(tag)) {
          return new PfSocialLinkAccountDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_social_link_account_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PFSOCIALLINKACCOUNTLAYOUT: {
        if ("layout/pf_social_link_account_layout_0".equals(tag)) {
          return new PfSocialLinkAccountLayoutBindingImpl(component, view);
        }
        if ("layout-land/pf_social_link_account_layout_0".equals(tag)) {
          return new PfSocialLinkAccountLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_social_link_account_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PFTANDCINFLATE: {
        if ("layout/pf_tandc_inflate_0".equals(tag)) {
          return new PfTandcInflateBindingImpl(component, view);
        }
        if ("layout-land/pf_tandc_inflate_0".equals(tag)) {
          return new PfTandcInflateBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_tandc_inflate is invalid. Received: " + tag);
      }
      case  LAYOUT_PFUSERNAMEEDITFINALCONFIRMSCREEN: {
        if ("layout/pf_username_edit_final_confirm_screen_0".equals(tag)) {
          return new PfUsernameEditFinalConfirmScreenBindingImpl(component, view);
        }
        if ("layout-land/pf_username_edit_final_confirm_screen_0".equals(tag)) {
          return new PfUsernameEditFinalConfirmScreenBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_username_edit_final_confirm_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PFUSERNAMEEDITSCREEN: {
        if ("layout-land/pf_username_edit_screen_0".equals(tag)) {
          return new PfUsernameEditScreenBindingLandImpl(component, view);
        }
        if ("layout/pf_username_edit_screen_0".equals(tag)) {
          return new PfUsernameEditScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_username_edit_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PFUSERNAMEEDITSUCCESS: {
        if ("layout-land/pf_username_edit_success_0".equals(tag)) {
          return new PfUsernameEditSuccessBindingLandImpl(component, view);
        }
        if ("layout/pf_username_edit_success_0".equals(tag)) {
          return new PfUsernameEditSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_username_edit_success is invalid. Received: " + tag);
      }
      case  LAYOUT_PFUSERNAMEEDITUNAVAILABLE: {
        if ("layout-land/pf_username_edit_unavailable_0".equals(tag)) {
          return new PfUsernameEditUnavailableBindingLandImpl(component, view);
        }
        if ("layout/pf_username_edit_unavailable_0".equals(tag)) {
          return new PfUsernameEditUnavailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_username_edit_unavailable is invalid. Received: " + tag);
      }
      case  LAYOUT_PFUSERNAMESUGGESTIONBLOCK: {
        if ("layout-land/pf_username_suggestion_block_0".equals(tag)) {
          return new PfUsernameSuggestionBlockBindingLandImpl(component, view);
        }
        if ("layout/pf_username_suggestion_block_0".equals(tag)) {
          return new PfUsernameSuggestionBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pf_username_suggestion_block is invalid. Received: " + tag);
      }
      case  LAYOUT_PKADDCASHLIMITSDIALOG: {
        if ("layout/pk_addcash_limits_dialog_0".equals(tag)) {
          return new PkAddcashLimitsDialogBindingImpl(component, view);
        }
        if ("layout-land/pk_addcash_limits_dialog_0".equals(tag)) {
          return new PkAddcashLimitsDialogBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pk_addcash_limits_dialog is invalid. Received: " + tag);
      }
      // pk_lb_winnings (89) accepts only its landscape tag, while poker_lb_winnings (91) below
      // accepts both folders. They are separate R.layout ids with separate numbers and classes, so
      // neither stands in for the other.
      case  LAYOUT_PKLBWINNINGS: {
        if ("layout-land/pk_lb_winnings_0".equals(tag)) {
          return new PkLbWinningsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pk_lb_winnings is invalid. Received: " + tag);
      }
      case  LAYOUT_POKERADDCASHLIMITSVIEW: {
        if ("layout-land/poker_addcash_limits_view_0".equals(tag)) {
          return new PokerAddcashLimitsViewBindingLandImpl(component, view);
        }
        if ("layout/poker_addcash_limits_view_0".equals(tag)) {
          return new PokerAddcashLimitsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poker_addcash_limits_view is invalid. Received: " + tag);
      }
      case  LAYOUT_POKERLBWINNINGS: {
        if ("layout-land/poker_lb_winnings_0".equals(tag)) {
          return new PokerLbWinningsBindingLandImpl(component, view);
        }
        if ("layout/poker_lb_winnings_0".equals(tag)) {
          return new PokerLbWinningsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poker_lb_winnings is invalid. Received: " + tag);
      }
      // Number 92 gives (92 - 1) / 50 = 1, which routes it here. The plain tag
      // "layout/progress_button_0" returns ProgressButtonBindingImpl, and the landscape tag
      // returns the Land class.
      case  LAYOUT_PROGRESSBUTTON: {
        if ("layout/progress_button_0".equals(tag)) {
          return new ProgressButtonBindingImpl(component, view);
        }
        if ("layout-land/progress_button_0".equals(tag)) {
          return new ProgressButtonBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_button is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHNOTIFICATIONSBOTTOMSHEETFRAGMENT: {
        if ("layout-land/push_notifications_bottom_sheet_fragment_0".equals(tag)) {
          return new PushNotificationsBottomSheetFragmentBindingLandImpl(component, view);
        }
        if ("layout/push_notifications_bottom_sheet_fragment_0".equals(tag)) {
          return new PushNotificationsBottomSheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_notifications_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      // Number 94 is the highest; (94 - 1) / 50 = 1 keeps it in this group.
      case  LAYOUT_RESPONSIBLEGAMEADAPTER: {
        if ("layout-land/responsible_game_adapter_0".equals(tag)) {
          return new ResponsibleGameAdapterBindingLandImpl(component, view);
        }
        if ("layout/responsible_game_adapter_0".equals(tag)) {
          return new ResponsibleGameAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for responsible_game_adapter is invalid. Received: " + tag);
      }
    }
    // Numbers 1 to 50 would reach this line if passed in, because this switch has no cases for
    // them. getDataBinder never does that, since it routes them to the first group.
    return null;
  }

  /**
   * Entry point for a layout bound from a single view. It converts the R.layout id to a local
   * number, requires the view to carry a tag, and then calls the group method. Example:
   * R.layout.pf_chips_info gives 60, and (60 - 1) / 50 = 1, so getDataBinderGroup1 compares the
   * tag; "layout-land/pf_chips_info_0" returns PfChipsInfoBindingLandImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the id is not a key, for example a layout that belongs to
    // one of the mappers listed by collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Numbers start at 1, so any positive value is one of the 94 registered layouts. A result of 0
    // skips straight to the final null, which signals that this mapper does not own the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views of foreign layouts
      // never need a tag for this mapper.
      final Object tag = view.getTag();
      // A registered layout without a tag cannot be matched to a variant. It fails here with a
      // RuntimeException rather than defaulting to one of the classes.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per method
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Follows from the division on the line above: numbers 1 to 50 give index 0 and 51 to 94
      // give index 1. For example, 50 gives 49 / 50 = 0 and 51 gives 50 / 50 = 1 in integer
      // division.
      if (groupIndex == 0) {
        return getDataBinderGroup0(component, view, localizedLayoutId, tag);
      }
      if (groupIndex == 1) {
        return getDataBinderGroup1(component, view, localizedLayoutId, tag);
      }
    }
    // Null here means one of two things: the layout id is unknown, or the group index has no
    // branch. Neither case throws.
    return null;
  }

  /**
   * Overload for a layout bound from several views at once. It checks the array, looks up the
   * layout and requires a tag on the first view for a registered layout. On every path that does
   * not throw it returns null, so none of this mapper's layouts is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot be out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and zero test as the single-view overload. Unknown layouts skip the tag check
    // and return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id through InnerLayoutIdLookup. Several
   * tags can give the same id: "layout/lottie_anim_0" and "layout-land/lottie_anim_0" both return
   * R.layout.lottie_anim. Passing that id to getDataBinder gives 33 and routes to group 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so this call alone does not trigger the
    // holder's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static initializer, following Java's
    // class initialization rules. So the 173-entry map is built the first time a non-null tag is
    // looked up, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A hit is unboxed to the R.layout id. A miss, such as a tag from a layout owned by another
    // module, becomes 0, the same "unknown" value the id table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup: 0 gives "_all", 1 gives
   * "responsibleGameModel", and any other id gives null, since SparseArray.get returns null for a
   * missing key. The first call builds the holder's table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules so that layouts and variable ids not found here can be
   * resolved by them. Each call creates a new list and new mapper instances, and the list's
   * capacity of 3 matches the three adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The two mappers below are named with fully qualified names because each shares this class's
    // simple name, DataBinderMapperImpl, in its own package. An import could not bring both in
    // alongside this class.
    result.add(new com.a23.rsts.DataBinderMapperImpl());
    result.add(new com.hdw.header.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled only when convertBrIdToString first reads sKeys. Callers
   * that never convert an id never build it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two put calls below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all"; id 1 below maps to the one named variable this mapper records.
      sKeys.put(0, "_all");
      sKeys.put(1, "responsibleGameModel");
    }
  }

  /**
   * Holder for the map from tag string to R.layout id used by getLayoutId. Keeping it in a
   * separate class means the map is built only when getLayoutId first needs it, not when the outer
   * class initializes.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 173 equals the number of put calls. Of the 94 layouts, 18 have one
     * tag, 73 have two and 3 have three, giving 18 + 146 + 9 = 173. HashMap rounds the capacity up
     * to 256 buckets, and its 0.75 load threshold of 192 holds every entry without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(173);

    static {
      // Each key here is one of the exact tag literals compared in the group methods, so
      // getLayoutId and getDataBinder agree on which tags are valid. A tag added in one place and
      // not the other would make the two methods disagree for that tag.
      sKeys.put("layout-land/a23_common_alert_dialog_0", com.a23.games.R.layout.a23_common_alert_dialog);
      sKeys.put("layout/a23_common_alert_dialog_0", com.a23.games.R.layout.a23_common_alert_dialog);
      sKeys.put("layout/a23_common_header_layout_0", com.a23.games.R.layout.a23_common_header_layout);
      sKeys.put("layout-land/a23_common_header_layout_0", com.a23.games.R.layout.a23_common_header_layout);
      sKeys.put("layout-land/a23_dialog_header_0", com.a23.games.R.layout.a23_dialog_header);
      sKeys.put("layout/a23_dialog_header_0", com.a23.games.R.layout.a23_dialog_header);
      sKeys.put("layout-land/a23_gstaddcash_success_layout_0", com.a23.games.R.layout.a23_gstaddcash_success_layout);
      sKeys.put("layout/a23_gstaddcash_success_layout_0", com.a23.games.R.layout.a23_gstaddcash_success_layout);
      sKeys.put("layout/a23_menu_details_layout_0", com.a23.games.R.layout.a23_menu_details_layout);
      sKeys.put("layout-land/a23_menu_details_layout_0", com.a23.games.R.layout.a23_menu_details_layout);
      sKeys.put("layout/a23_missions_tourney_ticket_alert_0", com.a23.games.R.layout.a23_missions_tourney_ticket_alert);
      sKeys.put("layout-land/a23_push_notification_dialog_0", com.a23.games.R.layout.a23_push_notification_dialog);
      sKeys.put("layout/a23_push_notification_dialog_0", com.a23.games.R.layout.a23_push_notification_dialog);
      sKeys.put("layout/a23_redeem_info_dialog_0", com.a23.games.R.layout.a23_redeem_info_dialog);
      sKeys.put("layout-land/a23_redeem_info_dialog_0", com.a23.games.R.layout.a23_redeem_info_dialog);
      sKeys.put("layout-land/aadhaarnum_verify_dialog_0", com.a23.games.R.layout.aadhaarnum_verify_dialog);
      sKeys.put("layout/aadhaarnum_verify_dialog_0", com.a23.games.R.layout.aadhaarnum_verify_dialog);
      sKeys.put("layout/activity_a23_missions_0", com.a23.games.R.layout.activity_a23_missions);
      sKeys.put("layout-land/activity_a23_missions_0", com.a23.games.R.layout.activity_a23_missions);
      sKeys.put("layout/activity_a23_offers_0", com.a23.games.R.layout.activity_a23_offers);
      sKeys.put("layout-land/activity_a23_offers_0", com.a23.games.R.layout.activity_a23_offers);
      sKeys.put("layout-land/activity_account_game_settings_0", com.a23.games.R.layout.activity_account_game_settings);
      sKeys.put("layout/activity_account_game_settings_0", com.a23.games.R.layout.activity_account_game_settings);
      sKeys.put("layout/activity_responsible_gaming_0", com.a23.games.R.layout.activity_responsible_gaming);
      sKeys.put("layout-land/activity_responsible_gaming_0", com.a23.games.R.layout.activity_responsible_gaming);
      // Only the landscape key exists for activity_rummygame_pass, matching the single tag its
      // case in getDataBinderGroup0 accepts.
      sKeys.put("layout-land/activity_rummygame_pass_0", com.a23.games.R.layout.activity_rummygame_pass);
      sKeys.put("layout/blank_hours_restriction_dialog_0", com.a23.games.R.layout.blank_hours_restriction_dialog);
      sKeys.put("layout-land/blank_hours_restriction_dialog_0", com.a23.games.R.layout.blank_hours_restriction_dialog);
      sKeys.put("layout-land/fragment_account_0", com.a23.games.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_0", com.a23.games.R.layout.fragment_account);
      sKeys.put("layout/fragment_loss_protection_layout_0", com.a23.games.R.layout.fragment_loss_protection_layout);
      sKeys.put("layout/fragment_promotions_0", com.a23.games.R.layout.fragment_promotions);
      sKeys.put("layout-land/fragment_rewards_0", com.a23.games.R.layout.fragment_rewards);
      sKeys.put("layout/fragment_rewards_0", com.a23.games.R.layout.fragment_rewards);
      sKeys.put("layout/fragment_rglimits_0", com.a23.games.R.layout.fragment_rglimits);
      sKeys.put("layout-land/fragment_rglimits_0", com.a23.games.R.layout.fragment_rglimits);
      sKeys.put("layout-land/gst_bonus_apply_anim_dialog_0", com.a23.games.R.layout.gst_bonus_apply_anim_dialog);
      sKeys.put("layout/gst_bonus_apply_anim_dialog_0", com.a23.games.R.layout.gst_bonus_apply_anim_dialog);
      sKeys.put("layout-land/kyc_age_state_form_card_0", com.a23.games.R.layout.kyc_age_state_form_card);
      sKeys.put("layout/kyc_age_state_form_card_0", com.a23.games.R.layout.kyc_age_state_form_card);
      sKeys.put("layout-land/kyc_bottom_guarantees_text_0", com.a23.games.R.layout.kyc_bottom_guarantees_text);
      sKeys.put("layout/kyc_bottom_guarantees_text_0", com.a23.games.R.layout.kyc_bottom_guarantees_text);
      sKeys.put("layout/kyc_bottom_otp_bottom_text_0", com.a23.games.R.layout.kyc_bottom_otp_bottom_text);
      sKeys.put("layout-land/kyc_bottom_sheet_verification_success_0", com.a23.games.R.layout.kyc_bottom_sheet_verification_success);
      sKeys.put("layout/kyc_bottom_sheet_verification_success_0", com.a23.games.R.layout.kyc_bottom_sheet_verification_success);
      sKeys.put("layout/kyc_verification_aadhar_card_0", com.a23.games.R.layout.kyc_verification_aadhar_card);
      sKeys.put("layout-land/kyc_verification_aadhar_card_0", com.a23.games.R.layout.kyc_verification_aadhar_card);
      sKeys.put("layout-land/kyc_verification_bottom_sheet_0", com.a23.games.R.layout.kyc_verification_bottom_sheet);
      sKeys.put("layout/kyc_verification_bottom_sheet_0", com.a23.games.R.layout.kyc_verification_bottom_sheet);
      sKeys.put("layout/kyc_verification_loading_0", com.a23.games.R.layout.kyc_verification_loading);
      sKeys.put("layout-land/kyc_verification_loading_0", com.a23.games.R.layout.kyc_verification_loading);
      sKeys.put("layout/kyc_verification_pan_card_0", com.a23.games.R.layout.kyc_verification_pan_card);
      sKeys.put("layout-land/kyc_verification_pan_card_0", com.a23.games.R.layout.kyc_verification_pan_card);
      sKeys.put("layout/lobby_real_chips_info_0", com.a23.games.R.layout.lobby_real_chips_info);
      sKeys.put("layout-land/lobby_real_chips_info_0", com.a23.games.R.layout.lobby_real_chips_info);
      sKeys.put("layout/loss_protection_list_header_layout_0", com.a23.games.R.layout.loss_protection_list_header_layout);
      sKeys.put("layout/lossprotection_item_view_layout_0", com.a23.games.R.layout.lossprotection_item_view_layout);
      sKeys.put("layout-land/lottie_anim_0", com.a23.games.R.layout.lottie_anim);
      sKeys.put("layout/lottie_anim_0", com.a23.games.R.layout.lottie_anim);
      sKeys.put("layout/myreferral_info_dialog_0", com.a23.games.R.layout.myreferral_info_dialog);
      sKeys.put("layout/new_contact_us_activity_0", com.a23.games.R.layout.new_contact_us_activity);
      sKeys.put("layout-land/new_contact_us_activity_0", com.a23.games.R.layout.new_contact_us_activity);
      sKeys.put("layout-land/new_contact_us_expand_child_adapter_0", com.a23.games.R.layout.new_contact_us_expand_child_adapter);
      sKeys.put("layout/new_contact_us_expand_child_adapter_0", com.a23.games.R.layout.new_contact_us_expand_child_adapter);
      sKeys.put("layout-land/new_contact_us_expand_parent_adapter_0", com.a23.games.R.layout.new_contact_us_expand_parent_adapter);
      sKeys.put("layout/new_contact_us_expand_parent_adapter_0", com.a23.games.R.layout.new_contact_us_expand_parent_adapter);
      sKeys.put("layout/pan_verification_bottomsheet_0", com.a23.games.R.layout.pan_verification_bottomsheet);
      sKeys.put("layout-land/pan_verification_bottomsheet_0", com.a23.games.R.layout.pan_verification_bottomsheet);
      sKeys.put("layout-land/pf_aadhaar_edit_dialog_0", com.a23.games.R.layout.pf_aadhaar_edit_dialog);
      sKeys.put("layout/pf_aadhaar_edit_dialog_0", com.a23.games.R.layout.pf_aadhaar_edit_dialog);
      sKeys.put("layout-land/pf_acl_bank_account_req_0", com.a23.games.R.layout.pf_acl_bank_account_req);
      sKeys.put("layout/pf_acl_bank_account_req_0", com.a23.games.R.layout.pf_acl_bank_account_req);
      sKeys.put("layout-land/pf_acl_layout_v2_0", com.a23.games.R.layout.pf_acl_layout_v2);
      sKeys.put("layout/pf_acl_layout_v2_0", com.a23.games.R.layout.pf_acl_layout_v2);
      sKeys.put("layout/pf_add_cash_tile_adapter_0", com.a23.games.R.layout.pf_add_cash_tile_adapter);
      sKeys.put("layout-land/pf_add_cash_tile_adapter_0", com.a23.games.R.layout.pf_add_cash_tile_adapter);
      sKeys.put("layout/pf_addcash_activity_0", com.a23.games.R.layout.pf_addcash_activity);
      // These three keys all map to one R.layout id. They differ only in the folder part, so
      // getLayoutId returns the same id for any of them, and the variant is resolved later by
      // getDataBinder.
      sKeys.put("layout-sw600dp-land/pf_addcash_bonus_card_layout_0", com.a23.games.R.layout.pf_addcash_bonus_card_layout);
      sKeys.put("layout/pf_addcash_bonus_card_layout_0", com.a23.games.R.layout.pf_addcash_bonus_card_layout);
      sKeys.put("layout-sw720dp-land/pf_addcash_bonus_card_layout_0", com.a23.games.R.layout.pf_addcash_bonus_card_layout);
      sKeys.put("layout-land/pf_addcash_bonus_details_dialog_0", com.a23.games.R.layout.pf_addcash_bonus_details_dialog);
      sKeys.put("layout-land/pf_addcash_bonus_details_dialog_v2_0", com.a23.games.R.layout.pf_addcash_bonus_details_dialog_v2);
      sKeys.put("layout/pf_addcash_bonus_details_dialog_v2_0", com.a23.games.R.layout.pf_addcash_bonus_details_dialog_v2);
      sKeys.put("layout-land/pf_addcash_bonus_info_0", com.a23.games.R.layout.pf_addcash_bonus_info);
      sKeys.put("layout/pf_addcash_bonus_info_0", com.a23.games.R.layout.pf_addcash_bonus_info);
      sKeys.put("layout/pf_addcash_fragment_0", com.a23.games.R.layout.pf_addcash_fragment);
      sKeys.put("layout-sw720dp-land/pf_addcash_fragment_0", com.a23.games.R.layout.pf_addcash_fragment);
      sKeys.put("layout-sw600dp-land/pf_addcash_fragment_0", com.a23.games.R.layout.pf_addcash_fragment);
      sKeys.put("layout/pf_addcash_gstbonus_scratch_0", com.a23.games.R.layout.pf_addcash_gstbonus_scratch);
      sKeys.put("layout-land/pf_addcash_gstbonus_scratch_0", com.a23.games.R.layout.pf_addcash_gstbonus_scratch);
      sKeys.put("layout/pf_addcash_gstbonus_scratch_hidden_0", com.a23.games.R.layout.pf_addcash_gstbonus_scratch_hidden);
      sKeys.put("layout-land/pf_addcash_gstbonus_scratch_hidden_0", com.a23.games.R.layout.pf_addcash_gstbonus_scratch_hidden);
      sKeys.put("layout-sw600dp-land/pf_addcash_layout_v2_0", com.a23.games.R.layout.pf_addcash_layout_v2);
      sKeys.put("layout-sw720dp-land/pf_addcash_layout_v2_0", com.a23.games.R.layout.pf_addcash_layout_v2);
      sKeys.put("layout/pf_addcash_layout_v2_0", com.a23.games.R.layout.pf_addcash_layout_v2);
      sKeys.put("layout-land/pf_addcash_limits_details_layout_0", com.a23.games.R.layout.pf_addcash_limits_details_layout);
      sKeys.put("layout/pf_addcash_limits_details_layout_0", com.a23.games.R.layout.pf_addcash_limits_details_layout);
      sKeys.put("layout-land/pf_addcash_offers_layout_0", com.a23.games.R.layout.pf_addcash_offers_layout);
      sKeys.put("layout/pf_addcash_offers_layout_0", com.a23.games.R.layout.pf_addcash_offers_layout);
      sKeys.put("layout-land/pf_addcash_redeem_cancel_dialog_0", com.a23.games.R.layout.pf_addcash_redeem_cancel_dialog);
      sKeys.put("layout/pf_addcash_redeem_cancel_dialog_0", com.a23.games.R.layout.pf_addcash_redeem_cancel_dialog);
      sKeys.put("layout/pf_autoclaim_gst_bonus_0", com.a23.games.R.layout.pf_autoclaim_gst_bonus);
      sKeys.put("layout/pf_autoclaimgv_dialog_v2_0", com.a23.games.R.layout.pf_autoclaimgv_dialog_v2);
      sKeys.put("layout-land/pf_autoclaimgv_dialog_v2_0", com.a23.games.R.layout.pf_autoclaimgv_dialog_v2);
      sKeys.put("layout/pf_bonus_ratio_info_dialog_0", com.a23.games.R.layout.pf_bonus_ratio_info_dialog);
      sKeys.put("layout/pf_bonus_ratio_info_item_0", com.a23.games.R.layout.pf_bonus_ratio_info_item);
      sKeys.put("layout/pf_change_username_0", com.a23.games.R.layout.pf_change_username);
      sKeys.put("layout-land/pf_change_username_0", com.a23.games.R.layout.pf_change_username);
      sKeys.put("layout/pf_chips_info_0", com.a23.games.R.layout.pf_chips_info);
      sKeys.put("layout-land/pf_chips_info_0", com.a23.games.R.layout.pf_chips_info);
      sKeys.put("layout-land/pf_contacts_list_item_0", com.a23.games.R.layout.pf_contacts_list_item);
      sKeys.put("layout/pf_contacts_list_item_0", com.a23.games.R.layout.pf_contacts_list_item);
      sKeys.put("layout/pf_gst_addcash_edit_dialog_0", com.a23.games.R.layout.pf_gst_addcash_edit_dialog);
      sKeys.put("layout-land/pf_gst_addcash_edit_dialog_0", com.a23.games.R.layout.pf_gst_addcash_edit_dialog);
      sKeys.put("layout-land/pf_gst_calculation_dialog_0", com.a23.games.R.layout.pf_gst_calculation_dialog);
      sKeys.put("layout/pf_gst_calculation_dialog_0", com.a23.games.R.layout.pf_gst_calculation_dialog);
      // pf_gstbonus_scratch_view has only its landscape key, so
      // getLayoutId("layout/pf_gstbonus_scratch_view_0") returns 0.
      sKeys.put("layout-land/pf_gstbonus_scratch_view_0", com.a23.games.R.layout.pf_gstbonus_scratch_view);
      sKeys.put("layout/pf_gv_vouchers_list_0", com.a23.games.R.layout.pf_gv_vouchers_list);
      sKeys.put("layout-land/pf_gv_vouchers_list_0", com.a23.games.R.layout.pf_gv_vouchers_list);
      sKeys.put("layout-land/pf_how_does_work_adapter_0", com.a23.games.R.layout.pf_how_does_work_adapter);
      sKeys.put("layout/pf_how_does_work_adapter_0", com.a23.games.R.layout.pf_how_does_work_adapter);
      sKeys.put("layout-land/pf_instant_locked_bonus_dialo_0", com.a23.games.R.layout.pf_instant_locked_bonus_dialo);
      sKeys.put("layout/pf_instant_locked_bonus_dialo_0", com.a23.games.R.layout.pf_instant_locked_bonus_dialo);
      sKeys.put("layout/pf_location_loading_cl_0", com.a23.games.R.layout.pf_location_loading_cl);
      sKeys.put("layout/pf_my_referrals_0", com.a23.games.R.layout.pf_my_referrals);
      sKeys.put("layout-land/pf_my_referrals_0", com.a23.games.R.layout.pf_my_referrals);
      sKeys.put("layout-land/pf_player_details_0", com.a23.games.R.layout.pf_player_details);
      sKeys.put("layout/pf_player_details_0", com.a23.games.R.layout.pf_player_details);
      sKeys.put("layout/pf_playermenu_header_0", com.a23.games.R.layout.pf_playermenu_header);
      sKeys.put("layout-land/pf_playermenu_header_0", com.a23.games.R.layout.pf_playermenu_header);
      sKeys.put("layout-land/pf_quick_menu_item_0", com.a23.games.R.layout.pf_quick_menu_item);
      sKeys.put("layout/pf_quick_menu_item_0", com.a23.games.R.layout.pf_quick_menu_item);
      sKeys.put("layout-land/pf_real_time_communication_dialog_0", com.a23.games.R.layout.pf_real_time_communication_dialog);
      sKeys.put("layout/pf_real_time_communication_dialog_0", com.a23.games.R.layout.pf_real_time_communication_dialog);
      sKeys.put("layout/pf_redeem_pending_cancel_webview_dialog_0", com.a23.games.R.layout.pf_redeem_pending_cancel_webview_dialog);
      sKeys.put("layout/pf_redeemacepoints_info_dialog_0", com.a23.games.R.layout.pf_redeemacepoints_info_dialog);
      sKeys.put("layout-land/pf_redeemacepoints_info_dialog_0", com.a23.games.R.layout.pf_redeemacepoints_info_dialog);
      sKeys.put("layout/pf_referral_deposit_bonus_dialog_0", com.a23.games.R.layout.pf_referral_deposit_bonus_dialog);
      sKeys.put("layout-land/pf_referral_deposit_bonus_dialog_0", com.a23.games.R.layout.pf_referral_deposit_bonus_dialog);
      sKeys.put("layout/pf_referral_deposit_bonus_list_0", com.a23.games.R.layout.pf_referral_deposit_bonus_list);
      sKeys.put("layout-land/pf_retriveaccount_0", com.a23.games.R.layout.pf_retriveaccount);
      sKeys.put("layout/pf_retriveaccount_0", com.a23.games.R.layout.pf_retriveaccount);
      sKeys.put("layout/pf_signup_otp_dialog_0", com.a23.games.R.layout.pf_signup_otp_dialog);
      sKeys.put("layout-land/pf_signup_otp_dialog_0", com.a23.games.R.layout.pf_signup_otp_dialog);
      sKeys.put("layout-land/pf_social_link_account_dialog_0", com.a23.games.R.layout.pf_social_link_account_dialog);
      sKeys.put("layout/pf_social_link_account_dialog_0", com.a23.games.R.layout.pf_social_link_account_dialog);
      sKeys.put("layout/pf_social_link_account_layout_0", com.a23.games.R.layout.pf_social_link_account_layout);
      sKeys.put("layout-land/pf_social_link_account_layout_0", com.a23.games.R.layout.pf_social_link_account_layout);
      sKeys.put("layout/pf_tandc_inflate_0", com.a23.games.R.layout.pf_tandc_inflate);
      sKeys.put("layout-land/pf_tandc_inflate_0", com.a23.games.R.layout.pf_tandc_inflate);
      sKeys.put("layout/pf_username_edit_final_confirm_screen_0", com.a23.games.R.layout.pf_username_edit_final_confirm_screen);
      sKeys.put("layout-land/pf_username_edit_final_confirm_screen_0", com.a23.games.R.layout.pf_username_edit_final_confirm_screen);
      sKeys.put("layout-land/pf_username_edit_screen_0", com.a23.games.R.layout.pf_username_edit_screen);
      sKeys.put("layout/pf_username_edit_screen_0", com.a23.games.R.layout.pf_username_edit_screen);
      sKeys.put("layout-land/pf_username_edit_success_0", com.a23.games.R.layout.pf_username_edit_success);
      sKeys.put("layout/pf_username_edit_success_0", com.a23.games.R.layout.pf_username_edit_success);
      sKeys.put("layout-land/pf_username_edit_unavailable_0", com.a23.games.R.layout.pf_username_edit_unavailable);
      sKeys.put("layout/pf_username_edit_unavailable_0", com.a23.games.R.layout.pf_username_edit_unavailable);
      sKeys.put("layout-land/pf_username_suggestion_block_0", com.a23.games.R.layout.pf_username_suggestion_block);
      sKeys.put("layout/pf_username_suggestion_block_0", com.a23.games.R.layout.pf_username_suggestion_block);
      sKeys.put("layout/pk_addcash_limits_dialog_0", com.a23.games.R.layout.pk_addcash_limits_dialog);
      sKeys.put("layout-land/pk_addcash_limits_dialog_0", com.a23.games.R.layout.pk_addcash_limits_dialog);
      // Only the landscape key exists for pk_lb_winnings, while poker_lb_winnings below has two
      // keys.
      sKeys.put("layout-land/pk_lb_winnings_0", com.a23.games.R.layout.pk_lb_winnings);
      sKeys.put("layout-land/poker_addcash_limits_view_0", com.a23.games.R.layout.poker_addcash_limits_view);
      sKeys.put("layout/poker_addcash_limits_view_0", com.a23.games.R.layout.poker_addcash_limits_view);
      sKeys.put("layout-land/poker_lb_winnings_0", com.a23.games.R.layout.poker_lb_winnings);
      sKeys.put("layout/poker_lb_winnings_0", com.a23.games.R.layout.poker_lb_winnings);
      sKeys.put("layout/progress_button_0", com.a23.games.R.layout.progress_button);
      sKeys.put("layout-land/progress_button_0", com.a23.games.R.layout.progress_button);
      sKeys.put("layout-land/push_notifications_bottom_sheet_fragment_0", com.a23.games.R.layout.push_notifications_bottom_sheet_fragment);
      sKeys.put("layout/push_notifications_bottom_sheet_fragment_0", com.a23.games.R.layout.push_notifications_bottom_sheet_fragment);
      sKeys.put("layout-land/responsible_game_adapter_0", com.a23.games.R.layout.responsible_game_adapter);
      // This is the last key, bringing the count to 173, the capacity given to the map above.
      sKeys.put("layout/responsible_game_adapter_0", com.a23.games.R.layout.responsible_game_adapter);
    }
  }
}
