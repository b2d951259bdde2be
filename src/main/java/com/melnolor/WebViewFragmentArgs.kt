/*
 * Navigation arguments for the web view screen: a required url and an allowFileAccess flag that
 * defaults to false. toBundle and toSavedStateHandle write both values under the keys "url" and
 * "allowFileAccess". fromBundle and fromSavedStateHandle read them back under those same keys, so
 * a round trip rebuilds an equal instance. Both readers throw IllegalArgumentException when url is
 * absent or null.
 */
package com.melnolor

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WebViewFragmentArgs(
  val url: String,
  val allowFileAccess: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putBoolean("allowFileAccess", this.allowFileAccess)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("allowFileAccess", this.allowFileAccess)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // The class loader is set before reading so the bundle's contents unpack with this class's
      // loader.
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __allowFileAccess : Boolean
      if (bundle.containsKey("allowFileAccess")) {
        __allowFileAccess = bundle.getBoolean("allowFileAccess")
      } else {
        // A bundle holding only a url, say "x", yields allowFileAccess false here.
        __allowFileAccess = false
      }
      return WebViewFragmentArgs(__url, __allowFileAccess)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __allowFileAccess : Boolean?
      if (savedStateHandle.contains("allowFileAccess")) {
        __allowFileAccess = savedStateHandle["allowFileAccess"]
        // Unlike the bundle path, a stored null flag is rejected rather than defaulted; only a
        // missing key gives false.
        if (__allowFileAccess == null) {
          throw IllegalArgumentException("Argument \"allowFileAccess\" of type boolean does not support null values")
        }
      } else {
        __allowFileAccess = false
      }
      // __allowFileAccess smart-casts to Boolean here because every null path above has already
      // thrown.
      return WebViewFragmentArgs(__url, __allowFileAccess)
    }
  }
}
