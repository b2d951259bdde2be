package com.melnolor.products.productdetail.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnolor.utils.ViewUtils
import com.melnolor.views.MelnolorButton
import q6.HtmlBottomSheetBinding

class ProductDetailReviewsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: HtmlBottomSheetBinding

    init {
        // Inflated without attaching so the root can be added explicitly and then checked for its
        // required children.
        val view = LayoutInflater.from(context).inflate(2131559775, this, false)
        addView(view)
        // Id reported if a required child view is missing
        var missingId = 2131362770
        val reviewsContainer = ViewUtils.findChildViewById(view, 2131362770) as LinearLayout?
        var button: MelnolorButton? = null
        // missingId advances before each lookup so the exception names the first child that was
        // absent.
        if (reviewsContainer != null) {
            missingId = 2131362837
            button = ViewUtils.findChildViewById(view, 2131362837) as MelnolorButton?
        }
        if (reviewsContainer == null || button == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        view as ConstraintLayout
        binding = HtmlBottomSheetBinding(reviewsContainer, button)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
