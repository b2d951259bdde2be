package app.adapter

import androidx.compose.runtime.f0_2
import androidx.glance.appwidget.protobuf.E0_2
import androidx.navigation.G_2
import androidx.navigation.NavController
import app.injection.InjectionParameters
import app.jsonadapter.EnumAdapters
import app.jsonadapter.PolymorphicAdapterFactory
import app.jsonfallback.FallbackValueAdapter
import app.util3.CommonHelpers
import app.validation.DefaultValidator
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel
import com.melnolor.account.contactdetails.ContactDetailsViewModel
import com.melnolor.account.model.Row
import com.melnolor.account.model.RowIcon
import com.melnolor.account.model.Sections
import com.melnolor.account.model.UnknownAccount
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
import com.melnolor.list.product.ProductListKt
import com.melnolor.orderhistory.cancel.method.OrderHistoryCancelMethodFragment
import com.melnolor.orderhistory.cancel.reason.OrderHistoryCancelReasonFragment
import com.melnolor.orderhistory.changeaddress.addaddress.OrderHistoryAddAddressFragment
import com.melnolor.orderhistory.changeaddress.overview.OrderHistoryChangeAddressFragment
import com.melnolor.orderhistory.invoice.InvoiceViewModel
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorNotificationLog
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactorresponse.RefactorProductStockResponse
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.typeOf

/**
 * One function object whose behaviour is picked by kind. target must have the type that the chosen
 * branch casts it to, or invoke throws ClassCastException. Kinds 0 to 28 have their own branches;
 * any other value, negatives included, goes to the InvoiceViewModel branch.
 */
