/*
 * Builds the task bar's sort button: a coloured box with a label and a chevron that opens a menu
 * of sort orders. The expanded state is shared. A click sets it true through
 * SortMenuVisibilityAction kind 0, and dismissal sets it false through kind 1. SortOrderMenuItems
 * receives it along with the selected order and the pick callback. Because expanded.value is read
 * during composition, this block recomposes whenever the menu opens or closes.
 */
package com.melnolor.list.taskBar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f_2
import com.fullstory.compose.fsUnmask
import strings.StringResolver

class SortFilterButton(
    val backgroundColor: Long,
    val expanded: MutableState<Boolean>,
    val labelResId: Int,
    val textColor: Long,
    val sortOrders: Array<ProductListSortOrder>,
    val selectedOrder: MutableState<ProductListSortOrder>,
    val onOrderOptionClickAction: (ProductListSortOrder) -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked changed bits equal 2 and the composer allows skipping.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Remembered with no keys, so the action built on first composition is reused on every
        // recomposition.
        val onClick = remember { SortMenuVisibilityAction(0, expanded) }
        Box(
            modifier = Modifier
                .clickable(onClick = onClick)
                .background(
                    color = Color(backgroundColor.toULong()),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = StringResolver.getString(composer, labelResId),
                    color = Color(textColor.toULong()),
                    style = (composer.consume(X3_2.a) as V3_2).k,
                    textAlign = TextAlign.Center,
                )

                // The chevron reuses textColor, so the label and the arrow always match.
                Icon(
                    painter = f_2.O(composer, R.drawable.ic_white_chevron_down),
                    contentDescription = null,
                    tint = Color(textColor.toULong()),
                )
            }

            // Read here so the menu's visibility follows the shared state on each recomposition.
            val isExpanded = expanded.value
            // Kind 1 sets expanded to false and runs when the menu asks to close; it is also
            // remembered without keys.
            val onDismissRequest = remember { SortMenuVisibilityAction(1, expanded) }
            // dropdown menu listing the sort orders
            f_2.g(
                isExpanded,
                onDismissRequest,
                Modifier.fsUnmask(),
                0L,
                null,
                composableLambda(
                    composer,
                    -259602044,
                    true,
                    SortOrderMenuItems(sortOrders, selectedOrder, onOrderOptionClickAction, expanded),
                ),
                composer,
                196656,
                24,
            )
        }
    }
}
