package com.melnolor.cart

import androidx.navigation.NavGraphBuilder
import com.norvotec.api.CompatUtils
import com.norvotec.managers.CartManagerImpl
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

/**
 * kind selects the job. With 0, p1 is a NavGraphBuilder and the cart graph is built. With 1 or any
 * other value, p1 is an entered discount code.
 */
class CartNavHostLambda(
    val navController: androidx.navigation.G_2,
    val viewModel: CartViewModel,
    val kind: Int
) : Function1<Any, Unit> {

    /**
     * This constructor always builds the graph-building variant, kind 0.
     */
    constructor(viewModel: CartViewModel, navController: androidx.navigation.G_2) :
        this(navController, viewModel, 0)

    /**
     * Both code branches pop the input screen first and then apply the code. They are identical,
     * so kinds 1 and 2 only tell apart which input screen created the lambda. cartManager must be
     * a CartManagerImpl, or the cast throws.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val builder = p1 as NavGraphBuilder

                // Cart
                androidx.navigation.compose.i_2.h(
                    builder,
                    "cart/main",
                    null,
                    androidx.compose.runtime.internal.a_2(-37456017, CartMainDestination(viewModel, 1), true),
                    126
                )

                // Discount code input
                androidx.navigation.compose.i_2.h(
                    builder,
                    "cart/discount_code_input",
                    null,
                    androidx.compose.runtime.internal.a_2(
                        360626456,
                        CartComposableDestination(navController, viewModel, 0),
                        true
                    ),
                    126
                )

                // Discount code input with prepopulated discount
                val codeArgumentBuilder = androidx.appcompat.widget.K0_2(0)
                // Only the {code} route receives a declared argument list. The other two routes
                // pass null.
                codeArgumentBuilder.c = androidx.navigation.S_2.k
                val codeArgument = codeArgumentBuilder.a()
                val arguments = CompatUtils.listOf(androidx.navigation.e(codeArgument))
                androidx.navigation.compose.i_2.h(
                    builder,
                    "cart/discount_code_input/{code}",
                    arguments,
                    androidx.compose.runtime.internal.a_2(
                        1410495671,
                        CartComposableDestination(navController, viewModel, 1),
                        true
                    ),
                    124
                )
            }

            // Accept entered discount code
            1 -> {
                // Go back to Cart
                NavigationController.popBackStack(navController)
                (viewModel.cartManager as CartManagerImpl)
                    .applyDiscountCode(p1 as String)
            }

            // Accept Discount code with prepopulated discount
            else -> {
                // Go back to Cart
                NavigationController.popBackStack(navController)
                (viewModel.cartManager as CartManagerImpl)
                    .applyDiscountCode(p1 as String)
            }
        }
    }
}
