/*
 * Card types, each with inclusive four-digit bounds, plus UNKNOWN, which has none. intercepts
 * tests whether a span of four-digit groups overlaps a type's bounds. The nested Adapter maps
 * types to and from lowercase JSON names and folds null or unmatched names into UNKNOWN.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Each array is a pair [lower, upper], with both ends inclusive.
 */
enum class CardType(private val ranges: List<IntArray>) {
  AMEX(listOf(intArrayOf(3400, 3499), intArrayOf(3700, 3799))),
  DINERSCLUB(listOf(intArrayOf(3000, 3059), intArrayOf(3090, 3099), intArrayOf(3600, 3699), intArrayOf(3800, 3999), intArrayOf(5400, 5499))),
  DISCOVER(
    listOf(
      intArrayOf(6011, 6011),
      intArrayOf(6200, 6299),
      intArrayOf(6440, 6499),
      intArrayOf(6500, 6599),
      intArrayOf(8800, 8899),
    ),
  ),
  JCB(listOf(intArrayOf(3528, 3589))),
  MASTERCARD(listOf(intArrayOf(2221, 2720), intArrayOf(5100, 5599))),
  VISA(listOf(intArrayOf(4000, 4999))),
  MAESTRO(listOf(
    intArrayOf(5018, 5018),
    intArrayOf(5020, 5020),
    intArrayOf(5038, 5038),
    intArrayOf(5893, 5893),
    intArrayOf(6304, 6304),
    intArrayOf(6759, 6759),
    intArrayOf(6761, 6761),
    intArrayOf(6762, 6762),
    intArrayOf(6763, 6763)
  )),
  UNKNOWN(emptyList()),
  ;

  /**
   * Two spans overlap when each starts no later than the other ends. Example: VISA with 4100..4199
   * matches, because 4199 >= 4000 and 4100 <= 4999. Bounds can be shared, as 5400..5499 is by
   * DINERSCLUB and MASTERCARD, so a span may match two types.
   */
  fun intercepts(startGroup: Int, lastGroup: Int): Boolean {
    return this.ranges.any {
      val lower = it[0]
      val upper = it[1]
      lastGroup >= lower && startGroup <= upper
    }
  }

  class Adapter {
    @ToJson
    fun toJson(cardType: CardType?): String? {
      return when (cardType) {
        // Both UNKNOWN and null become JSON null, which fromJson reads back as UNKNOWN.
        null, UNKNOWN -> null
        else -> cardType.name.lowercase()
      }
    }

    @FromJson
    fun fromJson(json: String?): CardType {
      // The match ignores case, so "Visa" gives VISA.
      for (cardType in ALL_CARD_TYPES) {
        if (cardType.name.equals(json, ignoreCase = true)) {
          return cardType
        }
      }
      return UNKNOWN
    }
  }

  companion object {

    private const val NUM_NORMALISED_DIGITS = 4

    val ALL_CARD_TYPES = values()
  }
}
