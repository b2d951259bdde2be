/*
 * Turns a per-item content-type function into an index lookup over the given list.
 */
package com.melnolor.products.productdetail.variants

class ItemContentTypeLambda(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
