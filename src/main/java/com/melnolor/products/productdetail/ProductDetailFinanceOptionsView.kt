package com.melnolor.products.productdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.a1_2
import com.norvotec.refactormodel.RestFinanceOption

/**
 * Inflates the finance-options layout and keeps its images in the bindings fields a to g.
 */
class ProductDetailFinanceOptionsView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val bindings: a1_2

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.product_detail_finance_options, this, false)
        addView(view)
        // Fields are filled one by one, and bindings is assigned only after all of them are set.
        val binding = a1_2(0)
        binding.a = requireChildView<ImageView>(view, 2131361913)
        requireChildView<TextView>(view, 2131362335)
        binding.b = requireChildView<ImageView>(view, 2131362479)
        binding.c = requireChildView<ImageView>(view, 2131362490)
        binding.d = requireChildView<ImageView>(view, 2131362493)
        binding.e = requireChildView<ImageView>(view, 2131362650)
        binding.f = requireChildView<ImageView>(view, 2131362674)
        binding.g = requireChildView<ImageView>(view, 2131363084)
        bindings = binding
    }

    /**
     * A null option hides the image with GONE, so it takes no space. Otherwise the image is shown,
     * labelled with the option title, and opens the option's info on tap.
     */
    fun bindFinanceOption(imageView: ImageView, restFinanceOption: RestFinanceOption?) {
        if (restFinanceOption == null) {
            imageView.visibility = View.GONE
            return
        }

        imageView.visibility = View.VISIBLE
        imageView.contentDescription = restFinanceOption.title
        // Each call replaces the previous listener, so rebinding leaves no stale option.
        imageView.setOnClickListener { showFinanceOptionInfo(context, restFinanceOption) }
    }
}
