/*
 * Holds one navigation entry's link, title, image URL and type as a value class; the secondary
 * constructor copies the fields from a ProductNavigation, mapping image to imageUrl and taking the
 * type separately.
 */
package app.navigation

import com.norvotec.refactormodel.ProductNavigation
import com.norvotec.refactormodel.ProductNavigationType

data class NavigationItem(
    val href: String,
    val title: String,
    val imageUrl: String,
    val type: ProductNavigationType
) {
    constructor(
        navigation: ProductNavigation,
        type: ProductNavigationType
    ) : this(
        href = navigation.href,
        title = navigation.title,
        imageUrl = navigation.image,
        type = type
    )
}
