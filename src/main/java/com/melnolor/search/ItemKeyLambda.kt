/*
 * Turns a list index into a key by applying key to items[index].
 */
package com.melnolor.search

import kotlin.jvm.internal.Lambda

class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = key(items[p1])
}
