package com.melnolor

import android.content.ComponentCallbacks
import com.norvotec.managers.NetworkManager
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [NetworkManager] injected into MainActivity.
 */
class MainActivityInject13(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<NetworkManager> {
    /**
     * The scope is taken from the callbacks object given at construction, with nulls passed
     * through untouched.
     */
    override fun invoke(): NetworkManager = ViewUtils.getScope(callbacks).b(
        parameters,
        NetworkManager::class,
        qualifier
    )
}
