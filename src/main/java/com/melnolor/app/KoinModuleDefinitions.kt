/*
 * Supplies the factory bodies for Koin definitions: each kind builds one dependency, taking its
 * collaborators from the scope, and the params argument is never read. Every type fetched with
 * scope.get must be declared in the same container, or resolution fails when that definition is
 * first created. Kind 5 reuses ActionHandler kind 7 to turn a store configuration into an
 * Environment.
 */
package com.melnolor.app

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnolor.BuildConfig
import com.melnolor.PushNotificationsManagerImpl
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.firebase.FirebaseAnalyticsEventReceiver
import com.melnolor.common.utils.CommonMarker
import com.melnolor.fullstory.FullStoryTracker
import com.melnolor.utils.NotificationPermissionHelper
import com.norvotec.api.AccountRepository
import com.norvotec.api.ApiClient
import com.norvotec.api.Environment
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.EnvironmentStore
import com.norvotec.api.MelnolorApi
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import params.ModuleParams
import customer.CustomerSource
import settings.AnalyticsSettings
import retry.RetryPolicy

/**
 * Koin definition bodies; [kind] selects which dependency is built.
 */
class KoinModuleDefinitions(val kind: Int) : Function2<Scope, ModuleParams, Any> {

    override fun invoke(scope: Scope, params: ModuleParams): Any {
        return when (kind) {
            0 -> AccountRepository(scope.get<MelnolorApi>())
            // This needs ApiClient, which is built by kind 4, so both definitions must be
            // registered.
            1 -> PushNotificationsManagerImpl(
                scope.androidApplication(),
                scope.get<AccountRepository>(),
                scope.get<CustomerSource>(),
                scope.get<CommonMarker>(),
                scope.get<ApiClient>()
            )
            2 -> NotificationPermissionHelper()
            3 -> RetryPolicy()
            // The RetryPolicy it receives is the one built by kind 3.
            4 -> ApiClient(
                scope.androidApplication(),
                scope.get<Moshi>(),
                scope.get<EnvironmentProvider>(),
                scope.get<RetryPolicy>()
            )
            5 -> {
                // The first store of the production configuration is the starting environment
                val config = BuildConfig.PROD_ENV
                // The sequence is lazy, so only the first store is converted to an Environment;
                // first() throws NoSuchElementException if the config has no stores.
                val environment = config.stores.asSequence().map(ActionHandler(config, 7)).first() as Environment
                // The store starts from the production environment whatever the build, together
                // with the application and Moshi.
                EnvironmentStore(environment, scope.androidApplication(), scope.get<Moshi>())
            }
            // The tracker and the Firebase receiver below both read from the same
            // AnalyticEventRepository binding.
            6 -> FullStoryTracker(scope.get<AnalyticEventRepository>())
            else -> FirebaseAnalyticsEventReceiver(
                scope.get<AnalyticEventRepository>(),
                FirebaseAnalytics.getInstance(scope.get<Context>()),
                scope.get<AnalyticsSettings>(),
                scope.get<EnvironmentProvider>()
            )
        }
    }
}
