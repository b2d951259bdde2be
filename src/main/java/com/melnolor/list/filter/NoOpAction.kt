/*
 * Action that does nothing when invoked, usable wherever a () -> Unit is required.
 */
package com.melnolor.list.filter

internal object NoOpAction : () -> Unit {

    override fun invoke() {
        // no op
    }
}
