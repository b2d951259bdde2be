package com.melnolor.auth.emailverification.send

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.norvotec.api.ApiClient
import settings.SettingsRepository

/**
 * This is a lambda function that is used to build the SendEmailVerificationScreen. It retrieves a SettingsRepository instance
 * and an ApiClient instance, and then calls the SendEmailVerificationScreen composable function with the required parameters.
 */
internal object SendEmailVerificationScreenLambda : Function2<Composer, Int, Unit> {

    /**
     * This is the lambda function that is invoked to build the SendEmailVerificationScreen.
     *
     * @param composer The [Composer] instance used for recomposition.
     * @param changed The integer flag indicating the state of recomposition.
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
            val type = OTPFlowType.AffiliateAccount
            // Resolve the SettingsRepository from the current Koin scope, remembered across recompositions
            composer.startReplaceableGroup(-2042115543)
            val settingsScope = org.koin.compose.a.c(composer)
            composer.startReplaceableGroup(1618982084)
            // The null keys stay the same, so only a change of Koin scope causes the repository to
            // be resolved again.
            val settingsInvalid =
                composer.changed(null) or composer.changed(null) or composer.changed(settingsScope)
            var settingsRepository: Any? = composer.rememberedValue()
            // Composer.Empty marks the first composition, when no repository has been remembered
            // yet.
            if (settingsInvalid || settingsRepository == Composer.Empty) {
                settingsRepository = settingsScope.b(null, SettingsRepository::class, null)
                composer.updateRememberedValue(settingsRepository)
            }
            // Close the inner group before the outer one; closing out of order leaves the
            // composition unbalanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Resolve the ApiClient the same way
            composer.startReplaceableGroup(-2042115543)
            // A separate pair of groups gives the client its own remembered slot, so it stays
            // apart from the repository even though the group keys repeat.
            val clientScope = org.koin.compose.a.c(composer)
            composer.startReplaceableGroup(1618982084)
            val clientInvalid =
                composer.changed(null) or composer.changed(null) or composer.changed(clientScope)
            var apiClient: Any? = composer.rememberedValue()
            if (clientInvalid || apiClient == Composer.Empty) {
                apiClient = clientScope.b(null, ApiClient::class, null)
                composer.updateRememberedValue(apiClient)
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The email address is a fixed literal and the last callback does nothing; each cast
            // throws ClassCastException if the resolved value has another type.
            SendEmailVerificationScreen(
                "emailaddress@mail.example",
                type,
                EmailVerificationCallbacks(
                    settingsRepository = settingsRepository as SettingsRepository,
                    apiClient = apiClient as ApiClient
                ),
                SendEmailVerificationScreenEmptyCallback,
                composer,
                3638
            )
        }
    }
}
