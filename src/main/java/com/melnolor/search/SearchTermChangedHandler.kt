/*
 * Writes each new text value straight into the view model's searchTermState.
 */
package com.melnolor.search

internal class SearchTermChangedHandler(private val receiver: SearchViewModel) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        receiver.searchTermState.value = p0
    }
}
