package com.melnolor.search

import kotlin.jvm.internal.FunctionReferenceImpl

private class SearchTermChangedHandler(searchViewModel: SearchViewModel) :
    FunctionReferenceImpl(1, searchViewModel, SearchViewModel::class.java, "onSearchTermChanged", "onSearchTermChanged(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    /**
     * Every keystroke replaces searchTerm as typed; trimming and the blank check happen only when
     * the search is actioned.
     */
    override fun invoke(p0: String) {
        (receiver as SearchViewModel).searchTerm.value = p0
    }
}
