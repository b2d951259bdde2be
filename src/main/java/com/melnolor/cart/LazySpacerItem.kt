package com.melnolor.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * A lazy list item whose only content is a spacer sized from spacing.
 */
class LazySpacerItem(val spacing: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0b0101_0001) == 0b0001_0000 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as ComposerImpl
            // The spacing is given in pixels and converted to dp for the spacer height
            val density = composerImpl.consume(LocalContext).resources.displayMetrics.density
            // Dividing by density gives dp. For example, 48 px at density 2.0 makes a 24 dp
            // spacer. The Int is divided by a Float, so the result is not rounded.
            androidx.compose.foundation.layout.k_2.d(
                composerImpl,
                androidx.compose.foundation.layout.o0_2.e(Modifier, spacing / density)
            )
        }
    }
}
