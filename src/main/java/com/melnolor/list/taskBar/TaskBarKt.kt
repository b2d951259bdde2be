/*
 * Draws a product-list top bar made of a filter chip, a sort-order selector, a filter button and a
 * list/grid toggle, plus an empty-state image and a rounded shadowed strip. TaskBar reads state
 * from ProductListViewModel, checks whether the response carries a known filter field, and passes
 * plain values and callbacks to TaskBarContent. TaskBarContent lays out a column holding a row of
 * the child items, then CommonHelpers.FilledSurface. Each function casts the composer to n_2,
 * packs per-parameter change bits into flag words, runs its body or calls Q(), and finally hands a
 * lambda over its own arguments to the value returned by v().
 */
package com.melnolor.list.taskBar

import androidx.compose.animation.core.F_2
import androidx.compose.animation.core.h0_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.s1_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.X0_2
import androidx.compose.runtime.Y0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.graphics.Z_2
import androidx.compose.ui.graphics.t
import androidx.compose.ui.graphics.vector.H_2
import androidx.compose.ui.graphics.vector.o_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.r_2
import androidx.compose.ui.semantics.Role
import app.ui.arrival.DispatchCallback
import com.melnolor.analytics.event.DeferredValueFactory
import com.melnolor.list.ProductListViewModel
import com.melnolor.list.R
import com.melnolor.list.data.ProductListMapper
import com.norvotec.refactorresponse.FilterField
import com.norvotec.refactorresponse.RestProductListResponse
import app.util3.CommonHelpers
import api.adapter.TitledItem
import gridicons.ViewModeIcons
import layouthelpers.ComposeHelpers
import app.list.ui.InstalmentComposables
import resources.AppResourceUtils
import shapes.CornerShapes

