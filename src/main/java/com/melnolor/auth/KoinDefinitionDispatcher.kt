package com.melnolor.auth

import androidx.work.impl.model.f_2
import com.melnolor.browse.BrowseViewModel
import com.melnolor.browse.childdepartments.ChildDepartmentViewModel
import com.melnolor.auth.emailverification.sent.EmailVerificationSentViewModel
import com.melnolor.auth.onetimesignin.OneTimeSignInViewModel
import com.melnolor.cart.CartPostcodeViewModel
import com.melnolor.cart.CartViewModel
import com.melnolor.cart.analytics.CartAnalytics
import com.melnolor.cart.analytics.RiskifiedCartAnalytics
import com.melnolor.deals.DealsViewModel
import com.melnolor.feedback.FeedbackRepository
import com.melnolor.list.PromotionTimerContentWrapper
import com.melnolor.list.analytics.ProductListAnalytics
import com.melnolor.list.analytics.RiskifiedProductListAnalytics
import com.melnolor.list.data.ProductListQuery
import com.melnolor.list.data.ProductListRepository
import com.melnolor.manager.ApiClientBundle
import com.melnolor.nav.ProductDetailsParams
import com.melnolor.orderhistory.OrderHistoryRepository
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.melnolor.orderhistory.cancel.confirm.OrderHistoryCancelConfirmViewModel
import com.melnolor.orderhistory.cancel.method.CancelMethodViewModel
import com.melnolor.orderhistory.cancel.reason.CancelReasonViewModel
import com.melnolor.orderhistory.changeaddress.addaddress.AddAddressViewModel
import com.melnolor.orderhistory.changeaddress.addaddress.addressview.AddressRepository
import com.melnolor.orderhistory.changeaddress.confirm.OrderHistoryConfirmAddressViewModel
import com.melnolor.orderhistory.changeaddress.overview.ChangeAddressOverviewState
import com.melnolor.orderhistory.invoice.InvoiceTemplateGenerator
import com.melnolor.orderhistory.invoice.InvoiceViewModel
import com.melnolor.orderhistory.list.OrderHistoryListState
import com.melnolor.orderhistory.list.OrderHistoryListViewModel
import com.melnolor.orderhistory.track.TrackItemViewModel
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.analytics.RiskifiedProductDetailsAnalytics
import com.melnolor.products.productdetail.k1modal.K1ModalViewModel
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.melnolor.products.productdetail.shippingdetail.ShippingDetailViewModel
import com.norvotec.api.CompatUtils
import com.norvotec.managers.CartManagerImpl
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RestCustomerAddress
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import parameters.ModuleParams

