package com.melnolor

/** An activity that a web view hands its native links to, through its [NavigationManager]. */
interface NavigationHost {
    val navigationManager: NavigationManager
}
