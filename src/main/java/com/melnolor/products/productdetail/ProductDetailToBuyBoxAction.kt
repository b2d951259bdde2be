/*
 * Describes navigation from the product detail screen to the buy box screen, carrying customerIsKf
 * and idOrSlug as Bundle entries keyed by those exact names. Equality and hashing compare both
 * values, so two actions with the same arguments are interchangeable.
 */
package com.melnolor.products.productdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnolor.R

public class ProductDetailToBuyBoxAction(
  public val customerIsKf: Boolean,
  public val idOrSlug: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_ProductDetailFragment_to_BuyBoxFragment

  /**
   * A new Bundle is built on every read.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("customerIsKf", this.customerIsKf)
      result.putString("idOrSlug", this.idOrSlug)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductDetailToBuyBoxAction) return false
    if (this.customerIsKf != other.customerIsKf) return false
    if (this.idOrSlug != other.idOrSlug) return false
    return true
  }

  public override fun hashCode(): Int {
    // Combines the two fields with the usual 31 multiplier, using the same fields that equals
    // compares.
    var result = customerIsKf.hashCode()
    result = 31 * result + idOrSlug.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionProductDetailFragmentToBuyBoxFragment(customerIsKf=${this.customerIsKf}, idOrSlug=${this.idOrSlug})"
}
