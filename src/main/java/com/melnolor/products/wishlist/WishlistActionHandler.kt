/*
 * Runs one of the wishlist screen's no-argument actions, chosen by actionId in a single when. Ids
 * 0 to 6 expect owner to be a WishlistFragment. Id 0 launches a refresh coroutine in the
 * fragment's lifecycle scope, ids 1 to 4 launch add, remove or next-page coroutines in the view
 * model's scope, id 5 fetches the initial items and id 6 switches edit mode. Any other id treats
 * owner as a plain callback and calls it.
 */
package com.melnolor.products.wishlist

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Zero-argument callbacks of the wishlist screen, selected by [actionId].
 * [owner] is the wishlist fragment, or for the last case the clear-and-refresh callback.
 */
class WishlistActionHandler(
    val owner: Any,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                val fragment = owner as WishlistFragment
                // This coroutine is tied to the fragment's lifecycleScope, so it is cancelled when
                // the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(
                    block = RefreshWishlistCoroutine(fragment, null)
                )
            }
            1 -> {
                val fragment = owner as WishlistFragment
                val vm = fragment.viewModel
                // These coroutines run in viewModelScope, so they keep running past the fragment's
                // view and stop when the view model is cleared.
                vm.viewModelScope.launch(
                    block = AddFromWishListCoroutine(vm, null)
                )
            }
            2 -> {
                val fragment = owner as WishlistFragment
                val vm = fragment.viewModel
                vm.viewModelScope.launch(
                    block = RemoveFromWishListCoroutine(vm, null)
                )
            }
            3 -> {
                val fragment = owner as WishlistFragment
                val vm = fragment.viewModel
                vm.viewModelScope.launch(
                    block = FetchNextPageCoroutine(vm, null)
                )
            }
            4 -> {
                val fragment = owner as WishlistFragment
                val vm = fragment.viewModel
                vm.viewModelScope.launch(
                    block = FetchNextPageCoroutine(vm, null)
                )
            }
            5 -> {
                val fragment = owner as WishlistFragment
                fragment.viewModel.fetchInitialWishlistItems()
            }
            6 -> {
                val fragment = owner as WishlistFragment
                val vm = fragment.viewModel
                // Nothing happens while the state's data is null.
                val currentData = vm.uiState.value.data as WishlistScreenContents?
                if (currentData != null) {
                    // When edit mode is already on, the initial items are fetched again. Otherwise
                    // a copy with edit mode on and pull-refresh off is written back.
                    if (currentData.isEditModeEnabled) {
                        vm.fetchInitialWishlistItems()
                    } else {
                        val newData = currentData.copy(
                            isEditModeEnabled = true,
                            isPullRefreshEnabled = false,
                        )
                        vm.updateState(newData)
                    }
                }
            }
            else -> {
                // Any owner that is not a Function0 makes this cast fail.
                val cb = owner as Function0<*>
                cb.invoke()
            }
        }
    }
}
