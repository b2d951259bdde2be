/*
 * Turns a list index into a content type by applying contentType to items[index].
 */
package com.melnolor.search

import kotlin.jvm.internal.Lambda

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
