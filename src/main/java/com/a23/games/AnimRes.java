package com.a23.games;

/**
 * The app's Lottie animations (raw resources) under the names the code uses: each is the R.raw value
 * of the same name.
 */
public final class AnimRes {
    public static final int pf_pending_payment = R.raw.pf_pending_payment;
    public static final int pf_successful_payment = R.raw.pf_successful_payment;
    public static final int pf_unsuccessful_payment = R.raw.pf_unsuccessful_payment;
}
