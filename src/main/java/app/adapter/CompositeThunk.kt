/*
 * Turns one captured target into a value chosen by kind, so a single function-object class can
 * stand in for many small callbacks. The branches do several jobs: some build display strings,
 * some build analytics property maps, some fetch a CommonMarker from the global Koin context, some
 * pop navigation or finish an activity, and some pack fragment arguments into a Koin
 * ParametersHolder. Nothing is cached between calls, so each invoke casts target and computes its
 * result again.
 */
package app.adapter

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.core.os.BundleCompat
import app.validation.DefaultValidator
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel
import com.melnolor.account.contactdetails.ContactDetailsViewModel
import com.melnolor.analytics.event.AddToCartEvent
import com.melnolor.analytics.event.BannerClickEvent
import com.melnolor.analytics.event.BrandClickEvent
import com.melnolor.analytics.event.ProductClickEvent
import com.melnolor.analytics.event.ProductViewEvent
import com.melnolor.analytics.event.SearchEvent
import com.melnolor.analytics.event.SignUpSuccessEvent
import com.melnolor.analytics.event.UpdateCartQuantityEvent
import com.melnolor.auth.emailverification.send.SendEmailVerificationComponent
import com.melnolor.auth.emailverification.sent.EmailVerificationSentFragment
import com.melnolor.auth.emailverification.sent.EmailVerificationSentViewModel
import com.melnolor.auth.loginstart.LoginStartFragment
import com.melnolor.auth.loginstart.LoginStartViewModel
import com.melnolor.auth.onetimesignin.OneTimeSignInViewModel
import com.melnolor.auth.sendpasswordreset.SendPasswordResetViewModel
import com.melnolor.common.utils.CommonMarker
import com.melnolor.deals.DealsFragment
import com.melnolor.home.swipetolike.HomeSwipeToLikeViewModel
import com.melnolor.home.swipetolike.LoadDataAction
import com.melnolor.orderhistory.cancel.method.OrderHistoryCancelMethodFragment
import com.melnolor.orderhistory.cancel.reason.OrderHistoryCancelReasonFragment
import com.melnolor.orderhistory.change_address.add_address.OrderHistoryAddAddressFragment
import com.melnolor.orderhistory.change_address.overview.OrderHistoryChangeAddressFragment
import com.melnolor.orderhistory.invoice.OrderHistoryInvoiceViewModel as InvoiceViewModel
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorNotificationLog
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactorresponse.RefactorProductStockResponse
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import util.putDeepLinkProperties
import util.putDefaultProperties
import util.putGenericAmplitudeProperties

/**
 * One function object whose behaviour is picked by kind. target must have the type that the chosen
 * branch casts it to, or invoke throws ClassCastException. Kinds 0 to 28 have their own branches,
 * except 3 (the account Sections adapter, whose model classes are kept out of the build); any other
 * value, negatives included, goes to the InvoiceViewModel branch.
 */
