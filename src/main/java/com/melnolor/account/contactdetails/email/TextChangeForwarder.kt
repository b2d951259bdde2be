/*
 * Passes each string to the stored callback unchanged; both branches do the same, so mode has no
 * effect.
 */
package com.melnolor.account.contactdetails.email

class TextChangeForwarder(
    private val callback: (String) -> Unit,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        return when (mode) {
            0 -> callback(p1)
            else -> callback(p1)
        }
    }
}
