/*
 * Shows a banner card holding either a savings sentence or a bold perk label for a product. Both
 * constructors call inflateViews, which fills the BannerViews holder that the other methods read,
 * and it throws if a required view is absent. showSavings hides the card when there are no savings
 * and otherwise writes a partly bold sentence. setProduct writes a label chosen from the product's
 * flags. Both write the same text view, so the later call wins.
 */
package com.melnolor.products

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.melnolor.R
import com.melnolor.utils.ViewUtils
import com.norvotec.refactormodel.RefactorLightProduct
import app.format.PriceFormatter

class MelnolorFirstBannerView : FrameLayout {

    private lateinit var binding: BannerViews

    /** The banner's card and the three views inside it, looked up once in inflateViews. */
    private class BannerViews(
        val card: CardView,
        val flexLayout: FlexboxLayout,
        val savingsText: TextView,
        val detailText: TextView
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateViews(context)
    }

    constructor(context: Context) : super(context) {
        inflateViews(context)
    }

    private fun setContentSize(textSize: Float) {
        binding.savingsText.textSize = textSize
        binding.detailText.textSize = textSize
    }

    fun inflateViews(context: Context) {
        // The root must be a CardView, or building BannerViews below throws ClassCastException.
        val view = LayoutInflater.from(context).inflate(R.layout.view_koganfirst_banner, this, false)
        addView(view)
        // missingId tracks the lookup in progress, so the error names the first absent view:
        // flex_layout found but savings_text not gives a message naming savings_text.
        var missingId = R.id.flex_layout
        val flexLayout = ViewUtils.findChildViewById(view, R.id.flex_layout) as FlexboxLayout?
        if (flexLayout != null) {
            missingId = R.id.savings_text
            val savingsText = ViewUtils.findChildViewById(view, R.id.savings_text) as TextView?
            if (savingsText != null) {
                missingId = R.id.detail_text
                val detailText = ViewUtils.findChildViewById(view, R.id.detail_text) as TextView?
                if (detailText != null) {
                    binding = BannerViews(view as CardView, flexLayout, savingsText, detailText)
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun showSavings(savings: Double) {
        // Zero or negative savings hide the whole card, and GONE means it takes no space.
        if (savings <= 0) {
            binding.card.visibility = View.GONE
            return
        }

        val dollar = PriceFormatter.formatPrice(false, savings)

        val sb = SpannableStringBuilder()

        val bsp = StyleSpan(Typeface.BOLD)

        // The builder is empty, so len is 0 and the bold span covers exactly the first phrase;
        // $dollar is a template that inserts the formatted price.
        var len = sb.length
        sb.append("You've saved $dollar")
        // EXCLUSIVE_EXCLUSIVE stops the span from growing over later appends, so " on this order"
        // stays regular weight.
        sb.setSpan(bsp, len, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        sb.append(" on this order")
        val spannedString = SpannedString(sb)
        binding.savingsText.text = spannedString

        setContentSize(13f)
    }

    fun setProduct(product: RefactorLightProduct) {
        val malled = product.isMelnolorFirstEligible
        val shipping = product.freeShipping
        val exclusive = product.melnolorFirstPrice != null

        // Eligibility wins over the exclusive price: eligible with freeShipping gives "FREE
        // Express Shipping", eligible without it gives "FREE Shipping", ineligible with a non-null
        // melnolorFirstPrice gives "Exclusive Discount", and neither gives null.
        val str = when {
            malled -> {
                if (shipping) "FREE Express Shipping"
                else "FREE Shipping"
            }
            exclusive -> "Exclusive Discount"
            else -> null
        }

        // A null label sets null text, clearing the view; otherwise the whole label is bold.
        val spannedString = str?.let {
            val sb = SpannableStringBuilder()
            val bsp = StyleSpan(Typeface.BOLD)
            val len = sb.length
            sb.append(str)
            sb.setSpan(bsp, len, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            SpannedString(sb)
        }
        binding.savingsText.text = spannedString
        binding.flexLayout.justifyContent = JustifyContent.CENTER
    }
}
