/*
 * Lets the notifications list adapter ask its owner to load another page.
 */
package com.melnolor.home

interface NotificationFragmentAdapterCallbacks {
    fun loadMoreNotifications()
}
