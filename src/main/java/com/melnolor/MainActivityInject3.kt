package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.NotificationPermissionHelper
import com.melnolor.utils.ViewUtils
import p8.a_2

/**
 * Resolves the [NotificationPermissionHelper] injected into MainActivity.
 */
class MainActivityInject3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?,
) : Function0<NotificationPermissionHelper> {
    /**
     * Any failure from the scope lookup or the resolution call surfaces from invoke, since nothing
     * here catches it.
     */
    override fun invoke(): NotificationPermissionHelper = ViewUtils.getScope(callbacks).b(
        parameters,
        NotificationPermissionHelper::class,
        qualifier
    )
}
