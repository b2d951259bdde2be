package com.melnolor.notifications.notificationpermission

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import kotlin.jvm.internal.Lambda

/**
 * Draws an Icon of the ic_close drawable with the close string as its description, tinted with
 * the current content colour.
 */
internal object NotificationPermissionCloseIcon : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        content: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close),
                tint = LocalContentColor.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(content, changed)
    }
}
