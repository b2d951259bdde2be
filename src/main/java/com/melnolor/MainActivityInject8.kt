package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.UtilsMarker
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [UtilsMarker] injected into MainActivity.
 */
class MainActivityInject8(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<UtilsMarker> {
    /**
     * Each invoke re-runs getScope on the stored callbacks, and nothing resolved earlier is
     * reused.
     */
    override fun invoke(): UtilsMarker = ViewUtils.getScope(callbacks).b(
        parameters,
        UtilsMarker::class,
        qualifier
    )
}
