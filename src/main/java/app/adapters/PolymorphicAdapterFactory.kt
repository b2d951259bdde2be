package app.adapters

import com.norvotec.model.home.BannerModuleItem
import com.norvotec.model.home.BrandsModuleItem
import com.norvotec.model.home.HomeSwipeableProductsModuleItem
import com.norvotec.model.home.MenuModuleItem
import com.norvotec.model.home.NotificationModuleItem
import com.norvotec.model.home.ProductsModuleItem
import com.norvotec.model.home.RecentlyViewedModuleItem
import com.norvotec.model.home.SignInModuleItem
import com.norvotec.model.home.UnknownModuleItem
import com.norvotec.model.home.WishlistModuleItem
import com.norvotec.model.payment.AdyenPaymentGateway
import com.norvotec.model.payment.AfterPayPaymentGateway
import com.norvotec.model.payment.CitiEppPaymentGateway
import com.norvotec.model.payment.CitiPointsPaymentGateway
import com.norvotec.model.payment.GooglePayPaymentGateway
import com.norvotec.model.payment.KlarnaPaymentGateway
import com.norvotec.model.payment.MelnolorCreditPaymentGateway
import com.norvotec.model.payment.LatitudePaymentGateway
import com.norvotec.model.payment.PaypalPaymentGateway
import com.norvotec.model.payment.UnknownPaymentGateway
import com.norvotec.model.payment.ZeroPaymentGateway
import com.norvotec.model.payment.ZipPaymentGateway
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Collections
import l7.PolymorphicJsonAdapterFactory
import m7.JsonFailures
import payment.PaymentGateway2

/**
 * An adapter factory that delegates to a [PolymorphicJsonAdapterFactory]: kind 0 reads home
 * modules by their "type" label, any other kind reads payment gateways by their "name" label.
 */
class PolymorphicAdapterFactory constructor(val kind: Int) : JsonAdapter.Factory {
    /**
     * Built on the first create call and reused for every later one; each instance holds only the
     * delegate for its own kind.
     */
    var delegate: PolymorphicJsonAdapterFactory<*>? = null

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when (kind) {
            0 -> {
                var factory = delegate
                if (factory == null) {
                    val labels = Collections.emptyList<String>()
                    val subtypes = Collections.emptyList<Type>()
                    // The first label is added directly rather than through withSubtype, so the
                    // same uniqueness rule is checked here before it.
                    if (labels.contains("most_popular")) {
                        throw IllegalArgumentException("Labels must be unique.")
                    }
                    val firstLabels = ArrayList(labels)
                    firstLabels.add("most_popular")
                    val firstSubtypes = ArrayList(subtypes)
                    // Both "most_popular" and "banners" decode to BannerModuleItem; labels must be
                    // unique, but a subtype may sit under more than one label.
                    firstSubtypes.add(BannerModuleItem::class.java)
                    val base = PolymorphicJsonAdapterFactory(
                        HomeModuleItem::class.java, "type", firstLabels, firstSubtypes, null
                    )
                        .withSubtype(BannerModuleItem::class.java, "banners")
                        .withSubtype(MenuModuleItem::class.java, "menu")
                        .withSubtype(BrandsModuleItem::class.java, "brands")
                        .withSubtype(RecentlyViewedModuleItem::class.java, "recently_viewed")
                        .withSubtype(WishlistModuleItem::class.java, "wishlist")
                        .withSubtype(ProductsModuleItem::class.java, "products")
                        .withSubtype(NotificationModuleItem::class.java,"notifications")
                        .withSubtype(SignInModuleItem::class.java, "signIn")
                        .withSubtype(HomeSwipeableProductsModuleItem::class.java, "swipeToLike")
                    // Unknown labels fall back to UnknownModuleItem.
                    val fallback = moshi.adapter<Any>(
                        UnknownModuleItem::class.java, JsonFailures.NO_ANNOTATIONS, null
                    )
                    // A new factory is made from base's fields with the fallback adapter as its
                    // last argument, so a "type" label with no registered subtype decodes as
                    // UnknownModuleItem.
                    factory = PolymorphicJsonAdapterFactory(base.a, base.b, base.c, base.d, fallback)
                    delegate = factory
                }
                factory.create(type, annotations, moshi)
            }
            else -> {
                if (delegate == null) {
                    val labels = Collections.emptyList<String>()
                    val subtypes = Collections.emptyList<Type>()
                    // As in the home branch, the first label skips withSubtype and gets its
                    // uniqueness check here.
                    if (labels.contains("adyen")) {
                        throw IllegalArgumentException("Labels must be unique.")
                    }
                    val firstLabels = ArrayList(labels)
                    firstLabels.add("adyen")
                    val firstSubtypes = ArrayList(subtypes)
                    firstSubtypes.add(AdyenPaymentGateway::class.java)
                    // The label "null" is the literal string value of "name" and maps to
                    // ZeroPaymentGateway; "braintree" maps to PaypalPaymentGateway.
                    val base = PolymorphicJsonAdapterFactory(
                        PaymentGateway2::class.java, "name", firstLabels, firstSubtypes, null
                    )
                        .withSubtype(KlarnaPaymentGateway::class.java, "klarna")
                        .withSubtype(AfterPayPaymentGateway::class.java, "afterpay")
                        .withSubtype(ZipPaymentGateway::class.java, "zippay")
                        .withSubtype(GooglePayPaymentGateway::class.java, "googlepay")
                        .withSubtype(MelnolorCreditPaymentGateway::class.java, "credit")
                        .withSubtype(CitiPointsPaymentGateway::class.java, "citipoints")
                        .withSubtype(LatitudePaymentGateway::class.java, "latitudepay")
                        .withSubtype(CitiEppPaymentGateway::class.java, "citiepp")
                        .withSubtype(PaypalPaymentGateway::class.java, "braintree")
                        .withSubtype(ZeroPaymentGateway::class.java, "null")
                    // Unknown labels fall back to UnknownPaymentGateway.
                    val fallback = moshi.adapter<Any>(
                        UnknownPaymentGateway::class.java, JsonFailures.NO_ANNOTATIONS, null
                    )
                    // This is the same rebuild as for home modules, so unmatched "name" labels
                    // decode as UnknownPaymentGateway.
                    delegate = PolymorphicJsonAdapterFactory(base.a, base.b, base.c, base.d, fallback)
                }
                val factory = delegate
                // The block above assigns delegate whenever it was null.
                factory!!.create(type, annotations, moshi)
            }
        }
    }
}
