/*
 * Supplies a registry to fields composed inside it and, on each BringFirstErrorIntoView event,
 * scrolls to the topmost field whose error state holds a message. The list is sorted by each
 * field's last recorded window position before the search.
 */
package com.melnolor.input

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Top to bottom, then left to right: a field at y=100 comes before one at y=200 whatever its x.
 */
private val LAYOUT_POSITION_COMPARATOR = compareBy<MelnolorFormFieldState<*>> { it.layoutPosition.y }
    .thenBy { it.layoutPosition.x }

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MelnolorForm(
    events: Flow<MelnolorFormEvent>,
    content: @Composable () -> Unit
) {
    val impl = remember { MelnolorFormRegistryImpl() }

    LaunchedEffect(events) {
        // collectLatest cancels a scroll still running when a newer event arrives.
        events.collectLatest { event ->
            when (event) {
                MelnolorFormEvent.BringFirstErrorIntoView -> {
                    impl.inputSources.sortWith(LAYOUT_POSITION_COMPARATOR)

                    val firstErrorInputSource = impl.inputSources.firstOrNull { inputSource ->
                        inputSource.errorState.value != null
                    }

                    if (firstErrorInputSource != null) {
                        // The rect is in the field's own coordinates, so the field's full size is
                        // requested.
                        val rect = Rect(
                            left = 0f,
                            top = 0f,
                            right = firstErrorInputSource.size.width.toFloat(),
                            bottom = firstErrorInputSource.size.height.toFloat()
                        )
                        firstErrorInputSource.bringIntoViewRequester.bringIntoView(rect)
                    }
                }
                else -> {}
            }
        }
    }

    CompositionLocalProvider(LocalMelnolorFormRegistry provides impl) {
        content()
    }
}
