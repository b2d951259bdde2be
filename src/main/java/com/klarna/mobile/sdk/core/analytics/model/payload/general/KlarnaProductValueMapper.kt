/*
 * Function object that maps a KlarnaProduct to its value, usable wherever a (KlarnaProduct) ->
 * CharSequence is expected.
 */
package com.klarna.mobile.sdk.core.analytics.model.payload.general

import com.klarna.mobile.sdk.api.KlarnaProduct

internal class KlarnaProductValueMapper : (KlarnaProduct) -> CharSequence {

    override fun invoke(product: KlarnaProduct): CharSequence {
        return product.value
    }
}
