/*
 * Adapts the Compose restart signature (Composer, Int) to a call of
 * CartComposables2.IconTextButton that replays the captured arguments.
 */
package com.melnolor.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CartButtonLambda(
    private val type: Int,
    private val size: Float,
    private val textId: Int,
    private val onClick: () -> Unit,
    private val color: Long,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The incoming changed value is ignored; the captured flags with bit 0 set go through
        // updateChangedFlags instead.
        CartComposables2.IconTextButton(
            type,
            size,
            textId,
            onClick,
            color,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
