package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import com.norvotec.api.ApiClient
import p8.a_2

/**
 * Resolves the [ApiClient] injected into MainActivity.
 */
class MainActivityInject14(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<ApiClient> {
    /**
     * Each invoke calls getScope again; the returned client is handed straight back without being
     * kept.
     */
    override fun invoke(): ApiClient = ViewUtils.getScope(callbacks).b(
        parameters,
        ApiClient::class,
        qualifier
    )
}
