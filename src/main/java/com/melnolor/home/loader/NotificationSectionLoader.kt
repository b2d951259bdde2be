package com.melnolor.home.loader

import androidx.work.impl.model.f_2
import com.norvotec.config.FirebaseRemoteConfigStringKey

/**
 * Reads HOME_NOTIFICATION_BLOCK_LABEL from repository again on every call.
 */
internal fun FirebaseHomeSectionLoader.fetchNotificationSection() =
    com.norvotec.api.CompatUtils.singletonList2(
        f_2.F(
            repository,
            FirebaseRemoteConfigStringKey.HOME_NOTIFICATION_BLOCK_LABEL
        )
    )
