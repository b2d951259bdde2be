package com.melnolor.views

import navigation.NavigationTarget

/**
 * If the navigation type is [NavigationSelfManaged] then the [MelnolorToolbar] does not handle navigation
 * events and the [navigationHandler] will need to handle it.
 */
data class NavigationSelfManaged(
    val navigationHandler: (() -> Unit)
) : NavigationTarget()
