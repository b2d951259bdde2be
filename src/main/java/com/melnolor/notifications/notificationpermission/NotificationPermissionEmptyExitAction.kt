package com.melnolor.notifications.notificationpermission

import kotlin.jvm.internal.Lambda

/**
 * Singleton no-op exit action; invoking it does nothing and returns Unit.
 */
internal object NotificationPermissionEmptyExitAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
