/*
 * Checks that the Moshi instance built by createMoshi round-trips backend JSON. Each test builds
 * an adapter for one model class, parses a fixed string and, where asserted, writes it back.
 * toJson is compared to the input by exact string equality, so the written fields, their order and
 * number forms such as 199.0 must match the constants exactly. Adding or reordering a serialized
 * model property therefore breaks these tests. The last test pins the exact JsonDataException
 * message for a missing required field.
 */
package com.norvotec.api

import com.norvotec.refactormodel.RefactorNotificationLog
import com.norvotec.refactormodel.RestCart
import com.norvotec.refactorresponse.RestProductListResponse
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The app's own Moshi (createMoshi) reads and writes the backend's product-list and cart replies. */
class MoshiProviderTest {
    private val moshi = createMoshi()

    @Test
    fun productListAndCartReadAndWriteBackTheSameJson() {
        val listAdapter = moshi.adapter(RestProductListResponse::class.java)
        val list = listAdapter.fromJson(PRODUCT_LIST)!!
        assertEquals(2, list.meta!!.count)
        // The JSON key is "objects" but the model property is products, as the error message in
        // the last test also shows.
        assertEquals(listOf("55in TV"), list.products.map { it.title })
        // A delta of 0.0 demands an exact double; 199.0 is exactly representable, so the parsed
        // value must equal it exactly.
        assertEquals(199.0, list.products.single().customersPrice, 0.0)
        assertEquals(PRODUCT_LIST, listAdapter.toJson(list))

        val cartAdapter = moshi.adapter(RestCart::class.java)
        val cart = cartAdapter.fromJson(CART)!!
        assertEquals("2000", cart.postcode)
        assertEquals(2, cart.items!!.single().quantity)
        assertEquals(CART, cartAdapter.toJson(cart))
    }

    @Test
    fun notificationLogWithoutADateReadsAndWritesBackTheSameJson() {
        val adapter = moshi.adapter(RefactorNotificationLog::class.java)
        val json = """{"title":"Your order has shipped"}"""
        // The input has no date key, and the round trip must not add one, so an absent date stays
        // absent when written.
        assertEquals(json, adapter.toJson(adapter.fromJson(json)))
    }

    @Test
    fun productListWithoutProductsFailsWithTheAdaptersError() {
        val error = assertThrows(JsonDataException::class.java) {
            moshi.adapter(RestProductListResponse::class.java).fromJson("""{"meta":{"count":0},"keywords":[]}""")
        }
        // $ is Moshi's path for the document root, so the missing 'objects' is reported at the top
        // level.
        assertEquals("Required value 'products' (JSON name 'objects') missing at $", error.message)
    }

    private companion object {
        /**
         * meta.count says 2 though objects holds one product; the test asserts each as read, which
         * shows count is taken from meta and not from the list.
         */
        const val PRODUCT_LIST = """{"meta":{"count":2,"has_next":true,"has_prev":false,"limit":1,"offset":0,"page":1},"objects":[{"id":7,"your_price":199.0,"title":"55in TV","sku":"TV-55","future_price_date":0,"in_stock":true,"fast_dispatch":false,"melnolor_club_eligible":false,"is_physical":false,"is_marketplace":false,"is_sponsored":false,"free_shipping":false,"express_post_eligible":false,"cart_limit":0,"discount":0.0,"full_price":249.0,"on_sale":false,"low_stock":false,"is_lowest_price":false,"price":199.0,"original_rrp":0.0,"tax_exempt":false,"is_international_stock":false,"qff_points":0}],"keywords":["tv"]}"""
        const val CART = """{"total":10.5,"postcode":"2000","grand_total":0.0,"insurance":false,"premium_shipping":false,"cant_ship_to_postcode":false,"has_physical_items":false,"display_extended_warranties":false,"discount_code_applicable":false,"can_undo":false,"objects":[{"pk":7,"sku":"TV-55","title":"TV","quantity":2,"price":199.0,"full_price":249.0,"your_price":199.0,"warranty":0,"tax_exempt":false,"discount":0.0,"is_physical":true,"free_shipping":true,"handling":1,"subtotal_your_price":398.0,"special_offer":false,"melnolor_first_eligible":true,"express_post_eligible":false}],"show_qff":false,"qff_promo_points":0.0,"display_imported_goods_warning":false,"k1_reward_rate":0.0}"""
    }
}
