/*
 * Draws one row of the account menu in one of two layouts. Without endContent, the row shows an
 * optional icon, the title and a forward arrow. With endContent, it shows a header row with a down
 * arrow and puts that content underneath. Both layouts share one AccountMenuItemOnClick handler,
 * which reports the click by title to both trackers and then calls onClick. An iconRes of 0 means
 * the row has no leading icon.
 */
package com.melnolor.account.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.account.analytics.AccountAnalytics
import com.melnolor.analytics.AnalyticsTracker

@Composable
internal fun AccountMenuItem(
    title: String,
    @DrawableRes
    iconRes: Int,
    onClick: () -> Unit,
    iconTint: Color? = null,
    analytics: AccountAnalytics,
    analyticEventRepository: AnalyticsTracker,
    endContent: @Composable() (() -> Unit)?
) {
    // Tracks the click before handing it on to the caller
    val menuItemOnClick = remember(analytics, title, onClick) {
        // The handler is kept across recompositions and rebuilt only when analytics, title or
        // onClick change. This hands clickable the same instance each time.
        AccountMenuItemOnClick(analytics, title, analyticEventRepository, onClick)
    }

    // The null check picks the layout. A null endContent gives a plain navigation row, and any
    // non-null value turns the item into a header above that content.
    if (endContent == null) {
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = menuItemOnClick)) {
            // Because 0 is never a valid drawable id, it stands for "no icon". In that case the
            // title starts at the row's left edge, as the preview's second item shows.
            if (iconRes != 0) {
                Icon(
                    modifier = Modifier.padding(all = 16.dp),
                    painter = painterResource(iconRes),
                    tint = iconTint ?: LocalContentColor.current,
                    contentDescription = ""
                )
            }

            // weight(1f) gives the title all the width the icons leave, which pushes the arrow to
            // the end. alignByBaseline lines the title up with the arrow icon.
            Text(
                modifier = Modifier.weight(1.0f).alignByBaseline(),
                text = title,
                style = MaterialTheme.typography.bodyLarge
            )

            Icon(
                modifier = Modifier
                    .alignByBaseline()
                    .padding(12.dp),
                painter = painterResource(R.drawable.ic_arrow_forward),
                contentDescription = ""
            )
        }
    } else {
        // The click modifier sits only on the header row. endContent is outside the clickable area
        // and must handle its own input.
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = menuItemOnClick)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (iconRes != 0) {
                    Icon(
                        modifier = Modifier.padding(16.dp),
                        painter = painterResource(iconRes),
                        tint = iconTint ?: LocalContentColor.current,
                        contentDescription = null
                    )
                }

                Text(
                    modifier = Modifier.weight(1.0f),
                    text = title,
                    style = MaterialTheme.typography.bodyLarge
                )
                // The down arrow is fixed: this layout keeps no expanded state, and nothing here
                // hides endContent.
                Image(
                    modifier = Modifier.size(21.dp),
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            }

            // endContent is drawn below the header on every composition, with no condition.
            endContent()
        }
    }
}
