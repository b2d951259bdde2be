@file:JvmName("ProductListRepositoryKt")

package com.melnolor.list.data

import androidx.annotation.VisibleForTesting
import com.norvotec.model.QueryParameterValue

/**
 * Converts a `Map<String, QueryParameterValue>` to a `Map<String, String>` for use as API query parameters.
 *
 * @receiver The `Map<String, QueryParameterValue>` to be converted.
 * @return A `Map<String, String>` representing the same data as the original map.
 */
@VisibleForTesting
internal fun Map<String, QueryParameterValue>.toQueryMap(): Map<String, String> {
    // A String value gives one parameter and a List gives one per element, in list order, all
    // under the same attribute name. An empty list gives none.
    val filters = this.asSequence().flatMap { (attribute, value) ->
        when (value) {
            is QueryParameterValue.String -> sequenceOf(FilterQueryParameter(attribute, value.value))
            is QueryParameterValue.List -> value.value.asSequence().map {
                FilterQueryParameter(attribute, it.value)
            }
        }
    }.toList()

    // The flat list may repeat an attribute name. It goes to RetrofitMultiParamMap rather than
    // being collected into an ordinary map.
    return RetrofitMultiParamMap(filters)
}
