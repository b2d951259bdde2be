package com.melnolor.notifications.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

/**
 * Draws a circle of the captured dotColor over the whole drawScope, every other argument at its default.
 */
internal class NotificationUnreadBadgeDotLambda(
    private val dotColor: Long,
) : Lambda<Unit>(
    arity = 1,
),
    Function1<DrawScope, Unit> {
    override fun invoke(
        drawScope: DrawScope) = drawScope.drawCircle(
        Color(this.dotColor.toULong()),
    )
}
