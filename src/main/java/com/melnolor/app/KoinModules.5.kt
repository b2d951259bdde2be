/*
 * Builds the app's Koin dependency graph, with appModule pulling every feature module in through
 * includes so that starting Koin with appModule alone loads them all. A single definition yields
 * one instance shared for the container's lifetime, viewModel yields a lifecycle-scoped ViewModel,
 * and factory builds a new object on each request. Every get() resolves a constructor argument by
 * type from the whole loaded graph, so a type declared in one module can be injected into classes
 * declared in another. The two affiliate view models with lambda parameters receive runtime values
 * supplied by the caller at injection time.
 */
package com.melnolor.app

import com.melnolor.account.affiliate.ActivateAffiliateViewModel
import com.melnolor.account.affiliate.AffiliateConfirmationViewModel
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel
import com.melnolor.account.affiliate.AffiliatePromoteProductInfo
import com.melnolor.account.affiliate.AffiliateRepository
import com.melnolor.account.affiliate.AffiliateShopStatisticsViewModel
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.account.affiliate.CreateAffiliateShopViewModel
import com.melnolor.account.affiliate.PromoteThisItemBottomSheetViewModel
import com.norvotec.managers.CustomerManager
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin modules for the app's singletons, repositories and view models.
 */

val appModule = module {
  // Each included module's definitions merge into this one, so any type missing from all of them
  // fails only when something first asks for it.
  includes(navigationModule)
  includes(dealsModule)
  includes(productListModule)
  includes(productDetailsModule)
  includes(productReviewsModule)
  includes(cartModule)
  includes(checkoutModule)
  includes(homeModule)
  includes(myAccountModule)
  includes(moreModule)
  includes(browseModule)
  includes(contactSupportModule)
  includes(orderHistoryListModule)
  includes(loginModule)
  includes(affiliateModule)
}

val navigationModule = module {
  // Declared with single rather than viewModel, so every screen shares one instance that is not
  // tied to a ViewModelStore; ProductViewModel, ProductReviewViewModel and
  // OrderListCarrierViewModel below follow the same pattern.
  single { NavigationViewModel() }
}

val dealsModule = module {
  single { DealsRepositoryImpl(get()) }
  viewModel { DealsViewModel(get(), get(), get()) }
  viewModel { DealsTabItemViewModel(get(), get()) }
  viewModel { ProductAdapterViewModel(get(), get()) }
}

val productListModule = module {
  single { ProductListRepositoryImpl(get(), get(), get()) }
  viewModel { ProductListViewModel(get(), get()) }
  viewModel { FrequentlyBoughtTogetherViewModel(get(), get()) }
  viewModel { ProductAdapterViewModel(get(), get()) }
}

val productDetailsModule = module {
  single { ProductViewModel() }
  single { ProductDetailsRepositoryImpl(get(), get(), get(), get()) }
  viewModel { ProductDetailsViewModel(get(), get(), get()) }
  viewModel { ProductAdapterViewModel(get(), get()) }
  viewModel { ProductDetailViewModel(get(), get()) }
}

val productReviewsModule = module {
  viewModel { ProductReviewsViewModel(get(), get()) }
  single { ProductReviewViewModel() }
}

val cartModule = module {
  single { CartRepositoryImpl(get(), get(), get()) }
  viewModel { CartViewModel(get(), get(), get()) }
  viewModel { CartSummaryViewModel() }
}

val checkoutModule = module {
  viewModel { CheckoutViewModel() }
  viewModel { TermsAndConditionViewModel() }
  viewModel { PurchaseLimitBottomSheetViewModel(get(), get()) }
  viewModel { AbandonCheckoutViewModel() }
  viewModel { PaymentMethodViewModel(get(), get()) }
  viewModel { CollectionPointViewModel() }
  viewModel { DeliveryOptionViewModel() }
  viewModel { CreditCardViewModel(get(), get()) }
  viewModel { MelnolorCreditIntroViewModel(get(), get()) }
}

val homeModule = module {
  viewModel { HomeViewModel(get(), get()) }
  viewModel { HomeStreamViewModel(get(), get()) }
}

val myAccountModule = module {
  // CustomerManager comes from a separate package but is registered here, which makes it
  // resolvable by get() in any module of the graph.
  single { CustomerManager() }
  // All seven arguments are resolved by type, so each type must have a definition somewhere in the
  // graph.
  single {
    AppWidgetsManager(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )
  }
  single { AppConfigRepositoryImpl(get(), get()) }
  single { CategoriesRepositoryImpl(get(), get(), get(), get(), get(), get()) }
  single { BrandsRepositoryImpl(get(), get(), get()) }
  single { RecentlyViewedRepositoryImpl(get()) }
  single { CustomerService(get(), get(), get()) }
  viewModel { NotificationViewModel(get(), get(), get()) }
  viewModel { FavouritesViewModel(get(), get()) }
  viewModel { MoreHistoryViewModel(get(), get()) }
  viewModel { MarketingCloudViewModel(get(), get()) }
}

val moreModule = module {
  viewModel { MoreViewModel(get(), get(), get(), get(), get(), get()) }
  single { AppAuthRepositoryImpl(get(), get(), get()) }
  single { PushNotificationRepositoryImpl(get(), get(), get()) }
}

val browseModule = module {
  viewModel { BrowseViewModel(get(), get(), get()) }
  viewModel { CategoriesAdapterViewModel(get(), get(), get()) }
  viewModel { RecentlyViewedAdapterViewModel(get(), get(), get()) }
  viewModel { FavouriteViewModel(get()) }
}

val contactSupportModule = module {
  // As a factory, every resolution builds a fresh repository, so two ContactSupportViewModel
  // instances never share one.
  factory { ContactSupportRepository() }
  viewModel { ContactSupportViewModel(get()) }
}

val orderHistoryListModule = module {
  viewModel { OrderHistoryViewModel(get(), get()) }
  viewModel { FbtBottomSheetViewModel(get(), get(), get()) }
  viewModel { OrderHistoryListViewModel() }
  single { OrderListCarrierViewModel() }
  viewModel { UserOrdersAdapterViewModel(get()) }
}

val loginModule = module {
  // androidApplication() needs an Android context registered when Koin starts, otherwise resolving
  // this view model throws.
  viewModel { LoginViewModel(get(), get(), get(), get(), androidApplication()) }

  single { LoginRepository() }

  viewModel { ReauthenticateHealthInsuranceViewModel(androidApplication(), get()) }
  // A factory, so each injection site gets its own AuthenticationService.
  factory { AuthenticationService(get(), get()) }
}

val affiliateModule = module {
  single { AffiliateRepository() }
  viewModel { ActivateAffiliateViewModel(get(), get()) }
  viewModel { CreateAffiliateShopViewModel(get(), get()) }
  viewModel { AffiliateConfirmationViewModel() }
  viewModel { AffiliateShopViewModel(get()) }
  viewModel { AffiliateShopStatisticsViewModel(get()) }
  // The caller passes the product info with parametersOf(info) when injecting; the three get()
  // calls are still resolved from the graph.
  viewModel { (info: AffiliatePromoteProductInfo) ->
    PromoteThisItemBottomSheetViewModel(get(), get(), get(), info)
  }
  // Parameters are destructured by position, so a caller must pass parametersOf(affiliateId,
  // returnUrl) in that order; the constructor then receives them swapped, e.g. ("a1", "/back")
  // arrives as returnUrl "/back", affiliateId "a1".
  viewModel { (affiliateId: String, returnUrl: String) ->
    AffiliateEditDetailsViewModel(get(), returnUrl, affiliateId)
  }
}
