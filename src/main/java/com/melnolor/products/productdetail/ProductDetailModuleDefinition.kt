package com.melnolor.products.productdetail

import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.melnolor.ShoppingService
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.utils.CommonMarker
import com.melnolor.home.HomePageService
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.buybox.BuyBoxViewModel
import com.melnolor.products.reviews.ProductReviewsViewModel
import com.melnolor.products.wishlist.WishlistViewModel
import com.melnolor.search.SearchRepository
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
import params.ModuleParams

/**
 * Koin definitions; [id] selects which dependency is built.
 */
class ProductDetailModuleDefinition(private val id: Int) : Function2<Scope, ModuleParams, Any?> {
    /**
     * Each call constructs a new object for its id. Ids 2, 3, 7 and the fallback also take a value
     * from the caller's first parameter instead of the scope.
     */
    override fun invoke(scope: Scope, params: ModuleParams): Any? = when (id) {
        0 -> ProductManager(
            scope.b(null, CustomerSource::class, null),
            scope.b(null, NimdaContextDisplayManager::class, null),
            scope.b(null, ApiClient::class, null),
            scope.b(null, EnvironmentProvider::class, null)
        )
        1 -> MessagesManager(
            scope.b(null, CommonMarker::class, null),
            scope.b(null, MelnolorApi::class, null)
        )
        2 -> {
            // The product id or slug comes from the caller's first parameter and must be a String.
            val productIdOrSlug: String = params.elementAt(0, String::class)
            BuyBoxViewModel(
                scope.b(null, ProductManager::class, null),
                scope.b(null, MessagesManager::class, null),
                scope.b(null, ShoppingService::class, null),
                scope.b(null, CommonMarker::class, null),
                scope.b(null, CustomerSource::class, null),
                productIdOrSlug,
                scope.b(null, ProductDetailAnalytics::class, null),
                scope.b(null, RemoteConfigRepository::class, null),
                scope.b(null, EnvironmentProvider::class, null)
            )
        }
        3 -> {
            // As in id 2, the product id or slug is the first parameter, here passed last to the
            // constructor.
            val productIdOrSlug: String = params.elementAt(0, String::class)
            ProductReviewsViewModel(
                scope.b(null, CommonMarker::class, null),
                scope.b(null, ProductManager::class, null),
                productIdOrSlug
            )
        }
        4 -> WishlistRepositoryImpl(scope.b(null, MelnolorApi::class, null))
        // The view model requests WishlistRepositoryImpl::class, the concrete type id 4 builds,
        // not an interface.
        5 -> WishlistViewModel(
            scope.b(null, WishlistRepositoryImpl::class, null),
            scope.b(null, ShoppingService::class, null),
            scope.b(null, CustomerSource::class, null),
            scope.b(null, CommonMarker::class, null),
            scope.b(null, AnalyticEventRepository::class, null)
        )
        6 -> SearchRepositoryImpl(
            scope.b(null, ApiClient::class, null),
            scope.b(null, Moshi::class, null),
            scope.b(null, Application::class, null),
            scope.b(null, EnvironmentProvider::class, null),
            scope.b(null, CustomerSource::class, null)
        )
        7 -> {
            // The search term is the first parameter and goes first to the constructor.
            val searchTerm: String = params.elementAt(0, String::class)
            // This requests SearchRepository::class, while id 6 constructs SearchRepositoryImpl.
            SearchViewModel(
                searchTerm,
                scope.b(null, SearchRepository::class, null),
                scope.b(null, EnvironmentProvider::class, null),
                scope.b(null, AnalyticEventRepository::class, null),
                scope.b(null, RemoteConfigRepository::class, null)
            )
        }
        8 -> DailyDealPreferenceImpl(scope.b(null, Context::class, null))
        // Takes DailyDealPreferences::class, while id 8 constructs DailyDealPreferenceImpl.
        9 -> DailyDealRepoImpl(
            scope.b(null, HomePageService::class, null),
            scope.b(null, DailyDealPreferences::class, null)
        )
        10 -> androidx.work.impl.t.d(scope.b(null, Context::class, null))
        11 -> DailyDealWorkerManager(scope.b(null, WorkManager::class, null))
        else -> {
            // Every id above 11, and any negative id, lands here; the WorkerParameters must be the
            // caller's first parameter. The worker requests DailyDealRepository::class, while id 9
            // constructs DailyDealRepoImpl.
            val parameters: WorkerParameters = params.elementAt(0, WorkerParameters::class)
            DailyDealWorker(
                scope.b(null, DailyDealRepository::class, null),
                scope.b(null, Context::class, null),
                parameters
            )
        }
    }
}
