/*
 * Turns an integer kind into one of six composable bodies for the address screens, with the
 * companion holding one shared instance for each kind. Kind 0 calls f_2.f with fixed arguments.
 * Kind 1 passes a padded "My saved addresses" string and the heading style from PromoPillLocals to
 * G3_2.b. Kind 2 passes a full-width, padded modifier to j_2.b. Kinds 3 and 4 show an
 * AddressSuggestion's label through G3_2.c, and every other kind shows a
 * RefactorSuburbSuggestion's displayName through G3_2.b.
 */
package com.melnolor.checkout.address

import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melnolor.location.AddressSuggestion
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import promo.PromoPillLocals

/**
 * kind is fixed at construction and is the only state, so one instance per kind can be reused
 * anywhere; p1 is read only by kind 3 and above.
 */
class AddressItemLambda(
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Composer,
        p3: Int,
    ) {
        when (kind) {
            0 -> androidx.work.impl.model.f_2.f(null, true, p2, 48, 1)
            1 -> {
                // Kinds 1 and 2 skip their body when p3 masked with 0x51 equals 16 and the
                // composer reports skipping; kinds 0, 3, 4 and the else branch always run.
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // The same 16 is passed to both the inner r_2.r call and the outer k_2.t call,
                    // so changing it moves both paddings.
                    val padding = 16f
                    G3_2.b(
                        "My saved addresses",
                        androidx.compose.foundation.layout.k_2.t(
                            androidx.compose.foundation.layout.k_2.r(Modifier, 0f, padding, 1),
                            32f, 0f, padding, 0f, 10
                        ),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        PromoPillLocals.current(p2).headingStyle,
                        p2, 54, 3072, 57340
                    )
                }
            }
            2 -> {
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    androidx.compose.material3.j_2.b(
                        androidx.compose.foundation.layout.k_2.t(o0_2.d(Modifier, 1f), 0f, 32f, 0f, 16f, 5),
                        0f, 0L, p2, 6, 6
                    )
                }
            }
            3 -> {
                // p1 must be an AddressSuggestion here; null or any other type throws
                // ClassCastException.
                val suggestion = p1 as AddressSuggestion
                G3_2.c(
                    suggestion.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    null, p2, 0, 0, 262142
                )
            }
            // Has the same body as kind 3, so kinds 3 and 4 render identically.
            4 -> {
                val suggestion = p1 as AddressSuggestion
                G3_2.c(
                    suggestion.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    null, p2, 0, 0, 262142
                )
            }
            else -> {
                // p1 must be a RefactorSuburbSuggestion, and its displayName.value must be a
                // String, or the cast throws.
                val suggestion = p1 as RefactorSuburbSuggestion
                G3_2.b(
                    suggestion.displayName.value as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, p2, 0, 0, 131070
                )
            }
        }
    }

    companion object {
        // Shared instances, one per kind
        @JvmField val ANIMATED_CONTENT = AddressItemLambda(0)
        @JvmField val SAVED_ADDRESSES_HEADER = AddressItemLambda(1)
        @JvmField val DIVIDER = AddressItemLambda(2)
        @JvmField val LOCATION_SUGGESTION_LABEL = AddressItemLambda(3)
        @JvmField val LOCATION_SUGGESTION_OPTION = AddressItemLambda(4)
        /**
         * Kind 5 reaches the else branch, as would any kind above 4 or below 0.
         */
        @JvmField val SUBURB_SUGGESTION = AddressItemLambda(5)
    }
}
