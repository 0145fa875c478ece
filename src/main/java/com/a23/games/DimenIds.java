package com.a23.games;

/**
 * The app's dimensions under the names the code uses: each is the R.dimen value of the same name.
 */
public final class DimenIds {
    public static final int _1sdp = R.dimen._1sdp;
    public static final int _10sdp = R.dimen._10sdp;
    public static final int _20sdp = R.dimen._20sdp;
    public static final int _2sdp = R.dimen._2sdp;
    public static final int _7sdp = R.dimen._7sdp;
    public static final int _11sdp = R.dimen._11sdp;
}
