package com.melnolor.products.productdetail.product

/** Price line of a variant whose price is not known yet (hidden and not personalised). */
object LoadingVariantType : ProductDetailEvent

/** Price line of an out-of-stock variant: no price is shown. */
object EmptyVariantType : ProductDetailEvent
