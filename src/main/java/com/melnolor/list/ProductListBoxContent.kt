/*
 * Lays out the product list screen body as a column node. The column holds, in order, an empty or
 * loading state until the first content arrives, an optional task bar, and a paging lazy list. The
 * grid flag and the available width set how many rows the list reports. The shared hasLoaded value
 * ties calls together: it starts the empty-state block and is switched to true once loadingState
 * becomes a ContentState. Every action handed down wraps the same viewModel, and the row callbacks
 * go to ProductListLazyContent.
 */
package com.melnolor.list

import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.X0_2
import androidx.compose.runtime.e0_2
import androidx.compose.ui.Modifier
import com.melnolor.compose.composables.paging.LoadingStatePagingComposables
import com.melnolor.list.headers.BannerRowLayout
import com.melnolor.list.headers.HeaderData
import com.melnolor.list.taskBar.TaskBar
import com.melnolor.loading.ContentState
import com.melnolor.loading.LoadingState
import com.norvotec.refactorresponse.RestHaggleDiscount
import compose.ComposeHelpers
import lambdas.SharedLambda

class ProductListBoxContent(
    val loadingState: LoadingState<*>,
    val modifier: Modifier,
    isGridView: e0_2,
    val hasLoaded: e0_2,
    val viewModel: ProductListViewModel,
    val loadingTag: String?,
    val filtersVisible: Boolean?,
    val onFilterClicked: () -> Unit,
    val compact: Boolean,
    val listState: androidx.compose.foundation.lazy.v_2,
    val items: List<*>?,
    val headerText: String?,
    val headerSection: HeaderData?,
    val headerBanner: BannerRowLayout?,
    val banners: List<*>?,
    val haggleDiscount: RestHaggleDiscount?,
    val queryText: String?,
    contentState: e0_2,
    val onNavigationListToggled: (Boolean) -> Unit,
    val onProductClicked: (Any, Any) -> Unit,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Both values arrive as e0_2 but are stored as X0_2, so each read casts back to e0_2 before
     * reading value.
     */
    val isGridView: X0_2 = isGridView
    val contentState: X0_2 = contentState

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val boxScope = p1 as androidx.compose.foundation.layout.s
        val composer = p2 as androidx.compose.runtime.j_2
        val bitmask = (p3 as Number).toInt()

        // When bits 0xe are clear, 4 or 2 is ORed in from composer.g(boxScope).
        val safeBitmask = if ((bitmask and 0xe) == 0) {
            bitmask or if ((composer as androidx.compose.runtime.n_2).g(boxScope)) 4 else 2
        } else bitmask

        // If the masked flags equal 18 and C() returns true, only Q() runs and nothing is laid
        // out.
        if ((safeBitmask and 0x5B) == 18 && (composer as androidx.compose.runtime.n_2).C()) {
            composer.Q()
            return
        }

        // One column per 234 units of available width, at least two
        val itemsPerRow = Math.max(2, ((boxScope as androidx.compose.foundation.layout.t).b() / 234).toInt())
        // For example, a width of 800 gives itemsPerRow 3, since 800 / 234 ≈ 3.4 is truncated, and
        // a width of 300 still gives 2.
        val gridView = isGridView
        val isGrid = (gridView as e0_2).value as Boolean
        val totalItems: Int
        // In grid mode totalItems counts rows, not products: 25 products at 3 per row give
        // ceil(8.33) = 9. In list mode it is the product count. Null data gives 0 in both modes,
        // and data that is not a List throws ClassCastException.
        if (isGrid) {
            val data = loadingState.data as List<*>?
            totalItems = Math.ceil((if (data != null) data.size.toFloat() / itemsPerRow else 0.0f).toDouble()).toFloat().toInt()
        } else {
            val data = loadingState.data as List<*>?
            totalItems = data?.size ?: 0
        }

        val composerImpl = composer as androidx.compose.runtime.n_2
        composerImpl.X(-483455358)
        val columnMeasurePolicy = androidx.compose.foundation.layout.u.a(
            androidx.compose.foundation.layout.j_2.c,
            androidx.compose.ui.b_2.m,
            composerImpl
        )
        composerImpl.X(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val createNode = androidx.compose.ui.node.g_2.b
        val materializedModifier = androidx.compose.ui.layout.r_2.i(modifier)
        // If composerImpl.a is not a d_2, u.x() runs and a NullPointerException is thrown, so
        // nothing below executes.
        if (composerImpl.a !is androidx.compose.runtime.d_2) {
            androidx.compose.runtime.u.x()
            throw NullPointerException()
        }
        composerImpl.a0()
        // O picks between building the node through createNode and calling l0(). Either way, the
        // measure policy and localMap are set afterwards.
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.u.H(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        // The key hash read from P is passed on only when O is set or L() returns something other
        // than that hash.
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeHelpers.invokeMaterialized(0, materializedModifier, A0_2(composerImpl), composerImpl, 2058660585)

        composerImpl.X(1758128608)
        val loaded = hasLoaded.value as Boolean
        val state = loadingState
        // The empty state with its retry action is drawn only while hasLoaded is false. The call
        // that first sees a ContentState still draws it, then sets hasLoaded. While hasLoaded
        // stays true, later calls skip this block even if the state changes again.
        if (!loaded) {
            LoadingStatePagingComposables.EmptyState(state, ProductListRetryAction(viewModel), loadingTag, composerImpl, 8)
            if (state is ContentState) {
                hasLoaded.value = true
            }
        }
        composerImpl.t(false)

        composerImpl.X(1758140682)
        // The task bar appears only when filtersVisible is exactly false; null and true both hide
        // it. The bar gets the live grid flag and the same onFilterClicked that the list content
        // receives.
        val showTaskBar = filtersVisible == false
        val modifierCompanion = androidx.compose.ui.m_2.a
        if (showTaskBar) {
            val verticalPadding = 12f
            TaskBar(
                androidx.compose.foundation.layout.k_2.t(modifierCompanion, 0.0f, verticalPadding, 0.0f, verticalPadding, 5),
                viewModel,
                (gridView as e0_2).value as Boolean,
                onFilterClicked,
                ProductListTaskBarAction(viewModel),
                compact,
                composerImpl,
                70
            )
        }
        composerImpl.t(false)

        // The list modifier takes n from the g0_2 value read under i0_2.a, applies o0_2.c with
        // 1.0f, and ends with the "TEST_PRODUCT_CONTENT_LIST" tag.
        val listModifier = androidx.compose.ui.platform.G_2.l(
            androidx.compose.ui.semantics.i_2.b(
                o0_2.c(
                    androidx.compose.foundation.i_2.e(
                        modifierCompanion,
                        (composerImpl.m(i0_2.a) as g0_2).n,
                        androidx.compose.ui.graphics.C_2.a
                    ),
                    1.0f
                ),
                false,
                SharedLambda(9)
            ),
            "TEST_PRODUCT_CONTENT_LIST"
        )
        // The paging and refresh actions both wrap the same viewModel. They go to
        // LazyColumnWithPaging together with the list state, the modifier and the value 10.
        val onLoadMore = ProductListPagingAction(viewModel)
        val onRefresh = ProductListRefreshAction(viewModel)
        // totalItems and itemsPerRow carry the grid-mode row count and column count computed
        // above, so the content matches the current grid flag.
        val content = ProductListLazyContent(
            filtersVisible,
            state,
            totalItems,
            items,
            headerText,
            headerSection,
            viewModel,
            headerBanner,
            banners,
            haggleDiscount,
            queryText,
            contentState as e0_2,
            onNavigationListToggled,
            onFilterClicked,
            compact,
            gridView as e0_2,
            loadingTag,
            itemsPerRow,
            onProductClicked
        )
        LoadingStatePagingComposables.LazyColumnWithPaging(listState, listModifier, 10, state, onRefresh, onLoadMore, content, composerImpl, 4480)
        ComposeHelpers.endNodeGroups(composerImpl, false, true, false, false)
    }
}
