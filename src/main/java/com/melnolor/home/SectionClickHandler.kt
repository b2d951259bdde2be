/*
 * Routes banner, brand and product events of a home section to the view model, picking the action
 * by mode: 0 and 2 report banner clicks, 1 and 3 report banner views, 4 handles brand taps, 5
 * sends brand impressions, and 6 and the fallback branch report product clicks. Arguments and
 * section are checked by casts, so a mode paired with the wrong section or arguments throws
 * ClassCastException. Only the fallback branch accepts any HomeSectionModel, which lets product
 * grids use it.
 */
package com.melnolor.home

import com.melnolor.analytics.event.BrandClickEvent
import com.melnolor.analytics.event.BrandViewEvent
import com.norvotec.api.Environment
import com.norvotec.api.EnvironmentStore
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel
import reporting.ErrorReporter
import sections.ContentSectionModel
import sections.HomeSectionModel

/**
 * Click and impression callbacks of the banners, brands and products of a home section,
 * selected by [mode].
 */
class SectionClickHandler(
        val viewModel: HomeViewModel,
        val section: HomeSectionModel,
        val mode: Int,
) : Function2<Any?, Any?, Any> {

    // Always builds the product impression callback, whatever mode is passed.
    constructor(
            mode: Int,
            viewModel: HomeViewModel,
            section: ContentSectionModel,
    ) : this(viewModel, section, 7)

    override fun invoke(p1: Any?, p2: Any?): Any {
        val section = this.section
        val viewModel = this.viewModel
        when (mode) {
            0 -> {
                val banner = p1 as RestBanner
                val index = p2 as Int
                viewModel.onBannerClicked(section as ContentSectionModel, banner, index)
            }
            1 -> {
                val banner = p1 as RestBanner
                val index = p2 as Int
                viewModel.onBannerViewed(section as ContentSectionModel, banner, index)
            }
            2 -> {
                val banner = p1 as RestBanner
                val index = p2 as Int
                viewModel.onBannerClicked(section as ContentSectionModel, banner, index)
            }
            3 -> {
                val banner = p1 as RestBanner
                val index = p2 as Int
                viewModel.onBannerViewed(section as ContentSectionModel, banner, index)
            }
            4 -> {
                val model = p1 as RestBrandListModel
                val position = p2 as Int
                val contentSection: HomeSectionModel = section as ContentSectionModel
                val slug = model.slug
                // A brand without a slug cannot be navigated to, so it is reported and produces
                // neither navigation nor analytics.
                if (slug == null) {
                    val e = IllegalStateException("Brand slug is null on home screen")
                    ErrorReporter.instance().report(e)
                } else {
                    // Casts the environment source to EnvironmentStore and reads its current
                    // value; any other source type throws.
                    val environment =
                            (viewModel.apiClient.environmentSource as EnvironmentStore)
                                    .environment
                                    .value as Environment
                    // The URL is the environment's base URL, then the store's path segment, then
                    // the slug with its leading slashes removed. A slug "/a/b" adds the store
                    // segment, then "a" and "b".
                    val builder = environment.baseUrl.newBuilder()
                    builder.addPathSegment(environment.store.pathSegment)
                    builder.addPathSegments(slug.trimStart('/'))
                    val uri = builder.toString()
                    viewModel.navigationEvents.tryEmit(NavigateToUri(uri))
                    // Analytics use the section title, or the section id when the title is null.
                    val name = contentSection.title ?: contentSection.id
                    viewModel.homeAnalytics.brandTapped(model, name)
                    val brand = contentSection.title ?: contentSection.id
                    viewModel.eventTracker.track(BrandClickEvent(model, brand, position))
                }
            }
            5 -> {
                val model = p1 as RestBrandListModel
                val position = p2 as Int
                val contentSection: HomeSectionModel = section as ContentSectionModel
                // The location id carries the position, so position 3 gives "brand_3". The slug
                // may be null here because this branch does not check it.
                val list =
                        listOf(
                                Pair("creative_name", model.description),
                                Pair("creative_slot", model.slug),
                                Pair("location_id", "brand_$position"),
                        )
                val name = contentSection.title ?: contentSection.id
                viewModel.homeAnalytics.sendImpression(name, list)
                val brand = contentSection.title ?: contentSection.id
                viewModel.eventTracker.track(BrandViewEvent(model, brand, position))
            }
            6 -> {
                val product = p1 as RefactorProduct
                val index = p2 as Int
                viewModel.onProductClicked(section as ContentSectionModel, product, index)
            }
            7 -> {
                p1 as RefactorProduct
                p2 as Int
                section as ContentSectionModel
            }
            else -> {
                // Any mode outside 0 to 7, including negative ones, lands here, and the section is
                // passed without a cast.
                val product = p1 as RefactorProduct
                val index = p2 as Int
                viewModel.onProductClicked(section, product, index)
            }
        }
        return Unit
    }
}
