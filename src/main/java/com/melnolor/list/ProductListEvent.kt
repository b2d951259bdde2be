/*
 * One-shot events from the product list, with scrolling back to the top as the only case.
 */
package com.melnolor.list

sealed class ProductListEvent {
    object ScrollToTop : ProductListEvent()
}
