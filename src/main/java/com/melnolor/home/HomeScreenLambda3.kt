/*
 * Holds the arguments of either SignInBlock or ProductListScreen in one set of untyped fields.
 * When invoked, it casts them back and calls the composable chosen by variant. Each constructor
 * fixes variant, so the casts in invoke match what that constructor stored.
 */
package com.melnolor.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import com.melnolor.list.ProductListScreen
import com.melnolor.list.ProductListViewModel

/**
 * Recomposition callback shared by the sign-in block (variant 0) and the product list (variant 1).
 */
class HomeScreenLambda3 : Function2<Composer, Int, Unit> {
    val variant: Int
    /**
     * In variant 1 these fields hold the product list arguments: title holds the Modifier,
     * subtitle the view model, buttonText the list state, benefits the tile click callback and
     * onClickClose the view-all callback.
     */
    val title: Any?
    val subtitle: Any?
    val buttonText: Any?
    val onClickSignIn: () -> Unit
    val benefits: Any?
    val onClickClose: Function<*>
    val enabled: Boolean
    val changed: Int

    constructor(
        modifier: Modifier,
        viewModel: ProductListViewModel,
        listState: LazyListState,
        onFilterClicked: () -> Unit,
        onProductTileClicked: Function2<*, *, *>,
        onRequestNavigateToViewAllNavigation: Function1<*, *>,
        enabled: Boolean,
        changed: Int,
    ) {
        variant = 1
        title = modifier
        subtitle = viewModel
        buttonText = listState
        // onClickSignIn carries the filter callback in this variant.
        onClickSignIn = onFilterClicked
        benefits = onProductTileClicked
        onClickClose = onRequestNavigateToViewAllNavigation
        this.enabled = enabled
        this.changed = changed
    }

    /**
     * flags is not read; the stored changed value, with its lowest bit set, goes through u.J
     * before being passed on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            0 -> SignInBlock(
                title as String,
                subtitle as String,
                benefits as List<String>,
                buttonText as String,
                enabled,
                onClickSignIn,
                onClickClose as () -> Unit,
                composer,
                u.J(changed or 1),
            )
            else -> ProductListScreen(
                title as Modifier,
                subtitle as ProductListViewModel,
                buttonText as LazyListState,
                onClickSignIn,
                benefits as (Any?, Any?) -> Unit,
                onClickClose as (Any?) -> Unit,
                enabled,
                composer,
                u.J(changed or 1),
            )
        }
    }

    /**
     * Sets variant 0; the arguments are stored under their own names and passed to SignInBlock in
     * this same order.
     */
    constructor(
        title: String,
        subtitle: String,
        benefits: List<String>,
        buttonText: String,
        enabled: Boolean,
        onClickSignIn: () -> Unit,
        onClickClose: () -> Unit,
        changed: Int,
    ) {
        variant = 0
        this.title = title
        this.subtitle = subtitle
        this.benefits = benefits
        this.buttonText = buttonText
        this.enabled = enabled
        this.onClickSignIn = onClickSignIn
        this.onClickClose = onClickClose
        this.changed = changed
    }
}
