/*
 * Resolves ProductStream by returning the scope's MutableProductStream, so both types share
 * whatever instance that definition supplies.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.product.MutableProductStream
import com.melnolor.products.productdetail.product.ProductStream
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductStreamLookup : (Scope, ParametersHolder) -> ProductStream by { scope, _ ->
    scope.get<MutableProductStream>()
}
