/*
 * Wraps two fragment actions in one Function0: action 0 builds Koin parameters from the navigation
 * email, and any other action navigates back.
 */
package com.melnolor.auth.signup

import org.koin.core.parameter.parametersOf

class ScreenActionLambda(
    private val fragment: SignUpFragment,
    private val action: Int,
) : Function0<Any> {
    override final fun invoke(): Any =
        when (action) {
            0 ->
                parametersOf(fragment.navArgs.emailAddress)

            else -> {
                fragment.navController.popBackStack()
                Unit
            }
        }
}
