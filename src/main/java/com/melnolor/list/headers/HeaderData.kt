package com.melnolor.list.headers

/**
 * The List cast in the second constructor delegates here instead of to itself.
 */
class HeaderData(val libraries: List<Any?>, val licenses: List<Any?>) {
    // Banner lists share this holder with the library/licence lists
    constructor(banners: ArrayList<Any?>, items: ArrayList<Any?>) : this(banners as List<Any?>, items)
}
