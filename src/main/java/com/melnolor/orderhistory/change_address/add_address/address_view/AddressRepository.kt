package com.melnolor.orderhistory.change_address.add_address.address_view

import com.melnolor.common.errors.toApiException
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorSuburbSuggestion

class AddressRepository {
    /**
     * Get a list of suburb suggestions based on prefix
     * @param keyword The keyword to return suggestions from
     */
    suspend fun lookupSuburbs(keyword: String): List<RefactorSuburbSuggestion> = runCatching {
        ApiClient.INSTANCE.apiService.suburbSuggestions(keyword)
    }.getOrElse {
        // Any failure from the lookup is rethrown as converted by toApiException instead of
        // returning an empty list.
        throw it.toApiException()
    }
}
