/*
 * Draws one tappable department row, which passes the whole item back to onRowClick, followed by a
 * divider.
 */
package com.melnolor.browse

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu

/**
 * One department of the department menu: its title, the whole row tappable.
 */
@Composable
internal fun DepartmentMenuRow(
    item: RestTopLevelDepartmentMenu,
    onRowClick: (RestTopLevelDepartmentMenu) -> Unit
) {
    // A null title shows as empty text. Because clickable comes before padding, the padded area
    // also responds to taps.
    Text(
        text = item.title.orEmpty(),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onRowClick(item) }
            .padding(horizontal = 16.dp, vertical = 14.dp)
    )
    HorizontalDivider()
}
