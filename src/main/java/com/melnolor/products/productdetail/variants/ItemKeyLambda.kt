/*
 * Maps a list index to the key of the item at that index.
 */
package com.melnolor.products.productdetail.variants

class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(it: Int): Any = key(items[it])
}
