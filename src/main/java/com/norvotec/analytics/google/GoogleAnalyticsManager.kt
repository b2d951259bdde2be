/*
 * Wraps the Google Analytics SDK so that app code can send screen views, events and
 * enhanced-ecommerce hits through one shared tracker. getTracker creates that tracker once and
 * caches it, and every tracking method builds a hit and sends it through it. Screen names set on
 * the tracker stay in place for later hits. trackCampaignURL stores campaign parameters, which the
 * cart, checkout and purchase screen views merge in later. Overloaded converters turn cart, order
 * and product models into SDK Product objects and drop items without an id, and the companion's
 * getInstance keeps one manager and refreshes its user id on every call.
 */
package com.norvotec.analytics.google

import android.app.Application
import android.content.pm.PackageManager
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.android.gms.analytics.ecommerce.Promotion
import com.melnolor.common.errors.Errors
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorCartItem
import com.norvotec.refactormodel.RefactorLightProduct
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.OrderItem
import com.norvotec.refactormodel.RefactorOrderWarranty
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestCart

/**
 * Holds one tracker per TrackerName plus the last campaign parameters; all hits go through
 * getTracker(APP_TRACKER).
 */
class GoogleAnalyticsManager(private val mContext: Application) {
    /**
     * Filled only inside the synchronized getTracker, so concurrent first calls do not build two
     * trackers.
     */
    private val trackers = HashMap<TrackerName, Tracker>()
    /**
     * Keys are Measurement Protocol parameter names (&cn campaign, &cs source, &cm medium, &ck
     * term, &cc content, plus click ids); the map is replaced by each trackCampaignURL call and
     * read by both getScreenViewBuilder overloads.
     */
    private val campaignOpenFrom: MutableMap<String, String> = HashMap()

    /** The campaign parameters kept from the last campaign open (see trackCampaignURL). */
    val params: MutableMap<String, String> get() = campaignOpenFrom

    /**
     * Records an app open from a campaign: only non-null arguments become parameters, and they are
     * sent at once on a "Home" screen view and also kept for later checkout and purchase hits.
     */
    fun trackCampaignURL(campaign: String?, source: String?, medium: String?, term: String?, content: String?, gclid: String?, dclid: String?) {
        val tracker = getTracker(TrackerName.APP_TRACKER)
        tracker.setScreenName("Home")
        // Clearing first keeps a parameter from an earlier campaign from surviving when the new
        // link lacks it, e.g. a prior &gclid when the new call passes gclid = null.
        campaignOpenFrom.clear()

        campaign?.let { campaignOpenFrom["&cn"] = it }
        source?.let { campaignOpenFrom["&cs"] = it }
        medium?.let { campaignOpenFrom["&cm"] = it }
        term?.let { campaignOpenFrom["&ck"] = it }
        content?.let { campaignOpenFrom["&cc"] = it }
        gclid?.let { campaignOpenFrom["&gclid"] = it }
        dclid?.let { campaignOpenFrom["&dclid"] = it }

        tracker.send(HitBuilders.ScreenViewBuilder()
                .setAll(campaignOpenFrom)
                .build())
    }


    /**
     * Lazily builds and caches the tracker for the given name; later calls return the cached
     * instance.
     */
    @Synchronized
    fun getTracker(trackerName: TrackerName): Tracker {
        if (!trackers.containsKey(trackerName)) {
            val analytics = GoogleAnalytics.getInstance(mContext)

            when (trackerName) {
                TrackerName.APP_TRACKER -> {
                    val tracker = AppConfiguration.getTracker(analytics)
                    // Advertising ID collection is switched on once, when the tracker is first
                    // created, and so covers every hit it sends.
                    tracker.enableAdvertisingIdCollection(true)
                    trackers[trackerName] = tracker
                }
            }
        }
        // The !! depends on the branch above having stored a tracker for this name; a name with no
        // branch would throw here.
        return trackers[trackerName]!!
    }

    /**
     * The screen name is set on the tracker rather than on the hit, so it also labels later hits
     * until another method sets a new one.
     */
    fun trackScreen(screenName: String) {
        Errors.log("GA screen: $screenName")
        val tracker = getTracker(TrackerName.APP_TRACKER)
        tracker.setScreenName(screenName)
        tracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    /**
     * A null label is sent as an empty string rather than left unset.
     */
    fun trackEvent(category: String, action: String, label: String?) {
        Errors.log("GA event category: $category, action: $action, label: $label")
        getTracker(TrackerName.APP_TRACKER).send(HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label ?: "").build())
    }

    fun trackScreenView(screenName: String) = trackScreen(screenName)

