/*
 * A full-screen fragment hosting the Compose LanguageDialog, which showAfterLogin adds over
 * android.R.id.content after a sign-up login. The language list and the default language come from
 * the platform version details JSON in AppSession, parsed with Gson. Picking a language and
 * closing the dialog both mark the prompt as shown in LocalizationManager3, remove this fragment,
 * report a language to LoginPresenter and send a CleverTap event. onViewCreated counts each time
 * the prompt is displayed.
 */
package com.a23.games.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.a23.core.localization.LocalizationManager3
import com.a23.games.analytics.clevertap.CleverTapAnalytics
import com.a23.games.common.AppSession
import com.a23.games.dialogs.LanguageDialog
import com.a23.games.login.loginpresenters.LoginPresenter
import com.a23.games.preferences.PreferenceStore
import com.a23.games.upgrade.PlatformVersionDetailsModel
import com.google.gson.Gson
import com.hdw.models.LanguageModel

class LanguageSelectionFragment(
    languageObject: LanguageModel? = null
) : Fragment() {

    private var languageSelected: Boolean = false
    private var selectedLanguage: String? = null

    private fun removeFromParent() {
        // commit() schedules the removal rather than running it right away, so the callback goes
        // on to its remaining calls first.
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        val model = AppSession.getInstance().getPlatformVersionDetails().let {
            val json = it
            // The JSON is parsed again in onViewCreated, so each display parses it twice.
            Gson().fromJson(json, PlatformVersionDetailsModel::class.java)
        }
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            LanguageDialog(
                { language, languageCode ->
                    val localization = LocalizationManager3.getInstance()
                    localization.setLanguage(languageCode)
                    languageSelected = true
                    selectedLanguage = language
                    // Marking the prompt as shown stops showAfterLogin from adding the fragment
                    // again on a later sign-up login.
                    localization.setLanguageSelectionShown(true)
                    removeFromParent()
                    // The display name of the language goes to LoginPresenter, while
                    // LocalizationManager3 gets the language code.
                    LoginPresenter.getInstance().updateLanguage(language, "postLogin")
                    CleverTapAnalytics.getInstance().trackLanguageSelected(
                        "postsignup"
                    )
                },
                model.languageConfig.languages,
                false,
                {
                    languageSelected = false
                    selectedLanguage = null
                    removeFromParent()
                    // Closing also counts as shown, so the prompt is not offered again.
                    LocalizationManager3.getInstance().setLanguageSelectionShown(true)
                    // On close, the language left in LocalizationManager3 is re-sent with the
                    // source "onClose".
                    LoginPresenter.getInstance()
                        .updateLanguage(LocalizationManager3.getInstance().getLanguage(), "onClose")

                    CleverTapAnalytics.getInstance().trackLanguageDialogClosed(
                        "postsignup"
                    )
                },
                { languageName ->
                    CleverTapAnalytics.getInstance().trackLanguageClicked(
                        "postsignup",
                        languageName
                    )
                },
                model.languageConfig.defaultLanguage
            )
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = Gson().fromJson(
            AppSession.getInstance().getPlatformVersionDetails(),
            PlatformVersionDetailsModel::class.java
        )
        var signUpCount = PreferenceStore.getInstance().getLanguagePromptCount()
        // The prefix increment saves and reports the same value: a stored count of 2 becomes 3,
        // and 3 is also what the event receives.
        PreferenceStore.getInstance().setLanguagePromptCount(++signUpCount)
        CleverTapAnalytics.getInstance().trackLanguageDialogShown(
            "postsignup",
            model.languageConfig.defaultLanguage,
            signUpCount,
        )
    }

    companion object {
        /** The lobby shows the prompt once, after a sign-up login, while it has not been shown. */
        @JvmStatic
        fun showAfterLogin(activity: FragmentActivity, signUpLogin: Boolean) {
            // Both conditions must hold, so an ordinary login or an earlier prompt (selected or
            // closed) adds nothing.
            if (signUpLogin && !LocalizationManager3.getInstance().isLanguageSelectionShown()) {
                // The fragment is added under the tag "LanguageSelectionFragment" with no
                // back-stack entry, so only its own callbacks remove it.
                activity.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, LanguageSelectionFragment(), "LanguageSelectionFragment")
                    .commit()
            }
        }
    }
}
