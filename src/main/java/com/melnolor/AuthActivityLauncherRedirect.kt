/*
 * Opens a post-auth redirect link through bottom navigation; a null link does nothing.
 */
package com.melnolor

internal suspend fun redirectAfterAuth(redirectUrl: String?, that: MainActivity) {
    redirectUrl?.let {
        that.bottomNavController.openLink(it)
    }
}
