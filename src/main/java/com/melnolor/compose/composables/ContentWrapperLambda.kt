/*
 * Holds the modifier, the leading and trailing icon slots, two packed colors, the content lambda
 * and two flag words. When invoked, it hands all of them to f_2.h together with the composer.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Restarts the content wrapper composable with the captured arguments.
 */
internal class ContentWrapperLambda(
    private val modifier: Modifier,
    private val leadingIcon: Function2<Composer, Int, Unit>,
    private val trailingIcon: Function2<Composer, Int, Unit>,
    private val containerColor: Long,
    private val contentColor: Long,
    private val content: ComposableLambda,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedToggle: Int) {
        val realModifier = modifier
        // Only the first flag word gets bit 0 set, so 2 becomes 3; changed1 is passed on
        // unchanged.
        androidx.work.impl.model.f_2.h(
            realModifier,
            leadingIcon,
            trailingIcon,
            containerColor,
            contentColor,
            content,
            composer,
            androidx.compose.runtime.u.J(changed or 0b1),
            changed1,
        )
    }
}
