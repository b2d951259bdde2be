/*
 * Builds a ProductDetailReviewsViewModel whose only input, a product stream, is looked up in the
 * Koin scope whose id arrives as String parameter 0, not in the calling scope.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.reviews.ProductDetailReviewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductDetailReviewsViewModelDefinition :
    (Scope, ParametersHolder) -> ProductDetailReviewsViewModel {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): ProductDetailReviewsViewModel =
        ProductDetailReviewsViewModel(
            productStream = scope.getScope(parameter.elementAt<String>(0, String::class)).get()
        )
}
