/*
 * Passes a search term, which may be null, to ProductManager and returns its autocomplete results
 * as an RxJava Single. Each SearchModel builds its own ProductManager.
 */
package com.melnolor.search

import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorProductAutocompleteResponse

import io.reactivex.Single

class SearchModel() {

    val productManager: ProductManager

    init {
        productManager = ProductManager();
    }

    fun fetchSearchCompletions(term: String?): Single<RefactorProductAutocompleteResponse> {
        return productManager.fetchProductSearchAutocomplete(term)
    }
}
