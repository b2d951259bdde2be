/*
 * Passes captured content and flags with the Composer to one of two composables chosen by kind;
 * every kind except 0 calls ContentWrapper.
 */
package com.melnolor.orderhistory.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.updateChangedFlags
import com.google.android.gms.internal.measurement.z1_2
import composables.ContentWrapper

internal class ContentWrapperLambda(
    val changedFlags: Int,
    val kind: Int,
    content: a_2,
) : Function2<Composer, Int, Unit> {
    val content: Function3<*, *, *, *> = content

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // p2 is ignored; the captured flags are sent with their lowest bit set.
            0 -> z1_2.l(this.content as a_2, p1, updateChangedFlags(changedFlags or 1))
            else -> ContentWrapper(this.content as a_2, p1, updateChangedFlags(changedFlags or 1))
        }
    }
}
