package com.a23.games.communication;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import com.a23.core.localization.LanguageConfig;
import com.a23.games.AddCash.View.AddCashActivity;
import com.a23.games.AnimIds;
import com.a23.games.AppConstants;
import com.a23.games.Constants.Constants;
import com.a23.games.Constants.StringConstants;
import com.a23.games.StringIds;
import com.a23.games.Utils.AppUtils;
import com.a23.games.activity.A23OffersActivity;
import com.a23.games.activity.GiftVouchersActivity;
import com.a23.games.activity.KycActivity;
import com.a23.games.activity.KycVerificationActivity;
import com.a23.games.activity.MissionsActivity;
import com.a23.games.activity.PlatformAddcashlimitV2;
import com.a23.games.activity.PreferencesActivity;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.analytics.clevertap.EventModel;
import com.a23.games.analytics.plotline.PlotlineTracker;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.EventLogger;
import com.a23.games.common.PlayAppConfig;
import com.a23.games.dialogs.EmailInputDialog;
import com.a23.games.dialogs.ExternalLinkDialog;
import com.a23.games.dialogs.KycBottomSheet2;
import com.a23.games.dialogs.LogoutDialog;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.dialogs.SetPasswordDialog;
import com.a23.games.fragments.LanguageSelectionDialog;
import com.a23.games.hambergermenu.NewContactUsActivity;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.model.UserModel;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.refernearn.A23ReferralActivity;
import com.a23.games.socket.SocketManager;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.a23.games.userpreferences.models.UserPreferencesResponse;
import com.a23.games.userpreferences.presenters.PresenterFactory;
import com.google.gson.Gson;
import java.util.HashMap;

import org.json.JSONObject;

public class CommunicationHandler {
    private String tag = getClass().getSimpleName();

    public String currentState = "N";
    public int retryCount;
    Activity activity;
    public boolean isActive = false;



