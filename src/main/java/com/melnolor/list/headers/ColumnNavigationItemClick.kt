/*
 * Holds a navigation-item click handler that does nothing when called.
 */
package com.melnolor.list.headers

import com.melnolor.list.navigations.NavigationItem

internal val ColumnNavigationItemClick: (item: NavigationItem) -> Unit = {}
