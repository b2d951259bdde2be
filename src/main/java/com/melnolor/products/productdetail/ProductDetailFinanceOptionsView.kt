package com.melnolor.products.productdetail

import com.melnolor.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.melnolor.WebViewActivity
import com.melnolor.databinding.LayoutProductDetailFinanceOptionsBinding
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RestFinanceOption

/**
 * Inflates the finance-options layout and keeps its views in bindings.
 */
class ProductDetailFinanceOptionsView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val bindings: LayoutProductDetailFinanceOptionsBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_product_detail_finance_options, this, false)
        addView(view)
        // The images looked up by id (0x7f0a0079 afterpay ... 0x7f0a050c zip) and the heading are
        // the ones the layout's binding finds.
        bindings = LayoutProductDetailFinanceOptionsBinding.bind(view)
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

    /**
     * Opens the option's info page (its flat page, relative to the API host) in a web view.
     * Nothing happens when the option has no page URL.
     */
    private fun showFinanceOptionInfo(context: Context, option: RestFinanceOption) {
        val path = option.flatPageUrl ?: return
        val url = ApiClient.INSTANCE.baseUrl.resolve(path)?.toString() ?: path
        context.startActivity(WebViewActivity.newIntent(context, url))
    }
}
