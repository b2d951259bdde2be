/*
 * Gives the app one entry point to the current backend environment. Each Environment from the
 * provider becomes an EnvironmentState in state, and the services, cookie cache, persistor and
 * idling resource are read from state.value on every access. Construction stores the client in
 * instance and sets up a K.ID client-id cookie for the current host. It then starts a main-thread
 * collector that maintains a kandit cookie for each new state.
 */
package com.norvotec.api

import android.app.Application
import android.util.Base64
import androidx.annotation.Keep
import androidx.test.espresso.IdlingResource
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.Cookie
import okhttp3.HttpUrl
import java.util.Date
import java.util.UUID

class ApiClient(
    val application: Application,
    val moshi: Moshi,
    val environmentSource: EnvironmentProvider,
) {

    companion object {
        @JvmField
        val hiddenPaths: List<String> = listOf("messages", "kandit")

        /**
         * Returns the first cached cookie with this name whose domain equals the current host
         * exactly, so a cookie stored for a parent domain is not matched.
         */
        fun ApiClient.findCookie(name: String): Cookie? {
            val cookieDomain = domain
            return state.value.cookieCache.find { cookie -> cookie.name == name && cookie.domain == cookieDomain }
        }

        /**
         * Set in init, so it holds the most recently constructed client; INSTANCE throws
         * IllegalStateException while it is null.
         */
        @JvmField
        var instance: ApiClient? = null

        /** The client built at start-up; throws if there is none yet. */
        val INSTANCE: ApiClient get() = checkNotNull(instance) { "ApiClient not created yet" }
    }

    /**
     * Must be declared before state, because initializers run in order and state's initial value
     * is built with it; it stays null in production when no K.ID cookie exists.
     */
    val clientId: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * The initial value is built synchronously from the provider's current environment, and
     * drop(1) skips that same environment when the eager collection starts. Later changes reach
     * state asynchronously through GlobalScope.
     */
    val state: StateFlow<EnvironmentState> = environmentSource.environmentState
        .drop(1)
        .map { environment ->
            createEnvironmentState(application, environment, moshi, clientId)
        }
        .stateIn(
            GlobalScope,
            SharingStarted.Eagerly,
            createEnvironmentState(
                application,
                environmentSource.environmentState.value,
                moshi,
                clientId,
            )
        )

    init {
        instance = this

        // This reads state.value, so it must run after state is initialized; it drops K.ID cookies
        // for other hosts from both the cache and the persistor.
        removeCookies { cookie -> cookie.name == "K.ID" && cookie.domain != domain }

        val clientIdCookie = findCookie("K.ID")
        // An existing K.ID is reused; only outside production is a random UUID created and stored.
        if (clientIdCookie != null) {
            clientId.value = clientIdCookie.value
        } else if (!isProduction) {
            val newClientId = UUID.randomUUID().toString()
            val cookie = Cookie.Builder()
                .name("K.ID")
                .value(newClientId)
                .domain(domain)
                .secure()
                .path("/")
                .expiresAt(System.currentTimeMillis() + 13140000000L)
                .build()
            saveCookie(cookie)
            clientId.value = newClientId
        }

        // The StateFlow replays its current value, so this block runs once at once and then once
        // per new state; it has no suspension points, so collectLatest cannot cut it short.
        GlobalScope.launch(Dispatchers.Main) {
            state.collectLatest { environment ->

                val kanditCookie = findCookie("kandit")
                if (kanditCookie != null) {
                    // findCookie already matched the cookie's domain to this host, so in
                    // production the cookie is rebuilt from only name, value, domain and path,
                    // which drops attributes such as expiry and secure.
                    if (isProduction && environmentSource.environmentState.value.baseUrl.host == kanditCookie.domain) {
                        val newCookie = Cookie.Builder()
                            .name("kandit")
                            .value(kanditCookie.value)
                            .domain(domain)
                            .path("/")
                            .build()

                        // Removing before saving leaves a single kandit; the removal matches by
                        // full Cookie equality.
                        removeCookies { cookie -> cookie == kanditCookie }
                        saveCookie(newCookie)
                    }
                } else {
                    // Base64 of a Unix timestamp (seconds) set 256 days in the past
                    val kanditValue = ((Date().time / 1000) - 22118400).toString()
                    val value = Base64.encodeToString(kanditValue.toByteArray(), Base64.NO_WRAP)
                    val cookie = Cookie.Builder()
                        .name("kandit")
                        .value(value)
                        .domain(domain)
                        .path("/")
                        .build()
                    saveCookie(cookie)
                }
            }
        }
    }

    /**
     * Bypasses the cookie jar used by addCookie, storing the cookie as given in both the cache and
     * the persistor.
     */
    fun saveCookie(cookie: Cookie) {
        state.value.apply {
            cookieCache.addAll(listOf(cookie))
            cookiePersistor.run {
                val allCookies = loadAll().apply { add(cookie) }
                saveAll(allCookies)
            }
        }
    }

    /**
     * Applies one predicate to both stores: the cache is pruned in place through its iterator, and
     * persisted matches are loaded, filtered and passed to removeAll.
     */
    fun removeCookies(test: (Cookie) -> Boolean) {
        state.value.apply {
            val iterator = cookieCache.iterator()
            while (iterator.hasNext()) {
                if (test(iterator.next())) {
                    iterator.remove()
                }
            }
            cookiePersistor.run {
                val allCookies = loadAll().filter(test)
                removeAll(allCookies)
            }
        }
    }

    /**
     * Stores [cookie] through the current environment's cookie jar, as if the API host had set
     * it: it replaces a cookie of the same name, domain and path, and is persisted only if it
     * carries an expiry.
     */
    fun addCookie(cookie: Cookie) {
        state.value.cookieJar.saveFromResponse(baseUrl, listOf(cookie))
    }

    /**
     * Like findCookie, matches only cookies whose domain equals [domain] exactly (by default the
     * current host).
     */
    fun getCookie(name: String, domain: String = this.domain): Cookie? =
        state.value.cookieCache.find { cookie -> cookie.name == name && cookie.domain == domain }

    /**
     * Read on every access, so a service obtained before an environment change keeps using the old
     * one.
     */
    val melnolorApi: MelnolorApi
        get() = state.value.apiService

    /** The same service as [melnolorApi]. */
    fun service(): MelnolorApi = melnolorApi

    /** The `{storeCode}/…` endpoints of the current environment. */
    val apiService: ApiService
        get() = state.value.storeService

    /**
     * Comes straight from the provider, so right after a change it can name the new host while
     * state still holds the old one; domain and isProduction follow it.
     */
    val baseUrl: HttpUrl
        get() = environmentSource.environmentState.value.baseUrl

    /** [baseUrl] as text, without its trailing slash: callers append paths that start with "/". */
    val baseURL: String
        get() = baseUrl.toString().trimEnd('/')

    val domain: String
        get() = baseUrl.host

    val isProduction: Boolean
        get() = environmentSource.environmentState.value.isProduction

    fun isTargetingProduction(): Boolean = isProduction

    @get:Keep
    val idlingResources: Flow<IdlingResource>
        get() = state.map { it.idlingResource }
}
