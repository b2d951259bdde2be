/*
 * Composables for a department's child menu. They draw a chip row of top brands, each opening its
 * link through the navigation manager, and a heading that opens the whole department. Category
 * headers toggle open and closed, and their items are shown inside an open category. Expanded
 * state is owned by the caller, and the other rows report taps through the callbacks they are
 * given.
 */
package com.melnolor.browse.childdepartments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AssistChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnolor.compose.LocalNavigationManager
import com.norvotec.refactormodel.DepartmentMenuCategory
import com.norvotec.refactormodel.DepartmentMenuItem
import com.norvotec.refactormodel.TopBrand

/** The department's top brands as a row of chips; a tap opens the brand's link. */
@Composable
fun DepartmentTopBrands(topBrands: List<TopBrand>) {
    // Read from the composition local, so a NavigationManager has to be provided above this
    // composable.
    val navigationManager = LocalNavigationManager.current
    LazyRow(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty list draws an empty row; each brand's href goes to handleDeepLink as it stands.
        items(topBrands) { brand ->
            AssistChip(
                onClick = { navigationManager.handleDeepLink(brand.href) },
                label = { Text(brand.title.orEmpty()) },
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}

/** The department's own title, which opens the whole department. */
@Composable
fun DepartmentListHeading(title: String, onNavigateClick: () -> Unit) {
    // The heading prefixes the title: for the title Laptops it reads "Shop all Laptops".
    Text(
        text = "Shop all $title",
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onNavigateClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
    )
    HorizontalDivider()
}

/** A category row that expands to show its items; the arrow shows whether it is open. */
@Composable
fun DepartmentCategoryHeader(
    categoryMenuItem: DepartmentMenuCategory,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width left after the arrow, which pushes the icon to
        // the row's end.
        Text(
            text = categoryMenuItem.title.orEmpty(),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f),
        )
        // An up arrow when expanded and a down arrow when collapsed. The null contentDescription
        // makes accessibility services skip the icon.
        Icon(
            imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
        )
    }
    HorizontalDivider()
}

/** One item of an expanded category; a tap opens it. */
@Composable
fun DepartmentCategoryItem(
    departmentMenuItem: DepartmentMenuItem,
    onNavigateItem: (DepartmentMenuItem) -> Unit,
) {
    // Indented by 32dp, against 16dp for the category headers; a null title shows as empty text.
    Text(
        text = departmentMenuItem.title.orEmpty(),
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onNavigateItem(departmentMenuItem) }
            .padding(horizontal = 32.dp, vertical = 12.dp),
    )
}
