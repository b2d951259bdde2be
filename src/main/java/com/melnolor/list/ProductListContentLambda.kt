/*
 * Stores every argument of ProductListComposables.ProductListScreenContents. Each time it runs, it
 * calls that function again with the same values and the composer from its first argument,
 * ignoring the second.
 */
package com.melnolor.list

import com.melnolor.browse.BrowseActionLambda
import app.navigation.NavigationListState

class ProductListContentLambda(val viewModel: ProductListViewModel,
                              handleBack: BrowseActionLambda,
                              val pagingSource: NavigationListState?,
                              val listState: androidx.compose.foundation.lazy.v_2,
                              val onFilterClicked: () -> Unit,
                              val onProductClicked: (Any, Any) -> Unit,
                              val setShowingNavigationList: (Boolean) -> Unit,
                              val isNavigationListShown: Boolean,
                              val changedFlags: Int) : (Any?, Any?) -> Unit {

    /**
     * handleBack is kept as () -> Unit but cast back to BrowseActionLambda on each call. The cast
     * holds because the constructor only accepts that type.
     */
    val handleBack: () -> Unit = handleBack

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as androidx.compose.runtime.j_2
        // The flags passed on are changedFlags with bit 1 set, run through u.J.
        val flags = androidx.compose.runtime.u.J(changedFlags or 1)
        ProductListComposables.ProductListScreenContents(
            viewModel,
            handleBack as BrowseActionLambda,
            pagingSource,
            listState,
            onFilterClicked,
            onProductClicked,
            setShowingNavigationList,
            isNavigationListShown,
            composer,
            flags
        )
    }
}
