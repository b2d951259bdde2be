package com.melnolor.products.productdetail.variants

internal object HorizontalVariantsLambda1Item : Function1<Int, Unit> {
    /**
     * Preview handler: tapping a variant changes nothing.
     */
    override fun invoke(value: Int) {
        // Selection is ignored here.
    }
}
