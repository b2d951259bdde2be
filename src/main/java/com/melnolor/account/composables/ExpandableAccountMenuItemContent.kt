/*
 * Draws a collapsible section: a header row with the title and an up or down arrow, a divider, and
 * childContent below them only while expanded. The expanded flag starts false through
 * ExpandedStateInitializer and is held with rememberSaveable, so it survives recreation such as
 * rotation. ToggleExpandedAction flips the flag on each header tap.
 */
package com.melnolor.account.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.ListDivider

@Composable
internal fun ExpandableAccountMenuItem(
    title: String,
    childContent: @Composable() () -> Unit
) {
    val isExpanded = rememberSaveable(init = ExpandedStateInitializer)
    // The key is the state object, which rememberSaveable keeps stable, so the same toggle
    // instance is reused across recompositions.
    val toggleExpanded = remember(isExpanded) { ToggleExpandedAction(isExpanded) }

    // Header row: tapping it shows or hides the child content
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = toggleExpanded).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title has no weight, so the Row measures it first and gives it the width it needs.
        // The weighted arrow box then fills what is left.
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium
        )
        // weight(1f) together with CenterEnd pushes the arrow to the far end of the row, however
        // short the title is.
        Box(
            modifier = Modifier.weight(1.0f).padding(start = 8.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            Image(
                painter = painterResource(
                    if (isExpanded.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                ),
                contentDescription = null,
                modifier = Modifier.size(21.dp),
                contentScale = ContentScale.FillBounds
            )
        }
    }
    // The divider is drawn in both states, between the header and any child content.
    ListDivider()
    // Reading isExpanded.value subscribes this composable to the flag. A toggle then recomposes
    // it, which adds or removes the children.
    if (isExpanded.value) {
        Column {
            childContent()
        }
    }
}
