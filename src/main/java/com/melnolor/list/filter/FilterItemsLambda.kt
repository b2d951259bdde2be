/*
 * Draws one row of a lazy list of SingleChoiceItem values: the row index picks the item, and
 * FilterCheckRow shows it. The three constructor values are shared by every row and cannot change
 * for this instance.
 */
package com.melnolor.list.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.functions.Function4

internal class FilterItemsLambda(private val items: List<SingleChoiceItem>, private val enabled: Boolean, private val readOnly: Boolean) :
    Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit {
        p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()

        // Example: changed 0 with e(index) true gives 32, which masks to 0, so the row is drawn. A
        // result of 144 needs bit 0x80, which only changed can supply.
        if (((if ((changed and 0x70) == 0) changed or (if ((composer as ComposerImpl).e(index)) 32 else 16) else changed) and 0x2d1) == 144 &&
            (composer as ComposerImpl).C()
        ) {
            (composer as ComposerImpl).Q()
        } else {
            val singleChoiceItem = items[index]
            // The arguments cross names: the lambda's enabled goes to checked, !readOnly goes to
            // enabled, and the item's checked flag goes to showIcon. A fixed 0 replaces the
            // incoming changed bits.
            FilterCheckRow(
                checked = enabled,
                enabled = !readOnly,
                text = singleChoiceItem.title,
                showIcon = singleChoiceItem.checked,
                onItemClicked = singleChoiceItem.onClicked,
                composer = composer,
                changed = 0
            )
        }
    }
}
