/*
 * Draws a horizontally scrolling row of rounded, outlined text pills that can be tapped.
 * MenuPillList gives each item its index and the list's last index to MenuPill, which asks
 * getMenuPillPosition for START, MIDDLE or END and turns that into outer padding. The two
 * functions at the top call these with fixed sample text and empty click handlers.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun MenuPillPreview() {
    // Relying on the defaults pos 0 and lastPos 0 means this pill is treated as START.
    MenuPill(
        text = "Hot Deals",
        style = MaterialTheme.typography.labelMedium
    ) {}
}

@Composable
fun MenuPillListPreview(menuItems: List<String> = listOf(
    "eGift Cards",
    "Hot Deals",
    "Clearance",
    "Member Perks"
)) {
    MenuPillList(menuItems = menuItems)
}


@Composable
fun MenuPillList(menuItems: List<String>) {
    LazyRow {
        // pos and lastPos are passed here, so each pill takes the padding for its place in the
        // row.
        itemsIndexed(menuItems) { index, item ->
            MenuPill(
                text = item,
                style = MaterialTheme.typography.labelMedium,
                pos = index,
                lastPos = menuItems.lastIndex
            ) {}
        }
    }
}

@Composable
fun MenuPill(
    text: String,
    style: TextStyle,
    pos: Int = 0,
    lastPos: Int = 0,
    onClick: () -> Unit,
) {
    // With four items (lastPos 3), index 0 gets 8dp start and 5dp end, indexes 1 and 2 get 5dp on
    // each side, and index 3 gets 5dp start and 8dp end. Neighbouring pills end up 10dp apart,
    // with 8dp at each end of the row.
    val modifier = when (getMenuPillPosition(pos, lastPos)) {
        MenuPillPosition.START -> Modifier.padding(start = 8.dp, end = 5.dp)

        MenuPillPosition.MIDDLE -> Modifier.padding(start = 5.dp, end = 5.dp)

        MenuPillPosition.END -> Modifier.padding(start = 5.dp, end = 8.dp)
    }

    Surface(
        modifier = modifier,
        shape = CircleShape
    ) {
        Box(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onSurface,
                    shape = CircleShape
                )
                .background(color = MaterialTheme.colorScheme.surface)
        ) {
            // clickable comes before padding, so the tap area covers the 16dp by 8dp inner padding
            // as well as the text.
            Text(
                text = text,
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = style
            )
        }
    }
}

// The first pill wins over the last one when both positions are the same.
private fun getMenuPillPosition(pos: Int, lastPos: Int): MenuPillPosition {
    // With a single pill, pos and lastPos are both 0, so it gets 8dp start and 5dp end.
    return when (pos) {
        0 -> MenuPillPosition.START
        lastPos -> MenuPillPosition.END
        else -> MenuPillPosition.MIDDLE
    }
}
