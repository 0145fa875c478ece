package com.a23.games.analytics.clevertap;

import com.a23.games.wallet.model.ListOfBonus;
import android.content.Context;

import com.a23.games.AppConstants;
import com.a23.games.R;
import com.a23.games.common.AppSession;
import com.a23.games.login.model.UserModel;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;

import java.util.HashMap;

/**
 * The app's analytics events, sent through the CleverTap SDK to the account and host in the settings.
 */
public class CleverTapAnalytics {
    private static CleverTapAnalytics instance;
    private final CleverTapAPI cleverTap;
    private String menuSource;

    private CleverTapAnalytics(Context context) {
        CleverTapInstanceConfig config = CleverTapInstanceConfig.createInstance(context,
                context.getString(R.string.clevertap_account_id), context.getString(R.string.clevertap_token));
        config.setProxyDomain(context.getString(R.string.clevertap_proxy_domain));
        cleverTap = CleverTapAPI.instanceWithConfig(context, config);
    }

    public static synchronized CleverTapAnalytics getInstance() {
        if (instance == null) {
            instance = new CleverTapAnalytics(AppConstants.appContext);
        }
        return instance;
    }

    private void push(String event, String... keysAndValues) {
        HashMap<String, Object> properties = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null && !keysAndValues[i + 1].isEmpty()) {
                properties.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        if (cleverTap != null) {
            cleverTap.pushEvent(event, properties);
        }
    }

    /** The user switched between OTP and password login (method: useOTP or usepassword). */
    public void trackLoginMethod(String loginId, String mobile, String email, String method) {
        push("Login Method", "Login Id", loginId, "Mobile", mobile, "Email", email, "Method", method);
    }

    /** A login attempt (method: otp_login or pwd_login), with the error it met, if any. */
    public void trackLogin(String userName, String mobile, String error, String sessionId, String method) {
        push("Login", "Username", userName, "Mobile", mobile, "Error", error, "Session Id", sessionId, "Method", method);
    }

    public void trackTroubleLogin(String sessionId, String loginId, String source) {
        push("Trouble Login", "Session Id", sessionId, "Login Id", loginId, "Source", source);
    }

    public void trackReferralTap(String sessionId) {
        push("Referral Tap", "Session Id", sessionId);
    }

    /** Pushes the event with its data (and its properties, when set). */
    public void pushEvent(EventModel event) {
        HashMap<String, Object> data = new HashMap<>();
        if (event.getEventData() != null) {
            data.putAll(event.getEventData());
        }
        if (event.getProperties() != null) {
            data.putAll(event.getProperties());
        }
        pushEvent(event.getEventName(), data);
    }

    public void pushEvent(String event, HashMap<String, Object> data) {
        if (cleverTap != null) {
            cleverTap.pushEvent(event, data);
        }
    }

    public void recordEvent(String event, HashMap<String, Object> data) {
        pushEvent(event, data);
    }

    /** An event with an optional item and value. */
    public void logEvent(String event, String item, String value) {
        push(event, "Item", item, "Value", value);
    }

    /** Sends the logged-in player's profile (name, type, channel). */
    public void updateUserProfile() {
        UserModel user = AppSession.getInstance().getUserModel();
        if (cleverTap != null && user != null) {
            HashMap<String, Object> profile = new HashMap<>();
            profile.put("Identity", user.getUserName());
            profile.put("User Type", String.valueOf(user.getUserType()));
            profile.put("Channel", AppSession.getInstance().getDeepLinkData().channel);
            cleverTap.onUserLogin(profile);
        }
    }

    public void trackLogin() {
        push("Login", "Username", userName(), "Channel", AppSession.getInstance().getAppConfig().channel);
    }

    public void trackSignup(String source, String referralCode, String method) {
        push("Signup", "Username", userName(), "Source", source, "Referral Code", referralCode, "Method", method);
    }

    public void trackSignupComplete() {
        push("Signup Complete", "Username", userName());
    }

    /** A page view with the page's details (for example the signup details of a new player). */
    public void trackPageView(String page, HashMap<String, Object> details) {
        HashMap<String, Object> data = details != null ? new HashMap<>(details) : new HashMap<>();
        data.put("Page", page);
        pushEvent("Page View", data);
    }

