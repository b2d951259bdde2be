/*
 * Home section that holds a titled, id-keyed list of brand entries.
 */
package home.model

import com.norvotec.refactormodel.RestBrandListModel

data class HomeBrandBeltModel( override val id: String,
                               override val title: String?,
                               override val items: List<RestBrandListModel>
) : HomeSection
