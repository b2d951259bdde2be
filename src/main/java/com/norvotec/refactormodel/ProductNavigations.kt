/*
 * Wraps the navigations and hands every List call to them, so the wrapper acts as the list itself.
 */
package com.norvotec.refactormodel

import androidx.annotation.Keep

@Keep
data class ProductNavigations(
    val navigations: List<ProductNavigation>
) : List<ProductNavigation> by navigations
