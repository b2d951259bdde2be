package com.melnolor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melnolor.databinding.ViewPromoPillBinding

/**
 * The product page's promo pill: inflates view_promo_pill (a ComposeView for the pill and a
 * TextView for a plain-text promo) into itself and exposes its binding.
 */
class PromoPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: ViewPromoPillBinding = ViewPromoPillBinding.inflate(LayoutInflater.from(context), this, true)
}
