/*
 * Three plain states, Activated, Enabled and Disabled, that carry no data.
 */
package com.norvotec.refactormodel

enum class AffiliateState {
  Activated,
  Enabled,
  Disabled
}
