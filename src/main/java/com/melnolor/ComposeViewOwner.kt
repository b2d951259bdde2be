package com.melnolor

/**
 * The screens hold the navigation manager under this name too: it is the one [NavigationManager].
 */
typealias ComposeViewOwner = NavigationManager
