/*
 * Refreshes the settings repository, logging an ApiException as a warning instead of rethrowing
 * it; exceptions of any other type still propagate.
 */
package com.melnolor.account

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ErrorLogger

internal suspend fun AccountViewModel.refreshCustomerData() {
    try {
        settingsRepository.refresh()
    } catch (e: ApiException) {
        ErrorLogger.logWarning(e, e.message)
    }
}
