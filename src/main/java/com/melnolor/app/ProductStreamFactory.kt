/*
 * Koin factory that returns a new DefaultProductStream per call, typed as MutableProductStream,
 * ignoring scope and parameters.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.product.DefaultProductStream
import com.melnolor.products.productdetail.product.MutableProductStream
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductStreamFactory : (Scope, ParametersHolder) -> MutableProductStream by { _, _ ->
    DefaultProductStream()
}
