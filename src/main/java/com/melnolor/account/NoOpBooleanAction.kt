/*
 * Stateless callback that ignores its Boolean; the preview passes it for setNotificationOn.
 */
package com.melnolor.account

internal object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
    }
}
