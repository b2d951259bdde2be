/*
 * Holds a navigation link's href, title and image URL, optionally copied from a
 * ProductNavigation's href, title and image.
 */
package com.melnolor.list.navigations

import com.norvotec.refactormodel.ProductNavigation

data class NavigationItem(val href: String, val title: String, val imageUrl: String) {
    constructor(navigation: ProductNavigation) : this(
        href = navigation.href,
        title = navigation.title,
        imageUrl = navigation.image,
    )
}
