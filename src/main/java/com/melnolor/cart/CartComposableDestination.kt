package com.melnolor.cart

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import discount.DiscountCodeInput

/**
 * kind 0 opens the input with no preset code. Any other kind prefills it from the entry's "code"
 * argument, which is null when the arguments or the key are missing.
 */
class CartComposableDestination(
    val navController: androidx.navigation.G_2,
    val viewModel: CartViewModel,
    val kind: Int
) : Function4<Any, Any, Any, Any, Unit> {

    override fun invoke(
        p1: Any,
        p2: Any,
        p3: Any,
        @Suppress("UNUSED_PARAMETER") p4: Any
    ) {
        when (kind) {
            0 -> {
                // Going back only pops the stack and applies nothing. Accepting a code goes
                // through CartNavHostLambda, which pops and then applies it. p3 must be the
                // Composer.
                DiscountCodeInput.DiscountCodeInputScreen(
                    null,
                    { NavigationController.popBackStack(navController) },
                    CartNavHostLambda(navController, viewModel, 1),
                    p3 as Composer,
                    6
                )
            }
            else -> {
                val backStackEntry = p2 as NavBackStackEntry
                val arguments = backStackEntry.arguments

                DiscountCodeInput.DiscountCodeInputScreen(
                    arguments?.getString("code"),
                    { NavigationController.popBackStack(navController) },
                    CartNavHostLambda(navController, viewModel, 2),
                    p3 as Composer,
                    0
                )
            }
        }
    }
}
