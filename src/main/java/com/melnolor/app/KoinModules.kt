/*
 * Declares the app's two Koin modules: contactSupportModule builds help-center and ticket view
 * models from values the caller passes at injection time, and appModule pulls in the feature
 * modules, contactSupportModule and navigationModule, then registers app-wide definitions. Singles
 * are created once per Koin container and shared by every consumer, while factories build a new
 * instance on each request. Dependencies are looked up lazily, when an instance is first
 * requested, so a missing definition fails only at that point.
 */
package com.melnolor.app

import com.melnolor.account.AccountModule
import com.melnolor.account.affiliate.AffiliateModule
import com.melnolor.analytics.AnalyticsDefaults
import com.melnolor.auth.AuthDefaults
import com.melnolor.browse.BrowseKoinModule
import com.melnolor.cart.CartConfig
import com.melnolor.checkout.CheckoutPaymentDefaults
import com.melnolor.deals.DealsKoinModule
import com.melnolor.deeplink.DeeplinkKoinModule
import com.melnolor.home.HomeConfig
import com.melnolor.list.ProductListAnalytics
import com.melnolor.list.ProductListDefaults
import com.melnolor.orderhistory.OrderHistoryTheme
import com.melnolor.products.productdetail.ProductDetailConfig
import com.melnolor.products.reviews.ReviewsModule
import com.melnolor.products.wishlist.WishlistModule
import com.melnolor.search.SearchKoinModule
import com.melnolor.widget.WidgetModule
import org.koin.dsl.module
import customer.CustomerRepository
import com.norvotec.managers.PaymentManager
import repository.SettingsRepository
import com.melnolor.common.utils.NetworkLiveData as ConnectivityLiveData
import com.melnolor.contactsupport.helpcenter.HelpCenterEntryViewModel
import com.melnolor.contactsupport.helpcenter.HelpCenterViewModel
import com.melnolor.contactsupport.submitticket.SubmitTicketViewModel
import com.melnolor.contactsupport.submitticketsuccess.SubmitTicketSuccessViewModel
import com.melnolor.contactsupport.zendeskquestion.ZendeskQuestionViewModel
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorZendeskQuestion
import org.koin.core.parameter.parametersOf

/**
 * Koin hands the parametersOf values to these lambdas by position and casts each one to the
 * declared type, so a missing, extra or wrongly typed value fails when the view model is resolved.
 * For example, a null deeplinkTopic reaches HelpCenterViewModel as "" through orEmpty.
 */
val contactSupportModule = module {
    // Callers must pass these four parameters in exactly this order; deeplinkTopic may be null.
    // The string lookups come from StringLookupFactory, as Koin holds another Function1.
    factory { (customer: RefactorCustomer, orderHistory: RefactorOrderHistory, orderHistoryItem: RefactorOrderHistoryItem, deeplinkTopic: String?) ->
        HelpCenterViewModel(customer, orderHistory, orderHistoryItem, deeplinkTopic.orEmpty(), StringLookupFactory(this, parametersOf()))
    }
    // Takes no parameters and is rebuilt on every request, so no state carries over between
    // screens.
    factory { HelpCenterEntryViewModel() }
    // Takes the same first three values as the help-center view model, but the fourth is the
    // selected question, not a topic. It needs no string lookup.
    factory { (customer: RefactorCustomer, orderHistory: RefactorOrderHistory, orderHistoryItem: RefactorOrderHistoryItem, question: RefactorZendeskQuestion) ->
        ZendeskQuestionViewModel(customer, orderHistory, orderHistoryItem, question)
    }
    // Uses the same parameter list as ZendeskQuestionViewModel. It also resolves
    // ConnectivityLiveData from the container, so that definition must be registered whenever this
    // module is loaded.
    factory { (customer: RefactorCustomer, orderHistory: RefactorOrderHistory, orderHistoryItem: RefactorOrderHistoryItem, question: RefactorZendeskQuestion) ->
        SubmitTicketViewModel(
            customer = customer,
            orderHistory = orderHistory,
            orderHistoryItem = orderHistoryItem,
            question = question,
            stringResolver = StringLookupFactory(this, parametersOf()),
            connectivityLiveData = get<ConnectivityLiveData>(),
        )
    }
    // Parameters bind by position: the ticket id comes first.
    factory { (selectedTicketId: String, customer: RefactorCustomer) ->
        SubmitTicketSuccessViewModel(
            ticketId = selectedTicketId,
            customer = customer,
            stringResolver = StringLookupFactory(this, parametersOf()),
        )
    }
}

