/*
 * Builds the main ProductDetailViewModel from one bundled argument. Parameter 0 carries the
 * product slug, click id, influencer and source, and the resource resolver, product manager, cart
 * manager and Firebase config come from the calling scope.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.melnolor.products.productdetail.product.ProductDetailViewModelInjectionArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal  object ProductDetailViewModelDefinition :
    (Scope, ParametersHolder) -> ProductDetailViewModel {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): ProductDetailViewModel {
        // Position 0 here holds a ProductDetailViewModelInjectionArgs rather than a String scope
        // id, so callers must pass that type or resolution fails.
        val viewModelInjectionArgs = parameter
            .elementAt<ProductDetailViewModelInjectionArgs>(0, ProductDetailViewModelInjectionArgs::class)
        return ProductDetailViewModel(
            productIdSlug = viewModelInjectionArgs.productIdSlug,
            clickId = viewModelInjectionArgs.clickId,
            influencer = viewModelInjectionArgs.influencer,
            source = viewModelInjectionArgs.source,
            resourceResolver = scope.get(),
            productManager = scope.get(),
            cartManager = scope.get(),
            firebaseConfig = scope.get(),
        )
    }
}
