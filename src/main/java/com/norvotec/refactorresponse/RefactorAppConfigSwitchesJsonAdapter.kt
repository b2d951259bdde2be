/*
 * Moshi adapter for RefactorAppConfigSwitches that reads and writes the single
 * android_google_pay_enabled key. It uses a Boolean adapter looked up with the NullToFalseBoolean
 * qualifier. fromJson throws if that adapter yields null. Otherwise it builds the object directly
 * when the key appeared, or through a cached reflective defaults constructor when it did not.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorAppConfigSwitchesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorAppConfigSwitches>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("android_google_pay_enabled")

  /**
   * Because of the qualifier set, Moshi resolves this from adapters registered for
   * NullToFalseBoolean, not from the plain Boolean adapter.
   */
  private val booleanAtNullToFalseAtAndroidGooglePayEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(NullToFalseBoolean()), "googlePayEnabled")

  @Volatile
  private var constructorRef: Constructor<RefactorAppConfigSwitches>? = null

  override fun fromJson(reader: JsonReader): RefactorAppConfigSwitches {
    var googlePayEnabled: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result raises the missing-property failure, which names both the Kotlin
          // property and the JSON key.
          googlePayEnabled =
              booleanAtNullToFalseAtAndroidGooglePayEnabledAdapter.fromJson(reader) ?: throw JsonFailures.missingProperty("googlePayEnabled", "android_google_pay_enabled", reader)
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key is absent, mask0 stays at -1, and the reflective path uses the declared default,
    // false.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RefactorAppConfigSwitches(
          googlePayEnabled = googlePayEnabled as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (happens when properties with defaults are absent)
      val localConstructor: Constructor<RefactorAppConfigSwitches> =
          this.constructorRef ?: RefactorAppConfigSwitches::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // googlePayEnabled is passed boxed. With bit 0 set, the defaults constructor ignores this
      // value and uses the default instead.
      localConstructor.newInstance(
          googlePayEnabled,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefactorAppConfigSwitches?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android_google_pay_enabled")
    booleanAtNullToFalseAtAndroidGooglePayEnabledAdapter.toJson(writer, value_.googlePayEnabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RefactorAppConfigSwitches").append(')')
    }
}