    public void setSignupDetail(HashMap<String, Object> signupDetail) {
        if (cleverTap != null) {
            cleverTap.pushProfile(signupDetail);
        }
    }

    public void trackScreen(String screen) {
        if (cleverTap != null) {
            cleverTap.recordScreen(screen);
        }
    }

    /** The menu the next clicks come from (Quick menu, Wrench menu). */
    public void setMenuSource(String menuSource) {
        this.menuSource = menuSource;
    }

    public void trackClick(String event, String location, String item) {
        push(event, "Click Location", location, "Item", item, "Menu", menuSource);
    }

    public void trackLeaderboardClick(String location, String userId) {
        push("PF_c_Leaderboard_click", "Click Location", location, "User Id", userId);
    }

    public void trackLanguageClick(String location) {
        push("PF_c_Language_click", "Click Location", location);
    }

    public void trackMyAccountClick(String event, String location) {
        push("PF_c_MyAccount_click", "Event", event, "Click Location", location);
    }

    public void trackGiftVoucherClick(String location, String userType) {
        push("PF_c_GiftVoucher_click", "Click Location", location, "User Type", userType);
    }

    public void trackRedirectEvent(String event, String location) {
        push(event, "Click Location", location);
    }

    public void trackContactUs(String event, String userStatus, String item) {
        push(event, "User Status", userStatus, "Item", item);
    }

    public void trackGamePassClick(String action, String gamePassAvailable, String location) {
        push("PF_c_GamePass_click", "Action", action, "Gamepass Available", gamePassAvailable, "Click Location", location);
    }

    public void trackKycRedirect() {
        push("PF_c_Kyc_redirect", "Username", userName());
    }

    public void trackDigilockerSendOtp() {
        push("KYC_Digilocker_send_otp", "Username", userName());
    }

    public void trackDigilockerVerifyOtp() {
        push("KYC_Digilocker_verify_otp", "Username", userName());
    }

    public void trackDigilockerVerifyPin() {
        push("KYC_Digilocker_verify_pin", "Username", userName());
    }

    public void trackDigilockerValidateDob() {
        push("KYC_Digilocker_validate_dob", "Username", userName());
    }

    public void trackDigilockerSetPin() {
        push("KYC_Digilocker_set_pin", "Username", userName());
    }

    public void trackDigilockerCompleted() {
        push("KYC_Digilocker_completed", "Username", userName());
    }

    /** The player left a KYC flow (digilocker ...). */
    public void trackKycCancelled(String flow) {
        push("KYC_Cancelled", "Username", userName(), "Flow", flow);
    }

    private String userName() {
        UserModel user = AppSession.getInstance().getUserModel();
        return user != null ? user.getUserName() : null;
    }

    // ---- add cash (GSTWalletActivity) ----

    public void trackAddCashError(String type, String detail) {
        push("Add Cash Error", "Type", type, "Detail", detail);
    }

    public void trackAddCashFailure(String amount, String reason) {
        push("Add Cash Failure", "Amount", amount, "Reason", reason);
    }

    public void trackAddCashInput(String amount, String event) {
        push(event, "Amount", amount);
    }

    public void trackAddCashUpsell(Context context, String event, double cashback, int redeem, int value, int offers, int killerMode,
                                   String bonusName, String action) {
        push(event, "Cashback", String.valueOf(cashback), "Redeem", String.valueOf(redeem), "Value", String.valueOf(value),
                "Offers", String.valueOf(offers), "Mode", String.valueOf(killerMode), "Bonus", bonusName, "Action", action);
    }

    public void trackUpsellEvent(Context context, String event, double cashback, int redeem, int value, int offers, int killerMode,
                                 String bonusName, String action) {
        trackAddCashUpsell(context, event, cashback, redeem, value, offers, killerMode, bonusName, action);
    }

