/*
 * Converts RefactorSapOrderItem to and from a JSON object through four shared delegate adapters.
 * fromJson matches each key by its index in options, and for each optional key it sees, it clears
 * that key's bit in mask0. Once the object is closed, a fully cleared optional range leads to a
 * direct constructor call. Otherwise the mask goes to a reflective constructor, which fills
 * defaults for the keys not seen; it is looked up on first need and kept in constructorRef. toJson
 * writes the thirteen properties back under the same keys.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

/**
 * Adapter for RefactorSapOrderItem using PascalCase JSON keys. Fields 0–3 are required; fields
 * 4–12 have constructor defaults.
 */
public class RefactorSapOrderItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefactorSapOrderItem>() {
  /**
   * Order matters: selectName returns an index into this list, and indices 4–12 also serve as the
   * bit positions in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductCode", "ProductName",
      "Quantity", "UnitPrice", "Status", "ExpectedDispatchDate", "DispatchDate", "DeliverDate",
      "TrackingNumber", "Carrier", "CarrierSlug", "InventoryItem", "IsCreditRequested")

  /**
   * Serves both ProductCode and ProductName. Although it is typed non-null, its fromJson result is
   * still nullable, so each read is guarded by a throw.
   */
  private val productCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "productCode")

  private val quantityAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "quantity")

  /**
   * Shared by all seven optional string keys, Status through CarrierSlug; their results are stored
   * without a null check.
   */
  private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Looked up with the NullToFalseBoolean qualifier, so the adapter Moshi returns for that
   * qualifier decides how InventoryItem and IsCreditRequested are read; a null result still
   * throws.
   */
  private val inventoryItemAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(NullToFalseBoolean()), "inventoryItem")

  @Volatile
  private var constructorRef: Constructor<RefactorSapOrderItem>? = null

  /**
   * Accepts keys in any order, and the last occurrence of a repeated key wins. Missing required
   * keys are detected only after endObject, so the whole object is consumed first.
   */
  public override fun fromJson(reader: JsonReader): RefactorSapOrderItem {
    var productCode: String? = null
    var productName: String? = null
    var quantity: Double? = null
    var unitPrice: Double? = null
    var status: String? = null
    var expectedDispatchDate: String? = null
    var dispatchDate: String? = null
    var deliverDate: String? = null
    var trackingNumber: String? = null
    var carrier: String? = null
    var carrierSlug: String? = null
    // These false starting values reach the constructor only on the mask path, where bits 11 and
    // 12 are still set, so the declared defaults are used instead.
    var inventoryItem: Boolean? = false
    var isCreditRequested: Boolean? = false
    // All 32 bits start set, and only bits 4 to 12 are ever cleared, so bits 0 to 3 and 13 to 31
    // stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for a required key fails at once with unexpectedNull, which is a
        // different error from the missingProperty raised for an absent key.
        0 ->
          productCode = this.productCodeAdapter.fromJson(reader) ?: throw
              JsonFailures.unexpectedNull("productCode", "ProductCode", reader)
        1 ->
          productName = this.productCodeAdapter.fromJson(reader) ?: throw
              JsonFailures.unexpectedNull("productName", "ProductName", reader)
        2 ->
          quantity = this.quantityAdapter.fromJson(reader) ?: throw
              JsonFailures.unexpectedNull("quantity", "Quantity", reader)
        3 ->
          unitPrice = this.quantityAdapter.fromJson(reader) ?: throw
              JsonFailures.unexpectedNull("unitPrice", "UnitPrice", reader)
        4 -> {
          // An explicit null is stored and still clears the bit, so "Status": null yields null
          // rather than the constructor default.
          status = this.statusAdapter.fromJson(reader)
          // Clears bit 4 for Status. Later branches clear bits 5 to 12 in option order.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          expectedDispatchDate = this.statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          dispatchDate = this.statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          deliverDate = this.statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          trackingNumber = this.statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          carrier = this.statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          carrierSlug = this.statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          inventoryItem = this.inventoryItemAdapter.fromJson(reader) ?: throw
              JsonFailures.unexpectedNull("inventoryItem", "InventoryItem", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // As with InventoryItem, bit 12 is cleared only after a non-null value is stored, which
          // is what makes isCreditRequested!! on the direct path hold.
          isCreditRequested = this.inventoryItemAdapter.fromJson(reader) ?: throw
              JsonFailures.unexpectedNull("isCreditRequested", "IsCreditRequested", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe00f has bits 4–12 all cleared, so every optional key appeared and no defaults are
    // needed. inventoryItem cannot be null here because bit 11 is cleared only after a non-null
    // assignment.
    if (mask0 == 0xffffe00f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return RefactorSapOrderItem(
          productCode = productCode ?: throw
              JsonFailures.missingProperty("productCode", "ProductCode", reader),
          productName = productName ?: throw
              JsonFailures.missingProperty("productName", "ProductName", reader),
          quantity = quantity ?: throw JsonFailures.missingProperty("quantity", "Quantity", reader),
          unitPrice = unitPrice ?: throw
              JsonFailures.missingProperty("unitPrice", "UnitPrice", reader),
          status = status,
          expectedDispatchDate = expectedDispatchDate,
          dispatchDate = dispatchDate,
          deliverDate = deliverDate,
          trackingNumber = trackingNumber,
          carrier = carrier,
          carrierSlug = carrierSlug,
          inventoryItem = inventoryItem!!,
          isCreditRequested = isCreditRequested!!
      )
    }
    // Reached when any optional key was absent. With only the required keys and Status present,
    // mask0 is 0xffffffef, bits 5 to 12 stay set, and those eight parameters take their defaults.
    // This lookup runs before the required-key checks below.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<RefactorSapOrderItem> =
        this.constructorRef ?: RefactorSapOrderItem::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).apply { this@RefactorSapOrderItemJsonAdapter.constructorRef = this }
    // Arguments follow the parameter types listed above, then mask0 and a null marker. An
    // exception thrown inside the constructor arrives here wrapped in InvocationTargetException,
    // unlike on the direct path.
    return localConstructor.newInstance(productCode ?: throw
        JsonFailures.missingProperty("productCode", "ProductCode", reader), productName ?: throw
        JsonFailures.missingProperty("productName", "ProductName", reader), quantity ?: throw
        JsonFailures.missingProperty("quantity", "Quantity", reader), unitPrice ?: throw
        JsonFailures.missingProperty("unitPrice", "UnitPrice", reader),
        status,
        expectedDispatchDate,
        dispatchDate,
        deliverDate,
        trackingNumber,
        carrier,
        carrierSlug,
        inventoryItem,
        isCreditRequested,
        mask0,
        null
    )
  }

  /**
   * Reuses the delegate adapters from fromJson for each property. Whether a key with a null value
   * appears in the output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, `value_`: RefactorSapOrderItem?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductCode")
    this.productCodeAdapter.toJson(writer, `value_`.productCode)
    writer.name("ProductName")
    this.productCodeAdapter.toJson(writer, `value_`.productName)
    writer.name("Quantity")
    this.quantityAdapter.toJson(writer, `value_`.quantity)
    writer.name("UnitPrice")
    this.quantityAdapter.toJson(writer, `value_`.unitPrice)
    writer.name("Status")
    this.statusAdapter.toJson(writer, `value_`.status)
    writer.name("ExpectedDispatchDate")
    this.statusAdapter.toJson(writer, `value_`.expectedDispatchDate)
    writer.name("DispatchDate")
    this.statusAdapter.toJson(writer, `value_`.dispatchDate)
    writer.name("DeliverDate")
    this.statusAdapter.toJson(writer, `value_`.deliverDate)
    writer.name("TrackingNumber")
    this.statusAdapter.toJson(writer, `value_`.trackingNumber)
    writer.name("Carrier")
    this.statusAdapter.toJson(writer, `value_`.carrier)
    writer.name("CarrierSlug")
    this.statusAdapter.toJson(writer, `value_`.carrierSlug)
    writer.name("InventoryItem")
    this.inventoryItemAdapter.toJson(writer, `value_`.inventoryItem)
    writer.name("IsCreditRequested")
    this.inventoryItemAdapter.toJson(writer, `value_`.isCreditRequested)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact length of the result: 21 characters of prefix, 20 of class
   * name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RefactorSapOrderItem").append(')') }
}
