/*
 * Wraps one required product list; results is a var, so it can be reassigned after decoding.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorDealsRelated(
    var results: List<RefactorProduct>
)
