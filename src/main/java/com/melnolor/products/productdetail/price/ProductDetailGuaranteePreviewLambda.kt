/*
 * Draws the guarantee preview inside PreviewContainer. It then stores a new instance of itself,
 * built from the computed flags, in the d field of whatever the composer's x() returns.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.melnolor.compose.composables.PreviewComposables
import kotlin.jvm.internal.Lambda
import qb.n_2

internal class ProductDetailGuaranteePreviewLambda(
    private val changed: Int
) : Lambda<Any?>(2), n_2 {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as j_2?, (o2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: j_2?, changedFlags: Int) {
        // Or-ing with 1 forces the lowest bit on, so 6 becomes 7 before v_2.f0 sees it.
        val `$changed` = v_2.f0(this.changed or 1)
        val composerImpl = composer as o_2
        composerImpl.f0(-369550920)
        // The preview is drawn when the computed flags are nonzero or E() returns false; otherwise
        // only Y() runs.
        if (`$changed` != 0 || !composerImpl.E()) {
            PreviewComposables.PreviewContainer(
                ProductDetailGuaranteeLambdas.guaranteePreview,
                composerImpl,
                6
            )
        } else composerImpl.Y()

        composerImpl.x()?.d = ProductDetailGuaranteePreviewLambda(`$changed`)
    }
}
