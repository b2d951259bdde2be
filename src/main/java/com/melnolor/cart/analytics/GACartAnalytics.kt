/*
 * Sends cart analytics through a GoogleAnalyticsTracker. trackCartPage reports a "Cart" screen
 * view. trackCart runs trackCheckout, which labels a t_2 with "checkout" and turns each cart item
 * that has an id into an `a` carrying its id, name, brand, SKU and page. It attaches these to an
 * e_2 event along with any custom dimensions, calls c("cart") on the app tracker, then passes it
 * the event's i() output.
 */
package com.melnolor.cart.analytics

import androidx.compose.ui.input.pointer.t_2
import com.getbouncer.cardscan.base.k_2
import com.norvotec.analytics.google.GoogleAnalyticsManager.TrackerName
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import com.norvotec.refactormodel.RestCart
import q4.e_2
import q4.g_2
import r4.a

class GACartAnalytics
    constructor(val analyticsManager: GoogleAnalyticsTracker) : CartAnalytics {
        fun onVisibilityChanged(isVisible: Boolean?) {
        }

        fun onCountChanged(count: Int?) {
        }

        fun onCartEmpty() {
        }

        fun onDismissed() {
        }

        fun onError(message: String) {
        }

        fun onQuantityChanged(quant: Int?) {
        }

        fun onToggle(isOpen: Boolean) {
        }

        fun onCouponApplied(couponCode: String?) {
        }

        fun onEvent(
            category: String,
            action: String,
        ) {
        }

        fun onLoadingChanged(isLoading: Boolean) {}

        override fun trackCartPage() {
            analyticsManager.trackScreenView("Cart")
        }

        override fun trackCart(cart: RestCart) {
            trackCheckout(false, cart)
        }

        fun trackCheckout(
            skuOnly: Boolean,
            cart: RestCart,
        ) {
            // When skuOnly is true, a "Cart" screen view is also sent before the event; trackCart
            // always passes false.
            if (skuOnly) {
                analyticsManager.trackScreenView("Cart")
            }
            val builder: t_2 = t_2("checkout")
            builder.b("&cos", "1")
            val hits = mutableListOf<a>()
            // A null items list sends an event with no products; null items, or items without an
            // id, leave product null and are skipped.
            cart.items?.forEach {
                var product: a? = null
                if (it?.id != null) {
                    product = a()
                    product.c("id", it.id.toString())
                    product.c("nm", it.name.orEmpty())
                    product.c("br", it.brand.orEmpty())
                    product.a(1, it.sku.orEmpty())
                    // Last path segment of the item's URL
                    val page = it.url.orEmpty().split("/").let {
                        try {
                            // This takes the segment after the last slash, so "shop/shoes/runner"
                            // gives "runner"; an empty URL or a trailing slash gives an empty
                            // page.
                            return@let it[it.size - 1]
                        } catch (ae: IndexOutOfBoundsException) {
                            ae.printStackTrace()
                        }
                        return@let ""
                    }
                    product.a(2, page)
                }
                product?.let { hits.add(it) }
            }
            val event: k_2 = e_2()
            event.b = builder
            hits.forEach { event.e(it) }
            analyticsManager.customDimensions?.let { (event.a as MutableMap<Any?, Any?>).putAll(HashMap(it)) }
            // Send on the event to the tracker
            val appTracker: g_2 = analyticsManager.getTracker(TrackerName.APP_TRACKER)
            appTracker.c("cart")
            appTracker.a(event.i())
        }
    }
