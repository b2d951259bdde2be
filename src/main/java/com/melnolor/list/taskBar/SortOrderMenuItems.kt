/*
 * Fills an open dropdown with one item per sort order, in array order; an empty array yields an
 * empty menu. Each item gets a text block and a trailing icon built from its order, and the icon
 * is also given the selected-order state. Each item also gets a click action that holds the order,
 * the pick callback, the selected state and the expanded state.
 */
package com.melnolor.list.taskBar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melnolor.account.contactdetails.email.EmailScreenLambda2
import com.melnolor.auth.loginstart.ClickAction
import app.ui2.ComposeContentLambda

/**
 * Runs inside the menu's ColumnScope, which it receives but does not use.
 */
class SortOrderMenuItems : Function3<ColumnScope, Composer, Int, Unit> {

    val sortOrders: Array<ProductListSortOrder>
    val selectedSortOrder: MutableState<ProductListSortOrder>
    val onSortOrderSelected: Function1<ProductListSortOrder, Unit>
    val isMenuExpanded: MutableState<Boolean>

    constructor(
        sortOrders: Array<ProductListSortOrder>,
        selectedSortOrder: MutableState<ProductListSortOrder>,
        onSortOrderSelected: Function1<ProductListSortOrder, Unit>,
        isMenuExpanded: MutableState<Boolean>,
    ) {
        this.sortOrders = sortOrders
        this.selectedSortOrder = selectedSortOrder
        this.onSortOrderSelected = onSortOrderSelected
        this.isMenuExpanded = isMenuExpanded
    }

    override fun invoke(columnScope: ColumnScope, composer: Composer, flags: Int) {
        // Skips only when the flags masked with 0x51 equal 16 and the composer allows skipping.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val orders = this.sortOrders.iterator()
        while (orders.hasNext()) {

            val order = orders.next()
            val modifier = o0_2.w(Modifier)
            val text = composableLambda(
                composer = composer,
                key = -311843342,
                tracked = true,
                block = EmailScreenLambda2(order, 8),
            )
            // Keyed on the selected state, the order and the callback, so the action is rebuilt
            // only when one of these changes.
            val onClick = remember(selectedSortOrder, order, onSortOrderSelected) {
                ClickAction(order, onSortOrderSelected, selectedSortOrder, isMenuExpanded)
            }
            DropdownMenuItem(
                text = text,

                onClick = onClick,

                modifier = modifier,

                trailingIcon = composableLambda(
                    composer = composer,
                    key = -866984970,
                    tracked = true,
                    block = ComposeContentLambda(12, order, selectedSortOrder),
                ),
            )
        }
    }
}
