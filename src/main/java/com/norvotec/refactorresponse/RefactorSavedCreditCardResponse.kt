/*
 * Wraps the list of stored credit cards that arrives under the JSON key results.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RestCreditCardStored
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorSavedCreditCardResponse (
    @Json(name = "results") val creditCardStoredList : List<RestCreditCardStored>
)
