/*
 * Fills a slot that receives padding values. It creates a transition from pagingSource under the
 * label "NavigationList" and passes it to d_2.a with SharedLambda(13) as the spec. The content is
 * a ProductListScreenContent carrying the padding and all the screen callbacks, which later
 * branches on whether the navigation state it receives is null.
 */
package com.melnolor.list

import androidx.compose.foundation.layout.Z_2
import lambdas.SharedLambda
import app.navigation.NavigationListState

class ProductListNavigationContent(val pagingSource: NavigationListState?,
                                  val viewModel: ProductListViewModel,
                                  val listState: androidx.compose.foundation.lazy.v_2,
                                  val handleBack: () -> Unit,
                                  val onProductClicked: (Any, Any) -> Unit,
                                  val setShowingNavigationList: (Boolean) -> Unit,
                                  val isNavigationListShown: Boolean) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val paddingValues = p1 as Z_2
        val composer = p2 as androidx.compose.runtime.j_2
        val i = (p3 as Number).toInt()
        // When bits 14 are clear, 4 or 2 is ORed in from composer.g(paddingValues).
        val z = if ((i and 14) == 0) {
            i or if ((composer as androidx.compose.runtime.n_2).g(paddingValues)) 4 else 2
        } else i
        // If the masked value equals 18 and C() returns true, only Q() runs and no transition is
        // built.
        if ((z and 91) == 18 && (composer as androidx.compose.runtime.n_2).C()) {
            composer.Q()
            return
        }
        // pagingSource may be null and is passed as is. The content lambda later receives a
        // NavigationListState? and switches to the product list on null.
        val transition = androidx.compose.animation.core.b_2.q(pagingSource, "NavigationList", composer, 56, 0)
        val transitionSpec = SharedLambda(13)
        androidx.compose.animation.d_2.a(
            transition,
            null,
            null,
            null,
            transitionSpec,
            androidx.compose.runtime.internal.g_2.b(
                composer,
                516738600,
                true,
                ProductListScreenContent(paddingValues, viewModel, listState, handleBack, onProductClicked, setShowingNavigationList, isNavigationListShown)
            ),
            composer,
            221184,
            7
        )
    }
}
