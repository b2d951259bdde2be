package com.melnolor.products.productdetail.composables

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.melnolor.NavigationManager
import com.melnolor.compose.LocalTopAppBarColors
import com.norvotec.refactormodel.RestPromoDetails
import kotlin.jvm.internal.Lambda
import qb.n_2

internal object ProductDetailDiscountBoxPreviewLambda : Lambda<Any?>(2), n_2 {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        // A second argument that is not a Number throws ClassCastException here, before anything
        // is drawn.
        invoke(o1 as j_2?, (o2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: j_2?, changed: Int) {
        // The discount box is built unless the masked flags equal 2 and E() returns true; in that
        // case only Y() is called.
        if ((changed and 0xb) != 2 || !(composer as o_2).E()) {
            KookComposablesKt.ProductDetailDiscountBox(
                null,
                RestPromoDetails(
                    "1/1/20",
                    "2/2/21",
                    "EXTRA 15% OFF at checkout",
                    "Full terms and conditions",
                    "PLATEAU"
                ),
                (composer as o_2).m(LocalTopAppBarColors) as NavigationManager,
                composer,
                576,
                1
            )
        } else (composer as o_2).Y()
    }
}
