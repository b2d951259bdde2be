/*
 * Builds the product detail screen's composable pieces from one class, where kind picks the
 * content. Kind 1 wraps a new kind-0 instance in AppUtils.ThemeWrapper. Kind 0 turns the
 * PriceState into an overview state and draws ProductDetailPrice with the view model's two
 * price-info handlers. Any other kind shows ProductDetailScreenContent inside a NavigationHost.
 * Source and state are untyped, so each kind casts them, and a pairing that does not match its
 * kind throws ClassCastException.
 */
package com.melnolor.products.productdetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.melnolor.list.product.NavigationHost
import com.melnolor.products.productdetail.price.PriceState
import com.melnolor.products.productdetail.price.ProductDetailPrice
import com.melnolor.products.productdetail.price.SoldOutState
import com.melnolor.products.productdetail.product.ProductDetailState
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import theme.AppUtils

/**
 * Composable content of the overview screen; [kind] selects the price section (0),
 * the themed price section (1) or the navigation host (any other value).
 */
internal class ProductDetailContent(
    private val source: Any?,
    private val state: Any?,
    private val viewModel: ProductDetailViewModel,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the changed flags masked with 0b1011 equal 0b0010 while the
        // composer is skipping; in that case the group is skipped and the earlier output is kept.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            when (kind) {
                0 -> {
                    val overviewState = (source as PriceState).toOverviewState()
                    ProductDetailPrice(
                        0,
                        composer,
                        overviewState,
                        state as SoldOutState,
                        viewModel::onMemberPriceInfoClick,
                        viewModel::onPriceInfoClick
                    )
                }
                // The nested instance gets the same source and state, cast here, so the themed
                // section draws exactly what kind 0 would draw.
                1 -> AppUtils.ThemeWrapper(
                    composableLambda(
                        composer,
                        -988744366,
                        true,
                        ProductDetailContent(source as PriceState, state as SoldOutState, viewModel, 0)
                    ),
                    composer,
                    6
                )
                else -> {
                    // Here source must be the ProductDetailOverviewView itself and state a
                    // ProductDetailState; only the view's navigationManager is passed on.
                    val navigationManager = (source as ProductDetailOverviewView).navigationManager
                    NavigationHost(
                        navigationManager,
                        composableLambda(
                            composer,
                            -444111421,
                            true,
                            ProductDetailScreenContent(1, state as ProductDetailState, viewModel)
                        ),
                        composer,
                        56
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