    public void openSelectedScreen(final Context context,final HashMap<String, String> argObj,String from) {
        HashMap<String, String> hashmapObj = new HashMap<>();
        hashmapObj.putAll(argObj);
        if(hashmapObj.containsKey("location")){
            hashmapObj.put("Location", hashmapObj.get("location"));
        }
        String action = hashmapObj.get("Location");
        String clickLocation = hashmapObj.get("clickLocation");
        AppLogger.getInstance().log(tag, "openSelectedScreenOnAction:...context" + context + "..." + hashmapObj + ".." + action +"...apkurl value"+hashmapObj.get("apkUrl")+"....fromScreen"+from+"....clickLocation"+clickLocation );
        try {
            AppUtils.getInstance().clearPendingActions();
            Context mContext = context instanceof Application ? AppSession.getInstance().getCurrentContext() : context;
            currentState ="N";
            if ("openActiveOffers".equalsIgnoreCase(action) || "ActiveOffers".equalsIgnoreCase(action)) {

                try {
                    if (clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                        if( clickLocation.toLowerCase().contains("quick")){
                            CleverTapAnalytics.getInstance().setMenuSource("Quick menu");
                            CleverTapAnalytics.getInstance().trackClick("PF_c_Offers_click","Quick menu","A23Bonus");
                        }else if( clickLocation.toLowerCase().contains("wrench")){
                            CleverTapAnalytics.getInstance().setMenuSource("Wrench menu");
                            CleverTapAnalytics.getInstance().trackClick("PF_c_Offers_click","Wrench menu","A23Bonus");
                        }else {
                            CleverTapAnalytics.getInstance().trackClick("PF_c_Offers_click","","A23Bonus");
                        }

                    }
                    if (AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isActiveOffersEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else {  boolean isEventTriggered = executeLocationCheck("ActiveOffers", hashmapObj, mContext, action);
                        AppLogger.getInstance().log("ActiveOffers case1>>>", "" + isEventTriggered);
                        if (isEventTriggered) {
                            if("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)) {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                AppSession.getInstance().setWebViewPage("PokerOffers");
                                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                                mContext.startActivity(intent);
                            }
                            if("POKER2ANDROID".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)){
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                AppSession.getInstance().setWebViewPage("PokerOffers");
                                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                                mContext.startActivity(intent);
                            }else {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                intent.putExtra("clickLocation",clickLocation);
                                intent.putExtra("platformDeeplinkDataMap", hashmapObj);

                                AppSession.getInstance().setWebViewPage("Active Offers");
                                mContext.startActivity(intent);
                            }

                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openLanguage".equalsIgnoreCase(action)) {
                try {
                    String platformVersionJsonData = AppSession.getInstance().getPlatformVersionJson();
                    PlatformVersionDetailsModel model = new Gson().fromJson(platformVersionJsonData, PlatformVersionDetailsModel.class);
                    LanguageConfig data = model.getLanguageConfig();
                    CleverTapAnalytics.getInstance().trackLanguageClick("wrench menu");
                    if (data != null && data.getLanguages() != null && !data.getLanguages().isEmpty()) {
                        if (!AppSession.getInstance().getPreferenceManager().shouldSkipLanguageDialog(mContext)) {
                            LanguageSelectionDialog languageDialog = new LanguageSelectionDialog(data);
                            if (mContext instanceof AppCompatActivity) {
                                AppCompatActivity activity = (AppCompatActivity) mContext;
                                languageDialog.show(activity.getSupportFragmentManager(), "language_selection_dialog");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openMyAccount".equalsIgnoreCase(action) ||
                    "Myaccount".equalsIgnoreCase(action)||
                    "Profile".equalsIgnoreCase(action)||
                    "KYC".equalsIgnoreCase(action)) {

                try {
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null &&
                            ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) ||
                                    "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext,
                                mContext.getResources().getString(StringIds.pf_fb_restrict),
                                Constants.getDisabledAccountMessage(),
                                mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"myaccount")) {

                        if (clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                            if (clickLocation.toLowerCase().contains("quick")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu", "quick menu");
                            } else if (clickLocation.toLowerCase().contains("wrench")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu","hamburger menu");
                            } else if (clickLocation.toLowerCase().contains("fromplbranchutils")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu","deepLink");
                            }
                        } else if ( from.toLowerCase().contains("pllobbyfooter")){
                            CleverTapAnalytics.getInstance().trackMyAccountClick("menu","footer");
                        }else {
                            CleverTapAnalytics.getInstance().trackMyAccountClick("menu",from);
                        }

                        Intent intent = new Intent(mContext, KycActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mContext.startActivity(intent);
                        AppLogger.getInstance().trackJourney("MyAccount_Load_Start");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("verifyPAN".equalsIgnoreCase(action)) {

                try {
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null &&
                            ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) ||
                                    "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext,
                                mContext.getResources().getString(StringIds.pf_fb_restrict),
                                Constants.getDisabledAccountMessage(),
                                mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"myaccount")) {
                        if (clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                            if (clickLocation.toLowerCase().contains("quick")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu","quick menu");
                            } else if (clickLocation.toLowerCase().contains("wrench")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu","hamburger menu");
                            } else if (clickLocation.toLowerCase().contains("fromplbranchutils")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu","deepLink");
                            }
                        } else if ( from.toLowerCase().contains("pllobbyfooter")){
                            CleverTapAnalytics.getInstance().trackMyAccountClick("menu","footer");
                        }else {
                            CleverTapAnalytics.getInstance().trackMyAccountClick("menu",from);
                        }
                        Intent intent = new Intent(mContext, KycActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("fromType", "verifyPAN");
                        mContext.startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("openRedeemPolicy".equalsIgnoreCase(action)) {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation",clickLocation);
                    AppSession.getInstance().setWebViewPage("redeem_policy_page");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }


            } else if ("openMyWallet".equalsIgnoreCase(action)) {
                try {
                    CleverTapAnalytics.getInstance().trackClick("PF_c_mywallet_click",clickLocation,"");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null &&
                            ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) ||
                                    "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext,
                                mContext.getResources().getString(StringIds.pf_fb_restrict),
                                Constants.getDisabledAccountMessage(),
                                mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else if (AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isMyWalletEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else {

                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {

                            if (executeLocationCheck("MyWallet", hashmapObj, mContext, action)) {
                                AppLogger.getInstance().trackJourney("my wallet click");
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                intent.putExtra("clickLocation",clickLocation);
                                intent.putExtra("platformDeeplinkDataMap", hashmapObj);

                                AppSession.getInstance().setWebViewPage("Walletinfo");
                                mContext.startActivity(intent);
                            }

                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openLogout".equalsIgnoreCase(action) || "Logout".equalsIgnoreCase(action)) {
                CleverTapAnalytics.getInstance().trackClick("PF_c_Logout_click",clickLocation,"");
                LogoutDialog logoutDialog = new LogoutDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,"logoutclick");
                AppSession.getInstance().setLogoutDialog(logoutDialog);

            } else if ("openAddCashLimits".equalsIgnoreCase(action) || "PurchaseLimits".equalsIgnoreCase(action)) {
                try {

                    if ("fromKYC".equalsIgnoreCase(from)) {
                        AppSession.getInstance().setAddCashSource("MyAccount_AddCashLimits");
                    } else {
                        AppSession.getInstance().setAddCashSource("Menu_AddCashLimits");

                    }
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"addcashlimits")) {
                        if (AppSession.getInstance().getPlayAppConfig() != null  && !AppSession.getInstance().getPlayAppConfig().isAddCashLimitsEnabled()) {
                            String restrictionMsg = Constants.getUnavailableFeatureMessage();
                            MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                            AppSession.getInstance().setMessageDialog(messageDialog);

                        } else {
                            boolean isEventTriggered=executeLocationCheck("AddCashLimits", hashmapObj, mContext, action);
                            if (!isEventTriggered){
                                return;
                            }
                            if (AppUtils.getInstance().isRestrictedUser() ) {
                                if (AppLogger.getInstance().isFantasyChannel()) {
                                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_pl_premium_access),mContext.getResources().getString(StringIds.pf_pl_fantasy_access_msg),mContext.getResources().getString(StringIds.lobby_footer_addcash_tv));
                                    AppSession.getInstance().setMessageDialog(messageDialog);
                                } else if (AppLogger.getInstance().isPokerChannel()) {
                                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_pl_premium_access),mContext.getResources().getString(StringIds.pf_pl_poker_access_msg),mContext.getResources().getString(StringIds.lobby_footer_addcash_tv));
                                    AppSession.getInstance().setMessageDialog(messageDialog);
                                } else {
                                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_pl_premium_access),mContext.getResources().getString(StringIds.pf_pl_access_msg),mContext.getResources().getString(StringIds.lobby_footer_addcash_tv));
                                    AppSession.getInstance().setMessageDialog(messageDialog);
                                }
                            } else if (!isKycVerified()) {
                                showTranslucentDialog(mContext, action);

                            } else {
                                if (mContext != null && isEventTriggered) {
                                    Intent intent = new Intent(mContext, PlatformAddcashlimitV2.class);
                                    intent.putExtra("tabToHighlight",hashmapObj.get("rgLimitsTab"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    mContext.startActivity(intent);
                                    AppLogger.getInstance().trackJourney("AddCashLimits_load_Start");
                                }
                            }

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("openGiftVouchers".equalsIgnoreCase(action) || "GiftVoucher".equalsIgnoreCase(action)) {
                if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isGiftVouchersEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);
                    return;

                } else if (AppSession.getInstance().getPlayerProfile() != null && clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                    if (clickLocation.toLowerCase().contains("quick")) {
                        CleverTapAnalytics.getInstance().trackGiftVoucherClick("quick menu",AppSession.getInstance().getPlayerProfile().getUserType());

                    } else if (clickLocation.toLowerCase().contains("wrench")) {
                        CleverTapAnalytics.getInstance().trackGiftVoucherClick("hamburger menu",AppSession.getInstance().getPlayerProfile().getUserType());

                    } else if (clickLocation.toLowerCase() == null && ("APS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)
                            || "OEMAPS1".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel))) {
                        CleverTapAnalytics.getInstance().trackGiftVoucherClick(null,AppSession.getInstance().getPlayerProfile().getUserType());

                    }else if (clickLocation.toLowerCase().contains("fromplbranchutils")) {
                        CleverTapAnalytics.getInstance().trackGiftVoucherClick("deepLink",AppSession.getInstance().getPlayerProfile().getUserType());
                    }
                }
                if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"gv")) {


                    if (!isKycVerified()) {
                        showTranslucentDialog(mContext, action);

                    } else {
                        if (executeLocationCheck("GiftVouchers", hashmapObj, mContext, action)) {
                            Intent intent = new Intent(mContext, GiftVouchersActivity.class);
                            intent.putExtra("clickLocation",clickLocation);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            mContext.startActivity(intent);
                            AppLogger.getInstance().trackJourney("GiftVouchers_Load_Start");
                        }

                    }

                }

            } else if ("openAddCash".equalsIgnoreCase(action) || "BuyChips".equalsIgnoreCase(action) || "RedeemAcePoints".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null) {
                        try {
                            if (clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                                AppSession.getInstance().setAddCashSource(clickLocation);
                            } else if (hashmapObj.get("addCashSrc") != null && "rummy".equalsIgnoreCase(hashmapObj.get("addCashSrc"))) {
                                if (hashmapObj.get("from") != null && "react".equalsIgnoreCase(hashmapObj.get("from"))) {
                                    AppSession.getInstance().setAddCashSource("Rummy_wallet page");

                                } else {
                                    AppSession.getInstance().setAddCashSource("Rummy_Lobby");

                                }

                            }

                            if (!getInstance().checkSelfExclusion(mContext) && !getInstance().checkTimeOut(mContext,"addcash")) {

                                if (AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isAddCashEnabled()) {
                                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                                    AppSession.getInstance().setMessageDialog(messageDialog);

                                    AppLogger.getInstance().trackAddCashResult(AppSession.getInstance().getAddCashSource(), "Other", hashmapObj);

                                } else if (!isKycVerified()) {
                                    showTranslucentDialog(mContext, action);

                                } else if (!AppSession.getInstance().isAddCashAllowed()) {
                                    String color = AppLogger.getInstance().getRestrictionMessage(mContext, AppSession.getInstance().getAppDetails().channel);
                                    AppLogger.getInstance().trackAddCashResult(AppSession.getInstance().getAddCashSource(), "Other", hashmapObj);

                                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), AppLogger.getInstance().translate(color), mContext.getResources().getString(StringIds.pf_pl_okay));
                                    AppSession.getInstance().setMessageDialog(messageDialog);

                                } else {
                                    if (AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                                        AppLogger.getInstance().trackAddCashResult(AppSession.getInstance().getAddCashSource(), "Other", hashmapObj);

                                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                                        AppSession.getInstance().setMessageDialog(messageDialog);

                                    } else {
                                        UserModel playerProfileData=AppSession.getInstance().getUserModel();
                                        boolean isEligible=playerProfileData !=null &&  playerProfileData.hasKycDocuments() && playerProfileData.isLocationVerified() ? true: executeLocationCheck("AddCash_Redeem", hashmapObj, mContext, action);
                                        if (isEligible) {
                                            AppSession.getInstance().setAddCashFlag("false");
                                            AppLogger.getInstance().trackAddCashResult(AppSession.getInstance().getAddCashSource(), "Success", hashmapObj);

                                            Intent intent = new Intent(mContext, AddCashActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                            if ("RedeemAcePoints".equalsIgnoreCase(action)) {
                                                hashmapObj.put("sub_type", "acepointsredeem");
                                            }
                                            intent.putExtra("addCashHashmapData", hashmapObj);
                                            mContext.startActivity(intent);
                                            AppLogger.getInstance().trackJourney("AddCash_Load_Start");
                                        }

                                    }
                                }

                            } else {
                                AppLogger.getInstance().trackAddCashResult(AppSession.getInstance().getAddCashSource(), "Other", hashmapObj);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }



            } else if ("openMissions".equalsIgnoreCase(action) || "Missions".equalsIgnoreCase(action)) {
                try {
                    CleverTapAnalytics.getInstance().trackClick("PF_c_missions_click", clickLocation, "");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else if (AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isMissionsEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"mission")) {
                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {
                            if (executeLocationCheck("Missions", hashmapObj, mContext, action)) {
                                if ("PKAPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) || "IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)
                                        || "POKER2ANDROID".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)
                                        || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)) {
                                    Intent intent = new Intent(mContext, MissionsActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    mContext.startActivity(intent);

                                } else {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    AppSession.getInstance().setWebViewPage("a23GamesMissions");
                                    intent.putExtra("clickLocation",clickLocation);
                                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                                    mContext.startActivity(intent);
                                    AppLogger.getInstance().trackJourney("Missions_Load_Start");
                                }

                            }

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            } else if ("openLegality".equalsIgnoreCase(action) || "Legality".equalsIgnoreCase(action)) {
                try {
                    CleverTapAnalytics.getInstance().trackClick("PF_c_Legality_click",null,"");
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation",clickLocation);
                    AppSession.getInstance().setWebViewPage("Legality");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("LanguagePreferences".equalsIgnoreCase(action)) {
                if (AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isPreferencesEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                } else {
                    Intent intent = new Intent(mContext, PreferencesActivity.class);
                    mContext.startActivity(intent);
                }
            } else if ("PersonalisationConsent".equalsIgnoreCase(action)) {
                if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isPreferencesEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                } else {
                    Intent intent = new Intent(mContext, PreferencesActivity.class);
                    intent.putExtra("PersonalisationConsent", "PersonalisationConsent");
                    mContext.startActivity(intent);
                }
            } else if ("openVIPCorner".equalsIgnoreCase(action) || "vipCorner".equalsIgnoreCase(action)) {

                try {
                    if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isVipCornerEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else if (mContext != null) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        AppSession.getInstance().setWebViewPage("VIP Corner");
                        intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                        mContext.startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openVIP".equalsIgnoreCase(action) || "vipClub".equalsIgnoreCase(action)) {
                if (mContext != null) {
                    try {
                        CleverTapAnalytics.getInstance().trackClick("PF_c_VIP_click",clickLocation,"");
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        AppSession.getInstance().setWebViewPage("VIP Club");
                        intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                        mContext.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            } else if ("RioPage".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("RioPage");
                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                mContext.startActivity(intent);

            } else if ("Notification denied".equalsIgnoreCase(action) || "Notification_denied".equalsIgnoreCase(action)) {
                try {
                    NotificationUtils.getInstance().requestPermission((Activity) mContext);
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openaadharverifaction".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null) {
                        if (AppSession.getInstance().getPlayerProfile().isAadhaarFlowEnabled()) {
                            openHyperKycActivity(mContext, "AADHAR", "");

                        } else {
                            Intent intent = new Intent(mContext, KycVerificationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            mContext.startActivity(intent);

                            AppLogger.getInstance().trackJourney("Kyc_load_start");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openHyperKYC".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null) {
                        if (AppSession.getInstance().getPlayerProfile().isHyperKycFlowEnabled()) {
                            openHyperKycActivity(mContext, "addCashLimits", "");

                        } else {
                            Intent intent = new Intent(mContext, KycActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            mContext.startActivity(intent);

                            AppLogger.getInstance().trackJourney("Kyc_load_start");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openSecurity".equalsIgnoreCase(action) || "Security".equalsIgnoreCase(action)) {
                if (mContext != null) {
                    try {
                        CleverTapAnalytics.getInstance().trackClick("PF_c_Security_click",null,"");
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("clickLocation",clickLocation);
                        AppSession.getInstance().setWebViewPage("Security");
                        intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                        mContext.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            } else if ("openT&C".equalsIgnoreCase(action) || "TermsConditions".equalsIgnoreCase(action)) {
                if (mContext != null) {
                    try {
                        CleverTapAnalytics.getInstance().trackClick("PF_c_TermsAndConditions_click",null,"");
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("clickLocation",clickLocation);
                        AppSession.getInstance().setWebViewPage("T&C");
                        intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                        mContext.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            } else if ("openMoreaboutRG".equalsIgnoreCase(action) || "openResponsibleGaming".equalsIgnoreCase(action) || "ResponsibleGaming".equalsIgnoreCase(action)) {

                try {
                    CleverTapAnalytics.getInstance().trackClick("PF_c_RG_click",clickLocation,"");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {

                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else {
                        if (mContext != null) {
                            if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isResponsibleGamingEnabled()) {
                                String restrictionMsg = Constants.getUnavailableFeatureMessage();
                                MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                                AppSession.getInstance().setMessageDialog(messageDialog);
                            } else {
                                CommonMethods.openResponsibleGaming(mContext, hashmapObj);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("openR&E".equalsIgnoreCase(action) || "ReferNEarn".equalsIgnoreCase(action)) {
                CleverTapAnalytics.getInstance().trackClick("PF_c_ReferAndEarn_click",clickLocation,"");
                if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isReferEarnEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                } else {
                    if (action.equalsIgnoreCase("ReferNEarn")) {
                        hashmapObj.put("clicklocation", "Deeplink");
                    }
                    boolean isElegible = executeLocationCheck("openReferNearn", hashmapObj, mContext, action);
                    if (isElegible) {
                        CleverTapAnalytics.getInstance().trackRedirectEvent("RNE_Redirect",clickLocation);

                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("clickLocation",clickLocation);
                        AppSession.getInstance().setWebViewPage("Refer&amp;Earn");
                        intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                        mContext.startActivity(intent);

                    }

                }

            } else if ("openContactUs".equalsIgnoreCase(action)) {

                try {
                    if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isContactUsEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else {
                        CleverTapAnalytics.getInstance().trackClick("PF_c_ContactUs_click",null,"");
                        Intent intent = new Intent(mContext, NewContactUsActivity.class);
                            intent.putExtra("newContactUsHashmapData",hashmapObj);
                        mContext.startActivity(intent);
                        if(clickLocation != null && !"".equalsIgnoreCase(clickLocation) &&
                                (clickLocation.toLowerCase().contains("wrench") || clickLocation.toLowerCase().contains("sidemenu"))){
                            CleverTapAnalytics.getInstance().trackContactUs("CS_ContactUs",AppUtils.getInstance().getUserStatus(),"");
                        }
                        PlotlineTracker.getInstance().track("PF_c_contactus_pageload");
                        AppLogger.getInstance().trackJourney("ContactUs_Load_Start");
                    }
                } catch (Exception e) {
                    AppLogger.getInstance().logException(mContext,e);
                }
            }else if ("openLeaderboard".equalsIgnoreCase(action) ||"Leaderboard".equalsIgnoreCase(action)||"SkillPointsLeaderBoard".equalsIgnoreCase(action)){
                openLeaderboard(mContext,clickLocation,hashmapObj,action);
            } else if ("openBonusSummary".equalsIgnoreCase(action) || "BonusSummary".equalsIgnoreCase(action)) {

                if (mContext != null) {
                    try {
                        if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isBonusSummaryEnabled()) {
                            String restrictionMsg = Constants.getUnavailableFeatureMessage();
                            MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                            AppSession.getInstance().setMessageDialog(messageDialog);

                        } else {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("clickLocation",clickLocation);
                            AppSession.getInstance().setWebViewPage("bonussummary");
                            intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                            mContext.startActivity(intent);
                            AppLogger.getInstance().trackJourney("Bonus_Summery_Load_Start");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if ("ChangePassword".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && !AppSession.getInstance().getPlayerProfile().hasPassword()) {
                        AppSession.getInstance().setPasswordDialog(new SetPasswordDialog(mContext, "kyc"));
                    } else {
                        AppUtils.getInstance().navigateTo(mContext, StringConstants.CHANGE_PASSWORD_ROUTE);
                        LoginPresenter.getInstance().openLogin(mContext, "", "");
                        AppSession.getInstance().setLoggedIn(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("RedeemOptions".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else if (AppSession.getInstance().getPlayAppConfig() != null  && !AppSession.getInstance().getPlayAppConfig().isRedeemEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else {
                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {
                            if("kycPanVerification".equalsIgnoreCase(hashmapObj.get("clickLocation")) || !AppUtils.getInstance().isRestrictedUser()) {
                                if (executeLocationCheck("RedeemOptions", hashmapObj, mContext, action)) {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    intent.putExtra("clickLocation",clickLocation);
                                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                                    if (hashmapObj.containsKey("from")) {
                                        intent.putExtra("reactLocation", hashmapObj.get("from"));
                                    }
                                    AppSession.getInstance().setWebViewPage("redeem");
                                    mContext.startActivity(intent);
                                }
                            }else {
                                MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_pl_premium_access),mContext.getResources().getString(StringIds.pf_pl_access_msg),mContext.getResources().getString(StringIds.lobby_footer_addcash_tv)
                                );
                                AppSession.getInstance().setMessageDialog(messageDialog);
                            }
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if("openRakeBack".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    }  else {
                        if (mContext != null && executeLocationCheck("RakeBack", hashmapObj, mContext, action)) {

                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            AppSession.getInstance().setWebViewPage("RakeBack");
                            mContext.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else if ("openLoyalityProgram".equalsIgnoreCase(action)) {
                try {
                    if (getInstance().launchKycWithEvent(mContext, "Loyalty")) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppSession.getInstance().setWebViewPage("Loyalty");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else if ("openLoyalty".equalsIgnoreCase(action)) {
                try {
                    if (executeLocationCheck("Loyalty", hashmapObj, mContext, action)) {
                        if (getInstance().launchKycWithEvent(mContext, "Loyalty")) {
                            return;
                        }
                        HashMap<String, Object> mutableMap = new HashMap<>();
                        if (null != AppSession.getInstance().getPlayerProfile()) {
                            mutableMap.put("userID", AppSession.getInstance().getPlayerProfile().getUserId());
                            mutableMap.put("subscription_type", AppSession.getInstance().getPlayerProfile().getSubscriptionType());
                            mutableMap.put("AceLevel", AppSession.getInstance().getPlayerProfile().getAceLevel());
                        }
                        mutableMap.put("channel", AppSession.getInstance().getAppDetails().channel);
                        mutableMap.put("clickLocation", clickLocation);
                        EventModel eventModel = new EventModel();
                        eventModel.setEventName("PF_c_click_Royale_Club_icon");
                        eventModel.setProperties(mutableMap);
                        CleverTapAnalytics.getInstance().pushEvent(eventModel);

                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("clickLocation", clickLocation);
                            AppSession.getInstance().setWebViewPage("Loyality");
                            intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                            mContext.startActivity(intent);
                            AppLogger.getInstance().trackJourney("Loyality_load_start");

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }else if ("openUpgradeApp".equalsIgnoreCase(action)) {
                try {
                    AppLogger.getInstance().log("IPMANupgradeAPP3",""+action);
                    if (AppSession.getInstance().getUpgradeManager() != null)
                    {
                        AppLogger.getInstance().log("IPMANupgradeAPP4",""+action);

                        AppSession.getInstance().getUpgradeManager().showUpgrade(mContext,"menuclick");
                    }
                } catch (Exception e) {

                    AppLogger.getInstance().logException(null,e);
                }

            }else if ("openUpgradeAppCT".equalsIgnoreCase(action)) {
                try {
                    String upgradedetailsInStringFormat = hashmapObj.get("versionUpgradeData");
                    String channelCT = hashmapObj.get("channel");
                    if (AppSession.getInstance().getAppDetails().channel.equalsIgnoreCase(channelCT)) {
                        PlatformVersionDetailsModel upgradeDetails = new Gson().fromJson(upgradedetailsInStringFormat, PlatformVersionDetailsModel.class);
                        AppUtils.getInstance().showUpgradeDialog(mContext, upgradeDetails);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }else if ("downloadAppFromCT".equalsIgnoreCase(action)) {
                try {

                    String channelCT = hashmapObj.get("channel");
                    String upgradedetailsInStringFormat = hashmapObj.get("versionUpgradeData");
                    PlatformVersionDetailsModel upgradeDetails = new Gson().fromJson(upgradedetailsInStringFormat, PlatformVersionDetailsModel.class);
                    AppSession.getInstance().setVersionDetails(upgradeDetails);
                    if (AppSession.getInstance().getAppDetails().channel.equalsIgnoreCase(channelCT)) {
                        AppUtils.getInstance().downloadUpgrade(mContext, upgradeDetails);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            else if ("ExternalAppRedirection".equalsIgnoreCase(action)) {

                if(!"HPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)&& !"GFPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)
                        && !"GAPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) ) return;
                String playStoreUrl = hashmapObj.get("PlayStoreUrl");
                openAppOrStore(mContext, hashmapObj.get("targetedPackageName"), playStoreUrl);
            } else if ("openPlayContactUs".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("clickLocation",clickLocation);
                AppSession.getInstance().setWebViewPage("playcontactus");
                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                mContext.startActivity(intent);
            } else if ("RummyGamePass".equalsIgnoreCase(action)) {
                if(AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isGamePassEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                }else {
                    if (executeLocationCheck("playPass", hashmapObj, mContext, action)) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        if (hashmapObj.containsKey("voucherCode")) {
                            hashmapObj.put("Location", "GamePass");
                        }
                        intent.putExtra("reactLocation", action);
                        intent.putExtra("deeplinkdata", hashmapObj);
                        intent.putExtra("clickLocation",clickLocation);
                        AppSession.getInstance().setWebViewPage("RummyGamePass");
                        mContext.startActivity(intent);
                        AppLogger.getInstance().trackJourney("Play_Pass_Load_Start");

                        String gpSessionId = SocketManager.getInstance().getSessionId();
                        if (AppSession.getInstance().getSocketClient() != null) {
                            AppSession.getInstance().getSocketClient().send(gpSessionId);
                        }
                        CleverTapAnalytics.getInstance().trackGamePassClick(action, isGamePassAvailable(),clickLocation);



                    }
                }

            }else if ("GamePass".equalsIgnoreCase(action)) {
                if(AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isGamePassEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                }else {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("reactLocation", action);
                    intent.putExtra("deeplinkdata", hashmapObj);
                    intent.putExtra("clickLocation",clickLocation);
                    AppSession.getInstance().setWebViewPage("GamePass");
                    mContext.startActivity(intent);

                        String gpSessionId = SocketManager.getInstance().getSessionId();
                        if (AppSession.getInstance().getSocketClient() != null) {
                            AppSession.getInstance().getSocketClient().send(gpSessionId);
                        }
                        CleverTapAnalytics.getInstance().trackGamePassClick(action, isGamePassAvailable(),clickLocation);

                }

            }else if ("openLBAllWinnings".equalsIgnoreCase(action) || "openPokerLeaderBoard".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else if (mContext != null && executeLocationCheck("pokerLeaderBoard", hashmapObj, mContext, action)) {
                        if(AppSession.getInstance().getAppDetails().channel.equalsIgnoreCase("A23APS") || AppSession.getInstance().getAppDetails().channel.equalsIgnoreCase("PAPS")) {
                            HashMap<String, String> dataMap = new HashMap<>();
                            dataMap.put("Location", action);
                            dataMap.put("Game", "Poker");
                            if (AppSession.getInstance().getPokerLauncher() != null) {
                                AppSession.getInstance().getPokerLauncher().openScreen(dataMap);
                            }
                            return;
                        }
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        if("openLBAllWinnings".equalsIgnoreCase(action)){
                            AppSession.getInstance().setWebViewPage("PklBAllWinnings");
                        }else {
                            AppSession.getInstance().setWebViewPage("PokerLeaderBoard");
                        }
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openTargetedWebView".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("targetDeeplinkMap", hashmapObj);
                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                AppSession.getInstance().setWebViewPage("targetedWebView");
                AppSession.getInstance().setTargetedPage("targetedWebView");
                mContext.startActivity(intent);
            } else if (!"".equalsIgnoreCase(action) && "openGsvVoucher".equalsIgnoreCase(action)) {
                try {

                    String openFrom = hashmapObj.get("openfrom");
                    String eventName = "loginGSV".equalsIgnoreCase(openFrom) ? "lobby" : "rewards";
                    if (!"".equalsIgnoreCase(openFrom) && "loginGSV".equalsIgnoreCase(openFrom)) {
                        if (AppSession.getInstance().getGsvDialog() != null && AppSession.getInstance().getGsvDialog().isShowing()) {
                            AppLogger.getInstance().openGsvVoucher(mContext, AppSession.getInstance().getAppDetails().channel, eventName);
                        }
                    } else {
                        if (AppSession.getInstance().getPrimaryHost() != null) {
                            AppLogger.getInstance().openGsvVoucher(mContext, AppSession.getInstance().getAppDetails().channel, eventName);
                            return;
                        }

                        if (AppSession.getInstance().getSecondaryHost() != null) {
                            AppLogger.getInstance().openGsvVoucher(mContext, AppSession.getInstance().getAppDetails().channel, eventName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if ("A23Vouchers".equalsIgnoreCase(action)) {

                try {
                    CleverTapAnalytics.getInstance().trackClick("PF_c_Offers_click", "myA23", "A23Vouchers");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    }else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"gv")) {
                        if (AppSession.getInstance().getPlayAppConfig() != null  && !AppSession.getInstance().getPlayAppConfig().isGiftVouchersEnabled()) {
                            MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), "This feature is not available in this app.", mContext.getResources().getString(StringIds.pf_pl_okay));
                            AppSession.getInstance().setMessageDialog(messageDialog);

                            return;
                        }

                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {
                            if (executeLocationCheck("A23Vochers", hashmapObj, mContext, action)) {
                                Intent intent = new Intent(mContext, A23OffersActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                intent.putExtra("activeTab", action);
                                intent.putExtra("hashMapDataInOffers",hashmapObj);
                                mContext.startActivity(intent);
                                ((Activity)mContext).overridePendingTransition(AnimIds.slide_in_top, 0);

                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }else if ("A23Bonus".equalsIgnoreCase(action)) {

                try {
                    CleverTapAnalytics.getInstance().trackClick("PF_c_Offers_click", "myA23", "A23Bonus");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    }else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"gv")) {
                        if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isGiftVouchersEnabled()) {
                            MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), "This feature is not available in this app.", mContext.getResources().getString(StringIds.pf_pl_okay));
                            AppSession.getInstance().setMessageDialog(messageDialog);

                            return;
                        }
                        PlayAppConfig playAppConfig = AppSession.getInstance().getPlayAppConfig();
                        if(null!=playAppConfig)
                          playAppConfig.isA23BonusEnabled();
                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {
                                Intent intent = new Intent(mContext, A23OffersActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                intent.putExtra("activeTab", action);
                                intent.putExtra("hashMapDataInOffers",hashmapObj);
                                mContext.startActivity(intent);
                            ((Activity)mContext).overridePendingTransition(AnimIds.slide_in_top, 0);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }else if ("A23Missions".equalsIgnoreCase(action) || "A23Achievements".equalsIgnoreCase(action) || "Achievements".equalsIgnoreCase(action) || "openAchievements".equalsIgnoreCase(action)) {

                try {
                    CleverTapAnalytics.getInstance().trackClick("PF_c_missions_click", "myA23", "");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"mission")) {
                        if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isMissionsEnabled()) {
                            MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), "This feature is not available in this app.", mContext.getResources().getString(StringIds.pf_pl_okay));
                            AppSession.getInstance().setMessageDialog(messageDialog);

                            return;
                        }

                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {
                            if (executeLocationCheck("Achievements", hashmapObj, mContext, action)) {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                AppSession.getInstance().setWebViewPage("rummyMissions");
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("clickLocation",clickLocation);
                                intent.putExtra("activeTab", action);
                                intent.putExtra("platformDeeplinkDataMap",hashmapObj);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if ("KycVerificationpage".equalsIgnoreCase(action)) {
                openKycScreen(mContext, "KycVerificationpage");
            } else if ("Uploaddoc".equalsIgnoreCase(action)) {
                openKycScreen(mContext, "Uploaddoc");
            } else if ("openPokerRules".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "Rules");
                AppSession.getInstance().setWebViewPage("PokerRules");
                mContext.startActivity(intent);
            } else if ("openPokerFAQs".equalsIgnoreCase(action)) {
                AppLogger.getInstance().log("Open PokerFAQs1:::", action);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("PokerFaq");
                intent.putExtra("title", "Poker FAQ's");
                mContext.startActivity(intent);
            } else if ("openPokerLegality".equalsIgnoreCase(action) || "PokerLegality".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("PokerLegality");
                mContext.startActivity(intent);
            } else if ("openPokerSecurity".equalsIgnoreCase(action) || "PokerSecurity".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("PokerSecurity");
                intent.putExtra("title", "Security");
                mContext.startActivity(intent);
            } else if ("openPokerT&C".equalsIgnoreCase(action) || "PokerTermsConditions".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("TermsandConditions");
                mContext.startActivity(intent);
            } else if ("openPokerTDS".equalsIgnoreCase(action) || "PokerTDS".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("PokerTDS");
                mContext.startActivity(intent);
            } else if ("openPokerTDSAndDualWallet".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("DualWallet");
                mContext.startActivity(intent);
            } else if ("openPokerRake".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("PokerRake");
                mContext.startActivity(intent);
            } else if ("openPokerActiveOffers".equalsIgnoreCase(action)) {
                if (executeLocationCheck("ActiveOffers", hashmapObj, mContext, action)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppSession.getInstance().setWebViewPage("PokerOffers");
                    mContext.startActivity(intent);
                }
            } else if ("openTransactionSummary".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("clickLocation", clickLocation);
                intent.putExtra("referClickLocation", hashmapObj.get("referClickLocation"));
                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                AppSession.getInstance().setWebViewPage("transactionsummary");
                mContext.startActivity(intent);
            } else if ("Redeem History Page".equalsIgnoreCase(action) || "Redeem_History_Page".equalsIgnoreCase(action)) {
                if (executeLocationCheck("redeem", hashmapObj, mContext, action)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("reactLocation", "Redeem_History_Page");
                    intent.putExtra("clickLocation", clickLocation);
                    AppSession.getInstance().setWebViewPage("redeem");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                }
            } else if ("RedirectionOutsideApp".equalsIgnoreCase(action)) {
                AppSession.getInstance().setExternalLinkDialog(new ExternalLinkDialog(mContext, hashmapObj.get("url")));
            } else if ("openFullScreenVideo".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("weburl", hashmapObj.get("Url"));
                AppSession.getInstance().setWebViewPage("openFullScreenVideo");
                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                mContext.startActivity(intent);
            } else if ("MyReferrals".equalsIgnoreCase(action) || "trackMyReferrals".equalsIgnoreCase(action)) {
                if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isReferEarnEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                } else {
                    Intent intent = new Intent(mContext, A23ReferralActivity.class);
                    if ("MyReferrals".equalsIgnoreCase(action)) {
                        intent.putExtra("from", "MyReferrals");
                    }
                    mContext.startActivity(intent);
                }
            } else if ("openRedeemHistory".equalsIgnoreCase(action)) {
                if (executeLocationCheck("redeem", hashmapObj, mContext, action)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation", clickLocation);
                    AppSession.getInstance().setWebViewPage("openRedeemHistory");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                }
            } else if ("whatsApp".equalsIgnoreCase(action)) {
                try {
                    String message = hashmapObj.get("message");
                    AppLogger.getInstance().shareToApp(mContext, "com.whatsapp", "whatsapp", message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("shareVia".equalsIgnoreCase(action)) {
                try {
                    String userId = AppSession.getInstance().getPlayerProfile() != null ? AppSession.getInstance().getPlayerProfile().getUserId() : "";
                    String message = hashmapObj.get("message");
                    String shareTitle = AppLogger.getInstance().translate("Exclusive gift from your friend <USERNAME> at A23 Games is here!").replace("<USERNAME>", userId);
                    AppLogger.getInstance().shareText(mContext, message, shareTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("smartRedeemPolicy".equalsIgnoreCase(action)) {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppSession.getInstance().setWebViewPage("smartRedeemFAQS");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (StringConstants.RouteKeys.tdsHistoryPageKey.equalsIgnoreCase(action)) {
                openTdsDownload(mContext);
            } else if(StringConstants.RouteKeys.samplingPermissionAllowKey.equalsIgnoreCase(action)) {

                try {
                    AppSession.getInstance().setSamplingPermission("UserSamplingAppsPermissionAllow");
                    UserPreferencesResponse userSamplingSettings = new UserPreferencesResponse();
                    userSamplingSettings.setLanguagePreference("NA");
                    userSamplingSettings.setGamePreference("NA");
                    userSamplingSettings.setThemePreference("NA");
                    userSamplingSettings.setPreferenceDetails(null);
                    userSamplingSettings.setAppSamplingAllowed(Boolean.TRUE);
                    PresenterFactory.getInstance().savePreferences(userSamplingSettings, PreferenceStore.getInstance().getUserKey());
                    AppSession.getInstance().getPreferenceManager().applySamplingPermission(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if ("showBlockedAlert".equalsIgnoreCase(action)) {
                showBlankHoursRestriction(mContext, "", null);
            } else if (StringConstants.RouteKeys.socketRstsDataKey.equalsIgnoreCase(action) && hashmapObj.containsKey("request") && null != hashmapObj.get("request") && !"".equalsIgnoreCase(hashmapObj.get("request"))) {
                try {
                    Gson gson= new Gson();
                    String json = gson.toJson(hashmapObj);
                    EventLogger.instance.log(json,"rstsJourney");
                    AppSession.getInstance().getSocketClient().send(hashmapObj.get("request"));
                } catch (Exception e) {
                    EventLogger.instance.log(e.getLocalizedMessage(),"rstsJourney");
                }

            }else if ("openXoxo".equalsIgnoreCase(action)) {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("weburl", hashmapObj.get("Url"));
                    intent.putExtra("action_type", action);
                    intent.putExtra("title", hashmapObj.get("title"));
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (StringConstants.RouteKeys.premiumCheckKey.equalsIgnoreCase(action)) {
                getInstance().openLeaderBoard(mContext, StringConstants.RouteKeys.premiumCheckKey);

            } else if (StringConstants.RouteKeys.verifyEmailKey.equalsIgnoreCase(action)) {
                AppSession.getInstance().setVerifyEmailSource(clickLocation);
                CleverTapAnalytics.getInstance().logEvent("pf_c_verify_email_click",null,null);
                activity = AppConstants.getInstance().currentActivity;
                EmailInputDialog emailInputDialog = new EmailInputDialog(activity, "Enter email id","email","contactUs");
                AppSession.getInstance().setEmailInputDialog(emailInputDialog);
            } else if ("accessTokenFail".equalsIgnoreCase(action)) {
                AppLogger.getInstance().log(tag, hashmapObj.toString());
                String journeyName = "accessTokenFail";
                if(hashmapObj.containsKey("fromPage")) {
                    AppSession.getInstance().setTokenFailPage(hashmapObj.get("fromPage"));
                    journeyName += " "+hashmapObj.get("fromPage");
                }
                AppLogger.getInstance().trackJourney(journeyName);
                EventLogger.instance.log(journeyName,"Journey");
                LoginPresenter.getInstance().onAccessTokenFailure(journeyName);

            } else if (StringConstants.RouteKeys.fraudUserKey.equalsIgnoreCase(action)) {
                try {
                    JSONObject additionalParams = new JSONObject();
                    additionalParams.put("FraudUserCallBack","FraudUserCallBack_FromReact");
                    logKycJourney("FraudUserCallBack",additionalParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FragmentActivity act = null;
                if(mContext instanceof FragmentActivity) {
                    act = (FragmentActivity)mContext;
                }
                if(act != null && AppSession.getInstance().getKycBottomSheet() == null) {
                    KycBottomSheet2 kycBottomSheetDialogFragment = new KycBottomSheet2(mContext,"");
                    AppSession.getInstance().setKycBottomSheet(kycBottomSheetDialogFragment);
                    AppSession.getInstance().getKycBottomSheet().show(act.getSupportFragmentManager(),
                        "KycMiniBtmSheet");
                }

            } else if ("TargetLBAPI".equalsIgnoreCase(action)) {
                try {
                    LoginPresenter.getInstance().fetchTargetLeaderboard(hashmapObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("checkForLocation".equalsIgnoreCase(action)) {
                hashmapObj.put("src","react");
                executeLocationCheck(hashmapObj.get("from"), hashmapObj, mContext, action);
            } else if ("verifyKYC".equalsIgnoreCase(action)) {
                try {
                    if (executeLocationCheck("verifyKYC", hashmapObj, mContext, action) && AppSession.getInstance().getKycVerifier() != null) {
                        AppSession.getInstance().getKycVerifier().verifyKyc();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("openWebviewWithUrl".equalsIgnoreCase(action)) {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("weburl", hashmapObj.get("url"));
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if ("openLBHowItWorks".equalsIgnoreCase(action)) {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppSession.getInstance().setWebViewPage("leaderboadrHowItWorks");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if ("openChallengeHowItWorks".equalsIgnoreCase(action)) {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppSession.getInstance().setWebViewPage("challengeHowItWorks");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if ("pllobbyfooter".equalsIgnoreCase(from) && !"openHome".equalsIgnoreCase(action)) {
                // any other action opened from the lobby footer is not available
                String restrictionMsg = Constants.getUnavailableFeatureMessage();
                MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                AppSession.getInstance().setMessageDialog(messageDialog);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
