package com.a23.games.UIUtils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Limits what an EditText takes: its length and its letter case.
 */
public class EditTextLimiter {
    private static EditTextLimiter instance;

    public static synchronized EditTextLimiter getInstance() {
        if (instance == null) {
            instance = new EditTextLimiter();
        }
        return instance;
    }

    /** Replaces the field's length limit, keeping its other filters. */
    public void setMaxLength(EditText editText, int maxLength) {
        List<InputFilter> filters = new ArrayList<>();
        for (InputFilter filter : editText.getFilters()) {
            if (!(filter instanceof InputFilter.LengthFilter)) {
                filters.add(filter);
            }
        }
        filters.add(new InputFilter.LengthFilter(maxLength));
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }

    /** "capitalize" turns what is typed into capitals (field: which field, e.g. "referral"). */
    public void setCapitalization(EditText editText, String mode, String field) {
        if ("capitalize".equalsIgnoreCase(mode)) {
            List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
            filters.add(new InputFilter.AllCaps());
            editText.setFilters(filters.toArray(new InputFilter[0]));
        }
    }
}
