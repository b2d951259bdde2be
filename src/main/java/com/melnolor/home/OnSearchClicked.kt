/*
 * Click callback that emits SearchClicked into the view model's navigation events.
 */
package com.melnolor.home

class OnSearchClicked(private val vm: HomeViewModel) : () -> Unit {
    override fun invoke() {
        vm.navigationEvents.tryEmit(SearchClicked)
    }
}
