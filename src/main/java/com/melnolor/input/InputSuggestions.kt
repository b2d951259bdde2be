/*
 * Wraps any input content and shows a dropdown of suggestions under it, as wide as the content and
 * no taller than a fraction of the screen height. The content's measured width goes into
 * remembered state, and the menu reads that state for its width. Suggestions come from the state's
 * flow and are collected as Compose state. Clicks and dismissals go back to that same state
 * object. The popup is not focusable, so it does not take focus from the wrapped content.
 */
package com.melnolor.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * Fraction of the screen height used as the menu's maximum height, for example 0.4 of an 800dp
 * screen gives 320dp.
 */
const val REQUIRED_DROPDOWN_HEIGHT = 0.4f
@Composable
internal fun <T> InputSuggestions(
    state: InputSuggestionState<T>,
    renderItem: @Composable (item: T) -> Unit,
    content: @Composable () -> Unit
) {
    // Holds 0.dp until the content is first measured, so the menu width follows the content only
    // after layout.
    val contentWidth = remember { mutableStateOf(0.dp) }
    val deviceHeight = LocalConfiguration.current.screenHeightDp.dp
    val maxDropdownHeight = deviceHeight * REQUIRED_DROPDOWN_HEIGHT
    val density = LocalDensity.current
    Box(contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier.onSizeChanged {
                // Converts the reported pixel width to dp with the current density, for example
                // 1080px at density 2.5 gives 432dp.
                contentWidth.value = with(density) { it.width.toDp() }
            }
        ) { content() }
        val suggestions by state.suggestions.collectAsState()
        // expanded is fixed at true, so an empty list is the only thing that removes the menu.
        if (suggestions.isNotEmpty()) {
            DropdownMenu(
                expanded = true,
                onDismissRequest = state::onDismissRequest,
                modifier = Modifier
                    .heightIn(max = maxDropdownHeight)
                    .width(contentWidth.value)
                    .background(MaterialTheme.colorScheme.surface),
                offset = DpOffset(0.dp, 4.dp),
                properties = PopupProperties(
                    focusable = false
                )
            ) {
                // Each item gets bodyMedium as its default text style, and a click passes that
                // item back to the state.
                suggestions.forEach {
                    DropdownMenuItem(
                        text = {
                            CompositionLocalProvider(
                                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
                            ) {
                                renderItem.invoke(it)
                            }
                        },
                        onClick = {
                            state.onSuggestionClick(it)
                        },
                        modifier = Modifier.padding(horizontal = 4.dp)
                    )
                }
            }
        }
    }
}
