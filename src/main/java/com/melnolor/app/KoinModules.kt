package com.melnolor.app

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.melnolor.PushNotificationsManager
import com.melnolor.common.utils.ConnectivityLiveData
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.config.FirebaseConfigRepository
import com.melnolor.data.local.prefs.AppPreferences
import com.melnolor.home.AppReviewManager
import com.melnolor.location.GoogleLocationManager
import com.melnolor.manager.AppConfigManager
import com.melnolor.manager.AppManager
import com.melnolor.manager.AppVersionManager
import com.melnolor.manager.DeepLinkManager
import com.melnolor.utils.PermissionsManager
import com.norvotec.analytics.MelnolorAnalytics
import com.norvotec.analytics.Riskified
import com.norvotec.analytics.RudderstackAnalysis
import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.api.ApiClient
import com.norvotec.api.ApiService
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.K3
import com.norvotec.managers.CustomerManager
import com.norvotec.managers.KidManager
import com.mikepenz.aboutlibraries.Libs
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val appModule = module {
    single { ConnectivityLiveData() }
    // Binds the function type to a lambda that ignores its list, so anything injecting this type
    // gets a no-op.
    single<(List<String?>) -> Unit> { { _ -> } }
    single { ResourceResolver() }
    single { AppVersionManager() }
    single { AppManager() }
    single { AppConfigManager() }
    single { AppPreferences() }
    single { RudderstackAnalysis() }
    single { KidManager() }
    single { AppReviewManager() }
    single { K3() }
    single { PushNotificationsManager() }
    single { PermissionsManager() }
    single { GoogleAnalyticsManager() }
    single { MelnolorAnalytics() }
    single { CustomerManager() }
    single { Riskified() }
    single { ApiClient() }
    single { EnvironmentProvider() }
    // androidContext() throws unless Koin was started with an Android context.
    single { Libs.Builder().withContext(androidContext()).build() }
    single { GoogleLocationManager() }
    // Singles are created on first request, so Places must be initialized before anything first
    // asks for PlacesClient.
    single<PlacesClient> { Places.createClient(androidContext()) }
    single { FirebaseConfigRepository() }
    single { DeepLinkManager() }
    single { Moshi.Builder().build() }
    // Unlike single, factory builds a new ApiService on every injection, and get() resolves its
    // constructor argument from these definitions.
    factory { ApiService(get()) }
}
