package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.a23.rsts.RstsManager
import com.a23.rsts.data.models.RstsBody
import com.a23.rsts.listeners.RstsListener

/**
 * Draws a template's body in Compose: its components top to bottom, "text" as text and "button" as a
 * clickable label that hands its action to the listener (RstsManager when there is none). Other types
 * are skipped.
 */
object ComponentRenderer {
    @Composable
    fun render(body: RstsBody?, listener: RstsListener?) {
        Column(Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
            body?.getComponents()?.forEach { component ->
                when (component.getType()) {
                    "text" -> BasicText(component.getText() ?: "", style = TextStyle(color = Color.Black))
                    "button" -> BasicText(
                        component.getText() ?: "",
                        Modifier.padding(top = 8.dp).background(Color(0xFF1E5AA8))
                            .clickable { (listener ?: RstsManager).onAction(component.getAction()) }
                            .padding(12.dp),
                        style = TextStyle(color = Color.White),
                    )
                }
            }
        }
    }
}
