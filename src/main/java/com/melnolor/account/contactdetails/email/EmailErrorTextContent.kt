/*
 * Renders a message as text in one of two layouts. In modes 0 to 3, it is drawn directly through
 * G3_2.b with the color and textStyle values read from the runtime object. Any other mode places
 * the text inside a padded box built step by step: it opens groups, emits a layout node and closes
 * them through LayoutNodeHelper.
 */
package com.melnolor.account.contactdetails.email

import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.u
import layouthelpers.LayoutNodeHelper

class EmailErrorTextContent(
    private val message: String,
    private val mode: Int,
) : (Any?, androidx.compose.runtime.j_2, Int) -> Unit {
    /**
     * p1 is never read, and p3 matters only outside modes 0 to 3.
     */
    override fun invoke(p1: Any?, p2: androidx.compose.runtime.j_2, p3: Int) {
        when (mode) {
            0, 1, 2, 3 -> {
                val `$composer` = p2 as androidx.compose.runtime.n_2
                val color = (`$composer`.m(i0_2.a) as g0_2).w
                val textStyle = (`$composer`.m(X3_2.a) as V3_2).l
                G3_2.b(
                    message, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                    p2, 0, 0, 65530,
                )
            }

            else -> {
                // The box is built unless p3 masked with 0b0101_0001 equals 0b0001_0000 and C()
                // returns true. For example, p3 = 0b0001_0001 masks to itself and always builds.
                // When the box is skipped, Q() is called.
                if (p3 and 0b0101_0001 != 0b0001_0000 || !(p2 as androidx.compose.runtime.n_2).C()) {
                    // horizontalPadding goes into the second and fourth argument slots of k_2.t,
                    // with 0 in the third and fifth.
                    val horizontalPadding = 16f
                    val modifier = androidx.compose.foundation.layout.k_2.t(
                        o0_2.c, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10,
                    )
                    val alignment = androidx.compose.ui.b_2.e
                    val `$composer` = p2 as androidx.compose.runtime.n_2
                    // Box group
                    `$composer`.X(733328855)
                    val policy = androidx.compose.foundation.layout.o_2.c(alignment, false, `$composer`)
                    // Layout group
                    `$composer`.X(-1323940314)
                    // Captured before the node is emitted so it can be compared with L()
                    // afterwards.
                    val compositeKeyHash = `$composer`.P
                    val localMap = `$composer`.p()
                    val constructor = androidx.compose.ui.node.g_2.b
                    val materialized = androidx.compose.ui.layout.r_2.i(modifier)
                    // u.x() is called when the runtime's a field is not a d_2; the steps below run
                    // either way.
                    if (`$composer`.a !is androidx.compose.runtime.d_2) {
                        u.x()
                    }
                    `$composer`.a0()
                    // When O is set, the constructor is passed to o; otherwise l0() is called and
                    // the constructor is not used.
                    if (`$composer`.O) {
                        `$composer`.o(constructor)
                    } else {
                        `$composer`.l0()
                    }
                    u.H(`$composer`, policy, androidx.compose.ui.node.g_2.g)
                    u.H(`$composer`, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // The hash is applied when O is set or when L() no longer matches the value
                    // captured before the node.
                    if (`$composer`.O || `$composer`.L() != compositeKeyHash) {
                        LayoutNodeHelper.applyCompositeKeyHash(compositeKeyHash, `$composer`, compositeKeyHash, setCompositeKeyHash)
                    }
                    materialized.invoke(A0_2(`$composer`), `$composer`, 0)
                    // Box content group
                    `$composer`.X(2058660585)
                    val textAlign = androidx.compose.ui.text.style.h_2(3)
                    // Unlike modes 0 to 3, no color or style is read from the runtime here;
                    // textAlign is the only value set besides the message.
                    G3_2.b(
                        message, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null,
                        `$composer`, 0, 0, 130558,
                    )
                    // Closes the content group, the node and the Layout and Box groups
                    LayoutNodeHelper.endGroups(`$composer`, false, true, false, false)
                } else {
                    (p2 as androidx.compose.runtime.n_2).Q()
                }
            }
        }
    }
}
