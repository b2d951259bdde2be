package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.arrivalMessaging.ArrivalMessageFetcher
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [ArrivalMessageFetcher] injected into MainActivity.
 */
class MainActivityInject10(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<ArrivalMessageFetcher> {
    /**
     * The KClass argument fixes the requested type; the qualifier, which may be null, is passed
     * alongside it.
     */
    override fun invoke(): ArrivalMessageFetcher = ViewUtils.getScope(callbacks).b(
        parameters,
        ArrivalMessageFetcher::class,
        qualifier
    )
}
