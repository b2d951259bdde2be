/*
 * Builds a ProductDetailSectionsViewModel. The product stream comes from the scope named by String
 * parameter 0 and analytics from the calling scope, so both scopes must be open.
 */
package com.melnolor.app

import com.melnolor.products.productdetail.sections.ProductDetailSectionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductDetailSectionsViewModelDefinition :
    (Scope, ParametersHolder) -> ProductDetailSectionsViewModel {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): ProductDetailSectionsViewModel = ProductDetailSectionsViewModel(
        productStream = scope.getScope(parameter.elementAt<String>(0, String::class)).get(),
        analytics = scope.get(),
    )
}
