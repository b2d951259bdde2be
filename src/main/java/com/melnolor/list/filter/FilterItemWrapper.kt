/*
 * Captures every argument of one FilterCheckRow call and replays it when invoked with a composer;
 * the int it receives is ignored. The stored changedFlags get bit value 1 or-ed in before u.J, so
 * 6 becomes 7.
 */
package com.melnolor.list.filter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

internal class FilterItemWrapper(
    private val checked: Boolean,
    private val enabled: Boolean,
    private val text: String,
    private val showIcon: Boolean,
    private val onItemClicked: Function0<Unit>,
    private val changedFlags: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()

        // The row shows the values fixed when this wrapper was built, not any later state.
        FilterCheckRow(
            checked = checked,
            enabled = enabled,
            text = text,
            showIcon = showIcon,
            onItemClicked = onItemClicked,
            composer = composer,
            changed = u.J(changedFlags or 1)
        )
    }
}
