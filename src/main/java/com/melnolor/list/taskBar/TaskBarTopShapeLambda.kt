/*
 * Recompose callback that calls TaskBarTopShape with the composer and the captured changed value,
 * low bit set; invoke's own changed argument goes unused.
 */
package com.melnolor.list.taskBar

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class TaskBarTopShapeLambda(
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        content: Composer,
        changed: Int,
    ) = TaskBarToShapeKt.TaskBarTopShape(
        content,
        androidx.compose.foundation.text.v_2.f0(this.changed or 0b1),
    )
}
