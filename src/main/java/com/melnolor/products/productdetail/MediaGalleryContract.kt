/*
 * Activity-result contract that launches the image gallery with Arguments under EXTRA_ARGUMENTS
 * and turns the reply into a selected image position.
 */
package com.melnolor.products.productdetail

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.melnolor.products.productdetail.ProductDetailImageGalleryActivity.Arguments

class MediaGalleryContract : ActivityResultContract<Arguments, Int>() {
    override fun createIntent(context: Context, input: Arguments): Intent {
        return Intent(context, ProductDetailImageGalleryActivity::class.java)
            .putExtra("EXTRA_ARGUMENTS", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        // resultCode is ignored, and a missing intent or a missing extra both yield 0.
        return intent?.getIntExtra("RESULT_EXTRA_SELECTED_IMAGE_POSITION", 0) ?: 0
    }
}
