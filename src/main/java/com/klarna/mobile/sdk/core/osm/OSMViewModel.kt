/*
 * Sets up a self-contained SDK component for the OSM integration. It owns its own networking,
 * analytics, configuration, assets, options and permission controllers, and each is built with
 * this object as its component. Construction first tries to initialise assets and then calls the
 * version controller. render fetches a placement config through the OSM config manager on the IO
 * dispatcher, then switches to the main dispatcher before handing the caller either the config or
 * an error. clientParams is shared state read by both the fetch and the success payload.
 */
package com.klarna.mobile.sdk.core.osm

import android.app.Activity

import com.klarna.mobile.sdk.KlarnaMobileSDKError
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.api.component.KlarnaComponent
import com.klarna.mobile.sdk.api.osm.KlarnaOSMError
import com.klarna.mobile.sdk.core.Integration
import com.klarna.mobile.sdk.core.analytics.Analytics
import com.klarna.mobile.sdk.core.analytics.AnalyticLogger
import com.klarna.mobile.sdk.core.analytics.AnalyticsManager
import com.klarna.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.klarna.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.klarna.mobile.sdk.core.di.SdkComponent
import com.klarna.mobile.sdk.core.di.a
import com.klarna.mobile.sdk.core.di.b
import com.klarna.mobile.sdk.core.io.assets.controller.AssetsController
import com.klarna.mobile.sdk.core.io.assets.controller.OSMAssetsController
import com.klarna.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.klarna.mobile.sdk.core.io.osm.OSMConfigManager
import com.klarna.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.klarna.mobile.sdk.core.log.c
import com.klarna.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.klarna.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.klarna.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.klarna.mobile.sdk.core.natives.network.NetworkManager
import com.klarna.mobile.sdk.core.natives.options.OptionsController
import com.klarna.mobile.sdk.core.natives.permissions.PermissionsController
import com.klarna.mobile.sdk.core.natives.version.SDKVersionController
import com.klarna.mobile.sdk.core.util.RandomUtil
import com.klarna.mobile.sdk.core.util.WeakReferenceDelegate

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import debugging.OrderHistoryRepository

internal class OSMViewModel : CoroutineScope, SdkComponent {

    /**
     * Held weakly and starts as null, so reads return null until a component is set or after it
     * has been collected.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate<KlarnaComponent>(null)

    private val job = Job()

    /**
     * Coroutines launched from this scope default to the IO dispatcher and become children of job,
     * so cancelling job also stops pending fetches and their main-dispatcher callbacks.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    override val networkManager = NetworkManager(this)

    override val analyticsManager =
        AnalyticsManager(this, AnalyticLogger(this, RandomUtil.a().toString()))

    override val configManager = ConfigManager.a(this)

    private val osmAssetsController = OSMAssetsController(this)

    /**
     * Exposes the OSM-specific controller under the general type, so callers through SdkComponent
     * and the init block use one instance.
     */
    override val assetsController: AssetsController
        get() = osmAssetsController

    override val debugManager = OrderHistoryRepository()

    override val optionsController = OptionsController(Integration.OSM)

    /**
     * No experiments or API-features manager is provided here; both getters return null on every
     * read.
     */
    override val experimentsManager: ExperimentsManager?
        get() = null

    override val permissionsController = PermissionsController(this)

    override val apiFeaturesManager: ApiFeaturesManager?
        get() = null

    override val sandboxBrowserController = SandboxBrowserController(this)

    /**
     * The parent always reads as null and any assigned value is discarded, so this component has
     * no parent.
     */
    override var parentComponent: SdkComponent?
        get() = null
        set(component) {}

    private val osmConfigManager = OSMConfigManager(this)

    private val sdkVersionController = SDKVersionController(this)

    /**
     * Default request parameters are the locale "en-US", three values from OSMDefaultValues, and
     * null for the rest. render passes this same object to the fetch and to the success payload.
     */
    internal val clientParams: OSMClientParams =
        OSMClientParams(
            null,
            null,
            "en-US",
            null,
            OSMDefaultValues.b,
            OSMDefaultValues.c,
            OSMDefaultValues.d
        )

    /**
     * Weak reference, so the Activity can be collected; reads return null if it was never set or
     * is gone.
     */
    val hostActivity: Activity? by WeakReferenceDelegate()

    init {
        // If KlarnaMobileSDKCommon.a() yields null, or its applicationContext is null, the chain
        // ends in null and a NullPointerException is thrown. runCatching captures that, and any
        // failure from osmAssetsController.e(), and passes the message to c rather than failing
        // construction.
        runCatching {
            KlarnaMobileSDKCommon.a()?.let { context ->
                when (context.applicationContext) {
                    null -> null
                    else -> osmAssetsController.e()
                }
            } ?: throw NullPointerException("Failed to retrieve application context")
        }.onFailure { exception ->
            c("Failed to initialize assets, error: ${exception.message}")
        }
        // Runs whether or not the asset step succeeded.
        sdkVersionController.a()
    }

    /**
     * Returns at once; both callbacks are later invoked on Dispatchers.Main, so they may touch UI.
     */
    fun render(
        onPlacementConfig: (placementConfig: PlacementConfig) -> Unit,
        onError: (error: KlarnaMobileSDKError) -> Unit
    ) {
        launch {
            osmConfigManager.b(clientParams,
                { placementConfig ->
                    launch(Dispatchers.Main) {
                        // A null config, or one whose content is null, counts as invalid.
                        // onPlacementConfig is then skipped, onError gets a KlarnaOSMError named
                        // KlarnaOSMErrorInvalidPlacementConfig, and an osmFetchedInvalidPlacement
                        // event goes to b.
                        if (placementConfig?.content != null) {
                            onPlacementConfig.invoke(placementConfig)
                            // Only after the caller has the config is the OSM_RENDER_SUCCESS event
                            // built, with a payload made from clientParams.
                            val builder = a(Analytics.Event.OSM_RENDER_SUCCESS)
                            builder.e(OSMPayload.a(clientParams))
                            b(builder)
                        } else {
                            onError.invoke(
                                KlarnaOSMError(
                                    "KlarnaOSMErrorInvalidPlacementConfig",
                                    "Placement config is invalid.",
                                    analyticsManager.a.a
                                )
                            )
                            b(
                                AnalyticsEvent.a(
                                    "osmFetchedInvalidPlacement",
                                    "Placement config is invalid."
                                )
                            )
                        }
                    }
                }, { error ->
                    launch(Dispatchers.Main) {
                        // Fetch errors reach onError unchanged, followed by an
                        // osmFailedToFetchPlacement event carrying error.b.
                        onError.invoke(error)
                        b(
                            AnalyticsEvent.a(
                                "osmFailedToFetchPlacement",
                                error.b
                            )
                        )
                    }
                })
        }
    }
}