// Filter button: a label followed by an arrow icon; colours follow [depth].
fun TaskBarItem(
    changed: Int,
    composer: j_2,
    modifier: Modifier,
    onClick: () -> Unit,
    depth: Boolean
) {
    // The cast throws ClassCastException when any j_2 other than an n_2 is passed; every function
    // in this file starts with the same cast.
    val composerImpl = composer as n_2
    composerImpl.Y(1225807744)
    // Bits 1 to 3 of changed go with onClick, 4 to 6 with depth and 7 to 9 with modifier. A group
    // the caller left at zero is filled from the i, h or g call: 4, 32 or 256 when that call
    // returns true, else 2, 16 or 128. A group that is already nonzero stays as passed, because
    // changed or changed is changed.
    val changed1 =
        changed or if ((changed and 14) == 0) (if (composerImpl.i(onClick)) 4 else 2) else changed
    val changed2 = changed1 or
            (if ((changed and 112) == 0) (if (composerImpl.h(depth)) 32 else 16) else changed1)
    val changed3 =
        changed2 or (if ((changed and 896) == 0) (if (composerImpl.g(modifier)) 256 else 128) else changed2)
    // Worked numbers: with all three groups at their false values, changed3 is 2 + 16 + 128 = 146,
    // and 146 and 731 is 146, so the body runs only when C() returns false. If onClick gives 4
    // instead, changed3 is 148, and 148 and 731 is 144, so the body runs whatever C() returns. 731
    // keeps bits 0, 1, 3, 4, 6, 7 and 9 but drops the 4, 32 and 256 bits, so those values can
    // never produce 146.
    if ((changed3 and 731) != 146 || !composerImpl.C()) {
        val modifierCompanion = androidx.compose.ui.m_2.a
        // A true depth picks fields c and d of the g0_2 read through i0_2.a, a false one picks r
        // and q. SortOrderSelector uses the same pairs for its enabled and disabled states.
        val backgroundColor: Long = if (depth) {
            composerImpl.X(557065755)
            val color = (composerImpl.m(i0_2.a) as g0_2).c
            composerImpl.t(false)
            color
        } else {
            composerImpl.X(557127197)
            val color = (composerImpl.m(i0_2.a) as g0_2).r
            composerImpl.t(false)
            color
        }
        val contentColor: Long = if (depth) {
            composerImpl.X(557228505)
            val color = (composerImpl.m(i0_2.a) as g0_2).d
            composerImpl.t(false)
            color
        } else {
            composerImpl.X(557291714)
            val color = (composerImpl.m(i0_2.a) as g0_2).q
            composerImpl.t(false)
            color
        }
        val iconId: Int = if (depth) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        val shape = CornerShapes.circle
        // The background call wraps the caller's modifier first, and f_2.a then gets the same
        // circle shape. The click handling below is chained onto this clipped result, not onto the
        // bare modifier.
        val clipped: Modifier = androidx.compose.ui.draw.f_2.a(
            androidx.compose.foundation.i_2.e(modifier, backgroundColor, shape),
            shape
        )
        composerImpl.X(17986332)
        // Only the value 4 in onClick's group forces a new DispatchCallback. Otherwise the object
        // read back through L() is kept, unless it equals runtime.i_2.a, which also leads to a new
        // one being stored with i0.
        val onClickChanged: Boolean = (changed3 and 14) == 4
        var clickCallback: Any? = composerImpl.L()
        if (onClickChanged || clickCallback == androidx.compose.runtime.i_2.a) {
            clickCallback = DispatchCallback(onClick, 5)
            composerImpl.i0(clickCallback)
        }
        composerImpl.t(false)
        // The object read or stored above becomes the click action after a cast to () -> Unit. The
        // three other arguments are fixed.
        val clickable: Modifier = ClickableKt.b(
            clipped,
            false,
            null,
            clickCallback as () -> Unit,
            7
        )
        val verticalAlignment = androidx.compose.ui.b_2.k
        composerImpl.X(693286680)
        val measurePolicy: MeasurePolicy =
            j0_2.a(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composerImpl)
        composerImpl.X(-1323940314)
        val compositeKeyHash: Int = composerImpl.P
        val compositionLocalMap = composerImpl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val content = r_2.i(clickable)
        if (composerImpl.a !is androidx.compose.runtime.d_2) {
            u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.l0()
        }
        u.H(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
        u.H(composerImpl, compositionLocalMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeHelpers.startContent(
            0,
            content,
            A0_2(composerImpl),
            composerImpl,
            2058660585
        )
        // The same 12f goes into the first padding argument of the label and the third argument of
        // the arrow icon's padding, whose first argument is 4f.
        val padding = 12f
        val textModifier: Modifier =
            androidx.compose.foundation.layout.k_2.t(modifierCompanion, padding, 0.0f, 0.0f, 0.0f, 14)
        // The label is R.string.header_by drawn in contentColor. Its text style is field k of the
        // V3_2 read through X3_2.a.
        G3_2.b(
            AppResourceUtils.getStringRes(composerImpl, R.string.header_by),
            textModifier,
            contentColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (composerImpl.m(X3_2.a) as V3_2).k,
            composerImpl,
            48,
            0,
            65528
        )
        // The arrow drawable chosen from depth above gets the same contentColor as the label, so
        // both follow the depth state together.
        s1_2.a(
            androidx.work.impl.model.f_2.O(composerImpl, iconId),
            null,
            androidx.compose.foundation.layout.k_2.t(modifierCompanion, 4f, 0.0f, padding, 0.0f, 10),
            contentColor,
            composerImpl,
            440,
            0
        )
        ComposeHelpers.endLayout(composerImpl, false, true, false, false)
    } else {
        composerImpl.Q()
    }
    // When v() returns a value, its d field gets a TaskBarSlotLambda over the same arguments and
    // the caller's original changed, not changed3. The last argument is 0 here, while ViewModeItem
    // passes 1 to the same class.
    val scope: r0_2? = composerImpl.v()
    if (scope != null) {
        scope.d = TaskBarSlotLambda(onClick, depth, modifier, changed, 0)
    }
}

// Toggle between list and grid view; shows the list icon while [depth] is set.
fun ViewModeItem(
    changed: Int,
    composer: j_2,
    modifier: Modifier,
    onClick: () -> Unit,
    depth: Boolean
) {
    val composerImpl = composer as n_2
    composerImpl.Y(-1541748704)
    // The group layout matches TaskBarItem: onClick in bits 1 to 3, depth in 4 to 6 and modifier
    // in 7 to 9. The 731 and 146 test below therefore works exactly as in TaskBarItem.
    val changed1 = changed or if ((changed and 14) == 0) {
        (if (composerImpl.i(onClick)) 4 else 2)
    } else {
        changed
    }
    val changed2 = changed1 or
            (if ((changed and 112) == 0) (if (composerImpl.h(depth)) 32 else 16) else changed1)
    val changed3 =
        changed2 or (if ((changed and 896) == 0) (if (composerImpl.g(modifier)) 256 else 128) else changed2)
    if ((changed3 and 731) != 146 || !composerImpl.C()) {
        val modifierCompanion = androidx.compose.ui.m_2.a
        val imageVector: androidx.compose.ui.graphics.vector.f_2
        // The vector is kept in InstalmentComposables.listIcon, a field outside this function.
        // Every ViewModeItem call shares it, and only a null there leads to building the path.
        // With depth false the vector comes from ViewModeIcons.gridView() on each call instead.
        if (depth) {
            // Built once and cached
            var cachedIcon = InstalmentComposables.listIcon
            if (cachedIcon == null) {
                // The builder gets the name Filled.FormatListBulleted and four 24f size values.
                // The path steps below are collected into one node list, which is handed to the
                // builder together with a fill made from t.b.
                val builder = androidx.compose.ui.graphics.vector.e(
                    "Filled.FormatListBulleted",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    false,
                    96
                )
                val emptyPath = H_2.a
                val fill = Z_2(t.b)
                val pathBuilder = h0_2(2)
                pathBuilder.h(4.0f, 10.5f)
                pathBuilder.c(-0.83f, 0.0f, -1.5f, 0.67f, -1.5f, 1.5f)
                pathBuilder.i(0.67f, 1.5f, 1.5f, 1.5f)
                pathBuilder.i(1.5f, -0.67f, 1.5f, -1.5f)
                pathBuilder.i(-0.67f, -1.5f, -1.5f, -1.5f)
                pathBuilder.a()
                pathBuilder.h(4.0f, 4.5f)
                pathBuilder.c(-0.83f, 0.0f, -1.5f, 0.67f, -1.5f, 1.5f)
                // Three nodes are appended directly to pathBuilder.a between the builder calls.
                // This is the same list later passed to e.a, so these nodes sit in sequence with
                // the steps made through the builder methods, and moving them would reorder the
                // path.
                val nodes = pathBuilder.a
                nodes.add(o_2(3.17f, 7.5f, 4.0f, 7.5f))
                nodes.add(o_2(5.5f, 6.83f, 5.5f, 6.0f))
                nodes.add(o_2(4.83f, 4.5f, 4.0f, 4.5f))
                pathBuilder.a()
                pathBuilder.h(4.0f, 16.5f)
                pathBuilder.c(-0.83f, 0.0f, -1.5f, 0.68f, -1.5f, 1.5f)
                pathBuilder.i(0.68f, 1.5f, 1.5f, 1.5f)
                pathBuilder.i(1.5f, -0.68f, 1.5f, -1.5f)
                pathBuilder.i(-0.67f, -1.5f, -1.5f, -1.5f)
                pathBuilder.a()
                pathBuilder.h(7.0f, 19.0f)
                pathBuilder.e(14.0f)
                pathBuilder.k(-2.0f)
                pathBuilder.f(7.0f, 17.0f)
                pathBuilder.k(2.0f)
                pathBuilder.a()
                pathBuilder.h(7.0f, 13.0f)
                pathBuilder.e(14.0f)
                pathBuilder.k(-2.0f)
                pathBuilder.f(7.0f, 11.0f)
                pathBuilder.k(2.0f)
                pathBuilder.a()
                pathBuilder.h(7.0f, 5.0f)
                pathBuilder.k(2.0f)
                pathBuilder.e(14.0f)
                pathBuilder.f(21.0f, 5.0f)
                pathBuilder.f(7.0f, 5.0f)
                pathBuilder.a()
                androidx.compose.ui.graphics.vector.e.a(builder, nodes, fill)
                cachedIcon = builder.b()
                InstalmentComposables.listIcon = cachedIcon
            }
            imageVector = cachedIcon
        } else {
            imageVector = ViewModeIcons.gridView()
        }
        // The description string is read on every pass that runs the body. It also serves below as
        // the key that decides whether the semantics block is rebuilt.
        val description = AppResourceUtils.getStringRes(
            composerImpl,
            R.string.toggle_view_mode_description
        )
        val colorScheme: Y0_2 = i0_2.a
        // Unlike TaskBarItem, the background is always colour r and the icon tint is always q,
        // whatever depth is. Only the icon itself changes with depth.
        val backgroundColor: Long = (composerImpl.m(colorScheme) as g0_2).r
        val shape = CornerShapes.circle
        val clipped: Modifier = androidx.compose.ui.draw.f_2.a(
            androidx.compose.foundation.i_2.e(modifier, backgroundColor, shape),
            shape
        )
        val role = Role(2)
        composerImpl.X(-1940298269)
        // As in TaskBarItem, a KeyboardActionLambda built from onClick is stored only when
        // onClick's flag reads 4 or the value read back equals runtime.i_2.a. That sentinel is
        // kept in empty and reused for the semantics check.
        val onClickChanged: Boolean = (changed3 and 14) == 4
        var valueChangeCallback: Any? = composerImpl.L()
        val empty: f0_2 = androidx.compose.runtime.i_2.a
        if (onClickChanged || valueChangeCallback == empty) {
            valueChangeCallback = KeyboardActionLambda(onClick, 0)
            composerImpl.i0(valueChangeCallback)
        }
        composerImpl.t(false)
        // b_2.b receives depth, true, the role and the stored object cast to (Boolean) -> Unit.
        // The onClick that TaskBarItem uses as () -> Unit reaches this call only through the
        // KeyboardActionLambda made from it.
        val toggleable: Modifier = androidx.compose.foundation.selection.b_2.b(
            clipped,
            depth,
            true,
            role,
            valueChangeCallback as (Boolean) -> Unit
        )
        composerImpl.X(-1940297225)
        // The semantics block is keyed on the description text, not on a change flag. A new
        // ProductListMapper is stored when g(description) returns true or when the read-back value
        // is the empty sentinel.
        val descriptionChanged: Boolean = composerImpl.g(description)
        var semanticsBlock: Any? = composerImpl.L()
        if (descriptionChanged || semanticsBlock == empty) {
            semanticsBlock = ProductListMapper(description, 1)
            composerImpl.i0(semanticsBlock)
        }
        composerImpl.t(false)
        // The semantics modifier is layered on the toggle modifier. The resulting chain runs
        // background, clip, toggle and then semantics, and it is the modifier handed to the box
        // node.
        val semanticsModifier: Modifier =
            androidx.compose.ui.semantics.i_2.b(toggleable, false, semanticsBlock as (Any?) -> Unit)
        val alignment = androidx.compose.ui.b_2.e
        composerImpl.X(733328855)
        val measurePolicy: MeasurePolicy =
            androidx.compose.foundation.layout.o_2.c(alignment, false, composerImpl)
        composerImpl.X(-1323940314)
        val compositeKeyHash: Int = composerImpl.P
        val compositionLocalMap = composerImpl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val content = r_2.i(semanticsModifier)
        if (composerImpl.a !is androidx.compose.runtime.d_2) {
            u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.l0()
        }
        u.H(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
        u.H(composerImpl, compositionLocalMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeHelpers.startContent(
            0,
            content,
            A0_2(composerImpl),
            composerImpl,
            2058660585
        )
        // The icon gets 12f as the first value of k_2.r and is tinted with q from the same g0_2
        // that supplied the background.
        s1_2.b(
            imageVector,
            null,
            androidx.compose.foundation.layout.k_2.r(modifierCompanion, 12f, 0.0f, 2),
            (composerImpl.m(colorScheme) as g0_2).q,
            composerImpl,
            432,
            0
        )
        ComposeHelpers.endLayout(composerImpl, false, true, false, false)
    } else {
        composerImpl.Q()
    }
    val scope: r0_2? = composerImpl.v()
    if (scope != null) {
        // The lambda gets index 1 where TaskBarItem passes 0. Apart from that, the arguments line
        // up in the same order, including the caller's original changed.
        scope.d = TaskBarSlotLambda(
            onClick,
            depth,
            modifier,
            changed,
            1
        )
    }
}

/**
 * The function takes no inputs except changed. Any nonzero changed runs the body, and a zero
 * changed runs it only when C() returns false. The body passes a drawable and the
 * empty-product-list content description to the foundation call, with a modifier carrying 6f in
 * its second slot.
 */
fun TaskBarEmptyState(composer: j_2, changed: Int) {
    val composerImpl = composer as n_2
    composerImpl.Y(1366088974)
    if (changed != 0 || !composerImpl.C()) {
        val imageModifier: Modifier =
            androidx.compose.foundation.layout.k_2.r(androidx.compose.ui.m_2.a, 0.0f, 6f, 1)
        androidx.compose.foundation.i_2.c(
            androidx.work.impl.model.f_2.O(composerImpl, R.drawable.kw_52br_shopping),
            AppResourceUtils.getStringRes(composerImpl, R.string.content_description_empty_product_list),
            imageModifier,
            null,
            null,
            0.0f,
            null,
            composerImpl,
            392,
            120
        )
    } else {
        composerImpl.Q()
    }
    val scope: r0_2? = composerImpl.v()
    if (scope != null) {
        // The scope gets TaskBarContentLambda with index 0. TaskBarDivider uses the same class
        // with index 1.
        scope.d = TaskBarContentLambda(changed, 0)
    }
}

/**
 * The groups differ from TaskBarItem: selected is in bits 1 to 3, onCheckedChange in 4 to 6 and
 * modifier in 7 to 9. That is why TaskBarContent shifts kfFilterChecked into the low group when it
 * calls this function.
 */
fun TaskBarChip(
    changed: Int,
    composer: j_2,
    modifier: Modifier,
    onCheckedChange: (Boolean) -> Unit,
    selected: Boolean
) {
    val composerImpl = composer as n_2
    composerImpl.Y(71165235)
    val changed1 =
        changed or if ((changed and 14) == 0) (if (composerImpl.h(selected)) 4 else 2) else changed
    val changed2 = changed1 or
            (if ((changed and 112) == 0) (if (composerImpl.i(onCheckedChange)) 32 else 16) else changed1)
    val changed3 =
        changed2 or (if ((changed and 896) == 0) (if (composerImpl.g(modifier)) 256 else 128) else changed2)
    if ((changed3 and 731) != 146 || !composerImpl.C()) {
        val contentColor: Long
        // A selected chip draws its content in colour c and an unselected one in r. These are the
        // same two fields the other items use as background colours.
        if (selected) {
            composerImpl.X(-540754890)
            contentColor = (composerImpl.m(i0_2.a) as g0_2).c
        } else {
            composerImpl.X(-540753356)
            contentColor = (composerImpl.m(i0_2.a) as g0_2).r
        }
        composerImpl.t(false)
        composerImpl.X(-540751315)
        // selectedFlags is kept because two stored objects depend on selected: the semantics block
        // alone, and the click callback together with onCheckedChange.
        val selectedFlags = changed3 and 14
        val selectedChanged: Boolean = selectedFlags == 4
        var semanticsBlock: Any? = composerImpl.L()
        val empty: f0_2 = androidx.compose.runtime.i_2.a
        if (selectedChanged || semanticsBlock == empty) {
            semanticsBlock = ToggleSemanticsLambda(selected)
            composerImpl.i0(semanticsBlock)
        }
        composerImpl.t(false)
        val semanticsModifier: Modifier =
            androidx.compose.ui.semantics.i_2.b(modifier, false, semanticsBlock as (Any?) -> Unit)
        val shape = CornerShapes.circle
        composerImpl.X(-540746770)
        // FilterToggleClickLambda is built from both onCheckedChange and selected, so it is
        // rebuilt when either flag reads as changed (32 or 4). Keying it on the callback alone
        // would keep an object holding an older selected value.
        val callbackChanged: Boolean = ((changed3 and 112) == 32) or (selectedFlags == 4)
        var clickCallback: Any? = composerImpl.L()
        if (callbackChanged || clickCallback == empty) {
            clickCallback = FilterToggleClickLambda(onCheckedChange, selected)
            composerImpl.i0(clickCallback)
        }
        composerImpl.t(false)
        // The stored callback is the first argument to i3_2.d, followed by the semantics-carrying
        // modifier and the circle shape. The content is a g_2.b lambda over SortButtonContent with
        // index 0 and the chosen colour.
        i3_2.d(
            clickCallback as () -> Unit,
            semanticsModifier,
            false,
            shape,
            0L,
            0L,
            0.0f,
            0.0f,
            null,
            null,
            androidx.compose.runtime.internal.g_2.b(
                composerImpl,
                1380907080,
                true,
                SortButtonContent(0, contentColor)
            ),
            composerImpl,
            0,
            1012
        )
    } else {
        composerImpl.Q()
    }
    val scope: r0_2? = composerImpl.v()
    if (scope != null) {
        // TaskBarSectionLambda is built here with selected first. SortOrderSelector passes
        // modifier first to the same class name.
        scope.d = TaskBarSectionLambda(selected, onCheckedChange, modifier, changed)
    }
}

/**
 * The groups are modifier in bits 1 to 3, onSortOrderSelected in 4 to 6 and isEnabled in 7 to 9.
 * TaskBarContent always leaves the modifier group at zero, so this function fills it itself from
 * g(modifier).
 */
fun SortOrderSelector(
    changed: Int,
    composer: j_2,
    modifier: Modifier,
    onSortOrderSelected: (ProductListSortOrder) -> Unit,
    isEnabled: Boolean
) {
    val composerImpl = composer as n_2
    composerImpl.Y(2042963705)
    val changed1 =
        changed or if ((changed and 14) == 0) (if (composerImpl.g(modifier)) 4 else 2) else changed
    val changed2 = changed1 or
            (if ((changed and 112) == 0) (if (composerImpl.i(onSortOrderSelected)) 32 else 16) else changed1)
    val changed3 =
        changed2 or (if ((changed and 896) == 0) (if (composerImpl.h(isEnabled)) 256 else 128) else changed2)
    if ((changed3 and 731) != 146 || !composerImpl.C()) {
        // Kotlin's values() returns a new array on each call. This one array is shared by
        // DeferredValueFactory, by the activeDisplayNameId lookup and by SortFilterButton.
        val orders = ProductListSortOrder.values()
        // activeDisplayNameId is taken from the entry that d_2.b0 picks from orders. It is not
        // taken from selectedOrder.
        val activeDisplayNameId: Int =
            (kotlin.collections.d_2.b0(orders) as ProductListSortOrder).activeDisplayNameId
        composerImpl.X(-1909879298)
        // The expanded holder is created from false only when the value read back equals
        // runtime.i_2.a; otherwise the earlier e0_2 is reused. SortFilterButton receives the
        // holder itself, not a Boolean.
        var expanded: Any? = composerImpl.L()
        if (expanded == androidx.compose.runtime.i_2.a) {
            expanded = u.B(false, f0_2.d)
            composerImpl.i0(expanded)
        }
        val expandedState = expanded as e0_2
        composerImpl.t(false)
        // selectedOrder comes from saveable.a_2.c with an empty key array and a
        // DeferredValueFactory over orders. It is cast to e0_2 like expanded and passed on as a
        // holder.
        val selectedOrder = androidx.compose.runtime.saveable.a_2.c(
            arrayOf<Any>(),
            null,
            null,
            DeferredValueFactory(orders, 6),
            composerImpl,
            6
        ) as e0_2
        // Enabled uses c for the background and d for the content, disabled uses r and q. These
        // are the same pairs TaskBarItem picks with depth.
        val backgroundColor: Long =
            if (isEnabled) {
                composerImpl.X(923444302)
                val color = (composerImpl.m(i0_2.a) as g0_2).c
                composerImpl.t(false)
                color
            } else {
                composerImpl.X(923505744)
                val color = (composerImpl.m(i0_2.a) as g0_2).r
                composerImpl.t(false)
                color
            }
        val contentColor: Long =
            if (isEnabled) {
                composerImpl.X(923610028)
                val color = (composerImpl.m(i0_2.a) as g0_2).d
                composerImpl.t(false)
                color
            } else {
                composerImpl.X(923673237)
                val color = (composerImpl.m(i0_2.a) as g0_2).q
                composerImpl.t(false)
                color
            }
        // Of the three groups, only the modifier group (changed3 and 14) is forwarded to i3_2.a,
        // combined with the constant 12582912.
        i3_2.a(
            modifier,
            CornerShapes.circle,
            0L,
            0L,
            0.0f,
            0.0f,
            null,
            androidx.compose.runtime.internal.g_2.b(
                composerImpl,
                -1250207938,
                true,
                SortFilterButton(
                    backgroundColor,
                    expandedState,
                    activeDisplayNameId,
                    contentColor,
                    orders,
                    selectedOrder,
                    onSortOrderSelected
                )
            ),
            composerImpl,
            (changed3 and 14) or 12582912,
            124
        )
    } else {
        composerImpl.Q()
    }
    val scope: r0_2? = composerImpl.v()
    if (scope != null) {
        // The scope gets the caller's original changed, in the argument order modifier, callback,
        // isEnabled.
        scope.d = TaskBarSectionLambda(modifier, onSortOrderSelected, isEnabled, changed)
    }
}

/**
 * Reads four values from viewModel on each composition and turns them into plain arguments.
 * TaskBarContent therefore never touches viewModel itself, only the values and the two method
 * references passed from here.
 */
fun TaskBar(
    modifier: Modifier,
    viewModel: ProductListViewModel,
    isGridView: Boolean,
    onFilterClicked: () -> Unit,
    onGridViewToggleClicked: () -> Unit,
    showViewMode: Boolean,
    composer: j_2,
    changed: Int
) {
    val composerImpl = composer as n_2
    composerImpl.Y(-332116213)
    val hasFilterApplied: X0_2 = u.p(viewModel.hasFilterApplied, composerImpl)
    val sortOrderChanged: X0_2 = u.p(viewModel.sortOrderChanged, composerImpl)
    // The response is cast to the nullable RestProductListResponse?, so a missing response is
    // accepted here and handled by the check below. The Boolean reads use non-null casts instead.
    val response = u.o(
        viewModel.response,
        null,
        null,
        composerImpl,
        2
    ).value as RestProductListResponse?
    // The chip is only shown when the response offers the MelnolorFirst filter
    val showKfFilter: Boolean
    // A null response or a null filter list hides the chip, and the first MelnolorFirst entry found
    // is enough to show it.
    if (response != null) {
        var kfFilter: TitledItem? = null
        val filters = response.filters
        if (filters != null) {
            for (item in filters) {
                if (item.getDetail() == FilterField.Known.MelnolorFirst) {
                    kfFilter = item
                    break
                }
            }
        }
        showKfFilter = kfFilter != null
    } else {
        showKfFilter = false
    }
    // kfFilterChecked is unwrapped at once, while the other two holders are unwrapped just below.
    // Each as Boolean cast throws if its holder's value is null.
    val kfFilterChecked = u.p(viewModel.kfFilterChecked, composerImpl).value as Boolean
    val isFilterActive = hasFilterApplied.value as Boolean
    val isSortEnabled = sortOrderChanged.value as Boolean
    // TaskBar's groups are modifier in 1 to 3, viewModel in 4 to 6, isGridView in 7 to 9,
    // onFilterClicked in 10 to 12, onGridViewToggleClicked in 13 to 15 and showViewMode in 16 to
    // 18. Shifting by 15 moves bits 7 to 15 onto bits 22 to 30. For example, isGridView reading
    // 256 becomes 8388608, which is TaskBarContent's own true value for isGridView.
    val shiftedChanged = changed shl 15
    // The modifier group passes through unchanged, and the three masks keep only the shifted
    // isGridView, onFilterClicked and onGridViewToggleClicked groups. The other groups reach
    // TaskBarContent as zero and are filled there. showViewMode moves from bits 16 to 18 down to
    // bits 1 to 3 of changed1.
    TaskBarContent(
        modifier,
        showKfFilter,
        kfFilterChecked,
        viewModel::setKfFilterChecked,
        viewModel::setSortOrder,
        isFilterActive,
        isSortEnabled,
        isGridView,
        onFilterClicked,
        onGridViewToggleClicked,
        showViewMode,
        composerImpl,
        (changed and 14) or (29360128 and shiftedChanged) or (234881024 and shiftedChanged) or
                (shiftedChanged and 1879048192),
        (changed shr 15) and 14
    )
    val scope: r0_2? = composerImpl.v()
    if (scope != null) {
        // The scope lambda is built from viewModel and the original changed, not from the
        // unwrapped values passed to TaskBarContent.
        scope.d = TaskBarViewModelContent(
            modifier,
            viewModel,
            isGridView,
            onFilterClicked,
            onGridViewToggleClicked,
            showViewMode,
            changed
        )
    }
}

// Column holding the row of controls followed by a divider.
fun TaskBarContent(
    modifier: Modifier,
    showKfFilter: Boolean,
    kfFilterChecked: Boolean,
    onCheckKfFilter: (Boolean) -> Unit,
    onSetSortOrder: (ProductListSortOrder) -> Unit,
    isFilterActive: Boolean,
    isSortEnabled: Boolean,
    isGridView: Boolean,
    onFilterClicked: () -> Unit,
    onGridViewToggleClicked: () -> Unit,
    showViewMode: Boolean,
    composer: j_2,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as n_2
    composerImpl.Y(1586732759)
    // changed holds ten three-bit groups in parameter order, from modifier in bits 1 to 3 to
    // onGridViewToggleClicked in bits 28 to 30. showViewMode lives in bits 1 to 3 of changed1.
    // Each zero group is filled from g, h or i, just as in the smaller functions.
    var dirty = if ((changed and 14) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
    dirty = dirty or
            (if ((changed and 112) == 0) (if (composerImpl.h(showKfFilter)) 32 else 16) else dirty)
    dirty = dirty or
            (if ((changed and 896) == 0) (if (composerImpl.h(kfFilterChecked)) 256 else 128) else dirty)
    dirty = dirty or
            (if ((changed and 7168) == 0) (if (composerImpl.i(onCheckKfFilter)) 2048 else 1024) else dirty)
    dirty = dirty or
            (if ((changed and 57344) == 0) (if (composerImpl.i(onSetSortOrder)) 16384 else 8192) else dirty)
    dirty = dirty or
            (if ((458752 and changed) == 0) (if (composerImpl.h(isFilterActive)) 131072 else 65536) else dirty)
    dirty = dirty or
            (if ((3670016 and changed) == 0) (if (composerImpl.h(isSortEnabled)) 1048576 else 524288) else dirty)
    dirty = dirty or
            (if ((29360128 and changed) == 0) (if (composerImpl.h(isGridView)) 8388608 else 4194304) else dirty)
    dirty = dirty or
            (if ((234881024 and changed) == 0) (if (composerImpl.i(onFilterClicked)) 67108864 else 33554432) else dirty)
    dirty = dirty or
            (if ((1879048192 and changed) == 0) (if (composerImpl.i(onGridViewToggleClicked)) 536870912 else 268435456) else dirty)
    val dirty1 =
        if ((changed1 and 14) == 0) changed1 or (if (composerImpl.h(showViewMode)) 4 else 2) else changed1
    // 306783378 is every one of the ten groups reading 2, and 1533916891 keeps the two low bits of
    // each group plus bit 30. The body is skipped only when every input reads 2, changed1 and 11
    // gives 2, and C() returns true.
    if ((dirty and 1533916891) != 306783378 || (dirty1 and 11) != 2 || !composerImpl.C()) {
        val modifierCompanion = androidx.compose.ui.m_2.a
        composerImpl.X(-483455358)
        val columnPolicy: MeasurePolicy = androidx.compose.foundation.layout.u.a(
            androidx.compose.foundation.layout.j_2.c,
            androidx.compose.ui.b_2.m,
            composerImpl
        )
        composerImpl.X(-1323940314)
        val compositeKeyHash: Int = composerImpl.P
        val compositionLocalMap = composerImpl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val columnContent = r_2.i(modifierCompanion)
        // The applier check is done once and reused for the row node, so the column and the row go
        // through the same u.x() condition.
        val hasValidApplier = composerImpl.a is androidx.compose.runtime.d_2
        if (!hasValidApplier) {
            u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.g
        u.H(composerImpl, columnPolicy, setMeasurePolicy)
        val setCompositionLocalMap = androidx.compose.ui.node.g_2.f
        u.H(composerImpl, compositionLocalMap, setCompositionLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeHelpers.startContent(0, columnContent, A0_2(composerImpl), composerImpl, 2058660585)
        // The row background uses colour p with shape C_2.a and comes before the caller's modifier
        // through then. Whatever the caller adds therefore applies after the background.
        val rowBackground: Modifier = androidx.compose.foundation.i_2.e(
            modifierCompanion,
            (composerImpl.m(i0_2.a) as g0_2).p,
            C_2.a
        ).then(modifier)
        val padding = 12f
        // The same 12f is passed to k_2.r for the row modifier and to F_2.r for the row measure
        // policy.
        val rowModifier: Modifier = o0_2.e(
            o0_2.d(androidx.compose.foundation.layout.k_2.r(rowBackground, padding, 0.0f, 2), 1.0f),
            32f
        )
        val rowPolicy: MeasurePolicy =
            F_2.r(padding, composerImpl, 693286680, androidx.compose.ui.b_2.k, composerImpl)
        composerImpl.X(-1323940314)
        val rowKeyHash: Int = composerImpl.P
        val rowLocalMap = composerImpl.p()
        val rowContent = r_2.i(rowModifier)
        if (!hasValidApplier) {
            u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.l0()
        }
        u.H(composerImpl, rowPolicy, setMeasurePolicy)
        u.H(composerImpl, rowLocalMap, setCompositionLocalMap)
        if (composerImpl.O || composerImpl.L() != rowKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        ComposeHelpers.startContent(0, rowContent, A0_2(composerImpl), composerImpl, 2058660585)
        composerImpl.X(1945486649)
        if (showKfFilter) {
            val chipModifier: Modifier = o0_2.c(modifierCompanion, 1.0f)
            // dirty shr 6 moves kfFilterChecked from bits 7 to 9 down to 1 to 3, and
            // onCheckKfFilter from 10 to 12 down to 4 to 6, matching TaskBarChip's order. For
            // example, 256 becomes 4. 0x180 (384) fills TaskBarChip's modifier group, so that
            // group is nonzero and g(modifier) is not called there.
            val chipFlags = dirty shr 6
            TaskBarChip(
                (chipFlags and 112) or ((chipFlags and 14) or 0x180),
                composerImpl,
                chipModifier,
                onCheckKfFilter,
                kfFilterChecked
            )
        }
        composerImpl.t(false)
        val sortModifier: Modifier = o0_2.c(modifierCompanion, 1.0f)
        // The check compares constants, so it cannot throw as written. A weight of zero or below
        // in its place would raise IllegalArgumentException with this message.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
        }
        // SortOrderSelector is the only child in this row with a LayoutWeightElement. Its fill
        // argument is true.
        val weightedSortModifier: Modifier = sortModifier.then(
            LayoutWeightElement(kotlin.ranges.a_2.V(1.0f, Float.MAX_VALUE), true)
        )
        // (dirty shr 9) and 112 moves onSetSortOrder from bits 13 to 15 down to 4 to 6. sortFlags
        // and 896 moves isSortEnabled from bits 19 to 21 down to 7 to 9, and the modifier group
        // stays zero.
        val sortFlags = dirty shr 12
        SortOrderSelector(
            ((dirty shr 9) and 112) or (sortFlags and 896),
            composerImpl,
            weightedSortModifier,
            onSetSortOrder,
            isSortEnabled
        )
        // onFilterClicked reading 67108864 becomes 67108864 shr 24 = 4, and isFilterActive reading
        // 131072 becomes 131072 shr 12 = 32. 0x180 fills the modifier group as for the chip.
        TaskBarItem(
            ((dirty shr 24) and 14) or 0x180 or (sortFlags and 112),
            composerImpl,
            o0_2.c(modifierCompanion, 1.0f),
            onFilterClicked,
            isFilterActive
        )
        composerImpl.X(1945504936)
        if (showViewMode) {
            // onGridViewToggleClicked reading 536870912 becomes 536870912 shr 27 = 4. isGridView
            // reading 8388608 becomes 8388608 shr 18 = 32, matching ViewModeItem's onClick and
            // depth groups.
            ViewModeItem(
                ((dirty shr 27) and 14) or 0x180 or ((dirty shr 18) and 112),
                composerImpl,
                o0_2.c(modifierCompanion, 1.0f),
                onGridViewToggleClicked,
                isGridView
            )
        }
        ComposeHelpers.endLayout(composerImpl, false, false, true, false)
        composerImpl.t(false)
        // FilledSurface is added after the row's node is closed, so it is the column's second
        // child, below the row.
        CommonHelpers.FilledSurface(0, 1, composerImpl, null)
        ComposeHelpers.endLayout(composerImpl, false, true, false, false)
    } else {
        composerImpl.Q()
    }
    val scope: r0_2? = composerImpl.v()
    if (scope != null) {
        // The scope lambda keeps both original flag words, changed and changed1, rather than the
        // filled dirty values.
        scope.d = TaskBarGroupLambda(
            modifier,
            showKfFilter,
            kfFilterChecked,
            onCheckKfFilter,
            onSetSortOrder,
            isFilterActive,
            isSortEnabled,
            isGridView,
            onFilterClicked,
            onGridViewToggleClicked,
            showViewMode,
            changed,
            changed1
        )
    }
}

// Shadowed box with rounded top corners.
fun TaskBarDivider(composer: j_2, changed: Int) {
    val composerImpl = composer as n_2
    composerImpl.Y(-1581301035)
    if (changed != 0 || !composerImpl.C()) {
        // 16f is used for the first two corners of CornerShapes.rounded and 0f for the other two.
        // The same value is halved to 8f for o0_2.e, while the 8f passed to draw.f_2.g is a
        // separate literal.
        val cornerRadius = 16f
        val modifierCompanion = androidx.compose.ui.m_2.a
        val flatCorner = 0f
        androidx.compose.foundation.layout.o_2.a(
            o0_2.e(
                o0_2.d(
                    androidx.compose.foundation.layout.k_2.r(
                        androidx.compose.foundation.i_2.e(
                            androidx.compose.ui.draw.f_2.g(
                                modifierCompanion,
                                8f,
                                CornerShapes.rounded(cornerRadius, cornerRadius, flatCorner, flatCorner),
                                false,
                                28
                            ),
                            (composerImpl.m(i0_2.a) as g0_2).p,
                            C_2.a
                        ),
                        1f, 0.0f,
                        2
                    ), 1.0f
                ), cornerRadius / 2
            ),
            composerImpl,
            0
        )
    } else {
        composerImpl.Q()
    }
    val scope: r0_2? = composerImpl.v()
    if (scope != null) {
        // TaskBarContentLambda gets index 1 here, where TaskBarEmptyState passes 0 with the same
        // class.
        scope.d = TaskBarContentLambda(changed, 1)
    }
}
