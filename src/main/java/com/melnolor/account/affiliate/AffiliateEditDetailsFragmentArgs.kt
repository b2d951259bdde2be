/*
 * Carries two required, non-null strings, shopUsername and shopDescription, as navigation
 * arguments and converts them to and from a Bundle under those same keys. toBundle writes both
 * strings, and fromBundle reads them back, so a round trip gives equal args.
 */
package com.melnolor.account.affiliate

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AffiliateEditDetailsFragmentArgs(public val shopUsername: String,
    public val shopDescription: String) : NavArgs {

  public override fun toString(): String = "AffiliateEditDetailsFragmentArgs(shopUsername=$shopUsername, shopDescription=$shopDescription)"

  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("shopUsername", this.shopUsername)
    result.putString("shopDescription", this.shopDescription)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AffiliateEditDetailsFragmentArgs {
      bundle.setClassLoader(AffiliateEditDetailsFragmentArgs::class.java.classLoader)
      val __shopUsername : String?
      if (bundle.containsKey("shopUsername")) {
        __shopUsername = bundle.getString("shopUsername")
        if (__shopUsername == null) {
          throw IllegalArgumentException("Argument \"shopUsername\" is marked as non-null but was passed a null value.")
                  }
        } else {
          throw IllegalArgumentException("Required argument \"shopUsername\" is missing and does not have an android:defaultValue")
                }
        val __shopDescription : String?
        if (bundle.containsKey("shopDescription")) {
          __shopDescription = bundle.getString("shopDescription")
          if (__shopDescription == null) {
            throw IllegalArgumentException("Argument \"shopDescription\" is marked as non-null but was passed a null value.")
                      }
          } else {
            throw IllegalArgumentException("Required argument \"shopDescription\" is missing and does not have an android:defaultValue")
                  }
        // This is reached only when both values are non-null, so they can be passed as String.
        return AffiliateEditDetailsFragmentArgs(__shopUsername, __shopDescription)
            }
      }
    }
