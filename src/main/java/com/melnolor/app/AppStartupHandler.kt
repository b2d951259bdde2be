/*
 * AppStartupHandler is a Function1 whose behaviour is chosen by the selector passed to its
 * constructor. With selector 0 it takes its parameter as a Koin Module and registers the app's
 * singletons, eager singletons, factories and aliases. With any other selector it takes its
 * parameter as a Throwable and passes it to ErrorReporter unless a filter excludes it. The
 * registration branch binds Function1<Throwable, Any?> to AppStartupHandler(1), so components that
 * resolve that type get this same class running its error branch.
 */
package com.melnolor.app

import com.norvotec.analytics.Riskified as RiskifiedClient
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melnolor.OnboardingMarker
import com.melnolor.analytics.UserSessionAnalyticTracker
import com.melnolor.analytics.firebase.FirebaseAnalyticsEventReceiver
import com.melnolor.analytics.rudderstack.RudderstackEventReceiver
import com.melnolor.arrivalMessaging.ArrivalMessageServiceImpl
import com.melnolor.auth.AuthDefaults
import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.NetworkLiveData
import com.melnolor.data.local.prefs.PreferencesMarker
import com.melnolor.fullstory.FullStoryTracker
import com.melnolor.data.local.prefs.AppPreferences
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.home.NotificationManagerImpl
import com.melnolor.video.VideoPlayerManager
import com.melnolor.utils.HomeNotificationInteractionRecorderImpl
import com.norvotec.analytics.RudderstackAnalysis
import com.norvotec.api.createMoshi
import customer.CustomerRepository
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.RemoteConfigRepositoryImpl
import com.melnolor.home.InAppReviewManager
import com.melnolor.location.GoogleLocationManager
import com.melnolor.manager.AppConfigManager
import com.melnolor.manager.AppConfigRepository
import com.melnolor.manager.BadgeStateListener
import com.melnolor.riskified.RiskifiedSetup
import com.melnolor.utils.HomeSignInPreferences
import com.melnolor.utils.NotificationPermissionHelper
import com.melnolor.utils.UtilsMarker
import com.melnolor.video.VideoPlayerMarker
import org.koin.dsl.bind
import com.norvotec.api.AccountRepository
import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.EnvironmentStore
import com.melnolor.BuildConfig
import com.norvotec.api.MelnolorApi
import com.norvotec.managers.OrderManager
import com.norvotec.managers.NimdaContextDisplayManager
import com.rudderstack.android.sdk.core.RudderClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.config.RemoteConfigRepository
import customer.CustomerSource
import java.io.IOException
import kotlin.time.Duration.Companion.milliseconds
import lifecycle.ActivityLifeCycleObserver
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.qualifier
import promo.PromoMarker
import reporting.ErrorReporter
import retry.RetryPolicy
import startup.StartupMarker

/**
 * Only 0 selects the registration branch in invoke; every other value runs the error-reporting
 * branch.
 */
