/*
 * Turns an order response into a RefactorOrder for Moshi. The whole JSON value is read as nested
 * maps and lists. Customer, total and flag fields are pulled from its "data" object with defaults,
 * and the first error text found is kept. Line items are first indexed by id into lookup maps,
 * which then fill brand, image, supplier, price and discount on each parsed order item. Nested
 * objects are turned back into JSON text with Gson and parsed by the four injected adapters. A
 * JSON null body, a missing "data" object or a missing "order_code" yields null.
 */
package com.norvotec.refactormodel

import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Instrumented
class RefactorOrderAdapter(
    val warrantyAdapter: com.squareup.moshi.JsonAdapter<RefactorOrderWarranty>,
    val itemAdapter: com.squareup.moshi.JsonAdapter<RefactorOrderItem>,
    val paymentAdapter: com.squareup.moshi.JsonAdapter<RefactorPayment>,
    val gatewayAdapter: com.squareup.moshi.JsonAdapter<RefactorPaymentGateway>
) : com.squareup.moshi.JsonAdapter<RefactorOrder>() {

    @ToJson
    override fun toJson(writer: com.squareup.moshi.JsonWriter, orderDate: RefactorOrder?) {}

    @FromJson
    override fun fromJson(reader: com.squareup.moshi.JsonReader): RefactorOrder? {
        val gson = com.google.gson.Gson()
        // A JSON null returns null here; a top-level array or scalar makes this cast throw
        // instead.
        val json = reader.readJsonValue() as Map<String, Any>? ?: return null

        val data = json["data"] as? Map<String, Any> ?: return null

        // Raw fields from JSON
        val supplierNames = mutableMapOf<Int, String>()
        val brands = mutableMapOf<Int, String>()
        val images = mutableMapOf<Int, String>()
        val warranties = mutableListOf<RefactorOrderWarranty>()
        val discounts = mutableMapOf<Int, Double>()
        val discountDescriptions = mutableMapOf<Int, String>()
        val prices = mutableMapOf<Int, Double>()


        val fullName = data["full_name"] as? String
        val customerPhone = data["phone"] as? String
        val email = data["email"] as? String
        val address = data["address"] as? String
        val address2 = data["address2"] as? String
        val postcode = data["address_postcode"] as? String
        val city = data["address_suburb"] as? String
        val province = data["address_state"] as? String
        val country = data["address_country"] as? String ?: "Australia"
        // readJsonValue yields every JSON number as Double, so these casts match numeric fields; a
        // missing or non-number field becomes 0.0.
        val totalAmount = data["total_paid"] as? Double ?: 0.0
        val subTotal = data["total"] as? Double ?: 0.0
        val itemsTotal = data["items_total"] as? Double ?: 0.0
        val value = data["insurance"] as? Double ?: 0.0
        val tax = data["tax_total"] as? Double ?: 0.0
        val paymentMethod = data["state"] as? String
        val isMobile = data["is_mobile"] as? Boolean ?: false
        val billingCompanyName = data["company_name"] as? String
        val store = data["store"] as? String
        val customerDateOfBirth = data["customer_date_of_birth"] as? String ?: ""
        val hasAgeCheck = data["has_age_check"] as? Boolean ?: false
        val melnolorFirstSavings = data["melnolor_first_savings"] as? Double ?: 0.0
        val hasSubscriptions = data["has_subscriptions"] as? Boolean ?: false

        val melnolorRewardCreditValue = data["melnolor_reward_credit_value"] as? Double ?: 0.0
        val melnolorRewardEligible = data["melnolor_reward_eligible"] as? Boolean ?: false


        // Error text comes from the first non-empty source in this order: "error", then the
        // "errors" strings joined by newlines (["a","b"] gives "a\nb"), then the "message" field
        // of each "messages" object.
        var errorMsg = json["error"] as? String
        if (errorMsg.isNullOrEmpty()) {
            val errors = json["errors"] as? List<*>
            errorMsg = errors?.map { it as? String }?.joinToString("\n")
            // An empty "errors" list joins to "", which also falls through to "messages".
            if(errorMsg.isNullOrEmpty()) {
                val messages = json["messages"] as? List<*>
                if (!messages.isNullOrEmpty()) {
                    errorMsg = messages.
                    map {
                        // safe cast inside the loop, non-map items give null
                        (it as? Map<*, *>)?.get("message") as? String
                    }.joinToString("\n")
                }
            }
        }

        // These lookup maps are keyed by line item id and are matched later against each order
        // item's productId, so both must use the same id.
        val lineItemsWithBundles = data["line_items_with_bundles"] as? List<*>

        lineItemsWithBundles?.forEach {
            val lineItem = it as? Map<*, *> ?: return@forEach
            // Entries without a numeric id are skipped; 7.0 becomes 7. A repeated id overwrites
            // the earlier entry in every map.
            val id = (lineItem["id"] as? Number)?.toInt() ?: return@forEach
            val supplierName = lineItem["supplier_name"] as? String ?: ""
            val brand = lineItem["brand"] as? String ?: ""
            val image = lineItem["image"] as? String ?: ""
            val discount = lineItem["discount"] as? Double
            val discountDescription = lineItem["discount_description"] as? String

            supplierNames[id] = supplierName
            brands[id] = brand
            images[id] = image
            // A missing price is stored as 0.0, so any product listed here gets that price rather
            // than the order item's own price.
            prices[id] = lineItem["price"] as? Double ?: 0.0
            discount?.let { discounts[id] = it }
            discountDescription?.let { discountDescriptions[id] = it }

            (lineItem["warranty"] as? Map<*, *>)?.let { warranty ->
                val json = GsonInstrumentation.toJson(gson, warranty)
                // The parsed warranty's description gets the line item's description appended
                // after a space before it is collected.
                warrantyAdapter.fromJson( json)?.let { warranty ->
                    warranty.description = warranty.description + " " + lineItem["description"]
                    warranties += warranty
                }
            }
        }

        val orderItems = (data["order_items"] as? List<*>)
            ?.mapNotNull { item ->
                val json = GsonInstrumentation.toJson(gson, item as? Map<*, *>)
                itemAdapter.fromJson(json)?.let { orderItem ->

                    val productId = orderItem.productId

                    // Products absent from the line items get "No Brand" and keep the order item's
                    // own image and price, while supplier and discount stay null.
                    val brand = brands[productId] ?: "No Brand"
                    val supplier = supplierNames[productId]
                    val image = images[productId] ?: orderItem.image
                    val discount = discounts[productId]
                    val discountDescription = discountDescriptions[productId]
                    val price = prices[productId] ?: orderItem.price


                    orderItem.copy(
                        brand = brand,
                        image = image,
                        supplierName = supplier,
                        lineItemPrice = price,
                        priceDiscount = discount,
                        priceDiscountDescription = discountDescription
                    )
                }
            }.orEmpty()

        // Direct values
        val orderCode = data["order_code"] as? String ?: return null
        val ipAddress = data["ip_address"] as? String
        val mobile = data["mobile"] as? String
        val shipping = data["shipping"] as? Double
        val expressShipping = data["express_shipping"] as? Double
        val premiumShipping = data["premium_shipping"] as? Double

        // Nested objects
        val payments = ((data["payments"] as? List<Any?>)?.mapNotNull {
            val json = GsonInstrumentation.toJson(gson, it)
            paymentAdapter.fromJson(json)
        }.orEmpty())

        // Gateways are read from the top-level object, not from "data" like the other nested
        // lists.
        val gateways = (json["gateways"] as? List<Any?>)?.mapNotNull {
            val json = GsonInstrumentation.toJson(gson, it)
            gatewayAdapter.fromJson(json)
        }.orEmpty()

        // Each discount is a [code, value] pair, so ["SAVE10", 10] becomes Coupon("SAVE10", 10.0).
        // Shorter lists or wrong types are dropped, and extra elements are ignored.
        val discountCoupons = (data["discounts"] as? List<*> ?: emptyList<Any>())
            .mapNotNull { discount ->
                if (discount is List<*> && discount.size >= 2) {
                    val couponCode = discount[0]
                    val couponValue = discount[1]

                    if (couponCode is String && couponValue is Number) {
                        Coupon(couponCode, couponValue.toDouble())
                    } else null
                } else null
            }

        // totalAmount takes "total" while totalPaid takes "total_paid". The unnamed null fills, by
        // position, the parameter after premiumShipping.
        return RefactorOrder(
            fullName = fullName,
            customerPhone = customerPhone,
            email = email,
            address = address,
            address2 = address2,
            postcode = postcode,
            city = city,
            province = province,
            country = country,
            totalAmount = subTotal,
            value = value,
            tax = tax,
            paymentMethod = paymentMethod,
            billingCompanyName = billingCompanyName,
            orderItems = orderItems,
            orderCode = orderCode,
            discounts = discountCoupons,
            shipping = shipping,
            expressShipping = expressShipping,
            premiumShipping = premiumShipping,
            null,
            brands = brands,
            warranties = warranties,
            gateways = gateways,
            totalPaid = totalAmount,
            customerDateOfBirth = customerDateOfBirth,
            hasAgeCheck = hasAgeCheck,
            melnolorFirstSavings = melnolorFirstSavings,
            itemsTotal = itemsTotal,
            isMobile = isMobile,
            hasSubscriptions = hasSubscriptions,
            store = store,
            ipAddress = ipAddress,
            mobile = mobile,
            payments = payments,
            melnolorRewardCreditValue = melnolorRewardCreditValue,
            melnolorRewardEligible = melnolorRewardEligible,
            errorMessage = errorMsg
        )
    }
}
