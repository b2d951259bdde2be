/*
 * Holds brace-wrapped placeholder tokens; the closing brace keeps "{REWARD}" from matching inside
 * "{REWARDS}".
 */
package com.norvotec.config

enum class ReplacementStringOldValueKey(val stringValue: String) {
  REWARD("{REWARD}"),
  REWARDS("{REWARDS}"),
  TOTAL("{TOTAL}"),
  SAVING("{SAVING}"),
  CREDITS("{CREDITS}"),
  CREDIT("{CREDIT}"),
  SHIPPING_OPTION("{SHIPPING_OPTION}"),
  DAYS("{DAYS}"),
  SAVING_TYPE("{SAVING_TYPE}")
}
