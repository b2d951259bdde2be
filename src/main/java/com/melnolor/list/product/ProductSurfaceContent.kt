/*
 * Replays a ProductSurface call with the stored modifier, click handler, elevation, enabled flag
 * and content, forcing the change flags.
 */
package com.melnolor.list.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ProductSurfaceContent(
    val modifier: Modifier,
    val onClicked: () -> Unit,
    val elevation: Float,
    val enabled: Boolean,
    content: a_2,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * a_2 must be a Function2 for this assignment to compile, and the cast back below returns the
     * same object.
     */
    val content: Function2<Composer, Int, Any?> = content

    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        ProductSurface(modifier, onClicked, elevation, enabled, content as a_2, composer, flags)
    }
}
