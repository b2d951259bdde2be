/*
 * Draws one full-width menu row. The row has an optional tinted icon at the start, a title that
 * takes the remaining width and optional content at the end. The whole row reacts to clicks only
 * when a callback is given, and a preview shows it with and without an icon.
 */
package com.melnolor.menu

import androidx.annotation.DrawableRes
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R

@Composable
fun AccountMenuItem(
    title: String,
    @DrawableRes iconRes: Int,
    onClick: (() -> Unit)?,
    iconTint: Color? = MaterialTheme.colorScheme.onSurface,
    endContent: (@Composable () -> Unit)? = null
) {
    // A null onClick leaves the modifier as plain fillMaxWidth, so the row gets no click handling
    // at all.
    val modifier = Modifier.fillMaxWidth().let {
        onClick?.let { callback -> it.clickable(onClick = callback) } ?: it
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // iconRes == 0 means no leading icon
        if (iconRes != 0) {
            // The icon slot is 76dp wide (16 + 48 + 12) and centres an 18dp image, so titles line
            // up across rows that have icons.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
                    .size(48.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    modifier = Modifier.size(18.dp),
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    colorFilter = iconTint?.let { ColorFilter.tint(it) }
                )
            }
        }
        // weight(1f) gives the title all width not used by the icon slot or endContent. Without an
        // icon, 16dp padding on every side stands in for the slot's start inset. With an icon,
        // padding is 0 because the slot already ends in 12dp.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(if (iconRes == 0) 16.dp else 0.dp),
            text = title,
            style = MaterialTheme.typography.bodyLarge,
            overflow = TextOverflow.Ellipsis
        )
        if (endContent != null) {
            // The end padding of 16dp matches the 16dp start inset.
            Box(
                modifier = Modifier.padding(end = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                endContent.invoke()
            }
        }
    }
}

@Composable
@Preview
private fun AccountMenuItemPreview() {
    Column {
        AccountMenuItem(
            title = "Notification",
            iconRes = R.drawable.ic_money_circle,
            onClick = {},
            endContent = null
        )
        // Passing 0 here previews the no-icon layout, including the title's 16dp padding.
        AccountMenuItem(
            title = "Notification",
            iconRes = 0,
            onClick = {},
            endContent = null
        )
    }
}
