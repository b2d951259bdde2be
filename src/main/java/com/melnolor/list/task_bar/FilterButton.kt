/*
 * Renders a pill-shaped, clickable filter control whose colors and icon switch together on one
 * boolean. The `hasActiveFilter` flag picks the container color, the content color and the
 * drawable, and the caller owns the click handling. Two previews render the active and inactive
 * states.
 */
package com.melnolor.list.task_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R

@Composable
fun FilterButton(
    onClick: () -> Unit,
    hasActiveFilter: Boolean,
    modifier: Modifier = Modifier
) {
    // Each background is paired with its matching content color below (primaryContainer with
    // onPrimaryContainer, surfaceVariant with onSurface), so both `if` expressions must stay in
    // step.
    val containerColor = if (hasActiveFilter) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }

    val contentColor = if (hasActiveFilter) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        MaterialTheme.colorScheme.onSurface
    }

    val iconRes = if (hasActiveFilter) R.drawable.ic_filter_applied else R.drawable.ic_filter

    // Clipping before `clickable` keeps the press ripple inside the circle shape that the
    // background is drawn with.
    Row(
        modifier = modifier
            .background(containerColor, shape = CircleShape)
            .clip(CircleShape)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 12dp start here and the 12dp end on the icon give even side insets, with a 4dp gap
        // between the label and the icon.
        Text(
            text = stringResource(R.string.filter_button_label),
            modifier = Modifier.padding(start = 12.dp),
            color = contentColor,
            style = MaterialTheme.typography.bodyMedium
        )

        // The icon has no content description, so the visible label text is what names the button.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp, end = 12.dp),
            tint = contentColor
        )
    }
}

/**
 * Each preview fixes one state so both color and icon variants can be checked.
 */
@Preview(showBackground = true)
@Composable
private fun FilterButtonPreviewActive() {
    FilterButton(
        onClick = {},
        hasActiveFilter = true
    )
}

@Preview(showBackground = true)
@Composable
private fun FilterButtonPreviewInactive() {
    FilterButton(
        onClick = {},
        hasActiveFilter = false
    )
}
