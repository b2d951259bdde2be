/*
 * Registers an autofill node for a Compose field, updates its window bounds on every layout, and
 * requests or cancels autofill as the field gains or loses focus.
 */
package com.melnolor.input

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

@OptIn(ExperimentalComposeUiApi::class)
internal fun Modifier.autofill(
    autofillTypes: Array<AutofillType>,
    onFill: (String) -> Unit
) = composed {
    val autofill = LocalAutofill.current
    // The node is remembered once, so it reads onFill through this updated state to reach the
    // newest callback.
    val currentOnFill by rememberUpdatedState(onFill)
    val autofillNode = remember { AutofillNode(autofillTypes = autofillTypes.toList(), onFill = { currentOnFill(it) }) }
    LocalAutofillTree.current += autofillNode

    this
        .onGloballyPositioned {
            // Refreshed on every global positioning so the node's bounds follow the field when it
            // moves.
            autofillNode.boundingBox = it.boundsInWindow()
        }
        .onFocusChanged {
            // A null autofill skips both the request and the cancel.
            autofill?.run {
                if (it.isFocused) {
                    requestAutofillForNode(autofillNode)
                } else {
                    cancelAutofillForNode(autofillNode)
                }
            }
        }
}
