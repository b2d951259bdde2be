/*
 * Emits a button's row content: the icon image with 8 dp of end padding, then the label in the
 * captured color, semibold, in the theme's bodySmall style. The composable body is cast to a
 * function that takes a composer, and it runs at once with the composer that invoke receives.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight

/**
 * contentColor holds a packed color value. Its bits are reinterpreted as ULong to build the Color,
 * not converted numerically.
 */
internal class ButtonContentLambda2(
    private val label: String,
    private val iconRes: Int,
    private val contentColor: Long,
) : Function3<RowScope, Composer, Int, Unit>
{
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    )
    {
        // The image has a null content description, so only the label text describes the button.
        val body: @Composable () -> Unit = {
            Image(painterResource(iconRes), null, Modifier.padding(end = 8.dp))
            Text(
                label,
                color = Color(contentColor.toULong()),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The changed bits describe the row scope, not this body, so none are passed on.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
