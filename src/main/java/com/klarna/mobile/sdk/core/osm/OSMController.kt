/*
 * Sets up a standalone SDK component for the OSM flow and fetches placement configuration for it.
 * The controller builds its own managers, passing itself in, and reports no parent component.
 * fetchPlacement starts work on the IO dispatcher and hands the fixed clientParams to
 * osmConfigManager along with a success callback and a failure callback. Each callback switches to
 * the main dispatcher before calling the caller's handler. A result with no content is turned into
 * a KlarnaOSMError rather than passed on as a success.
 */
package com.klarna.mobile.sdk.core.osm

import android.app.Activity
import com.klarna.mobile.sdk.KlarnaMobileSDKError
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.api.component.KlarnaComponent
import com.klarna.mobile.sdk.api.osm.KlarnaOSMError
import com.klarna.mobile.sdk.core.Integration
import com.klarna.mobile.sdk.core.analytics.AnalyticLogger
import com.klarna.mobile.sdk.core.analytics.Analytics.Event
import com.klarna.mobile.sdk.core.analytics.AnalyticsManager
import com.klarna.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.klarna.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.klarna.mobile.sdk.core.di.SdkComponent
import com.klarna.mobile.sdk.core.di.a
import com.klarna.mobile.sdk.core.di.b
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
import com.klarna.mobile.sdk.core.util.RandomUtil
import com.klarna.mobile.sdk.core.util.WeakReferenceDelegate
import debug.DebugManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This class is controller for the OSM flow containing all required references to other components
 */
internal class OSMController : SdkComponent, CoroutineScope {

    /**
     * The getter always returns null and the setter discards its value, so this controller is
     * always the root of its component tree.
     */
    override var parentComponent: SdkComponent?
        get() = null
        set(value) {}

    /**
     * Holds the KlarnaComponent only weakly and starts empty, so klarnaComponent can be null and
     * does not keep that component alive.
     */
    private val klarnaComponentDelegate = WeakReferenceDelegate<KlarnaComponent>(null)

    override val klarnaComponent: KlarnaComponent? by klarnaComponentDelegate

    override val analyticsManager: AnalyticsManager =
        AnalyticsManager(this, AnalyticLogger(this, RandomUtil.a().toString()))

    // The first created manager is registered as the shared instance
    override val configManager: ConfigManager = synchronized(ConfigManager.q) {
        // The null check and the assignment both run inside the lock on ConfigManager.q, so two
        // controllers built at the same time register only one instance. Each controller still
        // keeps its own ConfigManager even when another one is already registered.
        ConfigManager(this).also {
            if (ConfigManager.r == null) {
                ConfigManager.r = it
            }
        }
    }
    override val networkManager: NetworkManager = NetworkManager(this)
    override val assetsController: OSMAssetsController = OSMAssetsController(this)
    override val debugManager: DebugManager = DebugManager()
    override val optionsController: OptionsController = OptionsController(Integration.OSM)
    override val permissionsController: PermissionsController = PermissionsController(this)
    override val experimentsManager: ExperimentsManager = ExperimentsManager(this)
    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(this)
    override val sandboxBrowserController: SandboxBrowserController = SandboxBrowserController(this)

    /**
     * Launches default to the IO dispatcher, and every launch from this scope is a child of this
     * single Job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    private val osmConfigManager = OSMConfigManager(this)
    private val clientParams = OSMClientParams(
        clientId = null,
        placementKey = null,
        locale = "en-US",
        purchaseAmount = null,
        environment = OSMDefaultValues.b,
        region = OSMDefaultValues.c,
        theme = OSMDefaultValues.d
    )

    private val hostActivity: Activity? by WeakReferenceDelegate()

    init {
        try {
            // A missing application context is turned into a NullPointerException. The catch below
            // handles it the same way as an assets failure, so construction always finishes.
            KlarnaMobileSDKCommon.a()?.applicationContext?.also {
                assetsController.e()
            } ?: throw NullPointerException("Failed to retrieve application context")
        } catch (e: Throwable) {
            c(6, this, "Failed to initialize assets, error: ${e.message}", null)
        }

        // Runs whether or not the asset setup above succeeded.
        b(a(Event.OSM_CONTROLLER_INIT))
    }

    /**
     * Fetch placement config with specified client params.
     */
    fun fetchPlacement(
        onFailure: (KlarnaMobileSDKError) -> Unit,
        onSuccess: (PlacementConfig) -> Unit
    ) {
        launch {
            osmConfigManager.b(clientParams, {
                // The caller's handlers always run on the main dispatcher, whatever thread the
                // config manager calls back on.
                this@OSMController.launch(Dispatchers.Main) {
                    // A null config, or a config whose content is null, counts as invalid and goes
                    // to onFailure instead of onSuccess.
                    if (it?.content != null) {
                        onSuccess(it)
                        // The success event is recorded only after onSuccess returns, and its
                        // payload is built from clientParams.
                        this@OSMController.b(a(Event.OSM_RENDER_SUCCESS).apply {
                            d(OSMPayload.a(clientParams))
                        })
                    } else {
                        onFailure(
                            KlarnaOSMError(
                                "KlarnaOSMErrorInvalidPlacementConfig",
                                "Placement config is invalid.",
                                analyticsManager.a.a
                            )
                        )
                        this@OSMController.b(
                            AnalyticsEvent.a("osmFetchedInvalidPlacement", "Placement config is invalid.")
                        )
                    }
                }
            }, {
                // The error from the config manager is passed to onFailure unchanged, then
                // recorded as osmFailedToFetchPlacement.
                this@OSMController.launch(Dispatchers.Main) {
                    onFailure(it)
                    this@OSMController.b(AnalyticsEvent.a("osmFailedToFetchPlacement", it.b))
                }
            })
        }
    }

}
