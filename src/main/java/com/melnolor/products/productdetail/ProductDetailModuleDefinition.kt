/*
 * Builds one Koin dependency per instance, chosen by the id given at construction. invoke resolves
 * each constructor argument from the scope, and for the view models and the worker it also reads
 * the first injection parameter. Several branches ask the scope for types that other branches
 * construct, such as ProductManager and MessagesManager from ids 0 and 1, so those must be
 * registered for the later branches to resolve. Any id above 11, or a negative id, falls through
 * to DailyDealWorker.
 */
package com.melnolor.products.productdetail

import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.melnolor.CartManagerMarker
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.home.HomePageService
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.buybox.BuyBoxViewModel
import com.melnolor.products.reviews.ProductReviewsViewModel
import com.melnolor.products.wishlist.WishlistViewModel
import com.melnolor.search.SearchStateMarker
import com.melnolor.search.SearchRepositoryImpl
import com.melnolor.search.SearchViewModel
import com.melnolor.widget.DailyDealPreferenceImpl
import com.melnolor.widget.DailyDealPreferences
import com.melnolor.widget.DailyDealRepoImpl
import com.melnolor.widget.DailyDealRepository
import com.melnolor.widget.DailyDealWorker
import com.melnolor.widget.DailyDealWorkerManager
import com.melnolor.wishlist.WishlistRepositoryImpl
import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.MelnolorApi
import com.norvotec.managers.MessagesManager
import com.norvotec.managers.NimdaContextDisplayManager
import com.norvotec.managers.ProductManager
import com.squareup.moshi.Moshi
import app.config.RemoteConfigRepository
import customer.CustomerSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definitions; [id] selects which dependency is built.
 */
class ProductDetailModuleDefinition(private val id: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The id is fixed per instance, so every invoke on one instance takes the same branch.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (id) {
        0 -> ProductManager(
            scope.get(CustomerSource::class),
            scope.get(NimdaContextDisplayManager::class),
            scope.get(ApiClient::class),
            scope.get(EnvironmentProvider::class)
        )
        1 -> MessagesManager(scope.get(ResourceResolver::class))
        2 -> {
            // The first injection parameter must be a String holding the product id or slug; it is
            // handed to the view model unchanged.
            val productIdOrSlug: String = params.elementAt(0, String::class)
            BuyBoxViewModel(
                scope.get(ProductManager::class),
                scope.get(MessagesManager::class),
                scope.get(CartManagerMarker::class),
                scope.get(CommonMarker::class),
                scope.get(CustomerSource::class),
                productIdOrSlug,
                scope.get(ProductDetailAnalytics::class),
                scope.get(RemoteConfigRepository::class),
                scope.get(EnvironmentProvider::class)
            )
        }
        3 -> {
            val productIdOrSlug: String = params.elementAt(0, String::class)
            ProductReviewsViewModel(
                scope.get(CommonMarker::class),
                scope.get(ProductManager::class),
                productIdOrSlug
            )
        }
        4 -> WishlistRepositoryImpl(scope.get(MelnolorApi::class))
        // WishlistViewModel asks for the concrete WishlistRepositoryImpl, the type that id 4
        // builds, rather than an interface.
        5 -> WishlistViewModel(
            scope.get(WishlistRepositoryImpl::class),
            scope.get(CartManagerMarker::class),
            scope.get(CustomerSource::class),
            scope.get(CommonMarker::class),
            scope.get(AnalyticEventRepository::class)
        )
        6 -> SearchRepositoryImpl(
            scope.get(ApiClient::class),
            scope.get(Moshi::class),
            scope.get(Application::class),
            scope.get(EnvironmentProvider::class),
            scope.get(CustomerSource::class)
        )
        7 -> {
            // The search term arrives as the first injection parameter and must be a String.
            val searchTerm: String = params.elementAt(0, String::class)
            // This requests SearchStateMarker::class, while id 6 constructs SearchRepositoryImpl.
            SearchViewModel(
                searchTerm,
                scope.get(SearchStateMarker::class),
                scope.get(EnvironmentProvider::class),
                scope.get(AnalyticEventRepository::class),
                scope.get(RemoteConfigRepository::class)
            )
        }
        8 -> DailyDealPreferenceImpl(scope.get(Context::class))
        // Requests DailyDealPreferences from the scope; id 8 is the branch that builds
        // DailyDealPreferenceImpl.
        9 -> DailyDealRepoImpl(
            scope.get(HomePageService::class),
            scope.get(DailyDealPreferences::class)
        )
        // WorkManager is obtained from the Context in scope rather than constructed, and id 11
        // asks the scope for a WorkManager to build its manager.
        10 -> WorkManager.getInstance(scope.get<Context>(Context::class))
        11 -> DailyDealWorkerManager(scope.get(WorkManager::class))
        else -> {
            // WorkerParameters come as the first injection parameter, since WorkManager supplies
            // them only when it creates the worker.
            val parameters: WorkerParameters = params.elementAt(0, WorkerParameters::class)
            DailyDealWorker(
                scope.get(DailyDealRepository::class),
                scope.get(Context::class),
                parameters
            )
        }
    }
}