class AppStartupHandler(
	val selector: Int,
) : Function1<Any?, Any?> {
	@Suppress("LongMethod")
	override fun invoke(param: Any?): Any? {
		when (selector) {
			0 -> {
				// The cast throws ClassCastException if selector 0 is paired with anything but a
				// Module.
				val module = param as Module
				module.single<NetworkLiveData> {
					NetworkLiveData(androidContext())
				}
				// A new handler built with selector 1 falls into the else branch, so resolvers of
				// Function1<Throwable, Any?> get error reporting, not registration.
				module.single<Function1<Throwable, Any?>> {
					AppStartupHandler(1)
				}
				module.single<CommonMarker> {
					ResourceStringProvider(androidContext())
				}
				module.single<AppConfigRepository> {
					AppConfigRepository(get())
				}
				module.single<AppConfigManager> {
					AppConfigManager(get(), get())
				}
				// PreferencesMarker is an alias: resolving it hands back whatever Koin resolves
				// for AppPreferences.
				module.single<PreferencesMarker> {
					get<AppPreferences>()
				}
				// With createdAtStart, Koin builds this when the application starts instead of on
				// first request. The client comes from the RudderstackAnalysis instance.
				module.single<RudderClient>(createdAtStart = true) {
					get<RudderstackAnalysis>().getClient()
				}
				module.factory<InAppReviewManager> {
					// As a factory, each resolution is built with whichever activity is current
					// at that moment. Resolving with no current activity throws.
					InAppReviewManager(
						get<ActivityLifeCycleObserver>().getCurrentActivity()
							?: throw IllegalStateException("Current activity is not available"),
						get()
					)
				}
				module.factory<NimdaContextDisplayManager> {
					NimdaContextDisplayManager(get<MelnolorApi>())
				}
				module.factory<AccountRepository> {
					AccountRepository(
						dataSource = get<MelnolorApi>(),
					)
				}
				// The constructor's five dependencies are all resolved by type when the single is
				// first created.
				module.single { CustomerRepository(androidContext(), get(), get(), get(), get()) }
				// CustomerSource resolves to the same CustomerRepository single, so both types
				// share one instance.
				module.single<CustomerSource> {
					get<CustomerRepository>()
				}
				module.single<OnboardingMarker> {
					get<OnboardingManager>()
				}
				module.factory<NotificationPermissionHelper> {
					NotificationPermissionHelper
				}
				// The BuildConfig values are millisecond counts turned into Durations. For
				// example, a value of 500 gives a 500 ms Duration.
				module.single<RetryPolicy> {
					ExponentialBackoffPolicy(
						initialWaitDuration = BuildConfig.RETRY_POLICY_INITIAL_WAITING_TIME.milliseconds,
						maximumWaitDuration =
						BuildConfig.RETRY_POLICY_MAXIMUM_WAITING_TIME.milliseconds
					)
				}
				// Moshi and EnvironmentProvider are resolved lazily when ApiClient is first
				// created, so their definitions can appear later in this block.
				module.single<ApiClient> {
					ApiClient(androidApplication(), get<Moshi>(), get<EnvironmentProvider>())
				}
				// The production environment is the starting one; the store keeps a later switch.
				module.single<EnvironmentProvider> {
					EnvironmentStore(BuildConfig.PROD_ENV, androidApplication(), get<Moshi>())
				}
				// This tracker and the two event receivers below are eager, so they exist from
				// startup even if nothing ever requests them.
				module.single<FullStoryTracker>(createdAtStart = true) {
					FullStoryTracker(get())
				}
				module.single<FirebaseAnalyticsEventReceiver>(createdAtStart = true) {
					FirebaseAnalyticsEventReceiver(get(), FirebaseAnalytics.getInstance(androidContext()), get(), get())
				}
				module.single<RudderstackEventReceiver>(createdAtStart = true) {
					RudderstackEventReceiver(get(), get(), get())
				}
				module.single<ActivityLifeCycleObserver> {
					ActivityLifeCycleObserver()
				}
				module.single<GoogleLocationManager> {
					GoogleLocationManager()
				}
				module.single<PlacesClient> {
					Places.createClient(androidContext())
				}
				module.single<RemoteConfigRepository> {
					RemoteConfigRepositoryImpl(FirebaseRemoteConfig.getInstance(), get())
				}
				module.single<Moshi> {
					createMoshi()
				}
				// Each resolution reads the MelnolorApi of the single ApiClient's current
				// environment.
				module.factory<MelnolorApi> {
					get<ApiClient>().melnolorApi
				}
				module.single<ArrivalMessageServiceImpl> {
					ArrivalMessageServiceImpl(get(), FirebaseRemoteConfig.getInstance(), get(), get(), get())
				}
				module.single<UserSessionAnalyticTracker>(createdAtStart = true) {
					UserSessionAnalyticTracker(get(), get(), get())
				}
				module.factory<OrderManager> {
					OrderManager()
				}
				// The safe cast yields null for any other Application type, and requireNotNull
				// then throws IllegalArgumentException with this message.
				module.single<RiskifiedClient> {
					val app = requireNotNull(androidApplication() as? MelnolorApp) {
						"Riskified requires MelnolorApp instance"
					}
					return@single RiskifiedClient(app)
				}
				// Being eager, this also forces the RiskifiedClient to be built at startup. Both
				// throw IllegalArgumentException if the application is not a MelnolorApp.
				module.single<RiskifiedSetup>(createdAtStart = true) {
					val app = requireNotNull(androidApplication() as? MelnolorApp)
					return@single RiskifiedSetup(riskifiedClient = get(), application = app)
				}
				module.single<BadgeStateListener> {
					NotificationManagerImpl(get(), get(), get())
				}
				module.single<VideoPlayerManager> {
					// bind makes a request for VideoPlayerMarker return this same
					// VideoPlayerManager single.
					VideoPlayerManager(androidApplication(), get(), get())
				} bind VideoPlayerMarker::class
				module.single { MelnolorMainActivityRedesign() }
				// Because StartupMarker is eager and aliases the MelnolorMainActivityRedesign
				// single, that instance is also built at startup.
				module.single<StartupMarker>(createdAtStart = true) {
					get<MelnolorMainActivityRedesign>()
				}
				module.single<UtilsMarker> {
					HomeNotificationInteractionRecorderImpl(androidContext())
				}
				module.single<HomeSignInPreferences> {
					HomeSignInPreferences(androidContext())
				}
				// The qualifier separates this Function2 from any other Function2<Any?, Any?,
				// Unit> definition.
				val qualifierAccountPageTopAppBarWidget = qualifier("AccountPageTopAppBarWidget")
				// Each resolution yields a lambda that ignores both arguments and builds a new
				// AccountTopAppBarWidget. HubNavigator is looked up only when the nav click fires.
				module.factory<Function2<Any?, Any?, Unit>>(
					qualifierAccountPageTopAppBarWidget
				) {
					{ _: Any?, _: Any? ->
						AccountTopAppBarWidget(
							onNavClick = {
								get<HubNavigator>().onNavigateBack()
							}
						)
					}
				}
				// A qualifier is needed because a bare String definition would clash with any
				// other String binding.
				module.factory<String>(qualifier = AuthDefaults.recaptchaTokenKey) {
					BuildConfig.RECAPTCHA_TOKEN_KEY
				}
				module.single<PromoMarker> {
					get<PromoBannerLogic>()
				}
			}

			else -> {
				// The cast throws ClassCastException if a non-Throwable reaches the error branch.
				val throwable = param as Throwable
				// Network failures and unauthorized responses are not reported.
				if (throwable.cause !is IOException) {
					val cause = throwable.cause
					if (cause != null) {
						// The status code is read from the wrapped cause, not from the outer
						// throwable.
						val statusCode = ApiExceptionMapper.getHttpStatusCode(cause)
						if (statusCode != 401) {
							ErrorReporter.getInstance().reportError(throwable)
						}
					} else {
						ErrorReporter.getInstance().reportError(throwable)
					}
				}
			}
		}
		// Both branches end here, so the result is always Unit whichever selector ran.
		return Unit
	}
}
