/*
 * Builds typed navigation actions that leave the product detail screen. Each private data class
 * pairs a destination action id with a Bundle that is rebuilt from its fields on every read. The
 * companion object is the only way to create these classes. Callers hand the returned
 * NavDirections to a navigation controller, which reads actionId and arguments.
 */
package com.melnolor.products.productdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections
import com.melnolor.R
import com.melnolor.account.affiliate.AffiliatePromoteProductInfo
import java.io.Serializable

class ProductDetailFragmentDirections private constructor() {
  private data class ActionProductDetailFragmentToBuyBoxFragment(
    val customerIsKf: Boolean,
    val idOrSlug: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_productDetailFragment_to_buyBoxFragment

    override val arguments: Bundle get() {
      // The Bundle keys must match the argument names that the destination expects.
      val result = Bundle()
      result.putBoolean("customerIsKf", this.customerIsKf)
      result.putString("idOrSlug", this.idOrSlug)
      return result
    }
  }

  private data class
      ActionProductDetailFragmentToPromoteThisItemFragment(val product: AffiliatePromoteProductInfo)
      : NavDirections {
    override val actionId: Int get() = R.id.action_productDetailFragment_to_promoteThisItemFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The Bundle method is chosen at runtime from the class's type. Parcelable is checked first,
      // so a class that implements both is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(AffiliatePromoteProductInfo::class.java)) {
        result.putParcelable("product", this.product as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AffiliatePromoteProductInfo::class.java)) {
        result.putSerializable("product", this.product as Serializable)
      } else {
        // This is reached only if the product class is neither Parcelable nor Serializable, and
        // then reading arguments throws.
        throw UnsupportedOperationException(AffiliatePromoteProductInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionProductDetailFragmentToBuyBoxFragment(customerIsKf: Boolean, idOrSlug: String):
        NavDirections = ActionProductDetailFragmentToBuyBoxFragment(customerIsKf, idOrSlug)

    fun actionProductDetailFragmentToPromoteThisItemFragment(product:
        AffiliatePromoteProductInfo): NavDirections =
        ActionProductDetailFragmentToPromoteThisItemFragment(product)

    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
