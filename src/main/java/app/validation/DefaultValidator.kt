package app.validation

import android.content.Context
import android.graphics.DashPathEffect
import android.text.TextUtils
import androidx.compose.animation.x_2
import androidx.compose.ui.graphics.t
import androidx.compose.ui.text.input.l_2
import app.adapter.OrderDiscount
import com.melnolor.checkout.CheckoutState
import com.melnolor.checkout.address.AddressAction
import com.melnolor.checkout.payment.CreditCardInputs
import com.melnolor.products.MelnolorFirstBannerView
import com.norvotec.refactormodel.OrderItem
import com.norvotec.refactormodel.OrderLineItemWithBundle
import com.norvotec.refactormodel.OrderMessage
import com.norvotec.refactormodel.RestDiscount
import com.norvotec.refactormodel.RestListBreadcrumb
import com.norvotec.refactormodel.RestMessage

/**
 * A set of single-argument functions, selected by [id].
 */
class DefaultValidator(@JvmField val id: Int) : (Any?) -> Any? {

    companion object {
        /** The validator that passes every input unchanged (id 2), for fields with no rule. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun default(): (String) -> ValidationResult = DefaultValidator(2) as (String) -> ValidationResult
    }

    /**
     * Each id expects its own input type; a value of any other type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (id) {
        // Keep everything before the first whitespace character.
        0 -> (value as String).takeWhile { !it.isWhitespace() }
        // Keeps only digit characters, so "12-34 5" becomes "12345".
        1 -> (value as String).filter { it.isDigit() }
        2 -> ValidationSuccess(value as String)
        3 -> (value as RestListBreadcrumb).name ?: ""
        // Ids 4, 5 and 6 are true for non-null, non-empty text; 7 and 23 also reject blank text.
        4 -> !(value as String?).isNullOrEmpty()
        5 -> !(value as String?).isNullOrEmpty()
        6 -> !(value as String?).isNullOrEmpty()
        7 -> !(value as String?).isNullOrBlank()
        8 -> {
            // The input is only type-checked; the result is always a comma.
            value as String
            ","
        }
        9 -> (value as OrderLineItemWithBundle).bundle
        10 -> (value as OrderMessage).text
        11 -> (value as String).isBlank()
        12 -> (value as RestMessage).text
        13 -> (value as RestMessage).text
        14 -> {
            D.e.c(value as D.f_2, t.d, 90.0f, 0L, null, 0, 124)
            Unit
        }
        // True only when the pair's first element is an OrderItem of type Product.
        15 -> ((value as Pair<*, *>).first as OrderItem).type == "Product"
        16 -> (value as OrderDiscount).id
        // True when applied is false or null.
        17 -> (value as RestDiscount).applied != true
        18 -> (value as RestDiscount).applied != true
        19 -> {
            value as androidx.compose.animation.h_2
            androidx.compose.animation.d_2.l(x_2.f(null, 0.0f, 3), x_2.g(null, 3))
        }
        20 -> (value as CheckoutState).javaClass
        21 -> (value as AddressAction).javaClass
        // Needs at least 4 characters after trimming, so "  ab12 " passes.
        22 -> TextUtils.getTrimmedLength(value as String) >= 4
        23 -> !(value as String?).isNullOrBlank()
        24 -> {
            val context = value as Context
            // Creates the view and runs setup with the same context before returning it.
            MelnolorFirstBannerView(context).also { it.setup(context) }
        }
        25 -> {
            // True only when enabled and the card inputs are present.
            val (enabled, inputs) = value as Pair<*, *>
            val isEnabled = enabled as Boolean
            val paymentInputs = inputs as CreditCardInputs?
            isEnabled && paymentInputs != null
        }
        26 -> {
            value as androidx.compose.ui.text.B_2
            Unit
        }
        // Keep only the character codes of '0'..'9'.
        27 -> {
            val code = value as Int
            // Any other code becomes 0.
            if (code in 48 until 58) code else 0
        }
        28 -> {
            value as l_2?
            Unit
        }
        else -> {
            // Dashed rounded outline.
            val scope = value as D.f_2
            val color = t.f
            val radius = scope.R(8)
            D.e.m(
                scope, color, 0L, 0L, s3.a_2.b(radius, radius),
                D.j_2(
                    scope.R(4), 0.0f, 0, 0,
                    androidx.compose.ui.graphics.i_2(DashPathEffect(floatArrayOf(15.0f, 15.0f), 0.0f)),
                    14
                ),
                230
            )
            Unit
        }
    }
}
