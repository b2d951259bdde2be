/*
 * Turns a two-argument (product, position) click callback into a call on the bound view model,
 * which takes position first.
 */
package com.melnolor.products.productdetail

import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.norvotec.refactormodel.RefactorProduct
import kotlin.jvm.internal.FunctionReferenceImpl

class RecommendedProductClickedReference(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    ProductDetailViewModel::class.java,
    "onRecommendedProductClicked",
    "onRecommendedProductClicked(Lcom/norvotec/refactormodel/RefactorProduct;I)V",
    0
), Function2<RefactorProduct, Int, Unit> {
   /**
    * The receiver must be a ProductDetailViewModel, or this cast throws ClassCastException when
    * invoked.
    */
   override fun invoke(product: RefactorProduct, position: Int) {   (this.receiver as ProductDetailViewModel).onRecommendationClicked(position,product)}
}
