/*
 * Shows one plan as a selectable row with a title, a billing description and a radio button inside
 * a bordered container. The plan property fills the two text fields, and setChecked sets both the
 * radio state and the border. A parent can make several of these behave as a single choice by
 * checking one and unchecking the rest.
 */
package com.melnolor.koganfirst

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.melnolor.R
import com.melnolor.databinding.MelnolorFirstPlanOptionViewBinding
import com.norvotec.refactormodel.RefactorStoreProduct

class MelnolorFirstPlanOptionView : FrameLayout {

    private lateinit var binding: MelnolorFirstPlanOptionViewBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Every constructor calls this, so binding is set before plan or setChecked can use it.
        binding = MelnolorFirstPlanOptionViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var plan: RefactorStoreProduct? = null
        set(value) {
            // Setting the same plan again skips the view updates, and a null plan clears both text
            // fields.
            if (field != value) {
                field = value
                binding.tvMelnolorFirstPlanOptionTitle.text = value?.product?.title
                binding.tvMelnolorFirstPlanOptionDesc.text = value?.billingText
            }
        }

    fun setChecked(isSelected: Boolean) {
        binding.rbMelnolorFirstPlanOption.isChecked = isSelected

        // The border changes along with the radio, so a selected row gets the blue outline and an
        // unselected row gets light gray.
        binding.llMelnolorFirstPlanOptionsContainer.setBackgroundResource(
            if (isSelected) R.drawable.border_blue_cornered else R.drawable.border_light_gray_cornered
        )
    }
}
