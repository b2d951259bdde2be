package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.list.data.ProductListRepository
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [ProductListRepository] injected into MainActivity.
 */
class MainActivityInject15(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<ProductListRepository> {
    /**
     * Parameters may be null; they are forwarded with the qualifier, which may also be null.
     */
    override fun invoke(): ProductListRepository = ViewUtils.getScope(callbacks).b(
        parameters,
        ProductListRepository::class,
        qualifier
    )
}
