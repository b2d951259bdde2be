/*
 * Acts as a RowScope content slot that renders the two captured actions with state, through either
 * TopBarActions or TrailingActions depending on variant.
 */
package app.list.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e0_2
import com.melnolor.list.product.KoinViewModelFactory

// Variants 0 and 2 fill a TopAppBar, variants 1 and 3 a CenterAlignedTopAppBar.
class TopAppBarSlotLambda(val firstAction: Function2<*, *, *>?, val secondAction: Function2<*, *, *>?, val state: e0_2?, val variant: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, i: Int) {
        // Variants 0 and 1 call TopBarActions and 2 and 3 call TrailingActions; any value other
        // than 0, 1 or 2 falls to the last branch, so it behaves like 3.
        when (this.variant) {
            0 -> {
                // Content is skipped only when the flags masked by 0x51 equal 16 and
                // composer.skipping is true. For example, i of 0x10 can skip, while i of 0x11
                // masks to 0x11 and always renders.
                if ((i and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    KoinViewModelFactory.TopBarActions(this.firstAction, this.secondAction, this.state, composer)
                }
            }
            1 -> {
                if ((i and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    KoinViewModelFactory.TopBarActions(this.firstAction, this.secondAction, this.state, composer)
                }
            }
            2 -> {
                if ((i and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    KoinViewModelFactory.TrailingActions(this.firstAction, this.secondAction, this.state, composer)
                }
            }
            else -> {
                if ((i and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    KoinViewModelFactory.TrailingActions(this.firstAction, this.secondAction, this.state, composer)
                }
            }
        }
    }
}
