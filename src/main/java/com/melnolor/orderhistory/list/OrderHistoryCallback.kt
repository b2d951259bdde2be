/*
 * Wraps a string callback and a stored value as a no-argument function.
 */
package com.melnolor.orderhistory.list

class OrderHistoryCallback(
    val callback: (String) -> Unit,
    val value: String?,
    val kind: Int,
) : () -> Unit {
    constructor(value: String?, callback: (String) -> Unit, kind: Int) : this(callback, value, kind)

    override fun invoke() {
        when (kind) {
            // Kinds 0 and 1 throw on a null value; all other kinds just skip the call.
            0 -> callback(value!!)
            1 -> callback(value!!)
            2 -> if (value != null) callback(value)
            3 -> if (value != null) callback(value)
            else -> if (value != null) callback(value)
        }
    }
}
