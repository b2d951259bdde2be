/*
 * Carries the one required html argument through a Bundle under the key "html". toBundle writes
 * it, and fromBundle reads it back, throwing when the key is missing or its value is null.
 */
package com.melnolor.products.productdetail

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class HtmlBottomSheetDialogFragmentArgs(
    val html: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("html", html)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HtmlBottomSheetDialogFragmentArgs {
            // The class loader is set on the bundle before the key check, so the check and the
            // read that follow use this class's loader.
            if (!bundle.apply { classLoader = HtmlBottomSheetDialogFragmentArgs::class.java.classLoader }.containsKey("html")) {
                throw IllegalArgumentException("Required argument \"html\" is missing and does not have an android:defaultValue")
            }
            return HtmlBottomSheetDialogFragmentArgs(
                html = requireNotNull(bundle.getString("html")) {
                    "Argument \"html\" is marked as non-null but was passed a null value."
                }
            )
        }
    }
}
