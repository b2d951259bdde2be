/*
 * Converts OrderData to and from a JSON object whose keys, a mix of snake_case and camelCase, are
 * listed in options. A key's position in options is also its when-branch in fromJson and the bit
 * it clears in mask0, so these three must stay in line with the constructor's parameter order.
 * fromJson reads keys in any order into locals. When every optional key was seen, it calls the
 * primary constructor. Otherwise it calls a defaults constructor that it looks up by reflection
 * and caches in constructorRef. toJson writes all 32 keys in options order through the same shared
 * per-type adapters.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.adapter.OrderDiscount
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * The Moshi instance is used only to build the field adapters below and is not kept as a property.
 */
class OrderDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderData>() {
  /**
   * Order matters here. selectName returns the position of the matched key, so order_code is 0 and
   * can_ship_to_pobox is 31, and those numbers drive both the when branches and the mask bits in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_code", "address", "address2", "address_suburb",
      "full_name", "address_postcode", "address_state", "address_country", "company_name", "phone",
      "email", "looks_like_po_box", "total", "total_paid", "itemsTotal", "insurance", "tax_total",
      "state", "order_items", "line_items_with_bundles", "payments", "shipping",
      "customer_date_of_birth", "has_age_check", "premium_shipping", "express_shipping", "discounts",
      "melnolor_reward_credit_value", "melnolor_reward_eligible", "melnolor_first_savings", "hasSubscriptions",
      "can_ship_to_pobox")

  /**
   * This adapter is typed as a non-null String, and fromJson treats a null result for order_code
   * as an error instead of storing it.
   */
  private val orderCodeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "orderCode")

  /**
   * The twelve nullable String properties share this adapter, and the last argument only names the
   * property in error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "address")

  /**
   * Because of the NullToEmptyString qualifier, Moshi supplies the adapter registered for that
   * annotation instead of the plain String one.
   */
  private val looksLikePoBoxAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      setOf(NullToEmptyString()), "looksLikePoBox")

  /**
   * This adapter is requested for the primitive double type under NullToZeroDouble, and it serves
   * all ten Double properties.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      setOf(NullToZeroDouble()), "total")

  /**
   * Types.newParameterizedType builds List<OrderItem> so Moshi can find an element adapter, and
   * the list itself may be null.
   */
  private val orderItemsAdapter: JsonAdapter<List<OrderItem>?> =
      moshi.adapter<List<OrderItem>?>(Types.newParameterizedType(List::class.java, OrderItem::class.java),
      emptySet(), "orderItems")

  private val lineItemsWithBundlesAdapter: JsonAdapter<List<OrderLineItemWithBundle>?> =
      moshi.adapter<List<OrderLineItemWithBundle>?>(Types.newParameterizedType(List::class.java,
      OrderLineItemWithBundle::class.java), emptySet(), "lineItemsWithBundles")

  private val paymentsAdapter: JsonAdapter<List<RefactorPayment>?> =
      moshi.adapter<List<RefactorPayment>?>(Types.newParameterizedType(List::class.java,
      RefactorPayment::class.java), emptySet(), "payments")

  /**
   * The four Boolean properties share this adapter, which is registered under the
   * NullToFalseBoolean qualifier.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      setOf(NullToFalseBoolean()), "hasAgeCheck")

  private val discountsAdapter: JsonAdapter<List<OrderDiscount>?> =
      moshi.adapter<List<OrderDiscount>?>(Types.newParameterizedType(List::class.java,
      OrderDiscount::class.java), emptySet(), "discounts")

  @Volatile
  private var constructorRef: Constructor<OrderData>? = null

  /**
   * Throws if order_code is absent or null, or if a non-nullable property's adapter returns null
   * for a key that is present.
   */
  override fun fromJson(reader: JsonReader): OrderData {
    var orderCode: String? = null
    var address: String? = null
    var address2: String? = null
    var address_suburb: String? = null
    var full_name: String? = null
    var address_postcode: String? = null
    var address_state: String? = null
    var address_country: String? = null
    var company_name: String? = null
    var phone: String? = null
    var email: String? = null
    var looksLikePoBox: String? = null
    // Primitive slots start at 0.0 or false instead of null so that newInstance can unbox them
    // when the key is absent, and a set mask bit then makes the constructor use the declared
    // default instead.
    var total: Double? = 0.0
    var total_paid: Double? = 0.0
    var itemsTotal: Double? = 0.0
    var insurance: Double? = 0.0
    var tax_total: Double? = 0.0
    var state: String? = null
    var orderItems: List<OrderItem>? = null
    var lineItemsWithBundles: List<OrderLineItemWithBundle>? = null
    var payments: List<RefactorPayment>? = null
    var shipping: Double? = 0.0
    var customer_date_of_birth: String? = null
    var hasAgeCheck: Boolean? = false
    var premium_shipping: Double? = 0.0
    var express_shipping: Double? = 0.0
    var discounts: List<OrderDiscount>? = null
    var melnolor_reward_credit_value: Double? = 0.0
    var melnolor_reward_eligible: Boolean? = false
    var melnolor_first_savings: Double? = 0.0
    var hasSubscriptions: Boolean? = false
    var isEligibleForCollection: Boolean? = false
    // All 32 bits start set, meaning "use the default". Reading the key at index n clears bit n,
    // while bit 0, which belongs to the required order_code, is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one and the same bit is
      // cleared again.
      when (reader.selectName(options)) {
        0 -> orderCode = orderCodeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("orderCode",
            "order_code", reader)
        1 -> {
          // An explicit JSON null still clears the bit, so the property becomes null instead of
          // taking its default.
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          address2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          address_suburb = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          full_name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          address_postcode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          address_state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          address_country = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          company_name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          phone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          // Non-nullable properties reject a null adapter result with unexpectedNull, which names
          // both the Kotlin property and the JSON key.
          looksLikePoBox = looksLikePoBoxAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("looksLikePoBox",
              "looks_like_po_box", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          total = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("total", "total", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          total_paid = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("totalPaid", "total_paid",
              reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          itemsTotal = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("itemsTotal", "itemsTotal",
              reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          insurance = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("insurance", "insurance",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          tax_total = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("taxTotal", "tax_total",
              reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          orderItems = orderItemsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          lineItemsWithBundles = lineItemsWithBundlesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          payments = paymentsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          shipping = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("shipping", "shipping",
              reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          customer_date_of_birth = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          hasAgeCheck = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hasAgeCheck",
              "has_age_check", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          premium_shipping = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("premiumShipping",
              "premium_shipping", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          express_shipping = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("expressShipping",
              "express_shipping", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          discounts = discountsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          melnolor_reward_credit_value = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("melnolorRewardCreditValue",
              "melnolor_reward_credit_value", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          melnolor_reward_eligible = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("melnolorRewardEligible",
              "melnolor_reward_eligible", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          melnolor_first_savings = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("melnolorFirstSavings",
              "melnolor_first_savings", reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          hasSubscriptions = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hasSubscriptions",
              "hasSubscriptions", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          isEligibleForCollection = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isEligibleForCollection",
              "can_ship_to_pobox", reader)
          // Bit 31 is the sign bit, so 0x7fffffff clears it. This is the last free bit, and one
          // more optional property would not fit in this single Int mask.
          mask0 = mask0 and 0x7fffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array too, which leaves the reader at the
          // next name.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so the caller's reader is left just past this object.
    reader.endObject()
    // Every optional property was present: call the primary constructor directly.
    if (mask0 == 0x00000001) {
      // mask0 equal to 1 means bits 1 through 31 were all cleared. Each !! and the cast therefore
      // cannot fail, because every non-nullable branch ran and threw on null.
      return OrderData(
          orderCode = orderCode ?: throw JsonUtil.missingProperty("orderCode", "order_code", reader),
          address = address,
          address2 = address2,
          addressSuburb = address_suburb,
          fullName = full_name,
          addressPostcode = address_postcode,
          addressState = address_state,
          addressCountry = address_country,
          companyName = company_name,
          phone = phone,
          email = email,
          looksLikePoBox = looksLikePoBox as String,
          total = total!!,
          totalPaid = total_paid!!,
          itemsTotal = itemsTotal!!,
          insurance = insurance!!,
          taxTotal = tax_total!!,
          state = state,
          orderItems = orderItems,
          lineItemsWithBundles = lineItemsWithBundles,
          payments = payments,
          shipping = shipping!!,
          customerDob = customer_date_of_birth,
          hasAgeCheck = hasAgeCheck!!,
          premiumShipping = premium_shipping!!,
          expressShipping = express_shipping!!,
          discounts = discounts,
          melnolorRewardCreditValue = melnolor_reward_credit_value!!,
          melnolorRewardEligible = melnolor_reward_eligible!!,
          melnolorFirstSavings = melnolor_first_savings!!,
          hasSubscriptions = hasSubscriptions!!,
          isEligibleForCollection = isEligibleForCollection!!
      )
    } else {
      // For example, a body with only order_code and total clears just bit 12, so mask0 is
      // 0xffffefff (-4097) and every other parameter takes its default.
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<OrderData>? = this.constructorRef
      if (localConstructor == null) {
        // The parameter types follow OrderData's properties in order, using primitive classes for
        // Double and Boolean, then the Int mask and the marker class. Any mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        localConstructor = OrderData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
            List::class.java, List::class.java, List::class.java, Double::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, List::class.java, Double::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter. orderCode is evaluated first, so a missing
      // order_code throws missingProperty on this path as well.
      return localConstructor.newInstance(
          orderCode ?: throw JsonUtil.missingProperty("orderCode", "order_code", reader),
          address,
          address2,
          address_suburb,
          full_name,
          address_postcode,
          address_state,
          address_country,
          company_name,
          phone,
          email,
          looksLikePoBox,
          total,
          total_paid,
          itemsTotal,
          insurance,
          tax_total,
          state,
          orderItems,
          lineItemsWithBundles,
          payments,
          shipping,
          customer_date_of_birth,
          hasAgeCheck,
          premium_shipping,
          express_shipping,
          discounts,
          melnolor_reward_credit_value,
          melnolor_reward_eligible,
          melnolor_first_savings,
          hasSubscriptions,
          isEligibleForCollection,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written in options order, so reading the output back uses the same keys, and
   * nullable values are passed as they are to their adapters.
   */
  override fun toJson(writer: JsonWriter, value_: OrderData?) {
    // A null OrderData is rejected here, so nullSafe() has to wrap this adapter to intercept null
    // before it reaches this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_code")
    orderCodeAdapter.toJson(writer, value_.orderCode)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("address2")
    stringAdapter.toJson(writer, value_.address2)
    writer.name("address_suburb")
    stringAdapter.toJson(writer, value_.addressSuburb)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("address_postcode")
    stringAdapter.toJson(writer, value_.addressPostcode)
    writer.name("address_state")
    stringAdapter.toJson(writer, value_.addressState)
    writer.name("address_country")
    stringAdapter.toJson(writer, value_.addressCountry)
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("looks_like_po_box")
    looksLikePoBoxAdapter.toJson(writer, value_.looksLikePoBox)
    writer.name("total")
    doubleAdapter.toJson(writer, value_.total)
    writer.name("total_paid")
    doubleAdapter.toJson(writer, value_.totalPaid)
    writer.name("itemsTotal")
    doubleAdapter.toJson(writer, value_.itemsTotal)
    writer.name("insurance")
    doubleAdapter.toJson(writer, value_.insurance)
    writer.name("tax_total")
    doubleAdapter.toJson(writer, value_.taxTotal)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("order_items")
    orderItemsAdapter.toJson(writer, value_.orderItems)
    writer.name("line_items_with_bundles")
    lineItemsWithBundlesAdapter.toJson(writer, value_.lineItemsWithBundles)
    writer.name("payments")
    paymentsAdapter.toJson(writer, value_.payments)
    writer.name("shipping")
    doubleAdapter.toJson(writer, value_.shipping)
    writer.name("customer_date_of_birth")
    stringAdapter.toJson(writer, value_.customerDob)
    writer.name("has_age_check")
    booleanAdapter.toJson(writer, value_.hasAgeCheck)
    writer.name("premium_shipping")
    doubleAdapter.toJson(writer, value_.premiumShipping)
    writer.name("express_shipping")
    doubleAdapter.toJson(writer, value_.expressShipping)
    writer.name("discounts")
    discountsAdapter.toJson(writer, value_.discounts)
    writer.name("melnolor_reward_credit_value")
    doubleAdapter.toJson(writer, value_.melnolorRewardCreditValue)
    writer.name("melnolor_reward_eligible")
    booleanAdapter.toJson(writer, value_.melnolorRewardEligible)
    writer.name("melnolor_first_savings")
    doubleAdapter.toJson(writer, value_.melnolorFirstSavings)
    writer.name("hasSubscriptions")
    booleanAdapter.toJson(writer, value_.hasSubscriptions)
    // isEligibleForCollection is written under can_ship_to_pobox, the same key that fromJson reads
    // it from.
    writer.name("can_ship_to_pobox")
    booleanAdapter.toJson(writer, value_.isEligibleForCollection)
    writer.endObject()
  }

  /**
   * The capacity of 31 is the exact result length: 20 characters for GeneratedJsonAdapter, 9 for
   * OrderData and 2 for the parentheses.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OrderData").append(')') }
}
