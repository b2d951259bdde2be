/*
 * Supplies the content for each index of a reorderable lazy list. It looks up the product at that
 * index and renders AffiliateShopDetailsShopItemListing with the shared reorder state and view
 * model.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.norvotec.refactormodel.RefactorProduct
import org.burnoutcrew.reorderable.ReorderableLazyListState

internal class ShopItemContent(
    private val items: List<RefactorProduct>,
    private val reorderState: ReorderableLazyListState,
    private val isEditModeState: MutableState<Boolean>,
    private val viewModel: AffiliateShopViewModel,
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {

        val product = items[index]

        AffiliateShopDetailsShopItemListing(
            viewModel = viewModel,
            showCheck = isEditModeState.value,
            product = product,
            index = index,
            reorderableLazyListState = reorderState,
        )
    }
}
