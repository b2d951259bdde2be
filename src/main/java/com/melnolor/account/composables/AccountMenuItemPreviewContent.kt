/*
 * Preview showing two plain account menu items in the app theme: one with an icon and one with
 * iconRes 0, for the icon-less layout. Clicks and analytics go to no-op implementations, and
 * endContent is null, so only the forward-arrow layout appears.
 */
package com.melnolor.account.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.melnolor.R
import com.melnolor.analytics.AnalyticsTracker
import com.melnolor.compose.composables.AppTheme

@Composable
@Preview
private fun AccountMenuItemPreview() {
    AppTheme {
        Column {
            AccountMenuItem(title = "Notification", iconRes = R.drawable.ic_360_degree, onClick = NoOpClick, iconTint = null, analytics = NoOpAccountAnalytics(), analyticEventRepository = AnalyticsTracker(), endContent = null)
            // Identical to the row above except for iconRes 0, so the two rows compare the layouts
            // with and without an icon.
            AccountMenuItem(title = "Notification", iconRes = 0, onClick = NoOpClick, iconTint = null, analytics = NoOpAccountAnalytics(), analyticEventRepository = AnalyticsTracker(), endContent = null)
        }
    }
}
