/*
 * Shows a parsed RstsTemplate as a dialog. onCreate reads JSON under "template_json" from the
 * arguments and parses it with Gson, then either dismisses the dialog when nothing usable comes
 * out or applies the template's cancelable setting. onCreateView hosts a ComposeView that picks a
 * renderer by settings.type: a full-size DivKit view for "divkit", ComponentRenderer otherwise. A
 * listener given through setListener is passed to whichever renderer runs.
 */
package com.a23.rsts.ui.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.DialogFragment
import com.a23.rsts.R
import com.a23.rsts.RstsManager
import com.a23.rsts.data.models.RstsBody
import com.a23.rsts.data.models.RstsTemplate
import com.a23.rsts.divikitsetup.DivKitViewBuilder
import com.a23.rsts.listeners.RstsListener
import com.a23.rsts.ui.jsondrivenui.components.ComponentRenderer
import com.google.gson.Gson

class RstsDialogFragment : DialogFragment() {
  private var template: RstsTemplate? = null
  private var listener: RstsListener? = null

  companion object {
    /**
     * The bundle should carry the template JSON under "template_json"; without it the dialog
     * dismisses itself in onCreate.
     */
    fun newInstance(bundle: Bundle) = RstsDialogFragment().apply {
      arguments = bundle
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style is set in onCreate because DialogFragment applies it when it builds the dialog,
    // which comes later.
    setStyle(STYLE_NORMAL, R.style.bottomsheetdialogtransparent)
    try {
      val jsonTemplate = arguments?.getString("template_json") ?: ""
      template = Gson().fromJson(jsonTemplate, RstsTemplate::class.java)
      // An empty or absent argument parses to null, so the dialog removes itself (dismiss, as
      // dismissNow cannot run inside the transaction that is creating it).
      if (template == null) {
        dismiss()
      } else {
        // A template with no cancelable value leaves the dialog cancelable.
        isCancelable = template?.settings?.cancelable ?: true
      }
    } catch (e: Exception) {
      // A parse error is logged under the RstsManager class name, and the dialog is dismissed as
      // it is for a null template.
      val tag = RstsManager::class.simpleName
      val message = "------showRstsUI---: " + e.localizedMessage
      Log.e(tag, message, e)
      dismiss()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)

    return ComposeView(requireContext()).apply {
      setContent {
        showUi(template)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }

  /**
   * Returns null when parsing failed or onCreate has not run yet.
   */
  fun getBody(): RstsBody? {
    return template?.body
  }

  /**
   * The listener is read when the content composes, so it must be set before the dialog is shown
   * for the renderers to receive it.
   */
  fun setListener(listener: RstsListener?) {
    this.listener = listener
  }

  @Composable
  fun showUi(template: RstsTemplate?) {
    if (template != null) {
      when (template.settings.type) {
        "divkit" -> AndroidView(factory = {
          DivKitViewBuilder(requireActivity(), listener, template).build()
        }, modifier = Modifier
          .fillMaxSize())

        "inhouse" -> ComponentRenderer.render(template.body, listener)
        else -> ComponentRenderer.render(template.body, listener)
      }
    }
  }
}
