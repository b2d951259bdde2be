package com.melnolor.notifications.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The unread dot of the notifications entry: a filled circle, larger when [isLargeVersion].
 */
@Composable
fun NotificationUnreadBadge(isLargeVersion: Boolean) {
    val dotColor = MaterialTheme.colorScheme.error.value.toLong()
    Canvas(
        modifier = Modifier.size(if (isLargeVersion) 12.dp else 8.dp),
        onDraw = NotificationUnreadBadgeDotLambda(dotColor),
    )
}
