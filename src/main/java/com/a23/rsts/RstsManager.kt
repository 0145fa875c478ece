/*
 * Parses the template JSON only to choose between a full-screen fragment and a dialog, then keeps
 * a reference to whichever it showed so that a later component action can take it down. Component
 * actions reach onAction, which forwards events and analytics through the callbacks set by init
 * and then dismisses the tracked fragment on "navigate" or "close". Both callbacks and shown live
 * on this singleton. If init was never called, nothing is logged or forwarded, but "close" and
 * "navigate" still dismiss.
 */
package com.a23.rsts

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.a23.rsts.callbacks.ViewCallbacks
import com.a23.rsts.data.models.ComponentAction
import com.a23.rsts.data.models.RstsTemplate
import com.a23.rsts.listeners.RstsListener
import com.a23.rsts.ui.detailpages.RstsFullScreenFragment
import com.a23.rsts.ui.dialog.RstsDialogFragment
import com.google.gson.Gson

/**
 * Shows new-style campaign templates: a full-screen one (settings.fullScreen) as RstsFullScreenFragment
 * over the screen's content, any other as RstsDialogFragment. Actions of the shown components go to the
 * app's callbacks (init): their events and analytics, navigation, and "close".
 */
object RstsManager : RstsListener {
    private const val TAG = "RstsManager"
    /**
     * Null until init. Every use goes through ?., so with no callbacks the calls are simply
     * skipped.
     */
    private var callbacks: ViewCallbacks? = null
    /**
     * Holds only the most recently shown fragment. Showing another one replaces the reference, so
     * dismiss reaches only the latest.
     */
    private var shown: Fragment? = null

    fun init(callbacks: ViewCallbacks?) {
        this.callbacks = callbacks
    }

    fun showRstsUI(activity: FragmentActivity, templateJson: String) {
        callbacks?.logJourney(templateJson)
        // Malformed JSON gives a null template. The check below is then false, so the input falls
        // through to the dialog branch.
        val template = try {
            Gson().fromJson(templateJson, RstsTemplate::class.java)
        } catch (e: Exception) {
            null
        }
        // Both fragments receive the raw JSON string under "template_json", not the parsed
        // template.
        val bundle = Bundle().apply { putString("template_json", templateJson) }
        val manager = activity.supportFragmentManager
        if (template?.settings?.isFullScreen == true) {
            val fragment = RstsFullScreenFragment().apply { arguments = bundle }
            manager.beginTransaction().add(android.R.id.content, fragment, TAG).commit()
            track(fragment)
        } else {
            val dialog = RstsDialogFragment.newInstance(bundle)
            // Routes the dialog's component actions back to onAction below.
            dialog.setListener(this)
            dialog.show(manager, TAG)
            track(dialog)
        }
    }

    /**
     * Event and analytics tracking are independent, so one action can trigger both. A null action,
     * or one whose action is neither "navigate" nor "close", is only tracked.
     */
    override fun onAction(action: ComponentAction?) {
        if (action?.getEventName() != null) callbacks?.trackEvent(action)
        if (action?.getComponentAnalytics() != null) callbacks?.trackAnalytics(action)
        when (action?.getAction()) {
            "navigate" -> {
                callbacks?.navigate(action)
                dismiss()
            }
            "close" -> dismiss()
        }
    }

    private fun track(fragment: Fragment) {
        shown = fragment
        // The identity check (===) stops an older fragment's ON_DESTROY from clearing a newer one
        // that has since replaced it.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && shown === fragment) shown = null
        })
    }

    private fun dismiss() {
        // The DialogFragment case must come first, because a DialogFragment is also a Fragment.
        // The allowing-state-loss calls avoid throwing when the activity's state is already saved.
        when (val fragment = shown) {
            is DialogFragment -> fragment.dismissAllowingStateLoss()
            is Fragment -> if (fragment.isAdded) fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        // Cleared even when there was nothing to remove.
        shown = null
    }
}
