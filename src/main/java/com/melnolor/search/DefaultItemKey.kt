/*
 * A one-argument function object that returns null for any input.
 */
package com.melnolor.search

import kotlin.jvm.internal.Lambda

object DefaultItemKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
