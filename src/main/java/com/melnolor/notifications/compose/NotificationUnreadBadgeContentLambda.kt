package com.melnolor.notifications.compose

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Calls NotificationUnreadBadge again with the captured isLargeVersion and the captured changed
 * flags with the lowest bit set; the changed argument of invoke is unused.
 */
internal class NotificationUnreadBadgeContentLambda(
    private val isLargeVersion: Boolean,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        content: Composer,
        changed: Int,
    ) = NotificationUnreadBadgeKt.NotificationUnreadBadge(
        this.isLargeVersion,
        content,
        androidx.compose.foundation.text.v_2.f0(this.changed or 0b1),
    )
}
