/*
 * Stores two untyped arguments and two ints at construction. On each invoke it casts the arguments
 * back to the types of the call chosen by caseIndex and forwards them together with composer. The
 * secondary constructors fill the primary fields in a fixed order. The two ints swap roles from
 * case to case, so any new case must match the constructor that creates it.
 */
package app.navigation

import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.M_2
import com.google.android.gms.internal.measurement.z1_2
import com.melnolor.auth.signin.SignInComposables
import com.melnolor.cart.OrderHistoryRow
import com.melnolor.cart.CartUiState
import com.melnolor.checkout.CheckoutViewModel
import com.norvotec.refactormodel.RefactorProduct
import com.melnolor.products.productdetail.price.ProductDetailPriceKt
import com.melnolor.list.product.ProductListKt
import app.melnolor.compose.AppHelpers
import common.ParameterField

/**
 * Restart lambda shared by several composables that take two objects and two int arguments;
 * [caseIndex] selects which one is invoked again.
 */
class ContentLambda(
    val changedFlags: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val otherFlags: Int,
    val caseIndex: Int,
) : Function2<j_2, Int, Unit> {

    /**
     * Sets firstArg to w_2.a and caseIndex to 3. Case 3 reads only changedFlags, secondArg and
     * otherFlags, so content ends up in secondArg.
     */
    constructor(changedFlags: Int, otherFlags: Int, content: androidx.compose.runtime.internal.a_2) :
        this(changedFlags, w_2.a, content, otherFlags, 3)

    /**
     * Reorders its parameters into the primary order, so collection becomes firstArg and function
     * becomes secondArg, which is the layout case 0 reads.
     */
    constructor(
        collection: Collection<*>,
        changedFlags: Int,
        function: Function1<*, *>,
        otherFlags: Int,
        caseIndex: Int,
    ) : this(changedFlags, collection, function, otherFlags, caseIndex)

    override fun invoke(composer: j_2, value: Int) {
        // Cases 0, 3, 4 and 5 pass changedFlags as a plain argument and give otherFlags or 1 to
        // u.J. Cases 1, 2, 6, 7 and the else branch do the reverse: changedFlags 6 gives u.J(7),
        // and otherFlags follows unchanged. Or-ing with 1 only sets the lowest bit, so 7 stays 7.
        when (caseIndex) {
            0 -> {
                // At runtime Collection<*> and Function1<*, *> are checked only as raw types, and
                // a field of another type throws ClassCastException here.
                z1_2.d(
                    firstArg as Collection<*>,
                    changedFlags,
                    secondArg as Function1<*, *>,
                    composer,
                    u.J(otherFlags or 1),
                )
            }
            1 -> {
                // The Modifier? cast accepts a null firstArg, but a null secondArg throws on the
                // non-null String cast.
                ParameterField.ParameterText(
                    firstArg as Modifier?,
                    secondArg as String,
                    composer,
                    u.J(changedFlags or 1),
                    otherFlags,
                )
            }
            2 -> {
                // The element type of List<String> is not checked at runtime, so a list holding
                // other elements still passes this cast.
                AppHelpers.SectionList(
                    firstArg as List<String>,
                    secondArg as Function2<String, String, Unit>?,
                    composer,
                    u.J(changedFlags or 1),
                    otherFlags,
                )
            }
            3 -> {
                SignInComposables.AlternativeSignInList(
                    changedFlags,
                    secondArg as androidx.compose.runtime.internal.a_2,
                    composer,
                    u.J(otherFlags or 1),
                )
            }
            4 -> {
                OrderHistoryRow.CartScreenContent(
                    firstArg as Modifier,
                    secondArg as CartUiState,
                    changedFlags,
                    composer,
                    u.J(otherFlags or 1),
                )
            }
            5 -> {
                M_2.h(
                    firstArg as List<*>,
                    changedFlags,
                    secondArg as Function1<Int, Unit>,
                    composer,
                    u.J(otherFlags or 1),
                )
            }
            6 -> {
                AppHelpers.CheckoutContent(
                    firstArg as CheckoutViewModel,
                    secondArg as Modifier?,
                    composer,
                    u.J(changedFlags or 1),
                    otherFlags,
                )
            }
            7 -> {
                ProductListKt.ProductCard(
                    firstArg as RefactorProduct,
                    secondArg as Modifier?,
                    composer,
                    u.J(changedFlags or 1),
                    otherFlags,
                )
            }
            else -> {
                // Any caseIndex other than 0 to 7, negatives included, ends up here.
                ProductDetailPriceKt.PriceSection(
                    firstArg as Modifier?,
                    secondArg as androidx.compose.runtime.internal.a_2,
                    composer,
                    u.J(changedFlags or 1),
                    otherFlags,
                )
            }
        }
    }
}
