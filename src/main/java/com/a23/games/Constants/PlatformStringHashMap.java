/*
 * Builds login-related texts keyed by server code strings and publishes them to AppSession. The
 * constructor fills the instance map through initMessages and fillMessages, places it in an outer
 * map under the key Login, and passes that map to setPlatformStrings. Any Exception along the way
 * is logged instead of thrown, so construction still completes. Calling fillMessages again only
 * overwrites each code with the same text.
 */
package com.a23.games.Constants;

import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;

import java.util.HashMap;

public class PlatformStringHashMap {
    /**
     * Maps each code to its text; this same object is put into the outer map by reference, not
     * copied.
     */
    private HashMap<String, String> messages = new HashMap<>();

    public PlatformStringHashMap() {

        try {
            initMessages();
            // The outer map is keyed by category; this class adds only the Login entry.
            HashMap<String, HashMap<String, String>> map = new HashMap<>();
            map.put("Login", messages);
            AppSession.getInstance().setPlatformStrings(map);
        } catch (Exception e) {
            // If this runs, setPlatformStrings may not have been reached, so the session can lack
            // the Login texts.
            AppLogger.getInstance().logException(null, e);
        }
    }

    /**
     * Delegates to fillMessages, which is public and can also be called after construction.
     */
    private void initMessages(){
        fillMessages();
    }

    public void fillMessages() {

        try {

            // Keys are Strings, so a lookup must pass the code as text such as "1110"; an Integer
            // key finds nothing.
            messages.put("1110", "Something went wrong.");
            messages.put("1111", "Email-id not registered. Kindly register first.");
            messages.put("1112", "Mobile number you are trying to link does not exist. Please register Account.");
            messages.put("1113", "Incorrect Password. Please Retry OR Reset Password.");
            messages.put("1114", "Invalid Email Format.");
            messages.put("1115", "Invalid Email Address.");
            messages.put("1116", "Disposable Email Address.");
            messages.put("1117", "Email-id already registered. Please change or Login.");
            messages.put("1118", "User Account Is Blocked or Invalid.");
            messages.put("1119", "Mobile number already registered. Please change or Login.");
            messages.put("1120", "Mobile device already registered. Please change or Login.");
            messages.put("1121", "Invalid gift Code. Please enter valid gift code.");
            messages.put("1122", "You are already logged-in on other device. Please use one device at a time or contact support team: support@sports-partner.example");
            messages.put("1123", "Invalid OTP. Please enter valid OTP or click Resend OTP.");
            messages.put("1124", "Please provide valid mobile number.");
            messages.put("1125", "User not found.");
            messages.put("1126", "Your account password is not set, please login by using your Mobile and OTP.");
            messages.put("1127", "Email type not found.");
            messages.put("1128", "Email service is down.");
            messages.put("1129", "Invalid referral code.");
            messages.put("1130", "If logged in from multiple devices, please logout from all devices and login.");
            messages.put("1131", "Provided password and confirm password does not match.");
            messages.put("1132", "Disposable Email addresses are not allowed, Please use correct Email address.");
            messages.put("1133", "Email masking is not allowed, Please use correct Email address.");
            messages.put("1134", "Email check Failed, please try again.");
            messages.put("1135", "You have multiple failed login attempts to keep your account secure your account is temporarily blocked, please reset you password to login again.");
            messages.put("1136", "Please enter valid email or mobile number.");
            messages.put("1137", "An OTP has been sent to your Email.");
            messages.put("1138", "An OTP has been sent to your registered mobile number.");
            messages.put("1139", "Token provided is invalid.");
            messages.put("1140", "Password updated successfully.");
            messages.put("1141", "OTP Verified.");
            messages.put("1142", "User name already exists, please select another user name..");
            messages.put("1143", "'");
            messages.put("1144", "User name not provided.");
            messages.put("1145", "Referral code not found.");
            // The token (socialType) stays as literal text; nothing in this class replaces it.
            messages.put("1146", "An account with this (socialType) id already exists, please login with your credentials..");
            messages.put("1147", "You are not allowed to link two (socialType) accounts to one PlayHub account. Please login using your PlayHub credentials.");
            messages.put("1148", "Password length must be 6 characters long.");
            // Codes 1110 to 1148 are all present, then 1154 follows while 1149 to 1153 are absent;
            // a get for any missing code returns null.
            messages.put("1154", "Identity is not allowed to be empty.");

        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }

    }
}
