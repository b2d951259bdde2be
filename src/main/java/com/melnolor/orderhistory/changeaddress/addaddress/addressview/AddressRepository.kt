/*
 * Fetches suburb suggestions for a search query from the API and rethrows any failure after
 * converting it with ApiExceptionMapper.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.addressview

import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.api.MelnolorApi
import com.norvotec.refactormodel.RefactorSuburbSuggestion

class AddressRepository(private val suburbApi: MelnolorApi) {

    /**
     * The query goes to the API exactly as given, without trimming or a length check.
     */
    suspend fun lookupSuburbs(query: String): List<RefactorSuburbSuggestion> {
        try {
            return suburbApi.searchSuburbSuggestions(query)
        } catch (t: Throwable) {
            throw ApiExceptionMapper.toApiException(t, false)
        }
    }
}
