/*
 * Packs several unrelated callbacks into one function class, picked by moduleIndex: reading a
 * customer's first name, filling a Koin module with the home screen's definitions, returning a
 * fixed grid test tag, and enabling test tags as resource ids on a semantics receiver.
 */
package com.melnolor.home

import com.melnolor.home.analytics.HomeAnalytics
import com.norvotec.refactormodel.RefactorCustomer
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.melnolor.common.utils.ResourceResolver
import org.koin.core.module.Module

// Runs one of several small functions, chosen by the index given at construction.
class HomeLambda(val moduleIndex: Int) : Function1<Any?, Any?> {
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun invoke(composerRef: Any?): Any? {
        // Every branch casts its argument to the type its index expects, so an argument that does
        // not fit the index throws ClassCastException.
        return when (moduleIndex) {
            0 -> (composerRef as RefactorCustomer).firstName
            1 -> {
                val module = composerRef as Module
                module.factory<HomePageService> { params -> HomeKoinDefinition(0)(this, params) as HomePageService }
                module.factory<HomeAnalytics> { params -> HomeKoinDefinition(1)(this, params) as HomeAnalytics }
                module.factory<HomeViewModel> { params -> HomeKoinDefinition(2)(this, params) as HomeViewModel }
                // The home tab's RecyclerView screen (HomeProductListFragment) injects its view
                // model and its analytics.
                module.factory {
                    val resources = get<ResourceResolver>()
                    HomeProductListViewModel({ id -> resources.getString(id) }, get())
                }
                // Registered with single, so one shared instance is kept. This is the
                // com.melnolor.home HomeAnalytics, not the imported analytics one that the factory
                // above provides.
                module.single { com.melnolor.home.HomeAnalytics(get(), get()) }
                Unit
            }
            2 -> {
                // The Int cast only checks the argument, and every value gets the same tag.
                composerRef as Int
                "home-product-grid"
            }
            else -> {
                val receiver = composerRef as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                receiver.testTagsAsResourceId = true
                Unit
            }
        }
    }
}
