/*
 * Koin factory that returns a new DefaultProductStockStream per call, typed as
 * MutableProductStockStream, ignoring scope and parameters.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.product.DefaultProductStockStream
import com.melnolor.products.productdetail.product.MutableProductStockStream
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductStockStreamFactory : (Scope, ParametersHolder) -> MutableProductStockStream by { _, _ ->
    DefaultProductStockStream()
}
