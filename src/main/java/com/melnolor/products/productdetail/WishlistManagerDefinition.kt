/*
 * Builds a WishlistManager from a ResourceResolver and ApiService; as a factory, it gives the
 * product and buy box view models separate instances.
 */
package com.melnolor.products.productdetail

import com.melnolor.common.utils.ResourceResolver
import com.norvotec.api.ApiService
import com.norvotec.managers.WishlistManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val WishlistManagerDefinition =
    { scope: Scope, params: ParametersHolder ->
        WishlistManager(
            resourceManager = scope.get<ResourceResolver>(),
            apiService = scope.get<ApiService>()
        )
    }
