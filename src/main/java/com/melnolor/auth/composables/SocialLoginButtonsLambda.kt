package com.melnolor.auth.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import com.google.common.reflect.s
import com.melnolor.auth.FakeSocialCallbacks
import com.melnolor.manager.SocialLoginManager

/**
 * This object provides a lambda function that creates the social login button row.
 */
internal object SocialLoginButtonsLambda : Function2<Composer, Int, Unit> {

    /**
     * Creates the social login button row.
     *
     * @param composer The [Composer] used for rendering.
     * @param changed The flags used to track recomposition.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0b1011 == 0b0010 && composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            p_2.a_2
            // A new s() is created on every composition that is not skipped, because it is not
            // remembered.
            val authStateController = s()
            // Resolve the SocialLoginManager from the current Koin scope, remembered across recompositions
            composer.startReplaceableGroup(-2042115543)
            val koinScope = org.koin.compose.a.c(composer)
            composer.startReplaceableGroup(1618982084)
            // The two null keys never change, so only a different Koin scope forces the manager to
            // be resolved again.
            val invalid = composer.changed(null) or composer.changed(null) or composer.changed(koinScope)
            var socialLoginManager: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet, so the first composition always
            // resolves the manager.
            if (invalid || socialLoginManager == Composer.Empty) {
                socialLoginManager = koinScope.b(null, SocialLoginManager::class, null)
                composer.updateRememberedValue(socialLoginManager)
            }
            // Close the inner group before the outer one; closing out of order leaves the
            // composition unbalanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            SocialLoginButtons(null, FakeSocialCallbacks(), composer, 0, 1)
        }
    }

}
