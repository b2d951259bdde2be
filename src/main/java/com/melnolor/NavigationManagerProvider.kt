package com.melnolor

/** An activity that hands its [NavigationManager] to the fragments it hosts (MainActivity). */
interface NavigationManagerProvider {
    val navigationManager: NavigationManager

    /** The manager that navigates inside the bottom navigation's tabs. */
    val bottomNavController: NavigationManager
}
