/*
 * Holds the set of enabled feature names and answers every flag query with a membership test on
 * that one set. Call load before the queries; until then the set is empty and every query returns
 * false. Names match exactly and are case-sensitive, so "AddCash" would not turn on
 * isAddCashEnabled. The queries read the set on each call rather than caching, so a later load is
 * seen at once.
 */
package com.a23.games.common;

import android.content.Context;

import com.a23.games.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's feature flags (which menu items and lobby features are on, which of them need KYC or
 * log an event first). Read at start from the settings file (res/values/settings.xml,
 * play_app_features): a flag is on when its name is listed there.
 */
public class PlayAppConfig {
    /**
     * The set is public and read on every call, so an entry that other code adds or removes here
     * changes the answer at once.
     */
    public final Set<String> features = new HashSet<>();

    public void load(Context context) {
        // Clearing first makes a reload replace the flags instead of merging them; without it, a
        // name dropped from the array would stay on.
        features.clear();
        // Repeated names collapse in the set, and an empty array leaves every flag off.
        features.addAll(Arrays.asList(context.getResources().getStringArray(R.array.play_app_features)));
    }

    /**
     * For an array of {"a23Bonus", "missions"}, this and isMissionsEnabled return true and every
     * other query returns false.
     */
    public boolean isA23BonusEnabled() {
        return features.contains("a23Bonus");
    }

    public boolean isAchievementsKycEnabled() {
        return features.contains("achievementsKyc");
    }

    public boolean isActiveOffersEnabled() {
        return features.contains("activeOffers");
    }

    public boolean isActiveOffersEventEnabled() {
        return features.contains("activeOffersEvent");
    }

    public boolean isAddCashEnabled() {
        return features.contains("addCash");
    }

    /**
     * Each event flag is checked apart from its feature's flag: listing addCashEvent without
     * addCash turns on only this one.
     */
    public boolean isAddCashEventEnabled() {
        return features.contains("addCashEvent");
    }

    public boolean isAddCashLimitsEnabled() {
        return features.contains("addCashLimits");
    }

    public boolean isAddCashLimitsEventEnabled() {
        return features.contains("addCashLimitsEvent");
    }

    public boolean isBonusSummaryEnabled() {
        return features.contains("bonusSummary");
    }

    public boolean isContactUsEnabled() {
        return features.contains("contactUs");
    }

    public boolean isGameJoinKycEnabled() {
        return features.contains("gameJoinKyc");
    }

    public boolean isGamePassEnabled() {
        return features.contains("gamePass");
    }

    public boolean isGiftVoucherEventEnabled() {
        return features.contains("giftVoucherEvent");
    }

    public boolean isGiftVoucherKycEnabled() {
        return features.contains("giftVoucherKyc");
    }

    public boolean isGiftVouchersEnabled() {
        return features.contains("giftVouchers");
    }

    public boolean isKycEventEnabled() {
        return features.contains("kycEvent");
    }

    public boolean isLeaderboardEnabled() {
        return features.contains("leaderboard");
    }

    public boolean isLeaderboardEventEnabled() {
        return features.contains("leaderboardEvent");
    }

    public boolean isLoyaltyKycEnabled() {
        return features.contains("loyaltyKyc");
    }

    public boolean isMissionsEnabled() {
        return features.contains("missions");
    }

    public boolean isMissionsEventEnabled() {
        return features.contains("missionsEvent");
    }

    public boolean isMyWalletEnabled() {
        return features.contains("myWallet");
    }

    public boolean isPreferencesEnabled() {
        return features.contains("preferences");
    }

    public boolean isRedeemEnabled() {
        return features.contains("redeem");
    }

    public boolean isReferEarnEnabled() {
        return features.contains("referEarn");
    }

    public boolean isResponsibleGamingEnabled() {
        return features.contains("responsibleGaming");
    }

    public boolean isVipCornerEnabled() {
        return features.contains("vipCorner");
    }

    public boolean isWalletEventEnabled() {
        return features.contains("walletEvent");
    }

    /**
     * Works like the feature flags: listing underMaintenance in the array is what makes this true.
     */
    public boolean isUnderMaintenance() {
        return features.contains("underMaintenance");
    }
}
