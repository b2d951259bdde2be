/*
 * Dialog click listener whose integer type chooses both the action and the class the target must
 * be. Type 0 asks MainActivity for contacts permissions, type 1 calls navigateToHomeTab for an
 * AccountDeletionFragment, and any other value opens the current product's page in a web view from
 * a ProductDetailFragment.
 */
package com.melnolor

import android.content.DialogInterface
import com.melnolor.account.deletion.AccountDeletionFragment
import com.melnolor.products.productdetail.ProductDetailFragment
import androidx.core.app.ActivityCompat as PermissionChecks

class DialogButtonListener(private val target: Any?, private val type: Int) : DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface,which: Int) {
        // A target of the wrong class makes the cast throw. Only the last branch dismisses the
        // dialog itself.
        when(type) {
            0 -> PermissionChecks.requestPermissions(
                target as MainActivity,
                arrayOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"),
                101
            )
            1 -> (target as AccountDeletionFragment).navigationManager.navigateToHomeTab()
            else -> {
                val fragment = target as ProductDetailFragment
                // The product's path is resolved against the API base URL; with no product loaded
                // yet, the base URL itself opens.
                val productUrl = fragment.apiClient.baseUrl.resolve(fragment.currentProduct()?.url.orEmpty())
                fragment.getNavigationManager().navigateToWebView(productUrl ?: fragment.apiClient.baseUrl)
                di.dismiss()
            }
        }
    }
}
