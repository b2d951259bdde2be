/*
 * A Parcelable card contract: card details and flags, plus expiry and number text built through a
 * ResourceStringProvider.
 */
package com.norvotec.refactormodel

import android.os.Parcelable
import com.melnolor.common.utils.ResourceStringProvider

interface CreditCard : Parcelable {
  val cardholderName: String?
  val cardType: CardType
  val expiry: String
  val icon: Int?
  val isDefault: Boolean
  val lastFourDigits: String
  val maskedNumber: String
  val token: String?

  fun getExpiryText(stringProvider: ResourceStringProvider): String
  fun getNumberText(stringProvider: ResourceStringProvider): String
}
