package com.melnolor.notifications.notificationpermission

import android.content.ComponentCallbacks
import com.melnolor.utils.NotificationPermissionHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Deferred lookup: NotificationPermissionHelper is resolved from the scope of callbacks each time
 * this is invoked, not when it is constructed.
 */
class InjectNotificationPermissionHelper(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?) :
    () -> Any? {
    private val callbacks: ComponentCallbacks
    private val qualifier: Qualifier?
    private val parameters: ParametersDefinition?
    override operator fun invoke(): Any? {
        // Returns Any?, so callers must cast the result.
        return callbacks.getKoin().get<Any?>(
            NotificationPermissionHelper::class,
            qualifier,
            parameters
        )
    }

    init {
        this.callbacks = callbacks
        this.qualifier = qualifier
        this.parameters = parameters
    }
}
