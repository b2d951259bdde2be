/*
 * Serves two unrelated jobs chosen by classId. The four fields are cast to different types in each
 * branch, so callers must pass them in the order that branch expects. Branch 0 is the LazyColumn
 * content for LazyColumnWithPaging. The other branch turns one navigation map entry into a lazy
 * sequence of mapped lists.
 */
package com.melnolor.compose.composables.paging

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import com.melnolor.list.NavigationListMapper
import com.melnolor.list.ProductListViewModel
import com.melnolor.loading.LoadingState
import com.norvotec.refactormodel.ProductNavigationType
import com.norvotec.refactorresponse.RefactorProductDisplay
import com.norvotec.refactormodel.ProductNavigation

// Shared lambda: classId 0 builds the paged list body, otherwise maps a navigation entry to a sequence.
class PagingListContent(
    val content: Any?,
    val classId: Int,
    val loadState: Any?,
    val originalOrArg2: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (classId) {
            0 -> {
                val scope = arg as LazyListScope
                val listContent = content as Function1<LazyListScope, Unit>
                val state = loadState as LoadingState<*>
                val onRetryClick = originalOrArg2 as Function0<Unit>
                // The caller's items are emitted first, so the load item always ends the list.
                // totalItemsCount counts it too: with 20 caller items, lastIndex in
                // LazyColumnWithPaging is 20.
                listContent.invoke(scope)
                val loadItem = LoadStateItemContent(state, onRetryClick, 0)
                // "paging_load" is passed as the content type and no key is given.
                scope.item(null, "paging_load") { loadItem(this, currentComposer, 0) }
                // Unit is returned because the Function1 contract here yields Any?.
                return Unit
            }
            else -> {
                val entry = arg as Map.Entry<*, *>
                val productDisplay = content as RefactorProductDisplay
                // The map must really be a LinkedHashMap, or the cast below throws
                // ClassCastException.
                val titlesByType = loadState as Map<*, *>
                val viewModel = originalOrArg2 as ProductListViewModel
                val key = entry.key as ProductNavigationType
                // The entry value must be a list of lists. NavigationListMapper runs on each inner
                // list only when the sequence is consumed.
                @Suppress("UNCHECKED_CAST")
                return (entry.value as List<List<ProductNavigation>>).asSequence().map(
                    NavigationListMapper(key, productDisplay, titlesByType as LinkedHashMap<ProductNavigationType, List<String>>, viewModel),
                )
            }
        }
    }
}
