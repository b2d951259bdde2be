package com.melnolor

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.forEach
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.config.RemoteConfigRepository
import app.util3.CommonHelpers
import com.google.android.gms.location.LocationServices
import com.melnolor.analytics.AnalyticsTracker
import com.melnolor.analytics.event.EventDefaults
import com.melnolor.arrivalMessaging.ArrivalMessageServiceImpl
import com.melnolor.common.base.BaseActivity
import com.melnolor.compose.composables.AppTheme
import com.melnolor.databinding.ActivityMainBinding
import com.melnolor.deeplink.links.UrlAction
import com.melnolor.deeplink.parseDeepLink
import com.melnolor.home.BottomNavigationManager
import com.melnolor.list.data.ProductListRepository
import com.melnolor.loading.ContentState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.melnolor.location.GoogleLocationManager
import com.melnolor.manager.ApiClientBundle
import com.melnolor.manager.AppConfigManager
import com.melnolor.utils.NotificationPermissionHelper
import com.norvotec.api.ApiClient
import com.norvotec.managers.CartManager
import com.norvotec.managers.OrderManager
import com.norvotec.managers.fetchCustomerAsync
import com.norvotec.model.message.AppArrivalMessage
import com.norvotec.refactormodel.RefactorCustomer
import customer.CustomerSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The app's single main screen: the bottom navigation (home, browse, cart, account) over the nav
 * host, with the logo and loading overlay while a link is being opened. Fragments reach its
 * [NavigationManager] through [NavigationManagerProvider].
 */
class MainActivity : BaseActivity(), NavigationManagerProvider, NavigationHost, LoginHost {

    lateinit var binding: ActivityMainBinding

    private val mainNavigationManager = MainActivityNavigationManager(this)

    override val navigationManager: NavigationManager
        get() = mainNavigationManager

    override val bottomNavController: NavigationManager
        get() = mainNavigationManager

    // Injected from Koin, each through its MainActivityInject resolver, on first use.
    val apiClientBundle: Lazy<ApiClientBundle> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjectApiClientBundle(this, null, null))
    val arrivalMessageFetcher: ArrivalMessageServiceImpl by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjectArrivalMessageServiceImpl(this, null, null))
    val customerSource: CustomerSource by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjectCustomerSource(this, null, null))
    val orderManager: Lazy<OrderManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjectOrderManager(this, null, null))
    val apiClient: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjectApiClient(this, null, null))
    val productListRepository: Lazy<ProductListRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjectProductListRepository(this, null, null))
    val analyticsTracker: AnalyticsTracker by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjectAnalyticEventRepository(this, null, null))
    private val remoteConfigRepository: RemoteConfigRepository by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjectRemoteConfigRepository(this, null, null))
    val locationManager: GoogleLocationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjectGoogleLocationManager(this, null, null))
    val appConfigManager: AppConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjectAppConfigManager(this, null, null))

    /** The arrival message shown over the tabs, or null. */
    val arrivalMessage = MutableLiveData<AppArrivalMessage?>()

    /** Content shows the tabs; in progress with no data shows the logo. */
    val loadingState = MutableLiveData<LoadingState<*>>(ContentState(Unit))

    /** Events kept until the customer has signed in. */
    val pendingEvents = ArrayDeque<EventDefaults>()

    /** This build shows the native tabs, never the whole app in one web view. */
    val webViewEnabled: Boolean = false

    val customerUpdateHandler = FlowCollector<RefactorCustomer?> { customer ->
        flushPendingAnalyticsEvents(this, customer)
    }

    val authActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AuthActivityResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The location manager asks for permission and location through this activity.
        locationManager.activity = this
        locationManager.locationClient = LocationServices.getFusedLocationProviderClient(this)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        setUpBottomNavigation(navController)
        mainNavigationManager.setValues(navController, binding.bottomNavigationView)
        BottomNavigationManager(this, binding.bottomNavigationView, get<CartManager>(), this)

        val loadingHandler = MainActivityResultHandler(this, 1)
        loadingState.observe(this) { loadingHandler.invoke(it) }

        // The customer is fetched once at the start, so screens opened first (a product link) have it.
        lifecycleScope.launch { fetchCustomerAsync() }
        lifecycleScope.launch { observeUserSession() }
        lifecycleScope.launch { ObserveCustomerFlowForWebView(this@MainActivity) }
        // The arrival message (set by showArrivalMessage) shows as a dialog over the tabs.
        addContentView(ComposeView(this).apply {
            setContent {
                AppTheme {
                    @Suppress("UNCHECKED_CAST")
                    CommonHelpers.ArrivalMessageDialog(arrivalMessage as LiveData<AppArrivalMessage>, { dismissArrivalMessage(this@MainActivity) },
                        { MainActivityResultHandler(this@MainActivity, 2).invoke(it) })
                }
            }
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        handleActivityStart(this)
        NotificationPermissionHelper.requestNotificationPermission(this)

        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The app config and the social sign-in backends (the sign-in screens' Google and PayPal buttons).
        appConfigManager.fetchAppConfig()
        dismissArrivalMessage(this)
        get<PushNotificationsManager>().onMainActivityResumed(this)
    }

    /** Each tab opens its root; the tab views select on a single tap. */
    private fun setUpBottomNavigation(navController: NavController) {
        val bottomNav = binding.bottomNavigationView
        bottomNav.setOnItemSelectedListener { item ->
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.graph.startDestinationId, inclusive = false, saveState = true)
                .build()
            navController.navigate(item.itemId, null, options)
            true
        }
        bottomNav.menu.forEach { item ->
            bottomNav.findViewById<View>(item.itemId)?.setOnTouchListener(BottomNavTouchListener(this, item))
        }
        // The bar checks the tab whose root is shown, however it was reached (Back, a link, a screen's own move).
        navController.addOnDestinationChangedListener { _, destination, _ -> bottomNav.menu.findItem(destination.id)?.isChecked = true }
    }

    /** Opens a VIEW link (relayed by DeepLinkActivity) or a daily-deal widget tap. */
    private fun handleIntent(intent: Intent?) {
        val widgetUrl = intent?.getStringExtra("WIDGET_DESTINATION_KEY")
        val link = widgetUrl ?: intent?.dataString ?: return
        if (widgetUrl != null) {
            lifecycleScope.launch { handleWidgetUrl(this@MainActivity, parseDeepLink(link)) }
        } else {
            // As an in-app link: the app's own screen links (melnolor://...) open their destination.
            mainNavigationManager.openLink(link)
        }
    }

    /** Opens [urlAction], showing the logo while it loads when the action asks for it. */
    fun handleURLAction(urlAction: UrlAction) {
        if (urlAction.shouldShowLoadingDuringOpen) {
            loadingState.value = InProgressState(null)
        }
        lifecycleScope.launch { handleUrlAction(this@MainActivity, urlAction) }
    }

    fun showArrivalMessage(message: AppArrivalMessage) {
        arrivalMessage.value = message
    }

    suspend fun onAuthRedirect(redirectUrl: String?) {
        redirectAfterAuth(redirectUrl, this)
    }
}
