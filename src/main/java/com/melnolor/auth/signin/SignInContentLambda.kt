/*
 * Builds the sign-in screen as three nested composable bodies from one class. Variant 2 wraps a
 * variant 1 lambda in the theme wrapper. Variant 1 draws the top app bar with an arrow icon,
 * SignInFragmentAction(fragment, 1) and a variant 0 lambda. Variant 0 draws SignInScreen. Each
 * level holds the same fragment.
 */
package com.melnolor.auth.signin

import androidx.compose.runtime.internal.g_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.navigation.fragment.findNavController
import com.google.common.reflect.w_2
import com.melnolor.compose.composables.topappbar.NavigationIcons
import composables.KoganTopAppBar
import com.melnolor.compose.composables.AppTheme as KoganThemeWrapper

class SignInContentLambda(
    private val fragment: SignInFragment,
    private val variant: Int
) : Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        when (variant) {
            0 -> {
                // Example: changed 2 masks with 0xb to 2, and when C() is true only Q() runs;
                // changed 3 masks to 3 and the content is drawn.
                if ((changed and 0xb) == 2 && (composer as n_2).C()) {
                    composer.Q()
                } else {
                    val viewModel = fragment.viewModel
                    val onAction = SignInFragmentAction(fragment, 2)
                    val context = fragment.requireContext()
                    // requireContext and findNavController throw if the fragment is not attached
                    // or has no NavController, so this branch must run while the fragment is in
                    // its host.
                    val navController = fragment.findNavController()
                    val launcher = fragment.resultLauncher
                    SignInScreen(viewModel, onAction, w_2(context, navController, launcher), composer, 520)
                }
            }
            1 -> {
                if ((changed and 0xb) == 2 && (composer as n_2).C()) {
                    composer.Q()
                } else {
                    val icons = NavigationIcons.Arrow
                    KoganTopAppBar(
                        icons,
                        SignInFragmentAction(fragment, 1),
                        g_2.b(composer, -2121860623, true, SignInContentLambda(fragment, 0)),
                        composer,
                        390
                    )
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as n_2).C()) {
                    composer.Q()
                } else {
                    KoganThemeWrapper(
                        g_2.b(composer, 1438637214, true, SignInContentLambda(fragment, 1)),
                        composer,
                        6
                    )
                }
            }
        }
    }
}
