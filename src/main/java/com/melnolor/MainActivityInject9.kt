package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.manager.ApiClientBundle
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [ApiClientBundle] injected into MainActivity.
 */
class MainActivityInject9(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<ApiClientBundle> {
    /**
     * The parameter order differs from the constructor order: parameters, then the class, then the
     * qualifier.
     */
    override fun invoke(): ApiClientBundle = ViewUtils.getScope(callbacks).b(
        parameters,
        ApiClientBundle::class,
        qualifier
    )
}
