/*
 * Checks that LocalizationBindingUtils binds a view's text or hint to a localisation key. The
 * bound text is rewritten when LocalizationManager3 switches language, and every binding is
 * dropped once the owning activity is destroyed. A second binding on the same view replaces the
 * first, and parameterised keys fill their placeholders from a map.
 */
package com.a23.core.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LocalizationBindingUtilsTest {
    @Test
    public void boundViewsShowTheirKeysTextAndFollowTheLanguageUntilDestroyed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        TextView title = new TextView(activity);
        Button pay = new Button(activity);
        EditText code = new EditText(activity);
        Map<String, Object> amount = new HashMap<>();
        amount.put("payAmount", "₹100");

        LocalizationBindingUtils.bindTextView(title, "PLAddCash.addCashHeaderTitle", activity, null);
        LocalizationBindingUtils.bindButtonText(pay, "PLAddCash.applyTV", activity, null);
        LocalizationBindingUtils.bindEditTextHint(code, "PLAddCash.enterBonusCodeTV", activity, null);
        // Binding the pay button again, to a key with a payAmount parameter, replaces its applyTV
        // binding. The expected text is therefore the filled-in pay text.
        LocalizationBindingUtils.bindTextWithParams(pay, "PLAddCash.payTV", amount, activity, null);
        assertEquals("Add Cash", title.getText().toString());
        assertEquals("Enter bonus code", code.getHint().toString());
        assertEquals("Pay ₹100", pay.getText().toString());

        LocalizationManager3.getInstance().setLanguage("hi");
        // The main looper is drained before the checks, so queued work from the language change
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("कैश जोड़ें", title.getText().toString());
        assertEquals("बोनस कोड दर्ज करें", code.getHint().toString());
        // The pay button's newer binding replaced its apply text binding.
        assertEquals("₹100 भुगतान करें", pay.getText().toString());

        // Destroying the activity must clear every view token. A later switch back to English must
        // then leave the Hindi text as it was.
        controller.pause().stop().destroy();
        assertTrue(LocalizationBindingUtils.getViewTokens().isEmpty());
        LocalizationManager3.getInstance().setLanguage("en");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("कैश जोड़ें", title.getText().toString());
    }
}
