/*
 * Renders a lazy-list item through z1_2.q, or calls Q() instead when the masked flags equal 18 and
 * C() returns true.
 */
package com.melnolor.account.acknowledge

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import com.google.android.gms.internal.measurement.z1_2

/** Lazy list item content; skips when nothing it reads has changed. */
object LazyItemContent : Function3<c_2, j_2, Int, Unit> {
    override fun invoke(item: c_2, composer: j_2, changed: Int) {
        var dirty = changed
        // Only when those bits are clear does the composer's g(item) result choose 4 or 2.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if ((composer as n_2).g(item)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && (composer as n_2).C()) {
            (composer as n_2).Q()
        } else {
            z1_2.q(item, composer, dirty and 0xe)
        }
    }
}
