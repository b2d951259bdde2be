/*
 * Builds a ProductDetailWishlistViewModel whose only input, a product stream, is looked up in the
 * Koin scope whose id arrives as String parameter 0, not in the calling scope.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.wishlist.ProductDetailWishlistViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductDetailWishlistViewModelDefinition :
    (Scope, ParametersHolder) -> ProductDetailWishlistViewModel {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): ProductDetailWishlistViewModel =
        ProductDetailWishlistViewModel(
            productStream = scope.getScope(parameter.elementAt<String>(0, String::class)).get()
        )
}
