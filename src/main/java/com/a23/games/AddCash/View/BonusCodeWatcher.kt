/*
 * Switches the bonus code field between an error look and a normal look as its text changes,
 * writing directly to the fragment's binding views. A shared BooleanRef lets the caller suppress
 * exactly one change, for example when it sets the text itself.
 */
package com.a23.games.AddCash.View

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.a23.core.localization.LocalizationManager3
import com.a23.games.DrawableIds
import kotlin.jvm.internal.Ref

/**
 * Text watcher for bonus code input.
 * Shows error state when bonus code field is empty.
 */
internal class BonusCodeWatcher(
    private val skipNextChange: Ref.BooleanRef,
    private val fragment: AddCashFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            // The flag is cleared as it is consumed, so each time it is set only one change is
            // ignored.
            if (skipNextChange.element) {
                skipNextChange.element = false
                return
            }
            
            // Length zero is the only error case; a single character already counts as content.
            if (s!!.length == 0) {
                // Show error state when bonus code is empty
                fragment.binding.bonusCodeInputLayout.background = fragment.fragmentContext?.resources?.getDrawable(DrawableIds.pf_newaddcash_enter_bc_error_bg)
                fragment.binding.bonusCodeErrorText.text = LocalizationManager3.getInstance().getString("PLAddCash.bonusCodeErrorTV")
                fragment.binding.bonusCodeErrorText.visibility = View.VISIBLE
            } else {
                // Clear error state when bonus code has content
                fragment.binding.bonusCodeInputLayout.background = fragment.fragmentContext?.resources?.getDrawable(DrawableIds.pf_newaddcash_enter_bc_bg)
                fragment.binding.bonusCodeErrorText.text = ""
                fragment.binding.bonusCodeErrorText.visibility = View.GONE
            }
        } catch (e: Exception) {
            // A null s fails the s!! check and lands here; the stack trace is printed and no
            // further view changes are made.
            e.printStackTrace()
        }
    }
}
