/*
 * Home carousel section that holds a titled list of banners.
 */
package home.model

import com.norvotec.refactormodel.RestBanner

data class HomeCarouselModel(
    override val id: String,
    override val title: String?,
    override val items: List<RestBanner>
) : HomeSection
