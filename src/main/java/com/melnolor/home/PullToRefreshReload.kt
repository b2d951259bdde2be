/*
 * Pull-to-refresh callback that asks the view model's home loader to refresh.
 */
package com.melnolor.home

class PullToRefreshReload(private val vm: HomeViewModel) : () -> Unit {
    override fun invoke() {
        vm.homeLoader.refresh()
    }
}
