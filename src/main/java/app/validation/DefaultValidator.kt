package app.validation

import android.content.Context
import android.text.TextUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.dp
import app.adapter.OrderDiscount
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
        3 -> (value as RestListBreadcrumb).title ?: ""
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
        // The order data has no separate bundle: each line item with its bundle is the item itself.
        9 -> value as OrderLineItemWithBundle
        10 -> (value as OrderMessage).message
        11 -> (value as String).isBlank()
        12 -> (value as RestMessage).message
        13 -> (value as RestMessage).message
        14 -> {
            (value as DrawScope).drawCircle(Color.LightGray, 90.0f)
            Unit
        }
        // True only when the pair's first element is an OrderItem of type Product.
        15 -> ((value as Pair<*, *>).first as OrderItem).mode == "Product"
        16 -> (value as OrderDiscount).title
        // True unless it is the Melnolor First discount (false or null count as not).
        17 -> (value as RestDiscount).isMelnolorFirstDiscount != true
        18 -> (value as RestDiscount).isMelnolorFirstDiscount != true
        19 -> {
            value as AnimatedContentTransitionScope<*>
            fadeIn() togetherWith fadeOut()
        }
        // Keyed by the state's class.
        20 -> (value as Any).javaClass
        21 -> (value as AddressAction).javaClass
        // Needs at least 4 characters after trimming, so "  ab12 " passes.
        22 -> TextUtils.getTrimmedLength(value as String) >= 4
        23 -> !(value as String?).isNullOrBlank()
        24 -> {
            val context = value as Context
            // Creates the view, which inflates its layout with the same context, and returns it.
            MelnolorFirstBannerView(context, null)
        }
        25 -> {
            // True only when enabled and the card inputs are present.
            val (enabled, inputs) = value as Pair<*, *>
            val isEnabled = enabled as Boolean
            val paymentInputs = inputs as CreditCardInputs?
            isEnabled && paymentInputs != null
        }
        26 -> {
            value as TextLayoutResult
            Unit
        }
        // Keep only the character codes of '0'..'9'.
        27 -> {
            val code = value as Int
            // Any other code becomes 0.
            if (code in 48 until 58) code else 0
        }
        28 -> {
            value as TextInputSession?
            Unit
        }
        else -> {
            // Dashed rounded outline.
            val scope = value as DrawScope
            val color = Color.Red
            val radius = with(scope) { 8.dp.toPx() }
            scope.drawRoundRect(
                color, cornerRadius = CornerRadius(radius, radius),
                style = Stroke(
                    with(scope) { 4.dp.toPx() },
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(15.0f, 15.0f), 0.0f),
                ),
            )
            Unit
        }
    }
}
