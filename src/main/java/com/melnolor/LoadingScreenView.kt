/*
 * Custom FrameLayout that shows the loading screen layout through view binding. Each of the three
 * constructors calls initView, so binding is set before any other use.
 */
package com.melnolor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melnolor.databinding.ViewLoadingScreenBinding

class LoadingScreenView : FrameLayout {
    private lateinit var binding: ViewLoadingScreenBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this with attachToRoot true adds the inflated views as children of this layout.
        binding = ViewLoadingScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
