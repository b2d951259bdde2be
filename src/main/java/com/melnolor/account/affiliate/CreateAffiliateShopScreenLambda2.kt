/*
 * Builds the create-affiliate-shop screen as a two-argument lambda. It reads a Context through the
 * composer, wraps it in a ResourceProvider, gets a SettingsRepository from a Koin scope, and
 * creates or reuses a CreateAffiliateShopViewModel that it passes to
 * CreateAffiliateShopContent.show. The repository and the view model are each stored with p0 and
 * read back with I(), so later runs reuse them until one of the g checks returns true.
 */
package com.melnolor.account.affiliate

import android.content.Context
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t2
import androidx.compose.ui.platform.j0_2
import com.melnolor.common.utils.ResourceProvider
import kotlin.jvm.internal.Lambda
import settings.SettingsRepository

/**
 * Lambda<Unit>(2) declares an arity of 2, which matches the two parameters of invoke.
 */
internal class CreateAffiliateShopScreenLambda2 : Lambda<Unit>(2), (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // With changed = 6, 6 and 0xb gives 2, so the skip check runs; with changed = 0 the result
        // is 0, and the screen is built without asking E().
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        val localContext: t2 = j0_2.b
        val composerImpl = composer as o_2
        val context = composerImpl.m(localContext) as Context
        val resourceProvider = ResourceProvider(context)
        composerImpl.e0(-2042115543)
        val scope = org.koin.compose.a.c(composer)
        composerImpl.e0(1618982084)
        val invalid = composerImpl.g(null) or composerImpl.g(null) or composerImpl.g(scope)
        // Resolve the repository from Koin once and keep it in the composition
        var repository = composerImpl.I()
        if (invalid || repository === i_2.a) {
            repository = scope.b(null, SettingsRepository::class, null)
            composerImpl.p0(repository)
        }
        // These two v(false) calls pair with the two e0 calls made before the repository lookup.
        composerImpl.v(false)
        composerImpl.v(false)
        val settingsRepository = repository as SettingsRepository
        // The view model is built once and kept in the composition, like the repository.
        val invalidViewModel = composerImpl.g(context) or composerImpl.g(settingsRepository)
        var viewModel = composerImpl.I()
        if (invalidViewModel || viewModel === i_2.a) {
            viewModel = CreateAffiliateShopViewModel(resourceProvider, settingsRepository)
            composerImpl.p0(viewModel)
        }
        CreateAffiliateShopContent.show(viewModel as CreateAffiliateShopViewModel, composer, 8)
    }

    companion object {
        @JvmField
        val INSTANCE = CreateAffiliateShopScreenLambda2()
    }
}
