package com.melnolor.auth.composables

import androidx.compose.material3.b7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import com.melnolor.R

/**
 * This object represents the content of the sign-in button row.
 * It composes a text with the "sign in" string resource.
 */
internal object SignInButtonRowLambda : Function2<Composer, Int, Unit> {

    /**
     * Composes the "sign in" text.
     * @param composer The [Composer] used to compose the text.
     * @param changed The flags used to track recomposition.
     */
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
            // The text is read from R.string.sign_in through the composer; the other arguments are
            // passed as null, zero or false.
            b7_2.b(
                kotlin.reflect.full.a.c0(R.string.sign_in, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }
}
