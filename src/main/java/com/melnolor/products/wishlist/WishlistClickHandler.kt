/*
 * Handles the wishlist screen's one-argument callbacks, chosen by callbackId. Ids 0 to 3 take the
 * WishlistFragment as owner. A product click launches a coroutine in the lifecycle scope, ids 1
 * and 2 add an item id to the selection and then launch the add or remove coroutine, and id 3
 * replaces the selection with one id. Any other id returns whether a product is selected in the
 * LoadingState passed as owner.
 */
package com.melnolor.products.wishlist

import com.melnolor.loading.LoadingState
import com.norvotec.refactormodel.RefactorProduct
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * One-argument callbacks of the wishlist screen, selected by [callbackId].
 * [owner] is the wishlist fragment, or the load state for the selection check.
 */
class WishlistClickHandler(
    val owner: Any,
    val callbackId: Int,
) : (Any?) -> Any? {
    /**
     * Every branch returns a value: the first four return Unit and the last returns a Boolean.
     */
    override fun invoke(p0: Any?): Any? {
        return when (callbackId) {
            0 -> {
                val product = p0 as RefactorProduct
                val fragment = owner as WishlistFragment
                fragment.lifecycleScope.launch(
                    block = WishlistProductClickCoroutine(fragment, product, null)
                )
                Unit
            }
            1 -> {
                val itemId = p0 as Int
                val fragment = owner as WishlistFragment
                val viewModel = fragment.viewModel
                val currentData = viewModel.uiState.value.data as WishlistScreenContents?
                if (currentData != null) {
                    // toMutableSet makes a copy, so the set held by the current state is left
                    // untouched. Adding an id that is already present changes nothing.
                    val selected = currentData.selectedIdSet.toMutableSet()
                    selected.add(itemId)
                    // The selection is written to state before the coroutine is launched. When the
                    // contents are null, both steps are skipped.
                    viewModel.updateState(currentData.copy(selectedIdSet = selected))
                    viewModel.viewModelScope.launch(
                        block = AddFromWishListCoroutine(viewModel, null)
                    )
                }
                Unit
            }
            2 -> {
                val itemId = p0 as Int
                val fragment = owner as WishlistFragment
                val viewModel = fragment.viewModel
                val currentData = viewModel.uiState.value.data as WishlistScreenContents?
                if (currentData != null) {
                    // This works like id 1 but is followed by the remove coroutine. For example,
                    // selection {3} with id 5 becomes {3, 5}.
                    val selected = currentData.selectedIdSet.toMutableSet()
                    selected.add(itemId)
                    viewModel.updateState(currentData.copy(selectedIdSet = selected))
                    viewModel.viewModelScope.launch(
                        block = RemoveFromWishListCoroutine(viewModel, null)
                    )
                }
                Unit
            }
            3 -> {
                val itemId = p0 as Int?
                val fragment = owner as WishlistFragment
                val viewModel = fragment.viewModel
                // A null id leaves the selection unchanged. Otherwise the selection becomes
                // exactly that id, so {3, 5} with id 7 becomes {7}.
                if (itemId != null) {
                    val currentData = viewModel.uiState.value.data as WishlistScreenContents?
                    if (currentData != null) {
                        viewModel.updateState(currentData.copy(selectedIdSet = setOf(itemId)))
                    }
                }
                Unit
            }
            else -> {
                val product = p0 as RefactorProduct
                val loadState = owner as LoadingState<*>
                // Returns false when the load state holds no contents.
                val currentData = loadState.data as WishlistScreenContents?
                val isSelected =
                    currentData != null && currentData.selectedIdSet.contains(product.id)
                isSelected
            }
        }
    }
}
