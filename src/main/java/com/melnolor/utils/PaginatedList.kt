/*
 * Presents a sequence of pages as one read-only list without merging them into one array. Each
 * instance is fixed: addPage returns a new instance holding the old pages plus the new page and a
 * running total as its size, and get walks the pages in order.
 */
package com.melnolor.utils

class PaginatedList<T> private constructor(private val pages: List<List<T>>, private val count: Int) : AbstractList<T>() {
    constructor(init: List<T> = emptyList()) : this(listOf(init), init.size)

    override val size: Int
        get() = count

    override fun get(index: Int): T {
        var offset = index
        // Subtracts each earlier page's size from the index; with pages [a, b] and [c], index 2
        // skips the first page (offset becomes 0) and returns c.
        pages.forEach { page ->
            if (offset < page.size) {
                return page[offset]
            } else {
                offset -= page.size
            }
        }
        throw IndexOutOfBoundsException("$index is not in the range of 0..<$size")
    }

    fun addPage(page: List<T>): PaginatedList<T> {
        if (page.isEmpty()) return this
        val newPages = ArrayList<List<T>>(pages.size + 1)
        newPages.addAll(pages)
        newPages.add(page)
        return PaginatedList(newPages, size + page.size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PaginatedList<*>

        // Equality needs the same elements and the same page split, so pages [a] and [b] differ
        // from one page [a, b].
        if (pages != other.pages) return false
        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + pages.hashCode()
        result = 31 * result + size
        return result
    }
}
