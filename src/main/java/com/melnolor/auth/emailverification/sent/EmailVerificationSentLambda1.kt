/*
 * Draws EmailVerificationSentScreen for the login flow with a fixed email string and a new
 * EmailVerificationSentViewModel. It runs as a two-argument composable lambda held in a singleton
 * object, so any state lives in the composer's slots and not on the object. On each call it first
 * checks whether it can skip. It then fills two remembered slots in the same way, one with a
 * SettingsRepository and one with an ApiClient, each taken from the scope returned by
 * org.koin.compose.a.c. Finally it passes the same composer on to the screen.
 */
package com.melnolor.auth.emailverification.sent

import androidx.compose.runtime.Composer
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.norvotec.api.ApiClient
import kotlin.jvm.internal.Lambda
import settings.SettingsRepository

internal object EmailVerificationSentLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip the rest of this group
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val type = OTPFlowType.Login
        // Settings repository from the current Koin scope, remembered per scope
        composer.startReplaceableGroup(-2042115543)
        val settingsScope = org.koin.compose.a.c(composer)
        composer.startReplaceableGroup(1618982084)
        val settingsInvalid = composer.changed(null) or composer.changed(null) or composer.changed(settingsScope)
        var rememberedRepository: Any? = composer.rememberedValue()
        val empty = Composer.Empty
        // On first composition the slot holds Composer.Empty, so the lookup through b runs then,
        // and later only when changed reports a different scope.
        if (settingsInvalid || rememberedRepository === empty) {
            rememberedRepository = settingsScope.b(null, SettingsRepository::class, null)
            composer.updateRememberedValue(rememberedRepository)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val settingsRepository = rememberedRepository as SettingsRepository
        // API client from the current Koin scope, remembered per scope
        composer.startReplaceableGroup(-2042115543)
        val clientScope = org.koin.compose.a.c(composer)
        composer.startReplaceableGroup(1618982084)
        val clientInvalid = composer.changed(null) or composer.changed(null) or composer.changed(clientScope)
        var rememberedClient: Any? = composer.rememberedValue()
        if (clientInvalid || rememberedClient === empty) {
            rememberedClient = clientScope.b(null, ApiClient::class, null)
            composer.updateRememberedValue(rememberedClient)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val client = rememberedClient as ApiClient
        EmailVerificationSentScreen(
            "preview.user@mail.example",
            type,
            EmailVerificationSentViewModel(),
            composer,
            566
        )
    }
}
