/*
 * Event that carries a target url, and it is one kind of BaseListMarker.
 */
package com.melnolor.list

data class NavigateToNavigationItem(val url: String): BaseListMarker()
