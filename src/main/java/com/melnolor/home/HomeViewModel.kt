package com.melnolor.home

import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.BannerClickEvent
import com.melnolor.analytics.event.BannerViewEvent
import com.melnolor.common.utils.CommonMarker
import com.melnolor.ext.toMelnolorHttpUrl
import com.melnolor.home.analytics.HomeAnalytics
import com.melnolor.home.loader.FirebaseHomeSectionLoader
import com.melnolor.home.swipetolike.HomeSwipeToLikeViewModel
import com.melnolor.utils.HomeNotificationInteractionRecorder
import com.melnolor.utils.HomeNotificationInteractionRecorderImpl
import com.melnolor.utils.HomeSignInPreferences
import com.melnolor.utils.NotificationPermissionHelper
import com.norvotec.api.ApiClient
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import app.config.RemoteConfigRepository
import app.config.RemoteConfigRepositoryImpl
import app.lifecycle.CloseableCoroutineScope
import app.util4.AppHelpers
import customer.CustomerRepository
import home.model.LoadingData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The view model for Home screen.
 */
class HomeViewModel(
    val customerRepository: CustomerRepository,
    loader: HomePageService,
    val apiClient: ApiClient,
    crashlytics: CommonMarker,
    val homeAnalytics: HomeAnalytics,
    val eventTracker: AnalyticEventRepository,
    val notificationPermissionHelper: NotificationPermissionHelper,
    val homeNotificationInteractionRecorder: HomeNotificationInteractionRecorder,
    val homeSignInPreferences: HomeSignInPreferences,
    moshi: Moshi,
    remoteConfigRepository: RemoteConfigRepository,
    val swipeToLikeViewModel: HomeSwipeToLikeViewModel,
) : ViewModel() {

    /**
     * Runs in viewModelScope's context, the scope also used to launch the init coroutine.
     */
    val homeLoader = FirebaseHomeSectionLoader(
        moshi, remoteConfigRepository, customerRepository, crashlytics, loader, CloseableCoroutineScope(viewModelScope.coroutineContext)
    )
    val searchPlaceholder = remoteConfigRepository.getString(
        FirebaseRemoteConfigStringKey.HOME_SEARCH_PLACEHOLDER_TEXT
    )
    /**
     * Casts to the Impl class, so any other HomeNotificationInteractionRecorder throws
     * ClassCastException when the view model is built.
     */
    val dismissedState =
        (homeNotificationInteractionRecorder as HomeNotificationInteractionRecorderImpl).homeNotificationEnabled
    val customerState = homeSignInPreferences.homeSignInFlow
    /**
     * Same cast rule: a RemoteConfigRepository that is not RemoteConfigRepositoryImpl fails
     * construction. The flag is read once here.
     */
    val swipeToLikeEnabled = (remoteConfigRepository as RemoteConfigRepositoryImpl)
        .getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_SWIPE_TO_LIKE)
    /**
     * No replay and one buffered slot that drops the oldest event when full, so tryEmit never
     * suspends. With no collector, an emitted event is lost.
     */
    val navigationEvents = MutableSharedFlow<HomeMarker>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Launches the startup coroutine, then records one home screen view per view model instance.
     */
    init {
        viewModelScope.launch { observeCustomer() }
        homeAnalytics.trackHomeScreenViewed()
    }

    /**
     * Handles the click event for a banner.
     *
     * This function emits a navigation event for the banner's URL, if it has one,
     * and then logs analytics for the banner click event.
     *
     * @param section The section containing the clicked banner.
     * @param banner The banner that was clicked.
     * @param positionIndex The position index of the banner within the section.
     */
    fun onBannerClicked(section: LoadingData, banner: RestBanner, positionIndex: Int) {
        // A banner without a url only logs analytics. With a url, navigation is emitted before
        // anything is tracked.
        banner.url?.let { url ->
            val resolvedUrl = url.toMelnolorHttpUrl()
            val event = NavigateToUri(uri = resolvedUrl.toString())
            navigationEvents.tryEmit(event)
        }
        // When the section has no title, its id is used as the section name in both analytics
        // calls.
        homeAnalytics.trackBannerClicked(banner, section.title ?: section.id)
        val event = BannerClickEvent(banner, section.title ?: section.id, positionIndex)
        eventTracker.track(event)
    }

    /**
     * Handles the view event for a banner.
     *
     * This function logs an analytics event when a banner is viewed, providing insights
     * into user engagement with specific banners.
     *
     * @param section The section containing the viewed banner.
     * @param banner The banner that was viewed.
     * @param positionIndex The position index of the banner within the section.
     */
    fun onBannerViewed(section: LoadingData, banner: RestBanner, positionIndex: Int) {
        // Tracking parameters depend on positionIndex, so the same banner at another position
        // reports different values.
        val trackingParams = banner.trackingParams(positionIndex)
        homeAnalytics.trackBannerList(section.title ?: section.id, trackingParams)
        val event = BannerViewEvent(banner, section.title ?: section.id, positionIndex)
        eventTracker.track(event)
    }

    /**
     * Handles the click event for a product item.
     *
     * This function emits a navigation event to the specified product's details and logs analytics.
     *
     * @param section The section containing the clicked product.
     * @param product The product that was clicked.
     * @param positionIndex The position index of the product within the section.
     */
    fun onProductClicked(section: LoadingData, product: RefactorProduct, positionIndex: Int) {
        // Navigation is emitted before tracking. If no collector is active, the event is dropped
        // but analytics still run.
        val event = NavigateToProductDetails(product = product)
        navigationEvents.tryEmit(event)
        homeAnalytics.trackProductClicked(product, section.title ?: section.id)
        // Passes the id and title separately here instead of the title-or-id fallback used for
        // banners.
        AppHelpers.trackProductEvent(eventTracker, product, positionIndex, section.id, section.title)
    }
}
