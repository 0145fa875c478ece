package com.a23.games;

/**
 * The app's styles under the names the code uses: each is the R.style value of the same name.
 */
public final class ThemeRes {
    public static final int bottomsheetdialogtransparent = R.style.bottomsheetdialogtransparent;
    public static final int TransparentDialogTheme = R.style.TransparentDialogTheme;
}
