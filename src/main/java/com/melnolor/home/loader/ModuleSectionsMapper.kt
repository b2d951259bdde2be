/*
 * Turns the module list from config into pairs of module and section state. It reuses the section
 * already built for an equal module and creates a single-page loader for each new one. Each new
 * loader gets a fetch lambda from the matching section loader in this package, a
 * ModuleSectionMapper and the loader's scope. The result follows the order of modules, not the
 * order of current. If a caller passes the result back as current on the next call, loaders
 * survive config updates.
 */
package com.melnolor.home.loader

import app.adapters.HomeModuleItem
import com.melnolor.home.HomeSectionLoaders
import com.melnolor.home.HomeSectionState
import com.norvotec.managers.CustomerManagerImpl
import com.norvotec.model.home.BannerModuleItem
import com.norvotec.model.home.BrandsModuleItem
import com.norvotec.model.home.HomeSwipeableProductsModuleItem
import com.norvotec.model.home.MenuModuleItem
import com.norvotec.model.home.NotificationModuleItem
import com.norvotec.model.home.ProductsModuleItem
import com.norvotec.model.home.RecentlyViewedModuleItem
import com.norvotec.model.home.SignInModuleItem
import com.norvotec.model.home.WishlistModuleItem

// Reuses (and refreshes) the loader of a module that is already present, otherwise creates a new one
internal suspend fun FirebaseHomeSectionLoader.mapToSectionLoaders(
    current: List<Pair<HomeModuleItem, HomeSectionState>>,
    modules: List<HomeModuleItem>
): List<Pair<HomeModuleItem, HomeSectionState>> {
    // The result is built fresh on each call; current is only read and never changed.
    val result = ArrayList<Pair<HomeModuleItem, HomeSectionState>>()
    // Duplicate equal modules that are new each get their own loader, because the lookup checks
    // only current, not result.
    for(module in modules) {
        // Matching uses equals, so a module whose fields changed counts as new and gets a fresh
        // loader. If current holds duplicate equal entries, the first one wins.
        val section = current.firstOrNull { it.first == module }
        val mapped = if (section != null) {
            // A reused section is told to load again, so a config update also reloads the sections
            // that stay.
            section.second.refreshTrigger.tryEmit(Unit)
            section
        } else {
            // Used as an expression, this when needs an else: a type not handled here (such as
            // UnknownModuleItem) gets no section. The second ModuleSectionMapper argument differs
            // per type, from 0 to 8. Only recently viewed and wishlist also pass an event source
            // from customerSource.
            when (module) {
                is BrandsModuleItem -> HomeSectionLoaders.createSinglePageLoader(
                    "Fetch brands",
                    { fetchBrandsSection(module) },
                    ModuleSectionMapper(module, 0),
                    scope = scope
                )

                is MenuModuleItem -> HomeSectionLoaders.createSinglePageLoader(
                    "Fetch menu",
                    { fetchMenuSection(module) },
                    ModuleSectionMapper(module, 1),
                    scope = scope
                )

                is BannerModuleItem -> HomeSectionLoaders.createSinglePageLoader(
                    "Fetch banner",
                    { fetchBannerSection(module) },
                    ModuleSectionMapper(module, 2),
                    scope = scope
                )

                is ProductsModuleItem -> HomeSectionLoaders.createSinglePageLoader(
                    "Fetch products",
                    { fetchProductsSection(module) },
                    ModuleSectionMapper(module, 3),
                    scope = scope
                )

                is RecentlyViewedModuleItem -> HomeSectionLoaders.createSinglePageLoader(
                    "Fetch recently viewed",
                    { fetchRecentlyViewedSection() },
                    ModuleSectionMapper(module, 4),
                    (customerSource as CustomerManagerImpl).signInEvents,
                    scope
                )

                is WishlistModuleItem -> HomeSectionLoaders.createSinglePageLoader(
                    "Fetch wishlist",
                    { fetchWishlistSection() },
                    ModuleSectionMapper(module, 5),
                    (customerSource as CustomerManagerImpl).wishlistChangeEvents,
                    scope
                )

                is NotificationModuleItem -> HomeSectionLoaders.createSinglePageLoader(
                    "Fetch notification",
                    { fetchNotificationSection() },
                    ModuleSectionMapper(module, 6),
                    scope = scope
                )

                is SignInModuleItem -> HomeSectionLoaders.createSinglePageLoader(
                    "Sign in",
                    { fetchSignInSection() },
                    ModuleSectionMapper(module, 7),
                    scope = scope
                )

                is HomeSwipeableProductsModuleItem -> HomeSectionLoaders.createSinglePageLoader(
                    "Load swipe to like",
                    { fetchSwipeLikeSection() },
                    ModuleSectionMapper(module, 8),
                    scope = scope
                )

                else -> null
            }?.let { Pair(module, it) }
        }
        // Modules with no matching branch yield null and are skipped, so the result can be shorter
        // than modules. For example, three modules with one unknown type give two pairs.
        if(mapped != null)  result += mapped
    }
    return result
}
