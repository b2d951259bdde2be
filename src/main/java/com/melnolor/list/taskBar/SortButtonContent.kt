/*
 * Draws one of two sort-button visuals as a Compose content lambda. Kind 0 renders a box filled
 * with the colour around TaskBarBoxContent, and any other kind renders an icon tinted with the
 * same colour. Both paths follow the Compose skip rule and read color as the packed bits that
 * Color wraps.
 */
package com.melnolor.list.taskBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f_2
import strings.StringResolver

// kind 0 draws the coloured box, any other kind the tinted icon
class SortButtonContent(
    val kind: Int,
    val color: Long,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> invokeImpl0(composer, changed)
            else -> invokeImpl(composer, changed)
        }
    }

    private fun invokeImpl0(composer: Composer, changed: Int) {
        // Skips only when the changed bits masked with 0xB equal 2 and the composer allows
        // skipping; otherwise it draws.
        if ((changed and 0xB) != 2 || !composer.skipping) {
            var modifier = Modifier.background(color = Color(color.toULong()), shape = RectangleShape)
            // Padding comes after background, so the colour fills the 12dp margins and only the
            // content is inset.
            modifier = modifier.padding(horizontal = 12.dp)
            Box(modifier = modifier, contentAlignment = Alignment.Center, content = {
                TaskBarBoxContent()
            })
            return
        }

        composer.skipToGroupEnd()
    }

    private fun invokeImpl(composer: Composer, changed: Int) {
        if ((changed and 0xB) != 2 || !composer.skipping) {
            Icon(
                painter = f_2.O(composer, 2131231049),
                contentDescription = StringResolver.getString(composer, R.string.sort_button),
                tint = Color(color.toULong()),
            )
            return
        }

        composer.skipToGroupEnd()
    }
}
