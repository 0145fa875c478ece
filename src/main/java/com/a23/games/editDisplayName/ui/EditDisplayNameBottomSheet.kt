/*
 * Bottom sheet that hosts the display-name flow. It owns the view binding, creates a
 * DisplayNamePresenter to draw the screens, and implements DisplayNameHost so the presenter can
 * submit names, switch screens and close the sheet. State moves in a loop: the view model posts
 * DisplayNameState, the observer set in onCreateView hands it to presenter.render, and showScreen
 * posts presenter-driven changes back into the same LiveData. While its view exists the sheet is
 * registered as the session's active screen, and it cannot be cancelled by the user, so closing
 * goes through dismissSheet.
 */
package com.a23.games.editDisplayName.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.a23.games.IdRes
import com.a23.games.ThemeRes
import com.a23.games.activity.KycActivity
import com.a23.games.common.AppSession
import com.a23.games.databinding.DisplayNameBinding
import com.a23.games.editDisplayName.DisplayNameCallback
import com.a23.games.editDisplayName.DisplayNameHost
import com.a23.games.editDisplayName.DisplayNameState
import com.a23.games.editDisplayName.DisplayNameViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditDisplayNameBottomSheet : BottomSheetDialogFragment(), DisplayNameHost {

    /**
     * Only set between onCreateView and onDestroyView. getBinding throws outside that window.
     */
    private var binding: DisplayNameBinding? = null
    private lateinit var viewModel: DisplayNameViewModel
    var presenter: DisplayNamePresenter? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so displayState and pendingDisplayName survive configuration
        // changes.
        viewModel = ViewModelProvider(this)[DisplayNameViewModel::class.java]
        setStyle(STYLE_NO_TITLE, ThemeRes.bottomsheetdialogtransparent)
        // Back press and outside taps do not close the sheet.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater, not the inflater parameter, and
        // attached by the dialog rather than by the container.
        binding = DisplayNameBinding.inflate(layoutInflater)
        presenter = DisplayNamePresenter(requireContext(), getBinding(), this)
        // Forwards a saved name only when the hosting context is a KycActivity. With any other
        // host it does nothing.
        viewModel.setListener(object : DisplayNameCallback {
            override fun passNameToKyc(newDisplayName: String) {
                try {
                    val context = requireContext()
                    if (context is KycActivity) {
                        context.setDisplayName(newDisplayName)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Falls back to "Profile" when the argument is absent.
        viewModel.clickLocation = arguments?.getString("clickLocation") ?: "Profile"
        // Tied to the view lifecycle, so nothing renders after binding is cleared. A recreated
        // view receives the latest value again and redraws the last screen.
        viewModel.displayState.observe(viewLifecycleOwner) {
            presenter?.render(it.screen, it.message, it.suggestions)
        }
        AppSession.getInstance().setActiveScreen(this)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the destroyed view hierarchy is not kept alive.
        binding = null
        AppSession.getInstance().setActiveScreen(null)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            val metrics = resources.displayMetrics
            // Stretches the dialog to the full screen width and leaves the height as the theme
            // sets it.
            params.width = metrics.widthPixels
            it.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expands the sheet on show so it does not open at its collapsed peek height.
        dialog?.setOnShowListener {
            expandSheet(it)
        }
    }

    // Opens the sheet fully expanded once the dialog is shown
    private fun expandSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val sheet =
            bottomSheetDialog.findViewById<View>(IdRes.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun hideKeyboard() {
        try {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Skips the call when no input is accepting text.
            if (imm.isAcceptingText) {
                imm.hideSoftInputFromWindow(getBinding().root.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismissSheet() {
        // Checks the session's dialog, not this fragment's own, and does nothing unless that
        // dialog is visible.
        dismissIfVisible()
    }

    override fun showScreen(currentScreen: DisplayNameScreen, message: String?) {
        // Only the screen and message are passed, so any suggestions from an earlier state are not
        // carried over.
        viewModel.displayState.postValue(DisplayNameState(currentScreen, message))
    }

    override fun onDisplayNameChanged(newDisplayName: String) {
        // The view model stores this value on SUCCESS, so the presenter must call this before the
        // request completes.
        viewModel.pendingDisplayName = newDisplayName
    }

    override fun getClickLocation(): String = viewModel.clickLocation

    override fun getCurrentScreen(): DisplayNameScreen {
        // Reports Edit when no state has been posted yet.
        return viewModel.displayState.value?.screen ?: DisplayNameScreen.Edit
    }

    override fun submitDisplayName(
        context: Context,
        newDisplayName: String,
        suggestionAccepted: Boolean
    ) {
        viewModel.changeDisplayName(context, newDisplayName, suggestionAccepted)
    }

    private fun dismissIfVisible() {
        if (AppSession.getInstance().dialog != null && AppSession.getInstance().dialog
                .isVisible
        ) {
            dismiss()
        }
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

}
