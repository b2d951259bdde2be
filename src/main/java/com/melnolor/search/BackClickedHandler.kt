/*
 * Adapts a no-argument callback: each call launches BackClickedAction for the view model inside
 * its viewModelScope.
 */
package com.melnolor.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BackClickedHandler(
    private val receiver: SearchViewModel
) : Function0<Unit> {
    override fun invoke() {
        val searchViewModel = receiver
        searchViewModel.viewModelScope.launch {
            BackClickedAction(searchViewModel)()
        }
    }
}
