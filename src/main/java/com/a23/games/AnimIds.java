package com.a23.games;

/**
 * The app's animations under the names the code uses: each is the R.anim value of the same name.
 */
public final class AnimIds {
    public static final int slide_in_top = R.anim.slide_in_top;
}
