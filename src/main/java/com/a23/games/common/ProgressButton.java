package com.a23.games.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A button whose text can change while it shows progress (its text comes from the localization).
 */
public class ProgressButton extends TextView {
    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonText(String text) {
        setText(text);
    }
}
