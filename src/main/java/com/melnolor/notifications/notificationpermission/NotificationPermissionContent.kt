/*
 * Content lambda showing NotificationPermissionScreen with two no-op actions, so neither the
 * request nor the exit callback does anything here.
 */
package com.melnolor.notifications.notificationpermission

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

internal object NotificationPermissionContent : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        content: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            NotificationPermissionScreen(
                NotificationPermissionEmptyRequestAction,
                NotificationPermissionEmptyExitAction,
            )
        }
        // Unlike the badge lambdas, the incoming changed flags are passed through unaltered.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(content, changed)
    }
}
