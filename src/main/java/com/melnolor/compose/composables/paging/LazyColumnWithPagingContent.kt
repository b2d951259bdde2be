/*
 * Keeps every argument of one LazyColumnWithPaging call so the runtime can run it again. invoke
 * wraps the call in a composable lambda and runs that lambda with the composer and flags the
 * runtime supplies.
 */
package com.melnolor.compose.composables.paging

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnolor.loading.LoadingState

// Restart lambda that recomposes LazyColumnWithPaging with its captured arguments.
class LazyColumnWithPagingContent(
    val state: LazyListState,
    val modifier: Modifier,
    val threshold: Int,
    val loadState: LoadingState<*>,
    val onLoadMoreContent: Function0<Unit>,
    val onRetryClick: Function0<Unit>,
    val content: Function1<LazyListScope, Unit>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming flags go through unchanged; no bit is forced, unlike the other restart lambdas
     * here.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Recreates LazyColumnWithPaging with the captured arguments.
        val body: @Composable () -> Unit = {
            LazyColumnWithPaging(state, modifier, threshold, loadState, onLoadMoreContent, onRetryClick, content)
        }
        // This works because a composable lambda with no parameters is called with the composer
        // and changed flags as its arguments.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, flags)
    }
}
