/*
 * Handles two kinds of activity result for the product detail fragment. Kind 0 expects an
 * ActivityResult and refreshes the view model only on RESULT_OK. Any other kind expects an Int
 * page index: it notifies the image pager's adapter and then moves the pager to that page. Nothing
 * happens to the pager when the binding is null.
 */
package com.melnolor.products.productdetail

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ProductDetailResultCallback(
    val fragment: ProductDetailFragment,
    val kind: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(value: Any) {
        when (kind) {
            0 -> {
                val result = value as ActivityResult
                val host = fragment
                if (result.resultCode == Activity.RESULT_OK) {
                    host.productViewModel.refresh()
                }
            }
            else -> {
                val integer = value as Int
                val host = fragment
                val binding = host.binding
                binding?.imagePagerView?.adapter?.notifyDataSetChanged()
                host.binding?.imagePagerView?.currentItem = integer
            }
        }
    }
}
