/*
 * Builds an alert from a Bundle. newInstance stores the title and message as arguments and keeps
 * the listener. onCreateDialog reads them back into an AlertDialog whose OK button dismisses it,
 * and onDismiss then notifies the listener.
 */
package com.a23.games.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.a23.games.R
import com.hdw.models.BlankHoursListener

/**
 * Tells the user that play is locked during blank hours (title and message given); the listener hears when it
 * closes.
 */
class BlankHoursRestrictionDialog : DialogFragment() {
    /**
     * Held only in memory, not in the arguments, so a fragment the framework recreates has null
     * here and onDismiss notifies no one.
     */
    private var listener: BlankHoursListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was created without the Bundle that newInstance
        // sets.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(MESSAGE))
            .setPositiveButton(R.string.login_dialog_ok) { _, _ -> dismiss() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        fun newInstance(info: RestrictionDialogInfo, listener: BlankHoursListener?): BlankHoursRestrictionDialog {
            val dialog = BlankHoursRestrictionDialog()
            dialog.arguments = Bundle().apply {
                putString(TITLE, info.title)
                putString(MESSAGE, info.message)
            }
            dialog.listener = listener
            return dialog
        }
    }
}
