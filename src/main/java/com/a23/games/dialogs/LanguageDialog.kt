package com.a23.games.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.a23.games.R
import java.util.Locale

/**
 * The language prompt: one row per language (the default one picked at first); a row tap picks it
 * (onClick), Continue sets the picked language (onSelect, with its ISO code), Close closes
 * (onClose). The third argument is not used by this prompt.
 */
@Composable
fun LanguageDialog(
    onSelect: (String, String) -> Unit,
    languages: List<String>?,
    showClose: Boolean,
    onClose: () -> Unit,
    onClick: (String) -> Unit,
    defaultLanguage: String?
) {
    var picked by remember { mutableStateOf(defaultLanguage ?: languages?.firstOrNull() ?: "") }
    Column(Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        BasicText(stringResource(R.string.pf_language_title), style = TextStyle(color = Color.Black))
        languages?.forEach { language ->
            BasicText(
                language,
                Modifier.fillMaxWidth()
                    .background(if (language == picked) Color(0xFFBBDEFB) else Color.White)
                    .clickable {
                        picked = language
                        onClick(language)
                    }
                    .padding(12.dp),
                style = TextStyle(color = Color.Black)
            )
        }
        BasicText(
            stringResource(R.string.pf_language_continue),
            Modifier.fillMaxWidth().clickable { onSelect(picked, languageCode(picked)) }.padding(12.dp),
            style = TextStyle(color = Color(0xFF1565C0))
        )
        BasicText(
            stringResource(R.string.pf_language_close),
            Modifier.fillMaxWidth().clickable { onClose() }.padding(12.dp),
            style = TextStyle(color = Color.DarkGray)
        )
    }
}

/** The ISO 639 code of a language named in English ("Hindi" gives "hi"); the name when unknown. */
fun languageCode(name: String): String =
    Locale.getAvailableLocales().firstOrNull { it.getDisplayLanguage(Locale.ENGLISH).equals(name, true) }?.language ?: name
