/*
 * Returns a one-item list holding the notification block label read from remote config.
 */
package com.melnolor.home.loader

import com.norvotec.config.FirebaseRemoteConfigStringKey

internal fun FirebaseHomeSectionLoader.fetchNotificationSection() =
    listOf(
        repository.getString(
            FirebaseRemoteConfigStringKey.HOME_NOTIFICATION_BLOCK_LABEL
        )
    )
