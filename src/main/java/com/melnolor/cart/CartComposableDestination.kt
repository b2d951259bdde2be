/*
 * Renders the discount code input screen for one of two routes. Kind 0 starts with no code. Any
 * other kind reads the "code" argument from the back stack entry. Both kinds pop the stack on back
 * and hand an accepted code to CartNavHostLambda with kind 1 or 2.
 */
package com.melnolor.cart

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnolor.cart.discount.DiscountCodeEdit

class CartComposableDestination(
    val navController: NavHostController,
    val viewModel: CartViewModel,
    val kind: Int
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // Going back only pops the stack and applies nothing. Accepting a code goes
                // through CartNavHostLambda, which pops and then applies it.
                DiscountCodeEdit(
                    null,
                    { navController.popBackStack() },
                    CartNavHostLambda(navController, viewModel, 1),
                )
            }
            else -> {
                // When arguments is null, a null code is passed, which gives the same starting
                // state as kind 0.
                val arguments = backStackEntry.arguments

                DiscountCodeEdit(
                    arguments?.getString("code"),
                    { navController.popBackStack() },
                    CartNavHostLambda(navController, viewModel, 2),
                )
            }
        }
    }
}
