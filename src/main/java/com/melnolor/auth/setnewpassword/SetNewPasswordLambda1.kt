/*
 * Renders SetNewPasswordScreen with a fixed string and a SetNewPasswordActions built from a
 * remembered SettingsRepository and a PasswordResetTarget made of three fixed strings. Steps run
 * in order: the skip check, then the remember block, then the target and actions. The target and
 * actions are rebuilt on every run that is not skipped.
 */
package com.melnolor.auth.setnewpassword

import androidx.compose.runtime.Composer
import com.melnolor.auth.PasswordResetTarget
import kotlin.jvm.internal.Lambda
import settings.SettingsRepository

internal object SetNewPasswordLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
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
        val invalid = composer.changed(null) or composer.changed(null) or composer.changed(scope)
        var rememberedRepository: Any? = composer.rememberedValue()
        // On first composition the slot holds Composer.Empty, so b is called once. Later runs
        // reuse the stored repository unless changed reports a different scope.
        if (invalid || rememberedRepository === Composer.Empty) {
            rememberedRepository = scope.b(null, SettingsRepository::class, null)
            composer.updateRememberedValue(rememberedRepository)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val settingsRepository = rememberedRepository as SettingsRepository
        val target = PasswordResetTarget("email", "uidb64", "token")
        SetNewPasswordScreen(
            "previewusermail.example",
            SetNewPasswordActions(settingsRepository, target),
            composer,
            70
        )
    }
}
