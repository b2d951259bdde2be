/*
 * Modifier transform that draws an animated shimmer. It starts a timer labelled "Shimmer loading
 * animation" with target durationMillis + delayMillis, a durationMillis-long spec and
 * RepeatMode.Restart. It then builds two packed float pairs from the timer's current value and
 * passes them, with a five-entry list derived from one base colour, to i_2.d on the incoming
 * modifier. The call to X at the start and t(false) before returning enclose all the composer
 * work.
 */
package app.shell

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.v_2
import androidx.compose.foundation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.H_2
import androidx.compose.ui.graphics.t
import util.MathUtils

class ShimmerModifier(
    val highlightWidth: Float,
    val durationMillis: Int,
    val delayMillis: Int) : Function3<Modifier, Composer, Int, Modifier>{
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
            val composerImpl = composer as ComposerImpl
            composerImpl.X(-433743596)

            val baseColor = t.e
            // The factors rise 0.3, 0.5 to 1.0 at the centre and fall back symmetrically, all
            // applied to the same baseColor.
            val gradient = listOf(
                t(t.b(0.3f, baseColor)),
                t(t.b(0.5f, baseColor)),
                t(t.b(1.0f, baseColor)),
                t(t.b(0.5f, baseColor)),
                t(t.b(0.3f, baseColor))
            )
            val transition = b_2.m("", composerImpl, 0)
            val timerResource = b_2.c(
                transition,
                durationMillis + delayMillis,
                b_2.k(
                    b_2.o(durationMillis, 0, v_2.d, 2),
                    RepeatMode.Restart,
                    0L,
                    4
                ),
                "Shimmer loading animation",
                composerImpl,
                28728,
                0
            )

            // Trace with delayMillis 300 and a current value of 800: the first pair is (500, 0)
            // and the second is (800, highlightWidth). The two pairs therefore always stay
            // delayMillis apart on their first coordinate.
            val startOffsetX = MathUtils.packFloats(
                (timerResource.d.value as Number).toFloat() - delayMillis,
                0f
            )
            val endOffsetX = MathUtils.packFloats(
                (timerResource.d.value as Number).toFloat(),
                highlightWidth
            )
            val shimmer = i_2.d(modifier, H_2(gradient, null, startOffsetX, endOffsetX, 0))
            composerImpl.t(false)
            return shimmer

    }


}
