/*
 * Carries the product detail screen's single required argument and converts it to and from a
 * Bundle under the key "params". The storage form depends only on the ProductDetailsParams class,
 * so each call takes the same branch. A class that is neither Parcelable nor Serializable makes
 * both directions throw UnsupportedOperationException.
 */
package com.melnolor.products.productdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melnolor.nav.ProductDetailsParams
import java.io.Serializable

public data class ProductDetailFragmentArgs(
  public val params: ProductDetailsParams,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both is stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProductDetailsParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductDetailsParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(ProductDetailsParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
      // Uses this class's loader so the Bundle can rebuild the app's own params class when
      // unparcelling it.
      bundle.setClassLoader(ProductDetailFragmentArgs::class.java.classLoader)
      val __params : ProductDetailsParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductDetailsParams::class.java)) {
          // Bundle.get returns the stored object in either stored form.
          __params = bundle.get("params") as ProductDetailsParams?
        } else {
          throw UnsupportedOperationException(ProductDetailsParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value and an absent key both raise IllegalArgumentException.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return ProductDetailFragmentArgs(__params)
    }
  }
}
