/*
 * Looks up a place by id through AddressInputSuggestionRepository.fetchPlace and returns that
 * result unchanged: a customer address on success, a Throwable on failure.
 */
package com.melnolor.checkout

import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.location.AddressInputSuggestionRepository
import com.norvotec.refactormodel.RestCustomerAddress

internal class FetchPlaceReference(private val repository: AddressInputSuggestionRepository)
    : suspend (String) -> ResultOrFailure<RestCustomerAddress, Throwable> {
    override suspend fun invoke(id: String): ResultOrFailure<RestCustomerAddress, Throwable> {
        return repository.fetchPlace(id)
    }
}
