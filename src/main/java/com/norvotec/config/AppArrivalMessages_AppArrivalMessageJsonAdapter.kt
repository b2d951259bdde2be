/*
 * Converts one AppArrivalMessage to and from JSON. fromJson walks the object keys into local
 * variables through one adapter per value type, and clears a bit in mask0 for each of the four
 * defaulted fields it sees. If all four were present it calls the constructor directly; otherwise
 * it calls Kotlin's synthetic defaults constructor by reflection with the mask, caching that
 * constructor in constructorRef, so absent fields get their declared defaults. Unknown keys are
 * skipped, and a missing or null messageID fails on either path.
 */
package com.norvotec.config

import com.norvotec.refactormodel.AppArrivalMessagePlatform
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AppArrivalMessages_AppArrivalMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppArrivalMessages.AppArrivalMessage>() {
  /**
   * Each name's position is the index selectName returns and the when branches match, so
   * reordering names means renumbering the branches; platform is read from "OS".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageID", "OS",
      "minAppVersionCode", "type", "minOS", "title", "message", "imageURL", "ctaButtonTitle",
      "ctaButtonActionURL", "ctaButtonLoadExternal", "cancelButtonTitle", "canDismiss", "priority",
      "showOnce", "startTimestamp", "expiryTimestamp")

  /**
   * Non-null adapter: a JSON null for messageID throws unexpectedNull.
   */
  private val messageIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageID")

  private val platformAdapter: JsonAdapter<AppArrivalMessagePlatform?> =
      moshi.adapter(AppArrivalMessagePlatform::class.java, emptySet(), "platform")

  /**
   * Boxed type (javaObjectType) so a JSON null becomes a null Int instead of an error.
   */
  private val minAppVersionCodeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minAppVersionCode")

  /**
   * One nullable String adapter serves type, title, message, imageURL, both button titles and the
   * action URL; "type" only labels it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val minOSAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "minOS")

  /**
   * Non-null Boolean adapter shared by ctaButtonLoadExternal, canDismiss and showOnce, so an
   * explicit null for any of them throws.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "ctaButtonLoadExternal")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")

  /**
   * Nullable Long adapter shared by both timestamps.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "startTimestamp")

  @Volatile
  private var constructorRef: Constructor<AppArrivalMessages.AppArrivalMessage>? = null

  override fun fromJson(reader: JsonReader): AppArrivalMessages.AppArrivalMessage {
    // These starting values are placeholders; when a key is absent, the reflective path ignores
    // them and the constructor applies the declared default.
    var ctaButtonLoadExternal: Boolean? = false
    var priority: Int? = 0
    var messageID: String? = null
    var platform: AppArrivalMessagePlatform? = null
    var minAppVersionCode: Int? = null
    var type: String? = null
    var minOS: Double? = null
    var title: String? = null
    var message: String? = null
    var imageURL: String? = null
    var ctaButtonTitle: String? = null
    var ctaButtonActionURL: String? = null
    var cancelButtonTitle: String? = null
    var canDismiss: Boolean? = false
    var showOnce: Boolean? = false
    var startTimestamp: Long? = null
    var expiryTimestamp: Long? = null
    // Each set bit asks the synthetic constructor to use a parameter's default; bit n matches
    // parameter n, and only parameters that declare defaults read their bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          messageID =
              messageIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageID",
                  "messageID", reader)

        1 -> platform = platformAdapter.fromJson(reader)
        2 -> minAppVersionCode = minAppVersionCodeAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader)
        4 -> minOS = minOSAdapter.fromJson(reader)
        5 -> title = stringAdapter.fromJson(reader)
        6 -> message = stringAdapter.fromJson(reader)
        7 -> imageURL = stringAdapter.fromJson(reader)
        8 -> ctaButtonTitle = stringAdapter.fromJson(reader)
        9 -> ctaButtonActionURL = stringAdapter.fromJson(reader)
        10 -> {
          ctaButtonLoadExternal = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("ctaButtonLoadExternal", "ctaButtonLoadExternal", reader)

          // Clearing bit 10 (0x400) records that ctaButtonLoadExternal came from JSON; the
          // branches below clear bits 12, 13 and 14 the same way.
          mask0 = mask0 and 0x400.inv()
        }
        11 -> cancelButtonTitle = stringAdapter.fromJson(reader)
        12 -> {
          canDismiss = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("canDismiss", "canDismiss", reader)

          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)

          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          showOnce = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showOnce",
              "showOnce", reader)

          mask0 = mask0 and 0x4000.inv()
        }
        15 -> startTimestamp = longAdapter.fromJson(reader)
        16 -> expiryTimestamp = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with 0x400, 0x1000, 0x2000 and 0x4000 cleared is 0xFFFF8BFF, so this holds only when all
    // four defaulted keys were present.
    if (mask0 == 0xFFFF8BFF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppArrivalMessages.AppArrivalMessage(
          messageID = messageID ?: throw Util.missingProperty("messageID", "messageID", reader),
          platform = platform,
          minAppVersionCode = minAppVersionCode,
          type = type,
          minOS = minOS,
          title = title,
          message = message,
          imageURL = imageURL,
          ctaButtonTitle = ctaButtonTitle,
          ctaButtonActionURL = ctaButtonActionURL,
          ctaButtonLoadExternal = ctaButtonLoadExternal!!,
          cancelButtonTitle = cancelButtonTitle,
          canDismiss = canDismiss!!,
          priority = priority!!,
          showOnce = showOnce!!,
          startTimestamp = startTimestamp,
          expiryTimestamp = expiryTimestamp
      )
    }
    // Reflection with all or a subset of parameters
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AppArrivalMessages.AppArrivalMessage> =
        this.constructorRef ?: AppArrivalMessages.AppArrivalMessage::class.java.getDeclaredConstructor(String::class.java,
            AppArrivalMessagePlatform::class.java, Int::class.javaObjectType, String::class.java,
            Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaObjectType,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          // Caches the constructor, which takes the 17 property types, the Int mask and a
          // DefaultConstructorMarker.
          this.constructorRef = it }
    // Allocate all parameters as an array.
    val argsArray = arrayOfNulls<Any?>(19)
    // messageID has no default, so a missing key fails here too, before the constructor runs.
    argsArray[0] = (messageID ?: throw Util.missingProperty("messageID", "messageID", reader))
    argsArray[1] = platform
    argsArray[2] = minAppVersionCode
    argsArray[3] = type
    argsArray[4] = minOS
    argsArray[5] = title
    argsArray[6] = message
    argsArray[7] = imageURL
    argsArray[8] = ctaButtonTitle
    argsArray[9] = ctaButtonActionURL
    argsArray[10] = ctaButtonLoadExternal
    argsArray[11] = cancelButtonTitle
    argsArray[12] = canDismiss
    argsArray[13] = priority
    argsArray[14] = showOnce
    argsArray[15] = startTimestamp
    argsArray[16] = expiryTimestamp
    // Example: JSON with only priority among the defaulted keys leaves mask0 at 0xFFFFDFFF, so
    // bits 10, 12 and 14 make the constructor use false, true and true instead of the placeholders
    // in slots 10, 12 and 14.
    argsArray[17] = mask0
    // Slot 18 is the DefaultConstructorMarker parameter, passed as null.
    argsArray[18] = null
    // Exceptions thrown by the constructor arrive wrapped in InvocationTargetException.
    return localConstructor.newInstance(*argsArray)
  }

  /**
   * Writes all 17 keys in the order of options, with platform under "OS", so the output parses
   * back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value: AppArrivalMessages.AppArrivalMessage?) {
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageID")
    messageIDAdapter.toJson(writer, value.messageID)
    writer.name("OS")
    platformAdapter.toJson(writer, value.platform)
    writer.name("minAppVersionCode")
    minAppVersionCodeAdapter.toJson(writer, value.minAppVersionCode)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("minOS")
    minOSAdapter.toJson(writer, value.minOS)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("imageURL")
    stringAdapter.toJson(writer, value.imageURL)
    writer.name("ctaButtonTitle")
    stringAdapter.toJson(writer, value.ctaButtonTitle)
    writer.name("ctaButtonActionURL")
    stringAdapter.toJson(writer, value.ctaButtonActionURL)
    writer.name("ctaButtonLoadExternal")
    booleanAdapter.toJson(writer, value.ctaButtonLoadExternal)
    writer.name("cancelButtonTitle")
    stringAdapter.toJson(writer, value.cancelButtonTitle)
    writer.name("canDismiss")
    booleanAdapter.toJson(writer, value.canDismiss)
    writer.name("priority")
    intAdapter.toJson(writer, value.priority)
    writer.name("showOnce")
    booleanAdapter.toJson(writer, value.showOnce)
    writer.name("startTimestamp")
    longAdapter.toJson(writer, value.startTimestamp)
    writer.name("expiryTimestamp")
    longAdapter.toJson(writer, value.expiryTimestamp)
    writer.endObject()
  }

  /**
   * Capacity 58 is the exact length: 21 + 36 + 1 characters.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AppArrivalMessages.AppArrivalMessage").append(')') }
}
