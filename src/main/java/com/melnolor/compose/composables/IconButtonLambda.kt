/*
 * Keeps an icon button's click callback, modifier, packed icon and background colors, label,
 * drawable id and variant, so that the call can be repeated with a new composer.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restarts ComposableWidgets.IconButton with the captured arguments.
internal class IconButtonLambda(
    private val onButtonClick: () -> Unit,
    private val modifier: Modifier,
    private val iconColor: Long,
    private val buttonLabel: String,
    private val iconRes: Int,
    private val backgroundColor: Long,
    private val variant: MelnolorIconButtonVariant,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedToggle: Int) {
        // The flag word goes on with bit 0 set, so 8 becomes 9.
        ComposableWidgets.IconButton(
            onButtonClick,
            modifier,
            iconColor,
            buttonLabel,
            iconRes,
            backgroundColor,
            variant,
            composer,
            androidx.compose.runtime.u.J(changed or 0b1),
        )
    }
}