/**
 * Internal, so it is visible only within this Gradle module.
 */
internal val appModule = module {
    // The feature modules that MelnolorApp starts (ActionHandler kind 0); the definitions below are
    // the ones none of them makes, each built by its definition object in this package.
    includes(
        AppDefaults.defaults,
        AnalyticsDefaults.defaults,
        OrderHistoryTheme.theme,
        DeeplinkKoinModule.deeplinkModule,
        HomeConfig.homeModule,
        WidgetModule.module,
        ProductListDefaults.defaults,
        ProductDetailConfig.config,
        ReviewsModule.koinModule1,
        WishlistModule.wishlistModule,
        CartConfig.defaultSettings,
        CheckoutPaymentDefaults.defaultConfig,
        AccountModule.config,
        DealsKoinModule.dealsModule,
        BrowseKoinModule.module,
        AuthDefaults.defaults,
        AffiliateModule.config,
        SearchKoinModule.searchModule,
        contactSupportModule,
        navigationModule
    )
    // Built once and then shared by every class that injects it.
    single(definition = ConnectivityLiveDataFactory)
    // Anything that injects this function type gets a callback that ignores its list and does
    // nothing.
    single<(List<String?>) -> Unit> { { _ -> } }
    // Within a module the order of these lines does not matter, because each definition object
    // resolves its own dependencies when it is first requested.
    single(definition = AppResourceResolverDefinition)
    single(definition = AppVersionManagerDefinition)
    single(definition = AppManagerDefinition)
    single(definition = AppPreferencesDefinition)
    single(definition = RudderstackAnalysisDefinition)
    single(definition = KidManagerDefinition)
    single(definition = AppReviewManagerFactory)
    single(definition = K3Factory)
    single(definition = PushNotificationsManagerFactory)
    single(definition = PermissionsManagerFactory)
    single(definition = GoogleAnalyticsManagerFactory)
    single(definition = MelnolorAnalyticsFactory)
    single(definition = CustomerManagerFactory)
    single(definition = CartManagerDefinition)
    // These view models are factories, so each screen gets a fresh instance rather than a shared
    // one.
    factory(definition = PushNotificationsViewModelDefinition)
    factory(definition = ChangePasswordViewModelDefinition)
    factory(definition = SetPasswordViewModelDefinition)
    factory(definition = MelnolorFirstViewModelDefinition)
    factory(definition = EditAddressViewModelDefinition)
    // Requests for SettingsRepository return the same CustomerRepository single, so both names
    // share one object and its state. CustomerRepository must therefore be defined in one of the
    // included modules.
    single<SettingsRepository> { get<CustomerRepository>() }
    // Built directly with no injected arguments, and kept as one instance for the app's lifetime.
    single { PaymentManager() }
    single(definition = RiskifiedFactory)
    single(definition = AboutLibsFactory)
    single(definition = FirebaseConfigRepositoryFactory)
    // Like the other singles here, its factory runs only on first injection, not when the module
    // is loaded.
    single(definition = DeepLinkManagerFactory)
    // Unlike single, factory builds a new ApiService on every injection; its factory resolves the
    // constructor argument from these definitions.
    factory(definition = ApiServiceFactory)
    // The product list's analytics (GA and the app's own events), which its view models take.
    factory { ProductListAnalytics(get(), get()) }
}
