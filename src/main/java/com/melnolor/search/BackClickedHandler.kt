package com.melnolor.search

import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

private class BackClickedHandler(
    searchViewModel: SearchViewModel
) : FunctionReferenceImpl(0, searchViewModel, SearchViewModel::class.java, "onBackClicked", "onBackClicked()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val searchViewModel = receiver as SearchViewModel
        // Back navigation runs as a coroutine in the view model's scope.
        searchViewModel.coroutineScope.launch {
            searchViewModel.navigateBack()
        }
    }
}
