/*
 * Converts MelnolorFirstBonusOffer to and from JSON while keeping the class's default values.
 * fromJson clears one mask bit for each key it reads. When all three keys were read it calls the
 * normal constructor. Otherwise it looks up the synthetic defaults constructor by reflection,
 * passes it the mask to fill the unread fields, and caches that constructor for later calls.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MelnolorFirstBonusOfferJsonAdapter(moshi: Moshi) : JsonAdapter<MelnolorFirstBonusOffer>() {

   private val options: JsonReader.Options = JsonReader.Options.of("credit_value", "credit_minimum_order_value", "credit_terms")

   /**
    * One string adapter serves all three keys.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "creditValue")

   override fun fromJson(reader: JsonReader): MelnolorFirstBonusOffer {

      var creditValue: String? = null
      var creditMinimumOrderValue: String? = null
      var creditTerms: String? = null
      // Each cleared bit marks a property read from the JSON; set bits fall back to defaults.
      var mask0 = -1

      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               creditValue = stringAdapter.fromJson(reader)
                  ?: throw unexpectedNull("creditValue", "credit_value", reader)
               // Bits 1 and 2 follow for the other keys, e.g. reading only credit_value leaves the
               // mask at -2.
               mask0 = mask0 and 0x00000001.inv()
            }
            1 -> {
               creditMinimumOrderValue = stringAdapter.fromJson(reader)
                  ?: throw unexpectedNull("creditMinimumOrderValue", "credit_minimum_order_value", reader)
               mask0 = mask0 and 0x00000002.inv()
            }
            2 -> {
               creditTerms = stringAdapter.fromJson(reader)
                  ?: throw unexpectedNull("creditTerms", "credit_terms", reader)
               mask0 = mask0 and 0x00000004.inv()
            }
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()

      // -8 is -1 with its low three bits cleared, reached only when all three keys were read, so
      // none of the casts meets null.
      return if (mask0 == -8) {
         MelnolorFirstBonusOffer(
            creditValue = creditValue as String,
            creditMinimumOrderValue = creditMinimumOrderValue as String,
            creditTerms = creditTerms as String
         )
      } else {
         // The synthetic constructor takes the three values, the mask as an int and a marker; each
         // set bit makes it use that parameter's default, so the nulls passed for unread keys are
         // not kept.
         val localConstructor = this.constructorRef ?:
         MelnolorFirstBonusOffer::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Integer.TYPE,
            JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
         ).also { this.constructorRef = it }

         // With only credit_terms present the mask is -5, so creditValue and
         // creditMinimumOrderValue take their empty-string defaults.
         localConstructor.newInstance(
            creditValue,
            creditMinimumOrderValue,
            creditTerms,
            mask0,
            null
         )
      }
   }

   /**
    * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
    * lookup.
    */
   @Volatile
   private var constructorRef: Constructor<MelnolorFirstBonusOffer>? = null

   /**
    * Every field is non-null, so all three keys are always written.
    */
   override fun toJson(writer: JsonWriter, value: MelnolorFirstBonusOffer?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("credit_value")
      stringAdapter.toJson(writer, value.creditValue)

      writer.name("credit_minimum_order_value")
      stringAdapter.toJson(writer, value.creditMinimumOrderValue)

      writer.name("credit_terms")
      stringAdapter.toJson(writer, value.creditTerms)

      writer.endObject()
   }

   override fun toString(): String = "GeneratedJsonAdapter(MelnolorFirstBonusOffer)"
}
