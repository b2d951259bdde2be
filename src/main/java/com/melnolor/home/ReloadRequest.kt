/*
 * Callback that refreshes the view model's home loader, the same as PullToRefreshReload.
 */
package com.melnolor.home

class ReloadRequest(private val vm: HomeViewModel) : () -> Unit {
    override fun invoke() {
        vm.homeLoader.refresh()
    }
}
