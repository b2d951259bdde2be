/*
 * Turns a key function of index and item into one that takes only the index.
 */
package com.melnolor.home

class HomeBeltItemKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
