/*
 * Builds a preview of AffiliateEditDetailsContent backed by an AffiliateRepository over a resolved
 * ApiService, with fixed shop and user names; the service is cached in the composition so
 * recompositions reuse it instead of resolving it again.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import com.melnolor.account.affiliate.AffiliateEditDetailsPreview
import com.melnolor.account.affiliate.AffiliateRepository
import com.norvotec.api.ApiService

internal object AffiliateEditDetailsContentLambda3 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000B) != 0x00000002 || !composer.skipping) {
            val change = p_2.a_2
            // Injects ApiService from the current Koin scope, remembered until the scope changes.
            composer.startReplaceableGroup(-2042115543)
            val scope = org.koin.compose.a.c(composer)
            composer.startReplaceableGroup(1618982084)
            // Both changed(null) calls compare null with null, so after the first pass only a new
            // scope sets invalid and forces a fresh lookup.
            val invalid = composer.changed(null) or composer.changed(null) or composer.changed(scope)
            var apiService = composer.rememberedValue()
            // Composer.Empty marks a slot never written, so the first pass resolves the service
            // even if invalid is false.
            if (invalid || apiService === Composer.Empty) {
                apiService = scope.b(null, ApiService::class, null)
                composer.updateRememberedValue(apiService)
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            AffiliateEditDetailsContent(
                AffiliateEditDetailsPreview(
                    repository = AffiliateRepository(apiService as ApiService),
                    shopName = "Preview shop",
                    userName = "Test user",
                ),
                composer,
                8,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
