/*
 * AccountAnalytics implementation whose tracking methods do nothing; AccountContentPreviewContent
 * hands it to AccountContent.
 */
package com.melnolor.account

import com.melnolor.account.analytics.AccountAnalytics

class PreviewAccountAnalytics : AccountAnalytics {
    override fun trackAccountScreen() {
    }

    override fun trackAccountItemClick(name: String) {
    }
}
