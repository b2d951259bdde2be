/*
 * Builds the list body for a filter section. Type 0 shows an OverviewState, and any other type
 * shows a SingleChoicesState. Each goes through a_2.a with a FilterListContent of type 1 or type
 * 2. The modifier is a LayoutWeightElement with weight 1 and fill true. The overview also passes
 * the string "TEST_FILTER_OVERVIEW_LIST" through G_2.l. state is cast without a check, so it must
 * be the class matching type.
 */
package com.melnolor.list.filter

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.functions.Function3

internal class FilterScaffoldLambda(private val state: FilterMarker, private val flag: Boolean, private val type: Int) :
    Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        when (type) {
            0 -> {
                // p1 must be a v_2; it is used only in the skip test.
                val scope = p1 as v_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                // Mask 14 covers the scope bits. If they are unset, g(scope) adds 4 or 2, and the
                // result masked with 91 must equal 18. Example: changed 16 with g false gives 18
                // and reaches C(), while changed 0 gives 2 and always composes.
                if (((if ((changed and 14) == 0) changed or (if ((composer as ComposerImpl).g(scope)) 4 else 2) else changed) and 91) == 18 &&
                    (composer as ComposerImpl).C()
                ) {
                    (composer as ComposerImpl).Q()
                } else {
                    require(1.0F > 0.0) { "invalid weight ${1.0F}; must be greater than zero" }
                    // Only the modifier and content lambda are set. The other arguments are null
                    // or false, followed by the composer, 0 and 254.
                    androidx.compose.foundation.lazy.a_2.a(
                        androidx.compose.ui.platform.G_2.l(
                            LayoutWeightElement(1.0F.coerceAtMost(Float.MAX_VALUE), true),
                            "TEST_FILTER_OVERVIEW_LIST"
                        ),
                        null, null,
                        false, null,
                        null, null,
                        false, FilterListContent(state as OverviewState, flag, 1),
                        composer, 0, 254
                    )
                }
            }
            else -> {
                val scope = p1 as v_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if (((if ((changed and 14) == 0) changed or (if ((composer as ComposerImpl).g(scope)) 4 else 2) else changed) and 91) == 18 &&
                    (composer as ComposerImpl).C()
                ) {
                    (composer as ComposerImpl).Q()
                } else {
                    require(1.0F > 0.0) { "invalid weight ${1.0F}; must be greater than zero" }
                    // This is the same call as type 0, but the modifier is the weight element
                    // alone with no string, and the content lambda uses type 2.
                    androidx.compose.foundation.lazy.a_2.a(
                        LayoutWeightElement(1.0F.coerceAtMost(Float.MAX_VALUE), true),
                        null, null,
                        false, null,
                        null, null,
                        false, FilterListContent(state as SingleChoicesState, flag, 2),
                        composer, 0, 254
                    )
                }
            }
        }
    }

}
