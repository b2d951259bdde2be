/*
 * Koin factory that builds a new ProductManager per call, ignoring scope and parameters.
 */
package com.melnolor.app

import com.norvotec.managers.ProductManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductManagerFactory : (Scope, ParametersHolder) -> ProductManager by { _, _ ->
    ProductManager()
}
