/*
 * Sets up process-wide services when the application starts. FullStory is initialized while the
 * base context is attached. Then come the theme, the static error holders, Places, the analytics
 * holders, Koin, lifecycle observers, the install-referrer receiver and Firebase Remote Config.
 * When the FullStory session is ready, its URL is attached to Crashlytics reports.
 */
package com.melnolor.app

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.util.Base64
import androidx.lifecycle.ProcessLifecycleOwner
import app.result.ApiErrorParser
import com.melnolor.R
import com.melnolor.common.errors.Errors
import com.fullstory.FS
import com.fullstory.FSOnReadyListener
import com.fullstory.FSSessionData
import com.google.android.libraries.places.api.Places
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melnolor.arrivalMessaging.ArrivalMessageServiceImpl
import com.norvotec.analytics.MelnolorAnalytics
import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.analytics.installtracking.MultiInstallTrackerReceiver
import com.norvotec.managers.MelnolorAnalyticsManager
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.component.get
import lifecycle.ActivityLifeCycleObserver

open class MelnolorApp : Application(), KoinComponent, FSOnReadyListener {
    /**
     * This is resolved lazily, on first read. That first read happens when it is added as a
     * process lifecycle observer, which is after startKoin; reading it before Koin starts would
     * fail.
     */
    private val arrivalMessageFetcher: ArrivalMessageServiceImpl by inject()

    final override fun onCreate() {
        super.onCreate()
        // App theme resource
        setTheme(R.style.Theme_Melnolor)
        ApiErrorParser.application = this
        Errors.context = this

        // The Places API key is stored Base64-encoded
        val placesApiKey = String(Base64.decode("QUx0WZN7B7pgJRcHf30GhUSZGKLtki0IxxL8VeXWEmIEAPebolB0", Base64.DEFAULT))
        // Places results use the US locale whatever the device language is.
        Places.initialize(this, placesApiKey, Locale.US)

        // The empty handler swallows RxJava errors that cannot be delivered, which would otherwise
        // be rethrown and crash the app.
        RxJavaPlugins.setErrorHandler { }
        // This object is called back through onReady once the FullStory session starts.
        FS.setReadyListener(this)

        // The analytics that the Koin module and the screens read from these holders
        MelnolorAnalyticsManager.updateAnalytics(MelnolorAnalytics(FirebaseAnalytics.getInstance(this)))
        GoogleAnalyticsManager.appContext = this
        // Android context, WorkManager with the Koin worker factory, then appModule
        startKoin { ActionHandler(this@MelnolorApp, 0).invoke(this) }
        // get needs Koin to be started, so this must come after startKoin.
        registerActivityLifecycleCallbacks(get<ActivityLifeCycleObserver>())

        // This ties the arrival-message service to the whole app's foreground and background
        // transitions rather than to any single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(arrivalMessageFetcher)

        // Below API 26 no install-referrer receiver is registered. The overload that takes an
        // export flag exists only from API 33, where the receiver is marked exported so broadcasts
        // from other apps can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    MultiInstallTrackerReceiver(),
                    IntentFilter("com.android.vending.INSTALL_REFERRER"),
                    RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(MultiInstallTrackerReceiver(), IntentFilter("com.android.vending.INSTALL_REFERRER"))
            }
        }

        // Fetches made within 1800 seconds, that is 30 minutes, of the last successful one are
        // served from cache rather than the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1800L)
            .build()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // These calls and fetchAndActivate run asynchronously and are not awaited, so early reads
        // may still see the defaults.
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Remote config defaults XML resource
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
        // Real-time updates only fetch new values; activate makes them visible to reads, and
        // update errors are ignored.
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                remoteConfig.activate()
            }

            override fun onError(error: FirebaseRemoteConfigException) = Unit
        })
    }

    /**
     * If the session data or its URL is null, the Crashlytics key stays unset.
     */
    final override fun onReady(data: FSSessionData?) {
        val currentSessionURL = data?.currentSessionURL
        if (currentSessionURL != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("fsSessionURL", currentSessionURL)
        }
    }

    public override fun attachBaseContext(base: Context) {
        // The SDK is initialized before the superclass attaches the context, and attachBaseContext
        // runs before onCreate.
        FS.init(this, base)
        super.attachBaseContext(base)
    }
}
