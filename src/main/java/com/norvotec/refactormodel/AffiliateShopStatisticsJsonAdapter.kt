/*
 * Converts AffiliateShopStatistics to and from a JSON object holding three credit numbers and a
 * history list. fromJson records in a bitmask which keys it has seen. If all four keys arrive, it
 * calls the primary constructor directly. Otherwise it calls Kotlin's defaults constructor, found
 * by reflection and then cached, so that absent properties take their declared defaults. toJson
 * always writes all four keys in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

internal class AffiliateShopStatisticsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AffiliateShopStatistics>() {
  /**
   * The order of these keys fixes the indexes that selectName returns, which the when branches
   * below use: 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_credits_earned",
      "credits_used", "credits_scheduled", "ordered_products")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "totalCredit")

  private val creditHistoryAdapter: JsonAdapter<List<com.norvotec.refactormodel.AffiliateShopStatisticsHistoryItem>>
      = moshi.adapter<List<com.norvotec.refactormodel.AffiliateShopStatisticsHistoryItem>>(
      Types.newParameterizedType(List::class.java,
      com.norvotec.refactormodel.AffiliateShopStatisticsHistoryItem::class.java), emptySet(),
      "creditHistory")

  @Volatile
  private var cachedConstructor: Constructor<AffiliateShopStatistics>? = null

  public override fun fromJson(reader: JsonReader): AffiliateShopStatistics {
    // Starts with every bit set. Reading key n clears bit n, so a bit that stays set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    // These initial values only fill argument slots; an absent key keeps its bit set, so its
    // passed value is ignored.
    var totalCredit: Double? = 0.0
    var usedCredit: Double? = 0.0
    var scheduledCredit: Double? = 0.0
    var creditHistory: List<com.norvotec.refactormodel.AffiliateShopStatisticsHistoryItem>? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // total_credits_earned
          totalCredit = this.doubleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
              "totalCredit", "total_credits_earned", reader)
          // Clears bit 0; the values -3, -5 and -9 below clear bits 1, 2 and 3. A key present with
          // JSON null throws instead of falling back to a default.
          mask0 = mask0 and -2
        }
        1 -> {
          // credits_used
          usedCredit = this.doubleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
              "usedCredit", "credits_used", reader)
          mask0 = mask0 and -3
        }
        2 -> {
          // credits_scheduled
          scheduledCredit = this.doubleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
              "scheduledCredit", "credits_scheduled", reader)
          mask0 = mask0 and -5
        }
        3 -> {
          // ordered_products
          creditHistory = this.creditHistoryAdapter.fromJson(reader) ?:
              throw JsonFailures.unexpectedNull("creditHistory", "ordered_products", reader)
          mask0 = mask0 and -9
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with its low four bits cleared, meaning all four keys were seen. Example: if only
    // total_credits_earned and ordered_products arrive, the mask is -1 and -2 and -9 = -10, so
    // bits 1 and 2 stay set and those two credits take their defaults.
    return if (mask0 == -16) {
      @Suppress("UNCHECKED_CAST")
      AffiliateShopStatistics(
        totalCredit!!,
        usedCredit!!,
        scheduledCredit!!,
        creditHistory as List<AffiliateShopStatisticsHistoryItem>
      )
    } else {
      // The parameter types are the four properties, the Int mask and the marker type; the
      // trailing null passed below fills the marker slot.
      val localConstructor: Constructor<AffiliateShopStatistics> = this.cachedConstructor ?:
          AffiliateShopStatistics::class.java.getDeclaredConstructor(Double::class.java,
          Double::class.java, Double::class.java, List::class.java, Integer.TYPE,
          JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          totalCredit,
          usedCredit,
          scheduledCredit,
          creditHistory,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value; wrapping the adapter with nullSafe() handles null before this method
   * is reached.
   */
  public override fun toJson(writer: JsonWriter, `value`: AffiliateShopStatistics?): Unit {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_credits_earned")
    this.doubleAdapter.toJson(writer, `value`.totalCredit)
    writer.name("credits_used")
    this.doubleAdapter.toJson(writer, `value`.usedCredit)
    writer.name("credits_scheduled")
    this.doubleAdapter.toJson(writer, `value`.scheduledCredit)
    writer.name("ordered_products")
    this.creditHistoryAdapter.toJson(writer, `value`.creditHistory)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AffiliateShopStatistics)"
}
