package com.a23.core.localization;

import android.text.SpannableString;

/**
 * Styles a translated text before it is shown.
 */
public interface LocalizationCallback {
    SpannableString transform(String text);
}
