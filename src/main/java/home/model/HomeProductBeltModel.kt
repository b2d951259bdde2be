/*
 * Home section that holds a titled, id-keyed belt of products.
 */
package home.model

import com.norvotec.refactormodel.RefactorProduct

data class HomeProductBeltModel( override val id: String,
                                 override val title: String?,
                                 override val items: List<RefactorProduct>
) : HomeSection
