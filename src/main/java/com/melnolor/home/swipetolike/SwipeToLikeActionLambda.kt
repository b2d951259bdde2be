/*
 * Fits three composable calls into one two-argument function, chosen by kind. p1 is cast to j_2
 * and p2 is ignored. callback must be a () -> Unit for kinds 0 and 1 and a Modifier? otherwise.
 */
package com.melnolor.home.swipetolike

import androidx.compose.runtime.j_2
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.z1_2
import components.CountButton

class SwipeToLikeActionLambda(
    val first: Int,
    val second: Int,
    val kind: Int,
    val callback: Any?,
) : Function2<Any?, Any?, Unit> {

    constructor(first: Int, second: Int, onClosedClicked: () -> Unit) : this(first, second, 0, onClosedClicked)

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as j_2

        when (kind) {
            // Kinds 0 and 1 OR 1 into second before u.J. Any other kind swaps the roles: first
            // gets the OR 1 and second is passed as it is.
            0 ->  WishlistHeader(
                first,
                u.J(second or 1),
                composer,
                callback as () -> Unit
            )

            1 -> CountButton(first,u.J(second or 1), composer,callback as () -> Unit)

            else -> 	z1_2.p(
                u.J(first or 1),
                second,
                composer,
                callback as Modifier?
            )
        }

    }
}
