package com.melnolor.cart

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * kind selects the job. With 0, p1 is a NavGraphBuilder and the cart graph is built. With 1 or any
 * other value, p1 is an entered discount code.
 */
class CartNavHostLambda(
    val navController: NavHostController,
    val viewModel: CartViewModel,
    val kind: Int
) : Function1<Any, Unit> {

    /**
     * This constructor always builds the graph-building variant, kind 0.
     */
    constructor(viewModel: CartViewModel, navController: NavHostController) :
        this(navController, viewModel, 0)

    /**
     * Both code branches pop the input screen first and then apply the code. They are identical,
     * so kinds 1 and 2 only tell apart which input screen created the lambda.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val builder = p1 as NavGraphBuilder

                // Cart
                builder.composable("cart/main") { CartScreen(viewModel) }

                // Discount code input
                builder.composable("cart/discount_code_input") { entry ->
                    CartComposableDestination(navController, viewModel, 0).Content(entry)
                }

                // Discount code input with prepopulated discount
                // Only the {code} route receives a declared argument list. The other two routes
                // pass none.
                builder.composable(
                    "cart/discount_code_input/{code}",
                    listOf(navArgument("code") { type = NavType.StringType }),
                ) { entry ->
                    CartComposableDestination(navController, viewModel, 1).Content(entry)
                }
            }

            // Accept entered discount code
            1 -> {
                // Go back to Cart
                navController.popBackStack()
                viewModel.cartManager.requestApplyDiscountCode(p1 as String)
            }

            // Accept Discount code with prepopulated discount
            else -> {
                // Go back to Cart
                navController.popBackStack()
                viewModel.cartManager.requestApplyDiscountCode(p1 as String)
            }
        }
    }
}
