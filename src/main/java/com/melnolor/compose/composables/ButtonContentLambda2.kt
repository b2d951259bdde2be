package com.melnolor.compose.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

internal class ButtonContentLambda2(
    private val label: String,
    private val iconRes: Int,
    private val contentColor: Long,
) : Function3<RowScope, Composer, Int, Unit>
{
    /**
     * This is emitted inside a RowScope, so the icon is placed before the label in start-to-end
     * order.
     */
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    )
    {
        // Holds only when bit 4 is set and bits 0 and 6 are clear. For example, 16 passes and 17
        // fails. Otherwise C() is never consulted.
        if ((changed and 0b1010001) == 0b10000 && (composer as ComposerImpl).C()) {
            composer.Q()
        } else {
            // The icon call and its modifier arguments match the leading icon in
            // PlaceholderTextFieldLambda. Keep the two in step.
            androidx.compose.foundation.i_2.c(
                androidx.work.impl.model.f_2.O(composer, iconRes),
                null,
                androidx.compose.foundation.layout.k_2.t(Modifier, 0f, 0f, 8f, 0f, 11),
                null,
                null,
                0f,
                null,
                composer,
                440,
                120,
            )
            // Reads field l of the V3_2 looked up through m. The placeholder text reads field j
            // instead.
            val style = ((composer as ComposerImpl).m(androidx.compose.material3.X3_2.a) as androidx.compose.material3.V3_2).l
            androidx.compose.material3.G3_2.b(
                label,
                null,
                contentColor,
                0L,
                null,
                FontWeight.j,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                196608,
                0,
                65498,
            )
        }
    }
}
