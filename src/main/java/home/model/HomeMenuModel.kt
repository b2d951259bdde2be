/*
 * Home section that holds a titled list of menu items.
 */
package home.model

import com.norvotec.refactormodel.RestMenuItem

data class HomeMenuModel(
    override val id: String,
    override val title: String?,
    override val items: List<RestMenuItem>
) : HomeSection
