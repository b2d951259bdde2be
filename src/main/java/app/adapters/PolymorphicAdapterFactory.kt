/*
 * Gives Moshi one polymorphic base type per instance, chosen by kind: 0 selects HomeModuleItem
 * keyed by "type", and any other value selects OrderPaymentGateway keyed by "name". The first
 * create call builds the matching PolymorphicJsonAdapterFactory with its subtypes and
 * unknown-label fallback, then stores it in delegate. Every later call forwards to that stored
 * factory. Since kind never changes after construction, the shared delegate field only ever holds
 * the factory for this instance's kind.
 */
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
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import payment.OrderPaymentGateway

/**
 * An adapter factory that delegates to a [PolymorphicJsonAdapterFactory]: kind 0 reads home
 * modules by their "type" label, any other kind reads payment gateways by their "name" label.
 */
class PolymorphicAdapterFactory constructor(val kind: Int) : JsonAdapter.Factory {
    /**
     * Null until the first create call, and it holds the built factory afterwards, so the subtype
     * table and fallback adapter are made once per instance. The fallback comes from the Moshi
     * passed to that first call, and later calls with another Moshi still reuse it.
     */
    var delegate: PolymorphicJsonAdapterFactory<*>? = null

    /**
     * Forwards to the delegate, which returns an adapter only for its own base type with no
     * qualifier annotations and null otherwise, so Moshi tries its other factories for every other
     * type.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when (kind) {
            0 -> {
                var factory = delegate
                if (factory == null) {
                    // Each withSubtype maps one label to a class, and two labels share a class
                    // here. For example, {"type":"banners"} and {"type":"most_popular"} both
                    // decode as BannerModuleItem.
                    val base = PolymorphicJsonAdapterFactory.of(HomeModuleItem::class.java, "type")
                        .withSubtype(BannerModuleItem::class.java, "most_popular")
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
                        UnknownModuleItem::class.java
                    )
                    // A "type" label with no registered subtype decodes as UnknownModuleItem.
                    factory = base.withFallbackJsonAdapter(fallback)
                    delegate = factory
                }
                factory.create(type, annotations, moshi)
            }
            else -> {
                // Same lazy build as the kind 0 branch, but it writes straight into delegate and
                // reads the field back below. The !! holds because the field was set here whenever
                // it was null.
                if (delegate == null) {
                    // Labels are matched against the string value of "name". So {"name":"null"}
                    // gives ZeroPaymentGateway and {"name":"braintree"} gives
                    // PaypalPaymentGateway.
                    val base = PolymorphicJsonAdapterFactory.of(OrderPaymentGateway::class.java, "name")
                        .withSubtype(AdyenPaymentGateway::class.java, "adyen")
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
                        UnknownPaymentGateway::class.java
                    )
                    // As for home modules, unmatched "name" labels decode as UnknownPaymentGateway.
                    delegate = base.withFallbackJsonAdapter(fallback)
                }
                val factory = delegate
                factory!!.create(type, annotations, moshi)
            }
        }
    }
}
