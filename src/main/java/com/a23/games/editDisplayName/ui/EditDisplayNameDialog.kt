/*
 * A non-cancelable dialog for editing a display name that implements DisplayNameActions, so the
 * DisplayNamePresenter built over its binding can drive it through those calls. Screen changes
 * travel as DisplayNameState through the view model's displayState LiveData, and an observer tied
 * to the view lifecycle hands each state to presenter.render. The view model is created in
 * onCreate, so every action method needs onCreate to have run first. While its view exists, the
 * dialog registers itself in AppSession, and dismissIfVisible reads that registration back.
 */
package com.a23.games.editDisplayName.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.a23.games.R
import com.a23.games.activity.KycActivity
import com.a23.games.common.AppSession
import com.a23.games.databinding.DisplayNameBinding
import com.a23.games.editDisplayName.DisplayNameActions
import com.a23.games.editDisplayName.DisplayNameCallback
import com.a23.games.editDisplayName.DisplayNameState
import com.a23.games.editDisplayName.DisplayNameViewModel

class EditDisplayNameDialog : DialogFragment(), DisplayNameActions {

    private var binding: DisplayNameBinding? = null
    var presenter: DisplayNamePresenter? = null
        private set
    private lateinit var viewModel: DisplayNameViewModel

    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView, when binding is
     * null.
     */
    private fun requireBinding(): DisplayNameBinding = binding!!

    override fun close() {
        dismissIfVisible()
    }

    override fun showScreen(currentScreen: DisplayNameScreen, name: String?) {
        // postValue can be called from any thread, and the observer runs on the main thread; if
        // several posts come before that happens, only the last one is rendered.
        viewModel.displayState.postValue(DisplayNameState(currentScreen, name))
    }

    override fun setDisplayName(newDisplayName: String) {
        viewModel.pendingDisplayName = newDisplayName
    }

    override fun getCurrentName(): String {
        // Returns the clickLocation that onCreateView read from the arguments, which is "Profile"
        // when no such argument was passed.
        return viewModel.clickLocation
    }

    override fun getScreen(): DisplayNameScreen {
        val state = viewModel.displayState.value as? DisplayNameState
        // Falls back to Edit while displayState holds no DisplayNameState yet, for example before
        // the first posted value has been delivered.
        return state?.screen ?: DisplayNameScreen.Edit
    }

    override fun updateDisplayName(context: Context, newDisplayName: String, shouldReset: Boolean) {
        viewModel.changeDisplayName(context, newDisplayName, shouldReset)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[DisplayNameViewModel::class.java]
        setStyle(
            STYLE_NO_TITLE,
            R.style.TransparentDialogTheme
        )
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated before the presenter is built, because the presenter receives
        // requireBinding().
        binding = DisplayNameBinding.inflate(layoutInflater)
        presenter = DisplayNamePresenter(
            requireContext(),
            requireBinding(),
            this
        )
        viewModel.setListener(object : DisplayNameCallback {
            override fun passNameToKyc(newDisplayName: String) {
                try {
                    // requireContext throws IllegalStateException once the fragment is detached;
                    // the catch below absorbs that, and the name is forwarded only when the host
                    // is a KycActivity.
                    val activityContext = requireContext()
                    if (activityContext is KycActivity) {
                        activityContext.setDisplayName(newDisplayName)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        viewModel.clickLocation =
            arguments?.getString("clickLocation") ?: "Profile"
        val observer = Observer<DisplayNameState> { result ->
            presenter?.render(result.screen, result.message, result.suggestions)
        }
        // Observing with viewLifecycleOwner stops rendering once the view is destroyed, so the
        // presenter never touches a released binding.
        viewModel.displayState.observe(viewLifecycleOwner, observer)
        AppSession.getInstance().setEditDisplayNameDialog(this)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the inflated views, and the AppSession registration is cleared so the destroyed
        // instance is no longer reported as the edit dialog.
        binding = null
        AppSession.getInstance().setEditDisplayNameDialog(null)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Dialog spans 90% of the screen width
                val params = window.attributes
                // On a 1080-pixel-wide screen this gives 972 pixels.
                params.width = (resources.displayMetrics.widthPixels * 0.9).toInt()
                window.attributes = params
            }
        }
    }

    // Dismisses this dialog only while the registered edit dialog is on screen
    private fun dismissIfVisible() {
        if (AppSession.getInstance().getEditDisplayNameDialog() != null &&
            AppSession.getInstance().getEditDisplayNameDialog().isVisible
        ) {
            dismiss()
        }
    }

    override fun hideKeyboard() {
        try {
            val inputManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard only while an input is accepting text, using the root view's
            // window token and no flags.
            if (inputManager.isAcceptingText) {
                inputManager.hideSoftInputFromWindow(requireBinding().root.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
