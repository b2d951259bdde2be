package com.melnolor.manager

import app.config.RemoteConfigRepository
import com.melnolor.data.local.prefs.PreferencesMarker
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.refactorresponse.RefactorAppConfigResponse
import com.norvotec.refactorresponse.RestSocialAuthServiceResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class AppConfigManager(
    private val prefs: PreferencesMarker,
    private val repository: AppConfigRepository,
) {
    val appConfig = MutableStateFlow<RefactorAppConfigResponse?>(null)

    val isLoading = MutableStateFlow(true)

    val isReady = MutableStateFlow(true)

    val socialAuthState = MutableStateFlow<RestSocialAuthServiceResponse?>(null)

    val errorState = MutableStateFlow<Throwable?>(null)

    // The lowest app version still allowed, from remote config; null (not enforced) when unset.
    val minAllowedVersion: String?
        get() = KoinJavaComponent.get<RemoteConfigRepository>(RemoteConfigRepository::class.java)
            .getString(FirebaseRemoteConfigStringKey.MIN_ALLOWED_APP_VERSION).ifBlank { null }

    fun fetchAppConfig() {
        // Runs in GlobalScope, so the fetch is not tied to the caller's lifecycle and keeps
        // running after the caller goes away.
        GlobalScope.launch {
            isLoading.value = true
            isReady.value = false

            try {
                // Repository calls rethrow failures as mapped API exceptions
                val response = repository.fetchAppConfig()

                // Config is published before the social auth query, so if that query fails, the
                // new config stays and errorState is set.
                appConfig.value = response

                isReady.value = true

                socialAuthState.value = repository.querySocialAuthService()
            } catch (e: Exception) {
                errorState.value = e
            } finally {
                // Cleared on success and failure alike, so isLoading never stays true after a
                // fetch.
                isLoading.value = false
            }
        }
    }

    companion object {
        // The search field hint, read from remote config (homeSearchPlaceholderText); empty when
        // no value is configured.
        val searchPlaceholder: String
            get() = KoinJavaComponent.get<RemoteConfigRepository>(RemoteConfigRepository::class.java)
                .getString(FirebaseRemoteConfigStringKey.HOME_SEARCH_PLACEHOLDER_TEXT)

        // The configured hint for collectors; a blank value is not emitted, so callers keep their
        // own default text.
        val searchPlaceholderFlow: Flow<String> = flow { emit(searchPlaceholder) }.filter { it.isNotBlank() }
    }
}