    /**
     * Resolves to the two-argument trackEvent, so the hit carries no label at all.
     */
    fun trackAction(category: String, action: String) = trackEvent(category, action)

    fun trackLabeledEvent(screenName: String, action: String, label: String?) = trackEvent(screenName, action, label)

    /**
     * Resolves to the four-argument trackEvent, which adds a numeric value.
     */
    fun trackEventWithValue(category: String, action: String, label: String?, value: Int) = trackEvent(category, action, label, value)

    enum class TrackerName {
        APP_TRACKER
    }

    /**
     * Same as the labelled overload but sets no label; unlike trackEvent with a value, it also
     * writes a log line.
     */
    fun trackEvent(category: String, action: String) {
        Errors.log("GA event category: $category, action: $action")
        getTracker(TrackerName.APP_TRACKER).send(HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action).build())
    }

    /**
     * The action is "Express Checkout" when express is true and "Cart Checkout" otherwise;
     * location becomes the label, or "" when null.
     */
    fun trackCheckout(express: Boolean, location: String?) {
        getTracker(TrackerName.APP_TRACKER).send(HitBuilders.EventBuilder()
                .setCategory("Checkout")
                .setAction(if (express) "Express Checkout" else "Cart Checkout")
                .setLabel(location ?: "").build())
    }

    /**
     * Setting &uid on the tracker attaches the id to every later hit; getInstance calls this when
     * the current customer has an externalId.
     */
    private fun addUserId(userId: String?) {
        getTracker(TrackerName.APP_TRACKER).set("&uid", userId)
    }

    /**
     * Overwrites the user id with an empty string so that later hits are not tied to the previous
     * customer.
     */
    private fun removeUserId() {
        getTracker(TrackerName.APP_TRACKER).set("&uid", "")
    }

    /**
     * The Int value is widened to Long because the SDK's setValue takes a Long.
     */
    fun trackEvent(category: String, action: String, label: String?, value: Int) {
        getTracker(TrackerName.APP_TRACKER).send(HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label ?: "")
                .setValue(value.toLong()).build())
    }

    fun trackEncounterEmailTwoFactorAuth() {
        getTracker(TrackerName.APP_TRACKER).send(HitBuilders.EventBuilder()
                .setCategory("Two Factor Auth")
                .setAction("encounter_email_fa").build())
    }

    fun trackTwoFactorAuthValidationPassed() {
        getTracker(TrackerName.APP_TRACKER).send(HitBuilders.EventBuilder()
                .setCategory("Two Factor Auth")
                .setAction("two_fa_validation_passed").build())
    }

    /**
     * times goes into the label through a string template, so 3 gives "times=3" and null gives
     * "times=null".
     */
    fun trackTwoFactorAuthValidationFailed(times: String?) {
        getTracker(TrackerName.APP_TRACKER).send(HitBuilders.EventBuilder()
                .setCategory("Two Factor Auth")
                .setAction("two_fa_validation_failed")
                .setLabel("times=$times").build())
    }

    fun trackTwoFactorAuthValidationLocked() {
        getTracker(TrackerName.APP_TRACKER).send(HitBuilders.EventBuilder()
                .setCategory("Two Factor Auth")
                .setAction("two_fa_validation_failed_and_locked").build())
    }

    /**
     * The label is built from the nullable title, so a null product or title yields "tapped null".
     * The product is attached only when it has an id, and "Product Detail" stays set as the
     * tracker's screen name afterwards.
     */
    fun trackTappedRecommendedUpsell(product: RefactorProduct?) {
        val ecommerceProduct = getEcommerceProduct(product)
        val builder = HitBuilders.EventBuilder()
                .setCategory("Product Detail")
                .setAction("Tapped Recommended Upsell")
                .setLabel("tapped ${product?.title}")
        if (ecommerceProduct != null) builder.addProduct(ecommerceProduct)
        val tracker = getTracker(TrackerName.APP_TRACKER)
        tracker.setScreenName("Product Detail")
        tracker.send(builder.build())
    }

    fun trackTappedTrendingUpsell(product: RefactorLightProduct?) {
        val ecommerceProduct = getEcommerceProduct(product)
        val builder = HitBuilders.EventBuilder()
                .setCategory("Product Detail")
                .setAction("Tapped Trending Upsell")
                .setLabel("tapped ${product?.title}")
        if (ecommerceProduct != null) builder.addProduct(ecommerceProduct)
        val tracker = getTracker(TrackerName.APP_TRACKER)
        tracker.setScreenName("Product Detail")
        tracker.send(builder.build())
    }

    /**
     * Each converted product is added as an impression in a list named after screenName; products
     * without an id are skipped, and a null or empty list sends an event with no impressions.
     */
    fun trackUpsellImpressions(screenName: String?, label: String?, products: ArrayList<RefactorProduct>?) {
        val ecommerceProducts = getEcommerceProductsFromProducts(products)
        val builder = HitBuilders.EventBuilder()
                .setCategory("Product Detail")
                .setAction("Recommended Upsell Impression")
                .setLabel(label ?: "")
        for (p in ecommerceProducts) {
            builder.addImpression(p, screenName ?: "")
        }
        val tracker = getTracker(TrackerName.APP_TRACKER)
        tracker.setScreenName(screenName ?: "")
        tracker.send(builder.build())
    }

    /**
     * The banner slug serves as both promotion id and name, the type as creative and label, and
     * the Int position is sent as text, e.g. 3 becomes "3". The tracker's screen name is left
     * unchanged.
     */
    fun trackBannerClick(banner: RestBanner?, type: String?, position: Int) {
        val promo = Promotion()
        promo.setId(banner?.slug ?: "")
        promo.setCreative(type ?: "")
        promo.setName(banner?.slug ?: "")
        promo.setPosition("" + position)
        val builder = HitBuilders.EventBuilder().setAction("click").setCategory("HomePage").setLabel(type
                ?: "").addPromotion(promo) as HitBuilders.EventBuilder
        val tracker = getTracker(TrackerName.APP_TRACKER)
        tracker.send(builder.build())
    }

    /**
     * Sends the same category and action as trackUpsellImpressions, but takes the lighter product
     * model, so those impressions carry only custom dimension 2.
     */
    fun trackTrendingUpsellImpressions(screenName: String?, label: String?, products: List<RefactorLightProduct>?) {
        val ecommerceProducts = getEcommerceProductsFromLightProducts(products)
        val builder = HitBuilders.EventBuilder()
                .setCategory("Product Detail")
                .setAction("Recommended Upsell Impression")
                .setLabel(label ?: "")
        for (p in ecommerceProducts) {
            builder.addImpression(p, screenName ?: "")
        }
        val tracker = getTracker(TrackerName.APP_TRACKER)
        tracker.setScreenName(screenName ?: "")
        tracker.send(builder.build())
    }

    /**
     * Converts the product first; if it has no id, the action is still sent without a product.
     */
    private fun trackProductAction(screenName: String, product: RefactorProduct?, productAction: ProductAction) {
        trackProductAction(screenName, productAction, getEcommerceProduct(product))
    }

    /**
     * Sends an ecommerce action as a screen view, with the product when there is one, under the
     * given screen name; campaign parameters are not merged here.
     */
    private fun trackProductAction(screenName: String, productAction: ProductAction, ecommerceProduct: Product?) {
        // Build and send a screen view.
        val builder = HitBuilders.ScreenViewBuilder()
        if (ecommerceProduct != null) builder.addProduct(ecommerceProduct)
        builder.setProductAction(productAction)
        val tracker = getTracker(TrackerName.APP_TRACKER)

        // Set screen name.
        tracker.setScreenName(screenName)
        tracker.send(builder.build())
    }

    fun trackProductClick(screenName: String, product: RefactorProduct?) {
        trackProductAction(screenName, product, ProductAction(ProductAction.ACTION_CLICK))
    }

    fun trackProductAdd(screenName: String, product: RefactorProduct?) {
        trackProductAction(screenName, product, ProductAction(ProductAction.ACTION_ADD))
    }

    fun trackProductRemove(screenName: String, cartItem: RefactorCartItem?) {
        trackProductAction(screenName, ProductAction(ProductAction.ACTION_REMOVE), getEcommerceProduct(cartItem))
    }

    /**
     * Sends checkout step 1 for the cart, with every cart item that has a productId and the stored
     * campaign parameters, under screen name "cart".
     */
    fun trackViewCart(cart: RestCart?) {
        // Begin the checkout.
        val action = ProductAction(ProductAction.ACTION_CHECKOUT)
        action.setCheckoutStep(1)
        val builder = getScreenViewBuilder(cart, action)

        // Send the checkout data.
        val tracker = getTracker(TrackerName.APP_TRACKER)

        tracker.setScreenName("cart")
        tracker.send(builder.build())
    }

    /**
     * The screen name carries the step number, e.g. step 2 gives "checkoutStep2"; a checkout
     * option is attached only when one is given.
     */
    fun trackCheckoutStep(step: Int, order: RefactorOrder?, option: String?) {
        val action = ProductAction(ProductAction.ACTION_CHECKOUT)
        action.setCheckoutStep(step)
        if (option != null) action.setCheckoutOptions(option)
        val builder = getScreenViewBuilder(order, action)
        val tracker = getTracker(TrackerName.APP_TRACKER)
        tracker.setScreenName("checkoutStep$step")
        tracker.send(builder.build())
    }

    fun trackPurchase(finalisedOrder: RefactorOrder) {
        // If the package lookup fails, the error is recorded and version becomes null, so the
        // affiliation reads "Storefront Android App UNKNOWN".
        val version = try { mContext.packageManager.getPackageInfo(mContext.packageName, 0)} catch (e: PackageManager.NameNotFoundException) {Errors._recordError(e); null}?.versionName
        val utmSource = "Storefront Android App " + (version ?: "UNKNOWN")

        // Build an Action and add Transaction Data.
        val action = ProductAction(ProductAction.ACTION_PURCHASE)
        // Shipping is the sum of the three shipping charges, e.g. 5.0 standard + 0.0 premium +
        // 10.0 express gives 15.0.
        action.setTransactionId(finalisedOrder.data.orderCode)
                .setTransactionAffiliation(utmSource)
                .setTransactionRevenue(finalisedOrder.data.total)
                .setTransactionTax(finalisedOrder.data.taxTotal)
                .setTransactionShipping(finalisedOrder.data.run { shipping + premiumShipping + expressShipping })


        // Add purchased Products to the Action.
        val builder = getScreenViewBuilder(finalisedOrder, action)

        // Insurance is reported as a separate Freight Protection product, and only when its amount
        // is above zero.
        if (finalisedOrder.data.insurance > 0) {
            builder.addProduct(getFreightProtectionProduct(finalisedOrder.data.insurance))
        }
        // Send the purchase data.
        val tracker = getTracker(TrackerName.APP_TRACKER)
        tracker.setScreenName("transaction")
        tracker.send(builder.build())
    }

    /**
     * Builds a screen view holding the cart's products, the optional action and the stored
     * campaign parameters.
     */
    private fun getScreenViewBuilder(cart: RestCart?, productAction: ProductAction?): HitBuilders.ScreenViewBuilder {
        val products = getEcommerceProducts(cart)
        // add to order.
        val builder = HitBuilders.ScreenViewBuilder()
        if (productAction != null) builder.setProductAction(productAction)
        for (product in products) builder.addProduct(product)
        builder.setAll(campaignOpenFrom)
        return builder
    }

    /**
     * Adds the order items first and then the warranties taken from lineItemsWithBundles; line
     * items whose warranty is null are dropped by mapNotNull.
     */
    private fun getScreenViewBuilder(order: RefactorOrder?, productAction: ProductAction?): HitBuilders.ScreenViewBuilder {

        val products: List<Product> = getEcommerceProducts(order?.data?.orderItems)
        val warrantyProducts: List<Product> = getWarrantyProducts(order?.data?.lineItemsWithBundles?.mapNotNull { it.warranty })

        // add to order.
        val builder = HitBuilders.ScreenViewBuilder()
        for (product in products) {
            builder.addProduct(product)
        }

        for (warrantyProduct in warrantyProducts) {
            builder.addProduct(warrantyProduct)
        }
        builder.setProductAction(productAction)
        builder.setAll(campaignOpenFrom)
        return builder
    }

    /**
     * Uses the fixed id "FP" and quantity 1, with the order's insurance amount as the price.
     */
    private fun getFreightProtectionProduct(price: Double): Product {
        return Product()
                .setId("FP")
                .setName("Freight Protection")
                .setCategory("Freight Protection")
                .setQuantity(1)
                .setPrice(price)
    }

    /**
     * The numeric warranty id is sent as text, a null description as "", and the price is
     * converted to Double for the SDK.
     */
    private fun getWarrantyProduct(ow: RefactorOrderWarranty): Product {
        return Product()
                .setId(ow.id.toString())
                .setName(ow.description ?: "")
                .setCategory("Warranty")
                .setQuantity(ow.quantity)
                .setPrice(ow.price.toDouble())
    }

    /**
     * Only warranties priced above zero are reported; a null list gives an empty result.
     */
    private fun getWarrantyProducts(warranties: List<RefactorOrderWarranty>?): List<Product> {
        val products = ArrayList<Product>()

        if (warranties != null) {
            for (warranty in warranties) {
                if (warranty.price > 0) {
                    val product = getWarrantyProduct(warranty)
                    products.add(product)
                }
            }
        }

        return products
    }

    /**
     * Returns null when either the product or its id is null, so callers skip it. Custom dimension
     * 1 holds the SKU and dimension 2 the slug.
     */
    private fun getEcommerceProduct(product: RefactorProduct?): Product? {
        if (product?.id == null) return null
        return Product()
                .setId(product.id.toString())
                .setName(product.title ?: "")
                .setBrand(product.brand ?: "")
                .setCustomDimension(1, product.prodSku ?: "")
                .setCustomDimension(2, product.slug ?: "")
    }

    /**
     * The light model fills custom dimension 2 (its urlSlug) but not dimension 1.
     */
    private fun getEcommerceProduct(product: RefactorLightProduct?): Product? {
        if (product?.id == null) return null
        val ecommerceProduct = Product()
                .setId(product.id.toString())
                .setName(product.title ?: "")
                .setBrand(product.brand ?: "")
        ecommerceProduct.setCustomDimension(2, product.urlSlug ?: "")
        return ecommerceProduct
    }

    /**
     * This is the only converter that sets category, quantity and price, which the purchase and
     * checkout hits need.
     */
    private fun getEcommerceProduct(orderItem: OrderItem?): Product? {
        if (orderItem?.productId == null) return null
        return Product()
                .setId(orderItem.productId.toString())
                .setName(orderItem.description ?: "")
                .setCategory(orderItem.category ?: "")
                .setQuantity(orderItem.quantity)
                .setPrice(orderItem.price)
                .setBrand(orderItem.brand ?: "")
                .setCustomDimension(1, orderItem.sku ?: "")
    }

    /**
     * Dimension 2 is the last segment of the item URL once trailing slashes are removed, e.g.
     * "/p/blue-chair/" gives "blue-chair"; a null url gives "".
     */
    private fun getEcommerceProduct(product: RefactorCartItem?): Product? {
        if (product?.productId == null) return null
        return Product()
                .setId(product.productId.toString())
                .setName(product.title ?: "")
                .setBrand(product.brand ?: "")
                .setCustomDimension(1, product.sku ?: "")
                .setCustomDimension(2, product.url?.trimEnd('/')?.substringAfterLast('/') ?: "")
    }

    /**
     * Converts each order item and skips those with a null productId; a null list gives an empty
     * list.
     */
    private fun getEcommerceProducts(orderItems: List<OrderItem>?): List<Product> {
        val products = ArrayList<Product>()

        if (orderItems != null) {
            for (orderItem in orderItems) {
                val product = getEcommerceProduct(orderItem)
                if (product != null) products.add(product)
            }
        }

        return products
    }

    private fun getEcommerceProducts(cart: RestCart?): List<Product> {
        val products = ArrayList<Product>()

        // Both a null cart and a cart with null items give an empty list.
        if (cart != null && cart.items != null) {
            for (cartItem in cart.items!!) {
                val product = getEcommerceProduct(cartItem)
                if (product != null) products.add(product)
            }
        }

        return products
    }

    /**
     * Keeps only products with a non-null id, in their original order.
     */
    private fun getEcommerceProductsFromProducts(products: ArrayList<RefactorProduct>?): ArrayList<Product> {
        val ecommerceProducts = ArrayList<Product>()

        if (products != null) {
            for (product in products) {
                val ecommerceProduct = getEcommerceProduct(product)
                if (ecommerceProduct != null) ecommerceProducts.add(ecommerceProduct)
            }
        }

        return ecommerceProducts
    }

    /**
     * Same filtering as getEcommerceProductsFromProducts, applied to the light product model.
     */
    private fun getEcommerceProductsFromLightProducts(products: List<RefactorLightProduct>?): List<Product> {
        val ecommerceProducts = ArrayList<Product>()

        if (products != null) {
            for (product in products) {
                val ecommerceProduct = getEcommerceProduct(product)
                if (ecommerceProduct != null) ecommerceProducts.add(ecommerceProduct)
            }
        }

        return ecommerceProducts
    }

    companion object {
        /**
         * Must be assigned before the first getInstance call; otherwise reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Application
        private var savedGoogleAnalyticsManager: GoogleAnalyticsManager? = null

        /**
         * Creates the manager on the first call and reuses it afterwards. Every call re-applies
         * the current customer's externalId, or clears the user id, so a login or logout takes
         * effect on the next call.
         */
        fun getInstance(): GoogleAnalyticsManager {
            val gam = savedGoogleAnalyticsManager ?: GoogleAnalyticsManager(appContext)
            val currentUser = CustomerManager.customer
            if (currentUser?.externalId != null) gam.addUserId(currentUser.externalId) else gam.removeUserId()
            savedGoogleAnalyticsManager = gam
            return gam
        }
    }

}

/** The name most analytics wrappers use for the same Google Analytics manager. */
typealias GoogleAnalyticsTracker = GoogleAnalyticsManager
