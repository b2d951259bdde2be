/*
 * Resolves ProductStockStream by returning the scope's MutableProductStockStream, so both types
 * share whatever instance that definition supplies.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.product.MutableProductStockStream
import com.melnolor.products.productdetail.product.ProductStockStream
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductStockStreamLookup : (Scope, ParametersHolder) -> ProductStockStream by { scope, _ ->
    scope.get<MutableProductStockStream>()
}