class CompositeThunk(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // The leading "" makes this String concatenation, so a null part shows up as the text
            // "null" rather than failing.
            0 ->
                with(target as RefactorNotificationLog) { "" + createdAtString + title + url }
            1 ->
                with(target as RefactorSuburbSuggestion) {
                    // Nulls are dropped before the validator filter runs, so the filter only sees
                    // strings. Parts that pass are joined by one space: with state null and the
                    // other two accepted, "Name" and "2000" give "Name 2000".
                    listOf(name, state, postcode).asSequence().filterNotNull().filter(@Suppress("UNCHECKED_CAST") (DefaultValidator(11) as (String) -> Boolean))
                        .joinToString(
                            " "
                        )
                }
            2 ->
                with(target as RefactorProductStockResponse) {
                    // A null dispatchDate gives null. Otherwise the result is a two-digit day and
                    // an English month abbreviation, so 5 March gives "05 Mar". A new formatter is
                    // built on each call, so no SimpleDateFormat instance is shared between calls.
                    dispatchDate?.let { SimpleDateFormat("dd MMM", Locale.ENGLISH).format(it) }
                }
            4 ->
                with(target as AffiliateEditDetailsViewModel) {
                    // Whatever the save handler returns becomes the result of invoke.
                    this.handleClickedSaveAffiliateShopDetails()
                }
            5 ->
                with(target as ContactDetailsViewModel) {
                    // The view model is only cast and is not otherwise used. The value comes from
                    // Koin's global context, and GlobalContext.get() throws IllegalStateException
                    // if Koin has not been started.
                    GlobalContext.get().get<CommonMarker>()
                }
            6 ->
                with(target as AddToCartEvent) {
                    // The map holds only the keys that the product helper writes into it.
                    buildMap<String, Any?> {
                        product.putGenericAmplitudeProperties(this)
                    }
                }
            7 ->
                with(target as BannerClickEvent) {
                    buildMap<String, Any?> {
                        put("banner_slug", banner.slug)
                        put("banner_text", banner.text)
                        // this@with is the event; a plain this inside buildMap would be the map
                        // being built.
                        putDefaultProperties(this@with)
                        putDeepLinkProperties(this@with)
                    }
                }
            8 ->
                with(target as BrandClickEvent) {
                    buildMap<String, Any?> {
                        put("brand", brand.title)
                        putDefaultProperties(this@with)
                        putDeepLinkProperties(this@with)
                    }
                }
            9 ->
                with(target as ProductClickEvent) {
                    buildMap<String, Any?> {
                        product.putGenericAmplitudeProperties(this)
                        // These are put after the product helper has run, so when both set the
                        // same key, these values are the ones kept.
                        put("list_id", listId)
                        put("list_name", listName)
                        putDefaultProperties(this@with)
                    }
                }
            10 ->
                with(target as ProductViewEvent) {
                    buildMap<String, Any?> {
                        product.putGenericAmplitudeProperties(this)
                    }
                }
            11 ->
                with(target as SearchEvent) {
                    buildMap<String, Any?> {
                        // The event's query is stored under "keyword".
                        put("keyword", query)
                        put("from", from)
                    }
                }
            12 ->
                with(target as SignUpSuccessEvent) {
                    buildMap<String, Any?> {
                        put("method", method)
                    }
                }
            13 ->
                with(target as UpdateCartQuantityEvent) {
                    buildMap<String, Any?> {
                        // Both the old quantity and the requested one are sent, so changing 2 to 3
                        // gives quantity 2 and newQuantity 3.
                        put("sku", item.sku)
                        put("quantity", item.quantity)
                        put("newQuantity", newQuantity)
                    }
                }
            14 ->
                with(target as SendEmailVerificationComponent) {
                    GlobalContext.get().get<CommonMarker>()
                }
            15 ->
                with(target as EmailVerificationSentFragment) {
                    // The controller is read once, so the type check and the pop act on the same
                    // instance.
                    val navController = this.navController
                    // NavHostController instances are routed through NavigationController.popBackStack; every
                    // other controller pops directly. In both cases the Boolean result is dropped.
                    if (navController !is NavHostController) {
                        navController.popBackStack()
                    } else {
                        NavigationController.popBackStack(navController)
                    }
                    // An explicit Unit keeps the dropped pop result out of the return value.
                    Unit
                }
            16 ->
                with(target as EmailVerificationSentViewModel) {
                    GlobalContext.get().get<CommonMarker>()
                }
            17 ->
                with(target as LoginStartFragment) {
                    val requireActivity = this.requireActivity()
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity, so this branch must run while the fragment is attached.
                    requireActivity.finish()
                }
            18 ->
                with(target as String?) {
                    // The cast here is to a nullable type, so a null target is accepted and
                    // becomes an empty-string state. In the other branches a null target fails the
                    // cast.
                    mutableStateOf(this ?: "")
                }
            19 ->
                with(target as LoginStartViewModel) {
                    GlobalContext.get().get<CommonMarker>()
                }
            20 ->
                with(target as NavController) {
                    val navController = (this)
                    // The popping rule is the same as in kind 15, but here the target is itself
                    // the controller.
                    if (navController !is NavHostController) {
                        navController.popBackStack()
                    } else {
                        NavigationController.popBackStack(navController)
                    }
                    Unit
                }
            21 ->
                with(target as OneTimeSignInViewModel) {
                    GlobalContext.get().get<CommonMarker>()
                }
            22 ->
                with(target as SendPasswordResetViewModel) {
                    GlobalContext.get().get<CommonMarker>()
                }
            23 ->
                with(target as DealsFragment) {
                    // The slug navigation argument is wrapped as the only Koin parameter.
                    parametersOf(this.navArgs.slug)
                }
            24 ->
                with(target as HomeSwipeToLikeViewModel) {
                    // The result of tryEmit is discarded and Unit is returned.
                    this.navigationEvents.tryEmit(LoadDataAction.INSTANCE)
                    Unit
                }
            25 ->
                with(target as OrderHistoryCancelMethodFragment) {
                    parametersOf(this.navArgs.order)
                }
            26 ->
                with(target as OrderHistoryCancelReasonFragment) {
                    // The holder keeps order first and method second.
                    parametersOf(this.navArgs.order, target.navArgs.method)
                }
            27 ->
                with(target as OrderHistoryAddAddressFragment) {
                    // Each extra is read with its class given explicitly. The !! throws
                    // NullPointerException when a key is missing or its value is null, so the
                    // fragment needs both extras in its arguments. requireArguments throws
                    // IllegalStateException when there are no arguments.
                    parametersOf(
                        BundleCompat.getParcelable(
                            this.requireArguments(),
                            "_EXTRA_ORDER",
                            RefactorOrderHistory::class.java
                        )!!,
                        BundleCompat.getParcelable(
                            target.requireArguments(),
                            "_EXTRA_OLD_ADDRESS",
                            RefactorSapDetailAddress::class.java
                        )!!
                    )
                }
            28 ->
                with(target as OrderHistoryChangeAddressFragment) {
                    // This follows the same rule as kind 27 with three required extras: customer,
                    // order history and order status, kept in that order.
                    parametersOf(
                        BundleCompat.getParcelable(
                            this.requireArguments(),
                            "EXTRA_CUSTOMER",
                            RefactorCustomer::class.java
                        )!!,
                        BundleCompat.getParcelable(
                            target.requireArguments(),
                            "_EXTRA_ORDER_HISTORY",
                            RefactorOrderHistory::class.java
                        )!!,
                        BundleCompat.getParcelable(
                            target.requireArguments(),
                            "EXTRA_ORDER_STATUS",
                            RefactorSapOrderDetail::class.java
                        )!!
                    )
                }
            else ->
                with(target as InvoiceViewModel) {
                    // Any kind without its own branch ends here, so an unexpected kind fails the
                    // cast unless the target is an InvoiceViewModel.
                    GlobalContext.get().get<CommonMarker>()
                }
        }
}
