/*
 * Adds its fixed index to the view model's selected indices when called with true, and removes it
 * when called with false.
 */
package com.melnolor.account.affiliate.composables

import com.melnolor.account.affiliate.AffiliateShopViewModel

internal class SelectedIndexToggle(
    private val viewModel: AffiliateShopViewModel,
    private val index: Int,
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        if (selected) {
            viewModel.selectedIndices.add(index)
        } else {
            viewModel.selectedIndices.remove(index)
        }
    }
}
