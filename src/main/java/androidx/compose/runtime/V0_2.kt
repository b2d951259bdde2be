/*
 * Iterator bound to a C0_2 that captures its g as b at construction and holds a counter c.
 */
package androidx.compose.runtime

class V0_2(@JvmField val a: C0_2, group: M_2?) : Iterator<Any?> {
    @JvmField
    var c: Int = 0

    @JvmField
    val b: Int = a.g

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun next(): Any? {
        throw NullPointerException()
    }
}
