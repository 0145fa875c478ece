package com.a23.rsts.divikitsetup

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.a23.rsts.RstsManager
import com.a23.rsts.data.models.RstsTemplate
import com.a23.rsts.listeners.RstsListener

/**
 * The view of a "divkit" template. The DivKit library is not in this build, so the template's body is
 * drawn as plain views: a TextView per "text" component and a Button per "button", whose click hands its
 * action to the listener (RstsManager when there is none).
 */
class DivKitViewBuilder(private val activity: Activity, private val listener: RstsListener?, private val template: RstsTemplate) {
    fun build(): View {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(Color.WHITE)
        template.getBody()?.getComponents()?.forEach { component ->
            when (component.getType()) {
                "text" -> layout.addView(TextView(activity).apply {
                    text = component.getText()
                    setTextColor(Color.BLACK)
                })
                "button" -> layout.addView(Button(activity).apply {
                    text = component.getText()
                    setOnClickListener { (listener ?: RstsManager).onAction(component.getAction()) }
                })
            }
        }
        return layout
    }
}
