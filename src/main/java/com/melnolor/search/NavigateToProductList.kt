/*
 * Navigation result asking the screen to open a product list for a query.
 */
package com.melnolor.search

import com.melnolor.list.data.ProductListQuery

data class NavigateToProductList(val query: ProductListQuery) : SearchResultMarker
