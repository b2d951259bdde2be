package com.melnolor.products.productdetail

import app.util3.a_2
import kotlin.jvm.functions.Function0

// Mode 0 returns the product id and title as a map, any other mode reads the launch arguments.
class ArgumentsProvider(
    val activity: ProductDetailMediaGalleryActivity,
    val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> mapOf(
                "id" to activity.arguments().productId,
                "title" to activity.arguments().title,
            )
            else -> activity.intent.extras?.let {
                a_2.D(it, "EXTRA_ARGUMENTS", ProductDetailMediaGalleryActivity.Arguments::class.java)
                    as ProductDetailMediaGalleryActivity.Arguments?
            } ?: ProductDetailMediaGalleryActivity.Arguments(emptyList(), null, null, -1)
        }
    }
}
