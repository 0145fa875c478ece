/*
 * A lazily made single instance sets a text view's typeface from a style code. Views that are not
 * TextView are left alone, and any code other than 2 or 3 gets the regular face.
 */
package com.a23.games.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Gives text views the app's type faces: 1 regular, 2 medium, 3 bold.
 */
public class ViewStyler {
    private static ViewStyler instance;

    public static synchronized ViewStyler getInstance() {
        if (instance == null) {
            instance = new ViewStyler();
        }
        return instance;
    }

    public void applyStyle(Context activity, View view, int style) {
        // Button and EditText extend TextView, so they are styled too.
        if (!(view instanceof TextView)) {
            return;
        }
        Typeface typeface;
        if (style == 3) {
            typeface = Typeface.create("sans-serif", Typeface.BOLD);
        } else if (style == 2) {
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        } else {
            // Covers style 1 and any other value, such as 0 or a negative number.
            typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        ((TextView) view).setTypeface(typeface);
    }
}
