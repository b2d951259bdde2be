/*
 * Content lambda that draws NotificationUnreadBadge for the captured isLargeVersion flag.
 */
package com.melnolor.notifications.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class NotificationUnreadBadgeContentLambda(
    private val isLargeVersion: Boolean,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        content: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = { NotificationUnreadBadge(this.isLargeVersion) }
        // Calls the body through the two-argument function type, passing the captured changed
        // value with its low bit set (e.g. 4 becomes 5); invoke's own changed is ignored.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(content, this.changed or 0b1)
    }
}
