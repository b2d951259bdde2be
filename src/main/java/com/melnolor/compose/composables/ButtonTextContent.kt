/*
 * A singleton callback that draws one piece of text through G3_2.b. The string comes from
 * ResourceText with a fixed id, and the style is read through the j_2 argument.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.layout.k0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import resources.ResourceText

object ButtonTextContent : Function3<k0_2, androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(p1: k0_2, p2: androidx.compose.runtime.j_2, p3: Int) {
        // Only when p3's bits under 0x51 equal exactly 16 and C() returns true does it call Q()
        // and draw nothing: p3 = 16 or 18 qualify, 17 does not.
        if ((p3 and 0x51) == 16 && (p2 as androidx.compose.runtime.n_2).C()) {
            p2.Q()
        } else {
            val text = ResourceText.resolve(p2, 2132017927)
            val typography = X3_2.a
            // The style is the m field of the V3_2 that m(typography) returns; every other option
            // is a literal.
            G3_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((p2 as androidx.compose.runtime.n_2).m(typography) as V3_2).m, p2, 0, 0, 65534
            )
        }
    }
}
