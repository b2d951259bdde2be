package com.melnolor.notifications.compose

import b0.g_2
import b0.i_2
import kotlin.jvm.internal.Lambda

/**
 * Passes the captured dotColor and the given drawScope to g_2.c, with every other argument fixed.
 */
internal class NotificationUnreadBadgeDotLambda(
    private val dotColor: Long,
) : Lambda<Unit>(
    arity = 1,
),
    Function1<i_2, Unit> {
    override fun invoke(
        drawScope: i_2) = g_2.c(
        drawScope,
        this.dotColor,
        0.0f,
        0L,
        null,
        0,
        126,
    )
}
