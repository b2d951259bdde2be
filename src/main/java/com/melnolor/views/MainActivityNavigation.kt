/*
 * Navigation target carrying an optional handler that becomes the toolbar's navigation icon click
 * action.
 */
package com.melnolor.views

import navigation.NavigationTarget

data class MainActivityNavigation(
    val navigationHandler: (() -> Unit)? = null
) : NavigationTarget() {
    override fun toString(): String = "MainActivityContextNavigationManaged(navigationHandler=$navigationHandler)"
}
