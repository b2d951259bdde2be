/*
 * Home sign-in section that holds a titled list of sign-in data items.
 */
package home.model

import com.norvotec.model.HomeSignInModelData

data class HomeSignInModel(override val id: String,
                           override val title: String?,
                           override val items: List<HomeSignInModelData>
) : HomeSection
