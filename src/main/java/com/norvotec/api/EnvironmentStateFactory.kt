/*
 * Wires one environment's networking in a fixed order. A cookie cache and a SharedPreferences
 * persistor back one cookie jar, OkHttp is built on that jar with the CSRF and client-id
 * interceptors, and Retrofit is built on that client. As a result, both services, the no-redirect
 * client and the idling resource share one cookie store.
 */
package com.norvotec.api

import android.app.Application
import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the HTTP clients, cookie storage and Retrofit service for one [environment]: OkHttp with
 * the app's cookie jar and interceptors, Retrofit with the app's [moshi] over [MelnolorApi], its
 * base URL taken from the environment; the same Retrofit also serves the `{storeCode}/…`
 * [ApiService].
 */
fun createEnvironmentState(
    application: Application,
    environment: Environment,
    moshi: Moshi,
    clientId: MutableStateFlow<String?>,
): EnvironmentState {
    val cookieCache = MelnolorSetCookieCache()
    val cookiePersistor = SharedPrefsCookiePersistor(application)
    val cookieJar = PersistentCookieJar(cookieCache, cookiePersistor)
    // The CSRF interceptor receives the "csrf" preferences file paired with the key name
    // "csrftoken".
    val csrfStorage = application.getSharedPreferences("csrf", Context.MODE_PRIVATE) to "csrftoken"
    // OkHttp runs application interceptors in the order they are added, so the CSRF interceptor
    // handles each request before KidIdInterceptor.
    val httpClient = OkHttpClient.Builder()
        .cookieJar(cookieJar)
        .addInterceptor(CsrfHeaderInterceptor(environment.baseUrl.toString(), "MelnolorAndroid", csrfStorage))
        .addInterceptor(KidIdInterceptor(clientId))
        .build()
    val retrofit = Retrofit.Builder()
        .baseUrl(environment.baseUrl)
        .client(httpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(JsonConverterFactory(MoshiConverterFactory.create(moshi)))
        .build()
    val apiService = retrofit.create(MelnolorApi::class.java)
    // newBuilder shares the dispatcher with httpClient, so the idling resource over
    // httpClient.dispatcher also sees calls from the no-redirect client.
    return EnvironmentState(
        environment = environment,
        httpClient = httpClient,
        nonRedirectHttpClient = httpClient.newBuilder().followRedirects(false).followSslRedirects(false).build(),
        cookieCache = cookieCache,
        cookieJar = cookieJar,
        cookiePersistor = cookiePersistor,
        idlingResource = OkHttpIdlingResource("OkHttp ${environment.name}", httpClient.dispatcher),
        apiService = apiService,
        storeService = retrofit.create(ApiService::class.java),
    )
}
