/*
 * Click handler for an account menu item. It reports the click under the item's title to the
 * screen analytics and to the general tracker as an "Account Item Clicked" event with a name
 * property, then runs the caller's onClick.
 */
package com.melnolor.account.composables

import com.melnolor.account.analytics.AccountAnalytics
import com.melnolor.analytics.AnalyticsTracker
import com.melnolor.analytics.event.AnalyticEvent

internal class AccountMenuItemOnClick(
    private val analytics: AccountAnalytics,
    private val title: String,
    private val analyticEventRepository: AnalyticsTracker,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        analytics.trackAccountItemClicked(title)
        analyticEventRepository.track(
            AnalyticEvent(
                "Account Item Clicked",
                mapOf("name" to title)
            )
        )
        // onClick runs only after both tracking calls return. If either tracker throws, the
        // caller's action never happens.
        onClick()
    }
}
