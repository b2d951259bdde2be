/*
 * Builds a ShippingDetailsViewModel whose only input is the List<Int> of bucket ids passed as the
 * first parameter.
 */
package com.melnolor.products.productdetail

import com.melnolor.products.productdetail.shippingdetail.ShippingDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ShippingDetailsDefinition =
    { scope: Scope, params: ParametersHolder ->
        ShippingDetailsViewModel(
            bucketIds = params.component1<List<Int>>()
        )
    }
