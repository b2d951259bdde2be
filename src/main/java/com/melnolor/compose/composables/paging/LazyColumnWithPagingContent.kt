package com.melnolor.compose.composables.paging

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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

    override fun invoke(composer: Composer, flags: Int) {
        // Recreates LazyColumnWithPaging with the captured arguments. Bit 0 in changed forces the
        // restarted call to recompose rather than skip.
        LazyColumnWithPaging(state, modifier, threshold, loadState, onLoadMoreContent, onRetryClick, content, composer, updateChangedFlags(changed or 1))
    }
}
