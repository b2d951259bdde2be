/*
 * Acts as a no-argument callback that launches a coroutine in the given scope, calls b(0) on the
 * swipeable state and then runs the swipe action's onActionClicked.
 */
package com.melnolor.compose.composables.swipe

import androidx.compose.material.SwipeableState
import com.melnolor.list.product.SwipeAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeActionInvoker(
    private val coroutineScope: CoroutineScope,
    private val swipeableState: SwipeableState<Int>,
    private val swipeAction: SwipeAction
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            // Move the swipeable back to anchor 0 before running the action.
            swipeableState.b(0)
            // This runs only after b(0) returns, because both calls are sequential in one
            // coroutine.
            swipeAction.onActionClicked()
        }
    }
}
