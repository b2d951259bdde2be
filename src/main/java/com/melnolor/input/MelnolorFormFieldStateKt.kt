package com.melnolor.input

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInWindow

/**
 * Records where the field sits and how big it is, and attaches the requester that MelnolorForm uses
 * to scroll to it.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.formField(
    state: MelnolorFormFieldState<*>
): Modifier = this
    .onGloballyPositioned { coordinates ->
        state.layoutPosition = coordinates.positionInWindow()
    }
    .onSizeChanged { size ->
        state.size = size
    }
    .bringIntoViewRequester(state.bringIntoViewRequester)
