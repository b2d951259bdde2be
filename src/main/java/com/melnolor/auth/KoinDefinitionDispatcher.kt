/*
 * Builds the object for one Koin definition, chosen by an integer fixed at construction, so one
 * class can stand in for many definition lambdas. Because it implements Function2 of Scope and
 * ParametersHolder, an instance fits where Koin takes a definition of the form
 * Scope.(ParametersHolder) -> T. Each call to invoke runs exactly one branch. In that branch,
 * services and repositories are resolved with scope.get(), while screen inputs are read by
 * position from params. The index cannot change after construction, so a given instance always
 * yields the same type.
 */
package com.melnolor.auth

import com.melnolor.app.StringLookupFactory
import com.melnolor.browse.BrowseViewModel
import com.melnolor.browse.childdepartments.ChildDepartmentViewModel
import com.melnolor.auth.emailverification.sent.EmailVerificationSentViewModel
import com.melnolor.auth.onetimesignin.OneTimeSignInViewModel
import com.melnolor.cart.CartPostcodeViewModel
import com.melnolor.cart.CartViewModel
import com.melnolor.cart.MelnolorCartAnalytics
import com.melnolor.deals.DealsViewModel
import com.melnolor.feedback.FeedbackRepository
import com.melnolor.list.ProductListAnalyticsFactory
import com.melnolor.list.ProductListViewModel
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
import com.melnolor.orderhistory.change_address.add_address.OrderHistoryAddAddressViewModel as AddAddressViewModel
import com.melnolor.orderhistory.change_address.add_address.address_view.AddressRepository
import com.melnolor.orderhistory.change_address.confirm.OrderHistoryConfirmAddressViewModel
import com.melnolor.orderhistory.change_address.overview.OrderHistoryChangeAddressViewModel as ChangeAddressOverviewState
import com.melnolor.orderhistory.invoice.InvoiceTemplateGenerator
import com.melnolor.orderhistory.invoice.OrderHistoryInvoiceViewModel as InvoiceViewModel
import com.melnolor.orderhistory.list.OrderHistoryListState
import com.melnolor.orderhistory.list.OrderHistoryListViewModel
import com.melnolor.orderhistory.track.TrackItemViewModel
import com.melnolor.products.productdetail.ProductDetailAnalyticsDefinition
import com.melnolor.products.productdetail.k1modal.K1ModalViewModel
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.melnolor.products.productdetail.shippingdetail.ShippingDetailViewModel
import com.norvotec.managers.CartManagerImpl
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RestCustomerAddress
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition lambdas (viewModel, single and factory), selected by [definitionIndex]. */
class KoinDefinitionDispatcher(@JvmField val definitionIndex: Int) :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin calls this each time the definition is resolved, and every branch constructs a new
     * object. Whether Koin reuses that object depends on how the definition was registered
     * (viewModel, single or factory), not on this code. For example, index 18 builds a fresh
     * OrderHistoryRepository on every call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The branches return unrelated types, so the when expression is typed Any, and this
        // suppresses the warning about that implicit cast.
        @Suppress("IMPLICIT_CAST_TO_ANY")
        return when (definitionIndex) {
            // Dependencies come from scope.get(), each typed by its constructor parameter, so only
            // the positional params.elementAt values depend on the order the caller passes them.
            0 -> EmailVerificationSentViewModel()
            1 -> OneTimeSignInViewModel()
            // An unqualified scope.get() picks the definition from the inferred constructor
            // parameter type and throws if none is registered. Adding a parameter to any
            // constructor here therefore needs a matching Koin definition.
            2 -> BrowseViewModel(scope.get(), scope.get())
            // The slug is read from position 0 of params, so callers must pass it first.
            3 -> ChildDepartmentViewModel(params.elementAt(0, String::class))
            4 -> CartManagerImpl(scope.get(), scope.get())
            // Indices 5, 11 and 28 build the analytics of their screen, which forward each event to
            // every analytics backend.
            5 -> MelnolorCartAnalytics(scope.get(), scope.get(), scope.get())
            // Positions 0 and 1 are both String. If a caller swaps postcode and config, the types
            // still match, so nothing here catches it.
            6 -> CartPostcodeViewModel(
                params.elementAt(0, String::class),
                params.elementAt(1, String::class),
                scope.get(),
            )
            // The seven dependencies are resolved one at a time. No qualifier is given, so two
            // parameters of the same type would resolve to the same definition.
            7 -> CartViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            // The deals strings come from StringLookupFactory: a plain scope.get() of the function type would
            // resolve the error reporter that Koin holds under Function1.
            8 -> DealsViewModel(params.elementAt(0, String::class), StringLookupFactory(scope, params), scope.get())
            9 -> ApiClientBundle(scope.get(), scope.get())
            10 -> ProductListRepository(scope.get(), scope.get())
            // Here the scope and params themselves are passed rather than resolved values, so
            // resolution is left to ProductListAnalyticsFactory; index 28 works the same way.
            11 -> ProductListAnalyticsFactory(scope, params)
            // The initial query takes position 0 of the params, which must be a ProductListQuery.
            12 -> ProductListViewModel(
                params.elementAt(0, ProductListQuery::class),
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
            )
            // elementAt reads the value at the given position. A caller that passes fewer values
            // than the highest position a branch reads makes that branch throw.
            13 -> CancelMethodViewModel(params.elementAt(0, RefactorOrderHistory::class))
            // Index 14 starts with the same order history that index 13 takes, then adds the
            // method. Index 15 adds the reason after that, so callers keep this order across all
            // three.
            14 -> CancelReasonViewModel(
                params.elementAt(0, RefactorOrderHistory::class),
                params.elementAt(1, OrderCancellationMethod::class)
            )
            // Indices 8, 15 and 22 each build a StringLookupFactory from the same scope and params
            // that this call received.
            15 -> OrderHistoryCancelConfirmViewModel(
                params.elementAt(0, RefactorOrderHistory::class),
                params.elementAt(1, OrderCancellationMethod::class),
                params.elementAt(2, OrderCancellationReason::class),
                StringLookupFactory(scope, params),
                scope.get(),
            )
            // androidApplication() only works if Koin was started with an Android context; without
            // one, this branch throws.
            16 -> InvoiceTemplateGenerator(scope.androidApplication())
            // Position 0 is the OrderHistoryListState and position 1 a Boolean (paginated).
            17 -> OrderHistoryListViewModel(
                scope.get(),
                scope.get(),
                params.elementAt(0, OrderHistoryListState::class),
                params.elementAt(1, Boolean::class),
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            )
            18 -> OrderHistoryRepository(scope.get())
            19 -> FeedbackRepository(scope.get())
            20 -> AddressRepository()
            // InvoiceViewModel is the import alias of OrderHistoryInvoiceViewModel. Its inputs are
            // the customer at 0, the order at 1 and the item at 2. Indices 21 and 23 both put the
            // customer first, unlike the other order history screens.
            21 -> InvoiceViewModel(
                params.elementAt(0, RefactorCustomer::class),
                params.elementAt(1, RefactorOrderHistory::class),
                params.elementAt(2, RefactorOrderHistoryItem::class),
                scope.get(),
                scope.get()
            )
            // All three params are String, so courier, tracking number and postcode are told apart
            // only by position 0, 1 and 2.
            22 -> TrackItemViewModel(
                scope.get(),
                params.elementAt(0, String::class),
                params.elementAt(1, String::class),
                params.elementAt(2, String::class),
                StringLookupFactory(scope, params),
                scope.get()
            )
            // ChangeAddressOverviewState is the import alias of
            // OrderHistoryChangeAddressViewModel. It takes only the three params and nothing from
            // scope.
            23 -> ChangeAddressOverviewState(
                params.elementAt(0, RefactorCustomer::class),
                params.elementAt(1, RefactorOrderHistory::class),
                params.elementAt(2, RefactorSapOrderDetail::class)
            )
            // AddAddressViewModel is the import alias of OrderHistoryAddAddressViewModel. Its
            // inputs are the order at position 0 and the detail address at position 1.
            24 -> AddAddressViewModel(
                params.elementAt(0, RefactorOrderHistory::class),
                params.elementAt(1, RefactorSapDetailAddress::class)
            )
            // The order history sits at position 0 here, as in 13 to 15 and 24. The new
            // RestCustomerAddress comes before the existing detail address.
            25 -> OrderHistoryConfirmAddressViewModel(
                params.elementAt(0, RefactorOrderHistory::class),
                params.elementAt(1, RestCustomerAddress::class),
                params.elementAt(2, RefactorSapDetailAddress::class),
                scope.get(), scope.get()
            )
            // Only the ProductDetailsParams come from params. The ten other dependencies are
            // resolved from scope by type.
            26 -> ProductDetailViewModel(
                params.elementAt(0, ProductDetailsParams::class),
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            )
            // A generic list's element type cannot be named as a KClass, so position 0 is read as
            // List<*>. No element type is fixed here.
            27 -> ShippingDetailViewModel(params.elementAt<List<*>>(0, List::class))
            // Any index not listed, such as 29 or -1, falls to the else branch and builds a
            // K1ModalViewModel. That means an out-of-range index yields that view model rather
            // than failing.
            28 -> ProductDetailAnalyticsDefinition(scope, params)
            else -> K1ModalViewModel(scope.get(), scope.get(), scope.get())
        }
    }
}
