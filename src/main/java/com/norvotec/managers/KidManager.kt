/*
 * Sends the K.ID identifier to Rudderstack at startup. onAppStart first reads a K.ID cookie from
 * the API client; if one exists it is used directly. Otherwise a background coroutine fetches one
 * from the production or staging id endpoint, copies it onto the API client's domain, stores it
 * and identifies with it. The Riskified beacon starts only on that fetch path.
 */
package com.norvotec.managers

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.toApiException
import com.norvotec.analytics.Riskified
import com.norvotec.analytics.RudderstackAnalysis
import com.norvotec.api.ApiClient
import com.rudderstack.android.sdk.core.RudderTraits
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Response

internal class KidManager(
    rudderstackAnalysis: RudderstackAnalysis,
    private val apiClient: ApiClient,
    private val riskified: Riskified,
) {

    private val rudderstack = rudderstackAnalysis.rudderClient

    fun onAppStart() {
        val kid = apiClient.getCookie(KID_NAME)
        if (kid != null) {
            setKidInSegment(kid.value)
        } else {
            getNewKidAsync()
        }
    }

    /**
     * GlobalScope is not tied to any screen. An ApiException is recorded and skips the beacon, but
     * a missing cookie is only recorded in getNewKid, so the beacon still starts.
     */
    private fun getNewKidAsync() {
        GlobalScope.launch {
            try {
                getNewKid()
                riskified.startBeacon()
            } catch (ex: ApiException) {
                Errors.recordApiException(ex)
            }
        }
    }

    private suspend fun getNewKid() {
        // A K.ID from the fresh response wins; only when none comes back does it fall back to one
        // already held for the id domain.
        val originalCookie = requestKid() ?: apiClient.getCookie(KID_NAME, kidRequestDomain())
        if (originalCookie != null) {
            val newCookie = changeKidDomainToK3(originalCookie)
            apiClient.addCookie(newCookie)
            setKidInSegment(originalCookie.value)
        } else {
            Errors.recordError(IllegalStateException("No K.ID from request or in existing id.shop.example cookies!"))
        }
    }

    private fun kidRequestDomain() = if (ApiClient.INSTANCE.isTargetingProduction()) {
        "id.shop.example"
    } else {
        "id.staging.example"
    }

    /**
     * Parses every Set-Cookie header against baseURL and returns the first K.ID, or null; anything
     * thrown is rethrown as an ApiException.
     */
    private suspend fun requestKid(): Cookie? = try {
        val response = if (apiClient.isTargetingProduction()) {
            ApiClient.INSTANCE.apiService.fetchProdKidCookie()
        } else {
            ApiClient.INSTANCE.apiService.fetchUatKidCookie()
        }
        val cookies = Cookie.parseAll(ApiClient.INSTANCE.baseURL.toHttpUrl(), response.headers())
        recordCookieBreadcrumb(response, cookies)
        cookies.firstOrNull { it.name == "K.ID" }
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    private fun recordCookieBreadcrumb(response: Response<Void>, cookies: List<Cookie>) {
        val cookieNames = cookies.joinToString { it.name }
        val hasKid = cookies.firstOrNull { it.name == "K.ID" } != null
        Errors.log("K.ID log. code: ${response.code()}, cookies: $cookieNames, hasKid: $hasKid")
    }

    /**
     * Only the value and expiry of the fetched cookie are kept; it is re-homed to the API client's
     * domain at path /.
     */
    private fun changeKidDomainToK3(originalCookie: Cookie): Cookie {
        val domain = apiClient.domain
        return Cookie.Builder()
            .name("K.ID")
            .value(originalCookie.value)
            .domain(domain)
            .path("/")
            .expiresAt(originalCookie.expiresAt)
            .build()
    }

    /**
     * A known customer email becomes the user id, with K.ID as the anonymousId trait; flush sends
     * the identify without waiting for a batch.
     */
    private fun setKidInSegment(kid: String) {
        val traits = RudderTraits().put("anonymousId", kid)
        val email = CustomerManager.customer?.email
        if (email != null) {
            rudderstack.identify(email, traits, null)
        } else {
            rudderstack.identify(traits)
        }
        rudderstack.flush()
    }

    companion object {
        const val KID_NAME = "K.ID"
    }
}
