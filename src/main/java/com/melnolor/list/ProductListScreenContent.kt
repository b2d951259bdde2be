/*
 * Chooses what fills the animated area. A non-null NavigationListState is drawn by z1_2.j with a
 * ProductListNavigationAction on the viewModel; null falls back to
 * ProductListComposables.ProductListContent. Both branches build the same modifier from o0_2.c and
 * the stored padding. Each branch is bracketed by X with its own key and by t(false).
 */
package com.melnolor.list

import androidx.compose.foundation.layout.Z_2
import androidx.compose.foundation.layout.o0_2
import com.google.android.gms.internal.measurement.z1_2
import app.navigation.NavigationListState

class ProductListScreenContent(val contentPadding: Z_2,
                              val viewModel: ProductListViewModel,
                              val listState: androidx.compose.foundation.lazy.v_2,
                              val handleBack: () -> Unit,
                              val onProductClicked: (Any, Any) -> Unit,
                              val setShowingNavigationList: (Boolean) -> Unit,
                              val isNavigationListShown: Boolean) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val animatedContentScope = p1 as androidx.compose.animation.f_2
        // The second argument may be null, and null selects the product list branch.
        val navigationListState = p2 as NavigationListState?
        val composer = p3 as androidx.compose.runtime.j_2
        val padding = contentPadding
        if (navigationListState != null) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.X(1440497955)
            // The navigation list gets only the state, the padded modifier and a viewModel action.
            // The click, back and toggle callbacks are not used on this path.
            z1_2.j(
                navigationListState,
                androidx.compose.foundation.layout.k_2.o(o0_2.c, padding),
                ProductListNavigationAction(viewModel),
                composerImpl,
                8
            )
            composerImpl.t(false)
        } else {
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.X(1440751783)
            val m = androidx.compose.foundation.layout.k_2.o(o0_2.c, padding)
            // The product list receives every stored callback unchanged, so clicks, back handling
            // and the navigation-list toggle reach the same handlers the caller supplied.
            ProductListComposables.ProductListContent(m, viewModel, listState, handleBack, onProductClicked, setShowingNavigationList, isNavigationListShown, composerImpl, 64)
            composerImpl.t(false)
        }
    }
}
