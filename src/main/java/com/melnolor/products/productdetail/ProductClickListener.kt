/*
 * Click contract overloaded so that one listener handles both the light and the full product
 * model.
 */
package com.melnolor.products.productdetail

import com.norvotec.refactormodel.RefactorLightProduct
import com.norvotec.refactormodel.RefactorProduct

interface ProductClickListener {
  fun onProductClick(product: RefactorLightProduct)
  fun onProductClick(product: RefactorProduct)
}
