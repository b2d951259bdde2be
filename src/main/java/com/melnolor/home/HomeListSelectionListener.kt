/*
 * Receives the tapped home-list item, which may be null, and the tapped view's position array.
 */
package com.melnolor.home

interface HomeListSelectionListener {
    fun selectedItem(item: HomeListItem?, pos: IntArray)
}
