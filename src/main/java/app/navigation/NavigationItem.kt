package app.navigation

import com.norvotec.refactormodel.ProductNavigation
import com.norvotec.refactormodel.ProductNavigationType

data class NavigationItem(
    val href: String,
    val title: String,
    val imageUrl: String,
    val type: ProductNavigationType
) {
    /**
     * Builds an item from a ProductNavigation, copying its image into imageUrl.
     */
    constructor(
        n: ProductNavigation,
        type: ProductNavigationType
    ) : this(
        href = n.href,
        title = n.title,
        imageUrl = n.image,
        type = type
    )
}
