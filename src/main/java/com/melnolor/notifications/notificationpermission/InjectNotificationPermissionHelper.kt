package com.melnolor.notifications.notificationpermission

import android.content.ComponentCallbacks
import com.melnolor.utils.NotificationPermissionHelper
import com.melnolor.utils.ViewUtils
import di.DependencyQualifier

/**
 * Deferred lookup: NotificationPermissionHelper is resolved from the scope of thisInject each time
 * this is invoked, not when it is constructed.
 */
class InjectNotificationPermissionHelper(thisInject: ComponentCallbacks, qualifier: DependencyQualifier?, parameters: () -> Any?) :
    () -> Any? {
    private val thisInject: ComponentCallbacks
    private val qualifier: DependencyQualifier?
    private val parameters: () -> Any?
    override operator fun invoke(): Any? {
        // Returns Any?, so callers must cast the result.
        return ViewUtils.scopeOf(thisInject).resolve(
            parameters,
            NotificationPermissionHelper::class,
            qualifier
        )
    }

    init {
        this.thisInject = thisInject
        this.qualifier = qualifier
        this.parameters = parameters
    }
}
