/*
 * Fills one DisplayNameBinding for whichever screen render is given, and routes the primary
 * button, the close icon and suggestion taps back to its owner. Exactly one of host or actions is
 * non-null, chosen by which public constructor built the presenter, and each outgoing call goes to
 * that one. submit records the name in pendingName, so the Confirm screen can send the same name
 * again.
 */
package com.a23.games.editDisplayName.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.a23.games.R
import com.a23.games.databinding.DisplayNameBinding
import com.a23.games.editDisplayName.DisplayNameActions
import com.a23.games.editDisplayName.DisplayNameHost

/**
 * Draws each display-name screen into the binding and sends the player's choices back to the
 * dialog or bottom sheet it was made for: Edit and Suggestions submit a name, Confirm submits the
 * pending name again, Error goes back to Edit, Success and Unavailable close.
 */
class DisplayNamePresenter private constructor(
    private val context: Context,
    private val binding: DisplayNameBinding,
    private val host: DisplayNameHost?,
    private val actions: DisplayNameActions?
) {
    constructor(context: Context, binding: DisplayNameBinding, host: DisplayNameHost) :
        this(context, binding, host, null)

    constructor(context: Context, binding: DisplayNameBinding, actions: DisplayNameActions) :
        this(context, binding, null, actions)

    /**
     * Holds the last non-empty name submitted. Until the first submit it is empty, so Confirm
     * would pass "" and submit would drop it.
     */
    private var pendingName = ""

    init {
        binding.closeIv.setOnClickListener { close() }
    }

    fun render(screen: DisplayNameScreen, message: String?, suggestions: List<String>?) {
        // Clears rows from the previous render first, so rendering Suggestions again never stacks
        // duplicate rows.
        binding.suggestionsLayout.removeAllViews()
        binding.messageTv.text = message ?: ""
        // A null or empty message hides the view rather than leaving a blank gap.
        binding.messageTv.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.nameEt.visibility =
            if (screen == DisplayNameScreen.Edit || screen == DisplayNameScreen.Suggestions) View.VISIBLE else View.GONE
        when (screen) {
            DisplayNameScreen.Edit -> show(R.string.pf_display_name_edit_title, R.string.pf_display_name_save) {
                // Surrounding spaces are trimmed, so a name made only of spaces becomes empty and
                // submit ignores it.
                submit(binding.nameEt.text.toString().trim(), false)
            }
            DisplayNameScreen.Confirm -> show(R.string.pf_display_name_confirm_title, R.string.pf_display_name_confirm) {
                submit(pendingName, false)
            }
            DisplayNameScreen.Success -> show(R.string.pf_display_name_success_title, R.string.pf_display_name_done) { close() }
            DisplayNameScreen.Suggestions -> {
                show(R.string.pf_display_name_suggestions_title, R.string.pf_display_name_save) {
                    submit(binding.nameEt.text.toString().trim(), false)
                }
                suggestions?.forEach { name ->
                    val row = TextView(context)
                    row.text = name
                    row.setPadding(0, 16, 0, 16)
                    // A tapped suggestion is sent as it is, with suggestionAccepted true, and is
                    // not copied into the text field.
                    row.setOnClickListener { submit(name, true) }
                    binding.suggestionsLayout.addView(row)
                }
            }
            DisplayNameScreen.Error -> show(R.string.pf_display_name_error_title, R.string.pf_display_name_ok) {
                // Error does not render Edit itself. It asks the owner, through showScreen with a
                // null message, to switch to Edit.
                showScreen(DisplayNameScreen.Edit)
            }
            DisplayNameScreen.Unavailable -> {
                // Unavailable always shows its fixed text, replacing any message set above.
                binding.messageTv.setText(R.string.pf_display_name_unavailable_message)
                binding.messageTv.visibility = View.VISIBLE
                show(R.string.pf_display_name_unavailable_title, R.string.pf_display_name_ok) { close() }
            }
        }
    }

    /**
     * Replaces the button's click listener on each call, so only the current screen's action runs.
     */
    private fun show(title: Int, button: Int, onPrimary: () -> Unit) {
        binding.titleTv.setText(title)
        binding.primaryBtn.setText(button)
        binding.primaryBtn.setOnClickListener { onPrimary() }
    }

    /** The name becomes the pending one first, so a SUCCESS answer saves it. */
    private fun submit(name: String, suggestionAccepted: Boolean) {
        // An empty name never reaches the owner, and pendingName keeps its earlier value.
        if (name.isEmpty()) {
            return
        }
        pendingName = name
        // Both kinds of owner get the same three calls in the same order: hide the keyboard,
        // record the name, then send it with suggestionAccepted.
        host?.let {
            it.hideKeyboard()
            it.onDisplayNameChanged(name)
            it.submitDisplayName(context, name, suggestionAccepted)
        }
        actions?.let {
            it.hideKeyboard()
            it.setDisplayName(name)
            it.updateDisplayName(context, name, suggestionAccepted)
        }
    }

    private fun showScreen(screen: DisplayNameScreen) {
        host?.showScreen(screen, null)
        actions?.showScreen(screen, null)
    }

    /**
     * The close icon and the Success and Unavailable buttons all end here.
     */
    private fun close() {
        host?.dismissSheet()
        actions?.close()
    }
}
