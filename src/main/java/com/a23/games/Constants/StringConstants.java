/*
 * Holds shared route names, user-facing messages, lookup keys and numeric limits as static fields,
 * with a nested RouteKeys class for more route keys. Apart from routeNames and the two documented
 * constants, every field is non-final and can be reassigned at run time. routeNames is final, but
 * its array elements can still be replaced.
 */
package com.a23.games.Constants;

public class StringConstants {

    public static final String[] routeNames = {"openAddCashLimits","openMyWallet","openBonusSummary","openActiveOffers",
                                                 "openAddCash","ResponsibleGaming"};

    /**
     * gameAppName and packageName are package-style identifiers kept as plain strings.
     */
    public static String gameAppName = "air.com.ace2three.mobile.cash";
    public static String packageName = "com.a23.games";
    /** The route the login screen opens after login to change the password. */
    public static final String CHANGE_PASSWORD_ROUTE = "ChangePassword";
    /** The text of the progress dialog while a request runs. */
    public static final String PROGRESS_MESSAGE = "Please wait...";
    public static String ageConfirmError = "Please select the checkbox to confirm age";
    public static String mobileOrUsernameBlankError = "Mobile Number / Username cannot be blank";
    public static String invalidMobileError = "Invalid Mobile Number";
    public static String passwordBlankError = "Password cannot be blank";
    public static String emptyText = "";
    /**
     * Angle-bracket tokens such as <STRING_EMAIL> stay literal here; nothing in this class
     * substitutes them.
     */
    public static String emailAlreadyVerifiedMessage = "This <STRING_EMAIL> is already verified in your account. Please enter another <STRING_EMAIL>";
    public static int maxRetryCount = 3;
    public static String loadingText = "loading...";
    public static String assetsDownloadedMessage = "Assets Download Successful";
    public static String shieldKey = "shield";
    public static String aadhaarImageError = "Please upload the front and backside of your Aadhaar card.";
    public static String aadhaarNumberError = "Please enter a valid 12-digit Aadhaar number";
    public static String aadhaarNameError = "Please enter your full name as per Aadhaar";
    public static String socialLinkExistsMessage = "An account with this mobile number <SUPPORT_MOBILE> already exists. Please request OTP to link your PlayHub and <STRING_SOCIAL_LOGIN> accounts.";
    public static String usernameTakenError = "Username Already Taken";

    /**
     * These five values are key names, not display text.
     */
    public static String versionKey = "version";
    public static String versionNumberKey = "versionNumber";
    public static String locationKey = "location";
    public static String itemsKey = "items";
    public static String supportedVersionsKey = "supportedVersions";

    /**
     * Splitting on <STRING_ARRAY_SEPARATOR> gives three sentences, and the first two end with the
     * newline that comes before each token.
     */
    public static String referralShareText = "Ask your friend to sign up with your referral code\n<STRING_ARRAY_SEPARATOR>You will get referral bonus every time your friend plays on PlayHub(T&C apply)\n<STRING_ARRAY_SEPARATOR>Share your referral code and maximize your rewards.";

    /**
     * The fields are static, so they are read through StringConstants.RouteKeys without creating
     * any instance.
     */
    public class RouteKeys{
        public static String samplingPermissionAllowKey = "SamplingAppsPermissionAllow";
        public static String premiumCheckKey = "LBPremiumCheck";
        public static String verifyEmailKey = "verifyEmail";
        public static String tdsHistoryPageKey = "openTDSHistoryPage";
        public static String socketRstsDataKey = "rstsDataForSocket";
        public static String fraudUserKey = "FraudUser";

    }
}
