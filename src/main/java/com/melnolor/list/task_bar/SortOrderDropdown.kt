/*
 * Shows a pill-shaped button labelled with the chosen product-list sort order and a drop-down
 * arrow; tapping it opens a menu of every ProductListSortOrder constant. Picking an entry records
 * it as the local selection, closes the menu and passes it to the caller through onSetSortOrder.
 * hasActiveSortOrder only switches the pill between primary-container and surface-variant colours.
 * The caller's own sort order is never fed back in, so the label shows the last pick made here.
 */
package com.melnolor.list.task_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.textstyle.AppTextStyle
import com.melnolor.list.taskBar.ProductListSortOrder

@Composable
fun SortOrderDropdown(
    modifier: Modifier = Modifier,
    onSetSortOrder: (ProductListSortOrder) -> Unit,
    hasActiveSortOrder: Boolean = false
) {

    // Declaration order of the enum sets both the menu order and the initial label, which is the
    // first constant.
    val sortOrders = ProductListSortOrder.values()
    // Held with plain remember, so the menu is closed again after the activity is recreated.
    var expanded by remember { mutableStateOf(false) }
    // Kept with rememberSaveable, so the last pick outlives recreation; it starts at the first
    // constant whatever hasActiveSortOrder says.
    var selectedItem by rememberSaveable { mutableStateOf(sortOrders.first()) }
    val backgroundColor = if (hasActiveSortOrder) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }
    // Paired with backgroundColor so the text and arrow stay readable on whichever fill is chosen.
    val contentColor = if (hasActiveSortOrder) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        MaterialTheme.colorScheme.onSurface
    }

    Surface(
        modifier = modifier,
        shape = CircleShape,
    ) {
        // The whole pill is the tap target, and the DropdownMenu declared inside this Box is
        // anchored to it.
        Box(
            modifier = Modifier
                .clickable { expanded = true }
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            Row(modifier = Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                // The button uses activeDisplayNameId, while the menu entries use
                // listDisplayNameId, so one constant can read differently in the two places.
                Text(
                    text = stringResource(id = selectedItem.activeDisplayNameId),
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = AppTextStyle.taskBarFilterTextStyle
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_drop_down),
                    contentDescription = null,
                    tint = contentColor
                )
            }

            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // Each click updates the label, closes the menu, then notifies the caller, so the
                // label has already changed when onSetSortOrder runs.
                sortOrders.forEach { item ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = stringResource(id = item.listDisplayNameId),
                                style = MaterialTheme.typography.titleMedium
                            )
                        },
                        onClick = {
                            selectedItem = item
                            expanded = false
                            onSetSortOrder(item)
                        },
                        modifier = Modifier.wrapContentWidth()
                    )
                }
            }
        }
    }
}

/**
 * Previews the inactive colours with a no-op callback.
 */
@Preview
@Composable
private fun SortOrderDropdownPreview() {
    SortOrderDropdown(
        onSetSortOrder = {},
        hasActiveSortOrder = false
    )
}
