package com.melnolor.notifications.notificationpermission

import kotlin.jvm.internal.Lambda

/**
 * Singleton no-op request action; invoking it does nothing and returns Unit.
 */
internal object NotificationPermissionEmptyRequestAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
