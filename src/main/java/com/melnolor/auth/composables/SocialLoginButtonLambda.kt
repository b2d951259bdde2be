package com.melnolor.auth.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import com.melnolor.R

/**
 * This is a lambda function that creates a social login button for Google.
 * It uses the [SocialLoginButton] composable function with the Google icon,
 * the description "Continue with Google" and [SocialLoginButtonEmptyCallback] as click handler.
 *
 * When nothing changed and the composer is skipping, the group is skipped.
 */
internal object SocialLoginButtonLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Reuse the earlier output only when the flags show nothing changed and the composer is
        // able to skip.
        if ((changed and 0b1011 == 0b0010 && composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            p_2.a_2
            // Clicking does nothing because the handler is SocialLoginButtonEmptyCallback, and the
            // description is a fixed literal rather than a string resource.
            SocialLoginButton(
                null,
                R.drawable.ic_google_social,
                "Continue with Google",
                SocialLoginButtonEmptyCallback,
                composer,
                3504,
                1
            )
        }
    }
}
