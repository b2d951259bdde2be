/*
 * Embeds a platform EditText, themed with the SearchBar style, as a Compose search field. It is
 * seeded with the given text, shows the configured placeholder as its hint, and sends taps to the
 * caller.
 */
package com.melnolor.compose.composables.topappbar

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.manager.AppConfigManager

@Composable
fun SearchBar(
    modifier: Modifier,
    onClick: () -> Unit,
    prefilledText: String = "",
) {
    // The factory runs only when the view is first created, and there is no update block, so later
    // prefilledText or onClick values never reach an existing field.
    AndroidView(
        factory = { context: Context ->
            EditText(ContextThemeWrapper(context, R.style.SearchBar), null, 0)
                .apply {
                    setText(prefilledText)
                    hint = AppConfigManager.searchPlaceholder
                    setOnClickListener { onClick() }
                }
        },
        modifier = modifier,
    )
}

/**
 * Shows the field at full width with sample text inside the app's preview wrapper.
 */
@Composable
@Preview
private fun SearchBarPreview() {
    PreviewWrapper {
        SearchBar(modifier = Modifier.fillMaxWidth(), onClick = {}, prefilledText = "prefilledText")
    }
}
