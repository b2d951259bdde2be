package com.melnolor.cart

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.style.ClickableSpan
import android.view.View

/**
 * The "Settings" link in the postcode dialog's permission hint: opens this app's system settings
 * page, where the location permission can be turned on.
 */
class PostcodeLinkSpan(private val fragment: EnterPostcodeDialogFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = fragment.requireContext()
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
