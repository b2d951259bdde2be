package com.melnolor.account

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ErrorLogger

/**
 * Signs out, logging any [ApiException] with its display text.
 */
internal suspend fun AccountViewModel.signOutSafely() {
    // Only ApiException is caught, logged with its resolved display text; others propagate.
    try {
        settingsRepository.signOut()
    } catch (e: ApiException) {
        ErrorLogger.logError(e, e.displayText(resourceResolver))
    }
}