class CompositeThunk(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                with(target as RefactorNotificationLog) { "" + createdAtString + title + url }
            1 ->
                with(target as RefactorSuburbSuggestion) {
                    // Nulls are removed before the filter, so it only sees strings. If all three
                    // pass, "Richmond", "VIC", "3121" gives "Richmond VIC 3121".
                    listOf(name, state, postcode).asSequence().filterNotNull().filter(DefaultValidator(11))
                        .joinToString(
                            " "
                        )
                }
            2 ->
                with(target as RefactorProductStockResponse) {
                    // Returns null when there is no dispatch date. The English locale keeps month
                    // names fixed whatever the device locale is, e.g. "05 Mar".
                    dispatchDate?.let { SimpleDateFormat("dd MMM", Locale.ENGLISH).format(it) }
                }
            3 ->
                with(target as Moshi) {
                    val builder = newBuilder()
                    val labels = emptyList<String>()
                    val subtypes = emptyList<Type>()
                    // labels starts empty, so this check cannot throw here. It only matters if
                    // labels were pre-filled.
                    if (labels.contains("standard")) {
                        throw IllegalArgumentException("Labels must be unique.")
                    }
                    val newLabels = ArrayList<String>(labels)
                    // "standard" is registered first, then profile, sign_in, notification_switch
                    // and affiliate are chained on.
                    newLabels.add("standard")
                    val newSubtypes = ArrayList<Type>(subtypes)
                    newSubtypes.add(Row.Standard::class.java)
                    val factory = PolymorphicAdapterFactory(Row::class.java, "type", newLabels, newSubtypes, null)
                        .withSubtype(
                            Row.Profile::class.java,
                            "profile"
                        ).withSubtype(Row.SignIn::class.java, "sign_in")
                        .withSubtype(
                            Row.NotificationSwitch::class.java,
                            "notification_switch"
                        ).withSubtype(Row.Affiliate::class.java, "affiliate")
                    // Rows with an unknown label fall back to the default row
                    val fallbackAdapter = FallbackValueAdapter(factory, UnknownAccount)
                    // The registered factory copies the base type, the "type" label key, the
                    // labels and the subtypes from factory and adds only the fallback adapter.
                    // factory itself was built with null there, so registering it directly would
                    // give no fallback.
                    builder.add(
                        PolymorphicAdapterFactory(
                            factory.baseType,
                            factory.labelKey,
                            factory.labels,
                            factory.subtypes,
                            fallbackAdapter
                        )
                    )
                    // RowIcon gets an enum adapter with null as its default.
                    builder.add(RowIcon::class.java, EnumAdapters.createForEnum(RowIcon::class.java).withDefault(null))
                    // newBuilder leaves the target Moshi unchanged. The Row and RowIcon adapters
                    // exist only in the instance built here.
                    E0_2.p(builder.build(), typeOf<Sections>())
                }
            4 ->
                with(target as AffiliateEditDetailsViewModel) {
                    this.handleClickedSaveAffiliateShopDetails()
                }
            5 ->
                with(target as ContactDetailsViewModel) {
                    // Resolves CommonMarker from the application-wide Koin container; the receiver
                    // takes no part in the lookup. The cast throws if the resolved instance is not
                    // a CommonMarker.
                    ProductListKt.getKoinApplication().a.d.b(
                        null,
                        CommonMarker::class,
                        null
                    ) as CommonMarker
                }
            6 ->
                with(target as AddToCartEvent) {
                    buildMap<String, Any?> {
                        E0_2.q(product, this)
                    }
                }
            7 ->
                with(target as BannerClickEvent) {
                    buildMap<String, Any?> {
                        put("banner_slug", banner.slug)
                        put("banner_text", banner.text)
                        com.google.firebase.b_2.l(this, this@with)
                        // buildMap keeps insertion order, and a later put on the same key replaces
                        // the earlier one. Any key these two calls write overrides the banner
                        // values above.
                        CommonHelpers.addEventParams(this, this@with)
                    }
                }
            8 ->
                with(target as BrandClickEvent) {
                    buildMap<String, Any?> {
                        put("brand", brand.name)
                        com.google.firebase.b_2.l(this, this@with)
                        CommonHelpers.addEventParams(this, this@with)
                    }
                }
            9 ->
                with(target as ProductClickEvent) {
                    buildMap<String, Any?> {
                        E0_2.q(product, this)
                        put("list_id", listId)
                        put("list_name", listName)
                        // Unlike the banner and brand maps, this map does not go through
                        // addEventParams.
                        com.google.firebase.b_2.l(this, this@with)
                    }
                }
            10 ->
                with(target as ProductViewEvent) {
                    buildMap<String, Any?> {
                        E0_2.q(product, this)
                    }
                }
            11 ->
                with(target as SearchEvent) {
                    buildMap<String, Any?> {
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
                        put("sku", item.sku)
                        put("quantity", item.quantity)
                        // "quantity" comes from the cart item and "newQuantity" from the event. An
                        // item at 2 updated to 3 gives quantity 2, newQuantity 3.
                        put("newQuantity", quantity)
                    }
                }
            14 ->
                with(target as SendEmailVerificationComponent) {
                    ProductListKt.getKoinApplication().a.d.b(
                        null,
                        CommonMarker::class,
                        null
                    ) as CommonMarker
                }
            15 ->
                with(target as EmailVerificationSentFragment) {
                    val navController = this.navController
                    // G_2 instances are routed through NavigationController.popBackStack; every
                    // other controller pops directly. In both cases the Boolean result is dropped.
                    if (navController !is G_2) {
                        navController.popBackStack()
                    } else {
                        NavigationController.popBackStack(navController)
                    }
                    Unit
                }
            16 ->
                with(target as EmailVerificationSentViewModel) {
                    ProductListKt.getKoinApplication().a.d.b(
                        null,
                        CommonMarker::class,
                        null
                    ) as CommonMarker
                }
            17 ->
                with(target as LoginStartFragment) {
                    val requireActivity = this.requireActivity()
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached.
                    requireActivity.finish()
                }
            18 ->
                with(target as String?) {
                    // A null target is treated as an empty string.
                    androidx.compose.runtime.u.B(this ?: "", f0_2.d)
                }
            19 ->
                with(target as LoginStartViewModel) {
                    ProductListKt.getKoinApplication().a.d.b(
                        null,
                        CommonMarker::class,
                        null
                    ) as CommonMarker
                }
            20 ->
                with(target as NavController) {
                    val navController = (this)
                    // Same routing as the fragment branch, applied to a controller passed in
                    // directly.
                    if (navController !is G_2) {
                        navController.popBackStack()
                    } else {
                        NavigationController.popBackStack(navController)
                    }
                    Unit
                }
            21 ->
                with(target as OneTimeSignInViewModel) {
                    ProductListKt.getKoinApplication().a.d.b(
                        null,
                        CommonMarker::class,
                        null
                    ) as CommonMarker
                }
            22 ->
                with(target as SendPasswordResetViewModel) {
                    ProductListKt.getKoinApplication().a.d.b(
                        null,
                        CommonMarker::class,
                        null
                    ) as CommonMarker
                }
            23 ->
                with(target as DealsFragment) {
                    ProductListKt.newVarargsList(this.navArgs.slug)
                }
            24 ->
                with(target as HomeSwipeToLikeViewModel) {
                    // tryEmit does not suspend. Its Boolean result is ignored and Unit is
                    // returned.
                    this.navigationEvents.tryEmit(LoadDataAction)
                    Unit
                }
            25 ->
                with(target as OrderHistoryCancelMethodFragment) {
                    ProductListKt.newVarargsList(this.navArgs.order)
                }
            26 ->
                with(target as OrderHistoryCancelReasonFragment) {
                    // The list holds the order first, then the method.
                    InjectionParameters(
                        2,
                        arrayOf(this.navArgs.order, (target as OrderHistoryCancelReasonFragment).navArgs.method).toList()
                    )
                }
            27 ->
                with(target as OrderHistoryAddAddressFragment) {
                    // requireArguments throws when there is no arguments bundle, and !! throws
                    // when a key is absent. The keys must match those used when the arguments were
                    // written. The list order is order, then old address.
                    ProductListKt.newVarargsList(
                        CommonHelpers.getParcelableCompat(
                            this.requireArguments(),
                            "_EXTRA_ORDER",
                            RefactorOrderHistory::class.java
                        )!!,
                        CommonHelpers.getParcelableCompat(
                            (target as OrderHistoryAddAddressFragment).requireArguments(),
                            "_EXTRA_OLD_ADDRESS",
                            RefactorSapDetailAddress::class.java
                        )!!
                    )
                }
            28 ->
                with(target as OrderHistoryChangeAddressFragment) {
                    // All three arguments are required. They are passed as customer, order
                    // history, order status, in that order.
                    ProductListKt.newVarargsList(
                        CommonHelpers.getParcelableCompat(
                            this.requireArguments(),
                            "EXTRA_CUSTOMER",
                            RefactorCustomer::class.java
                        )!!,
                        CommonHelpers.getParcelableCompat(
                            (target as OrderHistoryChangeAddressFragment).requireArguments(),
                            "_EXTRA_ORDER_HISTORY",
                            RefactorOrderHistory::class.java
                        )!!,
                        CommonHelpers.getParcelableCompat(
                            (target as OrderHistoryChangeAddressFragment).requireArguments(),
                            "EXTRA_ORDER_STATUS",
                            RefactorSapOrderDetail::class.java
                        )!!
                    )
                }
            else ->
                with(target as InvoiceViewModel) {
                    ProductListKt.getKoinApplication().a.d.b(
                        null,
                        CommonMarker::class,
                        null
                    ) as CommonMarker
                }
        }
}
