package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import customer.CustomerSource
import p8.a_2

/**
 * Resolves the [CustomerSource] injected into MainActivity.
 */
class MainActivityInject11(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<CustomerSource> {
    /**
     * No result is stored between calls, so a second invoke performs the whole lookup again.
     */
    override fun invoke(): CustomerSource = ViewUtils.getScope(callbacks).b(
        parameters,
        CustomerSource::class,
        qualifier
    )
}
