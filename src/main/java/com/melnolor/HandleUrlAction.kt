/*
 * Runs a deep-link action with the activity's navigation, API, customer, order and product-list
 * dependencies, shows a toast on API errors, and resets the loading state afterwards.
 */
package com.melnolor

import android.widget.Toast
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.deeplink.links.OpenArgs
import com.melnolor.deeplink.links.UrlAction
import com.melnolor.loading.ContentState
import kotlinx.coroutines.delay

internal suspend fun handleUrlAction(that: MainActivity, urlAction: UrlAction) {
    try {
        urlAction.handleLink(
            OpenArgs(
                that.bottomNavController,
                that.apiClientBundle.value,
                that.customerSource,

                that,
                that.orderManager.value,
                that.apiClient,

                that.productListRepository.value
            )
        )
    } catch (ex: ApiException) {
        // Only ApiException is caught here; any other exception still propagates after the finally
        // block runs.
        ApiExceptionHandler.logError(ex, ex.message)
        Toast.makeText(that, "Couldn't open link", Toast.LENGTH_SHORT).show()
    } finally {
        // short pause before the loading state is cleared
        delay(500)
        // Marks the content as loaded whether the link succeeded or failed, so the loading state
        // does not stay set.
        that.loadingState.value = ContentState(Unit)
    }
}
