package com.melnolor.auth.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.melnolor.R

/**
 * This is a lambda function that creates a social login button for Google.
 * It uses the [SocialLoginButton] composable function with the Google icon,
 * the description "Continue with Google" and [SocialLoginButtonEmptyCallback] as click handler.
 *
 * The body runs as a composable lambda.
 */
internal object SocialLoginButtonLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Runs as a composable lambda; skipping is left to the runtime.
        val body: @Composable () -> Unit = {
            // Clicking does nothing because the handler is SocialLoginButtonEmptyCallback, and the
            // description is a fixed literal rather than a string resource.
            SocialLoginButton(
                logoRes = R.drawable.ic_google_social,
                text = "Continue with Google",
                onClick = SocialLoginButtonEmptyCallback,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
