/*
 * Converts AppArrivalMessage to and from a JSON object for Moshi, handing each property to a child
 * adapter fetched from the Moshi instance at construction. Reading matches each key against
 * options by index, keeps the values in locals, skips unknown keys, and records in mask0 which
 * defaulted parameters appeared. If all four appeared, the class constructor is called directly.
 * Otherwise the Kotlin default-argument constructor is found by reflection, cached in
 * constructorRef and given the mask, so absent parameters take their declared defaults. Writing
 * emits all eighteen keys in declaration order.
 */
package com.norvotec.model.message

import com.norvotec.refactormodel.AppArrivalMessagePlatform
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class AppArrivalMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppArrivalMessage>() {
  /**
   * Key order here fixes the index that selectName returns, so it must stay in step with the when
   * branches in fromJson; adding a key means adding both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "min_android_version_code",
      "type", "title", "message", "image", "platform",
      "eligible_store_codes", "min_os", "action_button_title",
      "action_button_url", "action_button_load_external",
      "cancel_button_text", "can_dismiss", "priority", "show_once",
      "start_date", "end_date")

  /**
   * Both String adapters wrap the same type; the non-null rule for id and type is enforced by the
   * throws in fromJson, not by this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minAndroidVersionCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val platformAdapter: JsonAdapter<AppArrivalMessagePlatform?> = moshi.adapter(
    AppArrivalMessagePlatform::class.java, emptySet(), "platform")

  private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "eligibleStoreCodes")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "ctaButtonLoadExternal")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "priority")

  /**
   * Moshi has no built-in Date adapter, so the given Moshi must provide one or this constructor
   * throws; the same adapter reads and writes both dates.
   */
  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "startDate")

  /**
   * Holds the default-argument constructor, looked up on the first fromJson that misses a
   * defaulted key; volatile so a lookup made on one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<AppArrivalMessage>? = null

  /**
   * Capacity 39 is the exact length of the result: 21 characters of prefix, 17 of class name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AppArrivalMessage").append(')') }

  @Suppress("NewApi")
  override fun fromJson(reader: JsonReader): AppArrivalMessage {
    var id: String? = null
    var minAndroidVersionCode: Int? = null
    var type: String? = null
    var title: String? = null
    var message: String? = null
    var image: String? = null
    var platform: AppArrivalMessagePlatform? = null
    var eligibleStoreCodes: List<String>? = null
    var minOS: Int? = null
    var ctaButtonTitle: String? = null
    var ctaButtonActionURL: String? = null
    // These four values are passed on only when their key appears; when a key is absent its mask
    // bit stays set and the constructor uses the declared default instead.
    var ctaButtonLoadExternal = false
    var cancelButtonTitle: String? = null
    var canDismiss = false
    var priority = 0
    var showOnce = false
    var startDate: Date? = null
    var endDate: Date? = null
    // A cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Index -1 means the key is not in options; nullable properties accept an explicit null,
      // while id, type and the four defaulted ones throw on it.
      when (reader.selectName(this.options)) {
        0 ->
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 ->
          minAndroidVersionCode = nullableIntAdapter.fromJson(reader)
        2 ->
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 ->
          title = nullableStringAdapter.fromJson(reader)
        4 ->
          message = nullableStringAdapter.fromJson(reader)
        5 ->
          image = nullableStringAdapter.fromJson(reader)
        6 ->
          platform = platformAdapter.fromJson(reader)
        7 ->
          eligibleStoreCodes = stringListAdapter.fromJson(reader)
        8 ->
          minOS = nullableIntAdapter.fromJson(reader)
        9 ->
          ctaButtonTitle = nullableStringAdapter.fromJson(reader)
        10 ->
          ctaButtonActionURL = nullableStringAdapter.fromJson(reader)
        11 -> {
          ctaButtonLoadExternal = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("ctaButtonLoadExternal", "action_button_load_external", reader)
          // Clears bit 11, the parameter position of ctaButtonLoadExternal; canDismiss, priority
          // and showOnce clear bits 13, 14 and 15 the same way.
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 ->
          cancelButtonTitle = nullableStringAdapter.fromJson(reader)
        13 -> {
          canDismiss = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("canDismiss", "can_dismiss", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          val temp14 = intAdapter.fromJson(reader)
          if (temp14 == null) throw Util.unexpectedNull("priority", "priority", reader)
          priority = temp14
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          val temp15 = booleanAdapter.fromJson(reader)
          if (temp15 == null) throw Util.unexpectedNull("showOnce", "show_once", reader)
          showOnce = temp15
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 ->
          startDate = dateAdapter.fromJson(reader)
        17 ->
          endDate = dateAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are dropped together with their whole value, so extra fields in the JSON
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff17ff is -1 with bits 11, 13, 14 and 15 cleared (0xE800), so it matches only when all
    // four defaulted keys were read. A missing id or type throws in either branch, after the whole
    // object is consumed.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xffff17ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AppArrivalMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          minAndroidVersionCode = minAndroidVersionCode,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          title = title,
          message = message,
          image = image,
          platform = platform,
          eligibleStoreCodes = eligibleStoreCodes,
          minOS = minOS,
          ctaButtonTitle = ctaButtonTitle,
          ctaButtonActionURL = ctaButtonActionURL,
          ctaButtonLoadExternal = ctaButtonLoadExternal,
          cancelButtonTitle = cancelButtonTitle,
          canDismiss = canDismiss,
          priority = priority,
          showOnce = showOnce,
          startDate = startDate,
          endDate = endDate
      )
    } else {
      // The parameter list must mirror the 18 declared properties in order, followed by an Int
      // mask and the marker type that Kotlin appends to default-argument constructors.
      val localConstructor = this.constructorRef ?: AppArrivalMessage::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          AppArrivalMessagePlatform::class.java,
          List::class.java,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Date::class.java,
          Date::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Example: JSON without priority but with the other three defaulted keys leaves mask0 at
      // 0xffff57ff. Bit 14 stays set, so priority becomes Int.MAX_VALUE while the others keep
      // their parsed values. The trailing null fills the marker slot.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          minAndroidVersionCode,
          type ?: throw Util.missingProperty("type", "type", reader),
          title,
          message,
          image,
          platform,
          eligibleStoreCodes,
          minOS,
          ctaButtonTitle,
          ctaButtonActionURL,
          ctaButtonLoadExternal,
          cancelButtonTitle,
          canDismiss,
          priority,
          showOnce,
          startDate,
          endDate,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AppArrivalMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options; null properties appear as JSON null only if
    // the writer serializes nulls, otherwise Moshi drops the name as well.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("min_android_version_code")
    nullableIntAdapter.toJson(writer, value.minAndroidVersionCode)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("platform")
    platformAdapter.toJson(writer, value.platform)
    writer.name("eligible_store_codes")
    stringListAdapter.toJson(writer, value.eligibleStoreCodes)
    writer.name("min_os")
    nullableIntAdapter.toJson(writer, value.minOS)
    writer.name("action_button_title")
    nullableStringAdapter.toJson(writer, value.ctaButtonTitle)
    writer.name("action_button_url")
    nullableStringAdapter.toJson(writer, value.ctaButtonActionURL)
    writer.name("action_button_load_external")
    booleanAdapter.toJson(writer, value.ctaButtonLoadExternal)
    writer.name("cancel_button_text")
    nullableStringAdapter.toJson(writer, value.cancelButtonTitle)
    writer.name("can_dismiss")
    booleanAdapter.toJson(writer, value.canDismiss)
    writer.name("priority")
    // Defaulted properties are always written, so the JSON carries priority and the flags
    // explicitly instead of relying on defaults when it is read back.
    intAdapter.toJson(writer, value.priority)
    writer.name("show_once")
    booleanAdapter.toJson(writer, value.showOnce)
    writer.name("start_date")
    dateAdapter.toJson(writer, value.startDate)
    writer.name("end_date")
    dateAdapter.toJson(writer, value.endDate)
    writer.endObject()
  }
}
