/*
 * Draws a dropdown: a FormTextField showing the selected item's label, with a trailing icon chosen
 * by the shared expanded state, and under it a menu with one entry per item. The expanded
 * MutableState is the state the parts share: the icon reads it, and the dismiss callback sets it
 * to false. Item clicks go only to onItemClicked. The class is called as a function of the scope,
 * the composer and a changed mask.
 */
package com.melnolor.compose

import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.b7_2
import androidx.compose.material3.f2_2
import androidx.compose.material3.f_2
import androidx.compose.material3.h2_2
import androidx.compose.material3.t2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.r
import androidx.compose.ui.graphics.v0_2
import androidx.compose.ui.graphics.vector.g_2
import androidx.compose.ui.graphics.vector.j_2
import androidx.compose.ui.graphics.vector.n_2
import androidx.compose.ui.graphics.vector.u_2
import androidx.compose.ui.graphics.vector.f_2 as VectorBuilder
import arrowdropup.ArrowDropUpIcon
import com.melnolor.compose.composables.FormTextField
import expandicon.ExpandIcon
import kotlin.jvm.internal.l_2

/**
 * dirty is read only as dirty shr 18 and 8, which keeps just bit 21: a dirty of 0x200000 gives 8,
 * and a value without that bit gives 0.
 */
internal class DropdownBoxContent(
    private val itemLabel: (Any?, Composer, Int) -> String,
    private val selectedItem: Any?,
    private val dirty: Int,
    private val labelText: String,
    private val collapseContentDescription: String,
    private val expandContentDescription: String,
    private val expanded: MutableState<Boolean>,
    private val items: List<Any?>,
    private val onItemClicked: (Any?) -> Unit
) : Function3<f2_2, Composer, Int, Unit> {
    /**
     * The scope must be an h2_2, or the cast throws ClassCastException; the text field is emitted
     * before the menu, both through the same composer.
     */
    override fun invoke(scope: f2_2, composer: Composer, changed: Int) {
        val boxScope = scope as h2_2
        val modifier = l1_2.e(boxScope.b(), 1F)
        // The value is the selected item's label, and the change callback discards its input, so
        // typing never alters the shown text.
        FormTextField(
            itemLabel(selectedItem, composer, dirty shr 18 and 8),
            { _: String -> },
            modifier,
            false,
            true,
            null,
            l_2.i(composer, 396977923, { labelComposer: Composer, labelChanged: Int ->
                if ((labelChanged and 0xb) == 2 && (labelComposer as o_2).E()) {
                    // The label is skipped only when labelChanged and 0xb equals 2 and E() returns
                    // true; a mask of 6 qualifies (6 and 0xb is 2), while 3 does not.
                    labelComposer.Y()
                } else {
                    b7_2.b(labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        labelComposer, 0, 0, 131070)
                }
            }),
            null,
            null,
            l_2.i(composer, -2013189178, { iconComposer: Composer, iconChanged: Int ->
                if ((iconChanged and 0xb) == 2 && (iconComposer as o_2).E()) {
                    iconComposer.Y()
                } else {
                    // On every path each e0 call in this branch is matched by one v(false),
                    // whichever state expanded is in.
                    val impl = iconComposer as o_2
                    impl.e0(-1517406536)
                    if (expanded.value) {
                        impl.e0(-2136631591)
                        // The arrow-up vector is built once and cached.
                        var icon: g_2? = ArrowDropUpIcon.cached
                        // The vector is built only while ArrowDropUpIcon.cached is null; the
                        // result of builder.b() is stored there, so later expanded renders reuse
                        // that instance.
                        if (icon == null) {
                            val builder = VectorBuilder("Filled.ArrowDropUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224)
                            val fill = v0_2(r.b)
                            val nodes = ArrayList<Any>()
                            nodes.add(n_2(7.0F, 14.0F))
                            nodes.add(u_2(5.0F, -5.0F))
                            nodes.add(u_2(5.0F, 5.0F))
                            nodes.add(j_2.c)
                            VectorBuilder.a(builder, nodes, fill)
                            icon = builder.b()
                            ArrowDropUpIcon.cached = icon
                        }
                        // The expanded branch pairs this arrow with collapseContentDescription;
                        // the collapsed branch pairs ExpandIcon with expandContentDescription.
                        t2.b(icon, collapseContentDescription, null, 0L, impl, 0, 12)
                        impl.v(false)
                    } else {
                        impl.e0(-2136631478)
                        t2.b(ExpandIcon.imageVector(), expandContentDescription, null, 0L, impl, 0, 12)
                        impl.v(false)
                    }
                    impl.v(false)
                }
            }),
            null,
            false,
            null,
            null,
            null,
            false,
            0,
            null,
            null,
            composer,
            806903856,
            0,
            523688
        )

        val isExpanded = expanded.value
        val impl = composer as o_2
        impl.e0(2024270833)
        var remembered = impl.I()
        // A new dismiss lambda is created only when I() returns i_2.a and is then stored with p0;
        // on other passes the value I() returns is used as the callback.
        if (remembered === i_2.a) {
            remembered = { expanded.value = false }
            impl.p0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onDismiss = remembered as () -> Unit
        impl.v(false)

        // Receives the expanded flag read above, the dismiss callback and the menu content.
        boxScope.a(
            isExpanded,
            onDismiss,
            null,
            l_2.i(composer, 245271783, { _: v_2, menuComposer: Composer, menuChanged: Int ->
                if ((menuChanged and 0x51) == 16 && (menuComposer as o_2).E()) {
                    // Here the skip test is menuChanged and 0x51 equal to 16: 16 qualifies, 17
                    // does not.
                    menuComposer.Y()
                } else {
                    // An empty items list emits no entries. Duplicate items each get their own
                    // entry, and each click lambda captures its own item.
                    for (item in items) {
                        f_2.g(
                            l_2.i(menuComposer, -2013605350, { itemComposer: Composer, itemChanged: Int ->
                                if ((itemChanged and 0xb) == 2 && (itemComposer as o_2).E()) {
                                    itemComposer.Y()
                                } else {
                                    b7_2.b(itemLabel(item, itemComposer, dirty shr 18 and 8), null, 0L, 0L, null, null,
                                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, itemComposer, 0, 0, 131070)
                                }
                            }),
                            { onItemClicked(item) },
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            menuComposer,
                            6,
                            508
                        )
                    }
                }
            }),
            composer,
            35888,
            4
        )
    }
}
