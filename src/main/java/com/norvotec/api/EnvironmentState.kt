/*
 * Holds the objects built for one environment: two HTTP clients, the cookie cache, jar and
 * persistor, an Espresso idling resource and the API services. As a data class it compares and
 * copies by all these fields.
 */
package com.norvotec.api

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor

import androidx.test.espresso.IdlingResource

import okhttp3.OkHttpClient

data class EnvironmentState(
    val environment: Environment,
    val httpClient: OkHttpClient,
    val nonRedirectHttpClient: OkHttpClient,
    val cookieCache: CookieCache,
    val cookieJar: PersistentCookieJar,
    val cookiePersistor: CookiePersistor,
    val idlingResource: IdlingResource,
    val apiService: MelnolorApi,
    /** The `{storeCode}/…` endpoints, built by the same Retrofit as [apiService]. */
    val storeService: ApiService,
)
