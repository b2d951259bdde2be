/*
 * Renders SignInScreen from a SignInScreenParams that combines a fixed email string, three login
 * types, a remembered SettingsRepository, a ContextHelper around the current LocalContext and a
 * new AnalyticsTracker, together with an empty callback and a new s(). Only the repository is kept
 * across recompositions, in a remembered slot. The list, helper, tracker and params are rebuilt on
 * every run that is not skipped.
 */
package com.melnolor.auth.signin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import com.google.common.reflect.s
import com.melnolor.analytics.AnalyticsTracker
import com.melnolor.common.utils.ContextHelper
import com.norvotec.refactorresponse.LoginType
import kotlin.jvm.internal.Lambda
import settings.SettingsRepository

internal object SignInScreenLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip the rest of this group
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val loginTypes = listOf(
            LoginType.ONE_TIME_LINK,
            LoginType.EMAIL,
            LoginType.PRIMARY_PHONE
        )
        // Settings repository from the current Koin scope, remembered per scope
        composer.startReplaceableGroup(-2042115543)
        val scope = org.koin.compose.a.c(composer)
        composer.startReplaceableGroup(1618982084)
        val invalid = composer.changed(null) or composer.changed(null) or composer.changed(scope)
        var rememberedRepository: Any? = composer.rememberedValue()
        // Composer.Empty marks an unfilled slot, so the lookup through b runs on first composition
        // and again whenever changed(scope) reports a new scope.
        if (invalid || rememberedRepository === Composer.Empty) {
            rememberedRepository = scope.b(null, SettingsRepository::class, null)
            composer.updateRememberedValue(rememberedRepository)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val settingsRepository = rememberedRepository as SettingsRepository
        // consume reads the Context from the nearest LocalContext provider. Calling it directly on
        // the composer is what the InternalComposeApi opt-in above allows.
        val context = composer.consume(LocalContext)
        val contextHelper = ContextHelper(context)
        val analyticsTracker = AnalyticsTracker()
        SignInScreen(
            SignInScreenParams(
                "signin.user@mail.example",
                loginTypes,
                settingsRepository,
                contextHelper,
                analyticsTracker
            ),
            {},
            s(),
            composer,
            56
        )
    }
}
