/*
 * Reads a JSON template from the fragment arguments under "template_json" in onCreate, parses it
 * with Gson into an RstsTemplate, and later hosts it in a ComposeView. Rendering depends on
 * settings.type: "divkit" embeds a View built by DivKitViewBuilder, and any other type goes
 * through ComponentRenderer. A null template, from a missing argument or a failed parse, composes
 * nothing.
 */
package com.a23.rsts.ui.detailpages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.a23.rsts.data.models.RstsTemplate
import com.a23.rsts.divikitsetup.DivKitViewBuilder
import com.a23.rsts.listeners.RstsListener
import com.a23.rsts.ui.jsondrivenui.components.ComponentRenderer
import com.google.gson.Gson

class RstsFullScreenFragment : Fragment() {
  private var template: RstsTemplate? = null
  private var listener: RstsListener? = null

  companion object {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    try {
      // A missing argument falls back to an empty string, which Gson parses to null rather than
      // throwing, so template stays null.
      val jsonTemplate = arguments?.getString("template_json") ?: ""
      template = Gson().fromJson(jsonTemplate, RstsTemplate::class.java)
    } catch (e: Exception) {
      // A malformed template leaves nothing to show
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)

    // onCreate has already run, so template holds the parsed value or null when this content first
    // composes.
    return ComposeView(requireContext()).apply {
      setContent {
        showUi(template)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }

  @Composable
  fun showUi(template: RstsTemplate?) {
    if (template != null) {
      // The DivKit view takes the full width and its own content height; "inhouse" and any unknown
      // type render the same way.
      when (template.settings.type) {
        "divkit" -> AndroidView(factory = {
          DivKitViewBuilder(requireActivity(), listener, template).build()
        }, modifier = Modifier
          .fillMaxWidth()
          .wrapContentHeight())

        "inhouse" -> ComponentRenderer.render(template.body, listener)
        else -> ComponentRenderer.render(template.body, listener)
      }
    }
  }
}
