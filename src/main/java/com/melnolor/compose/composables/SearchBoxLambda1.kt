/*
 * A stateless preview lambda that renders SearchBox with fixed sample text, a sample hint, the
 * ic_search drawable, an empty callback and false.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composer
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal object SearchBoxLambda1 : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Recompose unless nothing changed and the composer may skip
        if (changed and 0xB != 2 || !composer.skipping) {
            // This branch runs when some input changed or the composer cannot skip. It is the
            // exact inverse of the usual skip test.
            SearchBoxComposables.SearchBox(
                "Test text...",
                "Text hint...",
                R.drawable.ic_search,
                {},
                false,
                composer,
                3510,
                16
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
