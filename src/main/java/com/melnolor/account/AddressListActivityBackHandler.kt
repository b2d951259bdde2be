/*
 * A function object that finishes the wrapped AddressListActivity each time it is invoked.
 */
package com.melnolor.account

internal class AddressListActivityBackHandler(
    private val activity: AddressListActivity,
) : () -> Unit {
    override fun invoke(): Unit = activity.finish()
}