    public void trackAddCashView(String source, String suggestedIds, int suggestions, String purchasePr, String first, String second,
                                 String third, String autoApplied, String bonusInfo, String category, String statusOne, String detail,
                                 String statusTwo, String clickLocation, String extra1, String extra2, String extra3, String players) {
        push("PF_c_addcash_inputpageview", "Source", source, "Suggested Bonus Ids", suggestedIds, "Suggestions", String.valueOf(suggestions),
                "Purchase PR", purchasePr, "First", first, "Second", second, "Third", third, "Auto Applied", autoApplied,
                "Bonus Info", bonusInfo, "Category", category, "Status One", statusOne, "Detail", detail, "Status Two", statusTwo,
                "Click Location", clickLocation, "Extra1", extra1, "Extra2", extra2, "Extra3", extra3, "Players", players);
    }

    public void trackAmountSelection(Context context, int position, int amount, String event, ListOfBonus bonus) {
        push(event, "Position", String.valueOf(position), "Amount", String.valueOf(amount), "Bonus", bonus != null ? bonus.getBonusCode() : null);
    }

    public void trackBonusLimitMessage(Context context, int amount, int limit, String event, ListOfBonus bonus) {
        push(event, "Amount", String.valueOf(amount), "Limit", String.valueOf(limit), "Bonus", bonus != null ? bonus.getBonusCode() : null);
    }

    public void trackBonusApplied(String manual, String bonusCode, int position, boolean hardApply) {
        push("Bonus Applied", "Manual", manual, "Bonus", bonusCode, "Position", String.valueOf(position), "Hard Apply", String.valueOf(hardApply));
    }

    public void trackBonusCodeApply(String event, String result, String bonusCode, String page) {
        push(event, "Result", result, "Bonus", bonusCode, "Page", page);
    }

    public void trackBonusDetailsViewed(String bonusCode, String source) {
        push("Bonus Details Viewed", "Bonus", bonusCode, "Source", source);
    }

    public void trackBonusEvent(String event, String bonusCode, int position, String page) {
        push(event, "Bonus", bonusCode, "Position", String.valueOf(position), "Page", page);
    }

    public void trackBreakupClick(String amount) {
        push("PF_c_breakup_click", "Amount", amount);
    }

    public void trackCancelRedeemShown() {
        push("Cancel Redeem Shown");
    }

    public void trackInfoIconClick(String event, String icon) {
        push(event, "Icon", icon);
    }

    public void trackOffersPageView(String event, int offers) {
        push(event, "Offers", String.valueOf(offers));
    }

    public void trackRestriction(String event, String reason) {
        push(event, "Reason", reason);
    }

    public void trackProceedToPayClicked(String bonusOption, String optionOrder, String upsellClicked, String pprBonus, String amount,
                                         String bonusCode, String ctaText, boolean bonusApplied, String gstType, String bonusDetail,
                                         String statusOne, String category, String statusTwo, boolean alreadyApplied, double cashback,
                                         int redeemCount, String extra1, String extra2, String extra3, String players, String clickLocation) {
        push("Proceed To Pay Clicked", "Bonus Option", bonusOption, "Option Order", optionOrder, "Upsell Clicked", upsellClicked,
                "PPR Bonus", pprBonus, "Amount", amount, "Bonus", bonusCode, "CTA", ctaText, "Bonus Applied", String.valueOf(bonusApplied),
                "GST Type", gstType, "Bonus Detail", bonusDetail, "Status One", statusOne, "Category", category, "Status Two", statusTwo,
                "Already Applied", String.valueOf(alreadyApplied), "Cashback", String.valueOf(cashback), "Redeem Count", String.valueOf(redeemCount),
                "Extra1", extra1, "Extra2", extra2, "Extra3", extra3, "Players", players, "Click Location", clickLocation);
    }

    /** An API call went out (api: its path). */
    public void trackApiRequest(String api, String userId, String source) {
        push("API Request", "API", api, "User Id", userId, "Source", source);
    }

    /** How long an API call took (timing: AppLogger.buildApiTimeMap). */
    public void trackApiTime(String api, String userId, HashMap<String, String> timing) {
        push("API Time", "API", api, "User Id", userId, "Duration", timing.get("duration"));
    }

    /** A game table of the poker lobby opened. */
    public void recordGameTableEvent(String table) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("table", table);
        recordEvent("Game table", data);
    }

    /** A screen of the poker lobby opened. */
    public void recordScreenEvent(String screen) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("screen", screen);
        recordEvent("Screen viewed", data);
    }
}
