package com.melnolor.notifications.notificationpermission

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import kotlin.jvm.internal.Lambda

/**
 * Shows NotificationPermissionScreen with both callbacks doing nothing when invoked.
 */
internal object NotificationPermissionContent : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        content: Composer,
        changed: Int,
    ) {
        // Skips the content when nothing changed and the composer may skip
        if ((changed and 0xb) == 2) {
            val composerImpl = content as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        // Both callbacks are singletons, so every recomposition passes the same instances.
        NotificationPermissionScreenKt.NotificationPermissionScreen(
            NotificationPermissionEmptyAction1,
            NotificationPermissionEmptyAction2,
            content,
            54,
        )
    }
}
