package com.melnolor.products.productdetail.variants

/**
 * Preview handler: tapping a variant changes nothing.
 */
internal object HorizontalVariantsLambda2Item : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        // Selection is ignored here.
    }
}
