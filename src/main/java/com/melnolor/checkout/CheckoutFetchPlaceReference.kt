package com.melnolor.checkout

import com.melnolor.location.AddressInputSuggestionRepository

/** Bound reference to [AddressInputSuggestionRepository.fetchPlace], handed on as a suspend function. */
internal fun checkoutFetchPlaceReference(repository: AddressInputSuggestionRepository) =
    repository::fetchPlace
