/*
 * Holds the single required slug navigation argument for the deals screen and converts it to and
 * from a Bundle under the key "slug". fromBundle throws IllegalArgumentException when that key is
 * missing or holds null, so every instance built there has a non-null slug.
 */
package com.melnolor.deals

import android.os.Bundle
import androidx.navigation.NavArgs

data class DealsFragmentArgs(
    val slug: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DealsFragmentArgs {
            val __slug : String?
            bundle.setClassLoader(DealsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return DealsFragmentArgs(__slug)
        }
    }
}
