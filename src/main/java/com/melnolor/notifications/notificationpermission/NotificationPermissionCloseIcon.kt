package com.melnolor.notifications.notificationpermission

import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.material3.t2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import com.melnolor.R
import kotlin.jvm.internal.Lambda

/**
 * Hands t2.a the ic_close drawable and the close string, both resolved through the same composer
 * that is passed in.
 */
internal object NotificationPermissionCloseIcon : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        content: Composer,
        changed: Int,
    ) {
        // Skips the content when nothing changed and the composer may skip
        if ((changed and 0xb) == 2) {
            // For example, changed 2 masks to 2 and may skip, while changed 3 masks to 3 and
            // always draws.
            val composerImpl = content as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        t2.a(
            androidx.compose.foundation.text.v_2.U(
                R.drawable.ic_close,
                content,
            ),
            kotlin.reflect.full.a.c0(
                R.string.close,
                content,
            ),
            null,
            ((content as o_2).m(p0_2.a) as n0_2).f(),
            content,
            8,
            4,
        )
    }
}
