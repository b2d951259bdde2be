/*
 * A ProductDetailAction that carries one RefactorProduct.
 */
package com.melnolor.products.productdetail.product

import com.norvotec.refactormodel.RefactorProduct

data class NavigateToProductDetails(val product: RefactorProduct) : ProductDetailAction
