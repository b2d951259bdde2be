/*
 * An immutable list built from pages that are never copied element by element. appendPage makes a
 * new outer list that shares the existing pages, and size is carried alongside the pages.
 */
package com.melnolor.utils

import kotlin.collections.AbstractList

class PagedList<T>(
    val pages: List<List<T>>,
    override val size: Int,
) : AbstractList<T>() {

    constructor(init: List<T>): this(listOf(init), init.size)

    constructor(): this(listOf())

    fun appendPage(page: List<T>): PagedList<T> {
        if (page.isEmpty()) {
            return this
        }

        val newList = ArrayList<List<T>>(pages.size + 1).apply {
            addAll(pages)
            add(page)
        }

        return PagedList(newList, size + page.size)
    }
    
    /**
     * Walks the pages and subtracts each page's size. With pages of sizes 3 and 2, index 4 passes
     * the first page (4-3=1) and returns element 1 of the second.
     */
    override fun get(index: Int): T {
        var pageIndex = index

        pages.forEach { page ->
            if (pageIndex < page.size) {
                return page[pageIndex]
            }

            pageIndex -= page.size
        }

        throw IndexOutOfBoundsException("$index is not in the range of 0..<$size")
    }

}
