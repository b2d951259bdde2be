/*
 * Renders OneTimeSignInScreen with a fixed email string and a new OneTimeSignInViewModel, once the
 * early skip check has passed. Before the screen call it fills one remembered slot with a
 * SettingsRepository, taken through b from the scope that org.koin.compose.a.c returns.
 */
package com.melnolor.auth.onetimesignin

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import settings.SettingsRepository

internal object OneTimeSignInLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip the rest of this group
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Settings repository from the current Koin scope, remembered per scope
        composer.startReplaceableGroup(-2042115543)
        val scope = org.koin.compose.a.c(composer)
        composer.startReplaceableGroup(1618982084)
        // Each changed call reads and advances the next slot in this group. The two changed(null)
        // calls and then changed(scope) must keep their count and order, or rememberedValue would
        // read a different slot.
        val invalid = composer.changed(null) or composer.changed(null) or composer.changed(scope)
        var rememberedRepository: Any? = composer.rememberedValue()
        if (invalid || rememberedRepository === Composer.Empty) {
            rememberedRepository = scope.b(null, SettingsRepository::class, null)
            composer.updateRememberedValue(rememberedRepository)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val settingsRepository = rememberedRepository as SettingsRepository
        OneTimeSignInScreen(
            "preview.user@mail.example",
            OneTimeSignInViewModel(),
            composer,
            70
        )
    }
}