/** Koin definition lambdas (viewModel, single and factory), selected by [definitionIndex]. */
class KoinDefinitionDispatcher(@JvmField val definitionIndex: Int) :
    Function2<Scope, ModuleParams, Any> {
    /**
     * Each index must keep building the same type, since the index alone picks the branch.
     * Renumbering or inserting a branch changes what every dispatcher built with an existing index
     * returns.
     */
    override fun invoke(scope: Scope, params: ModuleParams): Any {
        // The branches build unrelated types, so the when expression's common type is Any.
        @Suppress("IMPLICIT_CAST_TO_ANY")
        return when (definitionIndex) {
            // Dependencies come from scope.get() by parameter type. Named arguments make their
            // order here irrelevant, unlike the positional params.elementAt values.
            0 -> EmailVerificationSentViewModel(
                customerSource = scope.get(),
                apiClient = scope.get()
            )
            1 -> OneTimeSignInViewModel(
                customerSource = scope.get()
            )
            2 -> BrowseViewModel(
                productManager = scope.get(),
                commonMarker = scope.get()
            )
            // categoryId is read from position 0 of params, so callers must pass it first.
            3 -> ChildDepartmentViewModel(
                categoryId = params.elementAt(0, String::class),
                productManager = scope.get(),
                commonMarker = scope.get()
            )
            4 -> CartManagerImpl(
                melnolorApi = scope.get(),
                analyticEventRepository = scope.get(),
            )
            // Indices 5, 11 and 28 follow one pattern: a Riskified analytics object built from the
            // scope's riskifiedClient, passed through CompatUtils.singleton and f_2.t together
            // with the analytics interface class.
            5 -> f_2.t(
                CartAnalytics::class.java,
                CompatUtils.singleton(RiskifiedCartAnalytics(riskifiedClient = scope.get()))
            )
            // Positions 0 and 1 are both String. If a caller swaps cart id and shipping address,
            // the types still match, so nothing here catches it.
            6 -> CartPostcodeViewModel(
                cartId = params.elementAt(0, String::class),
                shippingAddress = params.elementAt(1, String::class),
                googleLocationManager = scope.get(),
            )
            7 -> CartViewModel(
                appNavigator = scope.get(),
                commonMarker = scope.get(),
                customerSource = scope.get(),
                cartAnalytics = scope.get(),
                remoteConfigRepository = scope.get(),
                nimdaContextDisplayManager = scope.get(),
                analyticEventRepository = scope.get()
            )
            8 -> DealsViewModel(
                searchDealQuery = params.elementAt(0, String::class),
                callback = scope.get(),
                melnolorApi = scope.get()
            )
            9 -> ApiClientBundle(
                apiClient = scope.get(),
                remoteConfigRepository = scope.get()
            )
            10 -> ProductListRepository(
                apiClient = scope.get(),
                environmentProvider = scope.get()
            )
            11 -> f_2.t(
                ProductListAnalytics::class.java,
                CompatUtils.singleton(RiskifiedProductListAnalytics(riskifiedClient = scope.get()))
            )
            // The constructor parameter named params takes position 0 of the ModuleParams, which
            // must be a ProductListQuery.
            12 -> PromotionTimerContentWrapper(
                params = params.elementAt(0, ProductListQuery::class),
                productListRepository = scope.get(),
                analytics = scope.get(),
                commonMarker = scope.get(),
                userPreferenceMarker = scope.get(),
                remoteConfigRepository = scope.get(),
                apiClient = scope.get(),
                analyticEventRepository = scope.get()
            )
            13 -> CancelMethodViewModel(
                refactorOrderHistory = params.elementAt(0, RefactorOrderHistory::class)
            )
            14 -> CancelReasonViewModel(
                refactorOrderHistory = params.elementAt(0, RefactorOrderHistory::class),
                cancellationMethod = params.elementAt(1, OrderCancellationMethod::class)
            )
            // Reads three ordered params: order history, cancellation method, then reason.
            // Positions 0 and 1 match those passed to index 14, so the same values can be
            // forwarded step by step.
            15 -> OrderHistoryCancelConfirmViewModel(
                orderHistory = params.elementAt(0, RefactorOrderHistory::class),
                cancellationMethod = params.elementAt(1, OrderCancellationMethod::class),
                cancellationReason = params.elementAt(2, OrderCancellationReason::class),
                callback = scope.get(),
                orderHistoryRepository = scope.get(),
            )
            // Receives the application context from the scope rather than a definition resolved by
            // type.
            16 -> InvoiceTemplateGenerator(
                context = scope.androidApplication()
            )
            // Position 0 is read as OrderHistoryListState although the argument is named customer.
            // Position 1 is a Boolean.
            17 -> OrderHistoryListViewModel(
                customer = params.elementAt(0, OrderHistoryListState::class),
                hasQuotable = params.elementAt(1, Boolean::class),
                customerSource = scope.get(),
                appNavigator = scope.get(),
                commonMarker = scope.get(),
                analyticEventRepository = scope.get(),
                orderHistoryRepository = scope.get(),
                feedbackRepository = scope.get(),
                remoteConfigRepository = scope.get(),
                productManager = scope.get(),
                environmentProvider = scope.get(),
            )
            18 -> OrderHistoryRepository(
                melnolorApi = scope.get()
            )
            19 -> FeedbackRepository(
                melnolorApi = scope.get()
            )
            20 -> AddressRepository(
                melnolorApi = scope.get()
            )
            // Reads three ordered params: customer, order history, then order history item.
            21 -> InvoiceViewModel(
                customer = params.elementAt(0, RefactorCustomer::class),
                orderHistory = params.elementAt(1, RefactorOrderHistory::class),
                orderHistoryItem = params.elementAt(2, RefactorOrderHistoryItem::class),
                invoiceTemplateGenerator = scope.get(),
                orderHistoryRepository = scope.get()
            )
            // All three params are String, so tracking number, tracking URL and reference number
            // are told apart only by position 0, 1 and 2.
            22 -> TrackItemViewModel(
                trackingNumber = params.elementAt(0, String::class),
                trackingUrl = params.elementAt(1, String::class),
                refNumber = params.elementAt(2, String::class),
                customerSource = scope.get(),
                callback = scope.get(),
                orderHistoryRepository = scope.get()
            )
            // Params are customer, order history and SAP order detail, in that order.
            23 -> ChangeAddressOverviewState(
                restCustomer = params.elementAt(0, RefactorCustomer::class),
                refactorOrderHistory = params.elementAt(1, RefactorOrderHistory::class),
                refactorSapOrderDetail = params.elementAt(2, RefactorSapOrderDetail::class)
            )
            24 -> AddAddressViewModel(
                refactorOrderHistory = params.elementAt(0, RefactorOrderHistory::class),
                refactorSapDetailAddress = params.elementAt(1, RefactorSapDetailAddress::class)
            )
            // Order history at position 0 and SAP detail address at 2. Index 24 takes the same
            // types at positions 0 and 1.
            25 -> OrderHistoryConfirmAddressViewModel(
                refactorOrderHistory = params.elementAt(0, RefactorOrderHistory::class),
                restCustomerAddress = params.elementAt(1, RestCustomerAddress::class),
                refactorSapDetailAddress = params.elementAt(2, RefactorSapDetailAddress::class),
                orderHistoryRepository = scope.get(),
                customerSource = scope.get(),
                remoteConfigRepository = scope.get(),
                commonMarker = scope.get()
            )
            26 -> ProductDetailViewModel(
                productDetailsParams = params.elementAt(0, ProductDetailsParams::class),
                commonMarker = scope.get(),
                productManager = scope.get(),
                appNavigator = scope.get(),
                customerSource = scope.get(),
                analytics = scope.get(),
                analyticEventRepository = scope.get(),
                remoteConfigRepository = scope.get(),
                videoPlayerMarker = scope.get(),
                messagesManager = scope.get(),
                environmentProvider = scope.get(),
            )
            // List::class names no element type, so the delivery zones are matched only as a List,
            // not by element type.
            27 -> ShippingDetailViewModel(
                deliveryZones = params.elementAt(0, List::class)
            )
            // Any index not listed above, including negative ones, falls through to the else
            // branch and builds K1ModalViewModel.
            28 -> f_2.t(
                ProductDetailAnalytics::class.java,
                CompatUtils.singleton(RiskifiedProductDetailsAnalytics(riskifiedClient = scope.get()))
            )
            else -> K1ModalViewModel(
                appNavigator = scope.get(),
                customerSource = scope.get(),
                productManager = scope.get(),
            )
        }
    }
}
