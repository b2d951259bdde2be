/*
 * Reports a login to both back ends under the same name, "login", with the login method as the
 * only entry, under the key "method".
 */
package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.firebase.FirebaseEvent

internal data class LoginEvent(
    val method: String,
) : RudderstackEvent, FirebaseEvent {
    override val name: String
        get() = "login"
    override val rudderstackName: String
        get() = "login"
    override val rudderstackProperties: Map<String, Any?>
        get() = mapOf("method" to method)
    override val params: Bundle
        get() = Bundle().let { b ->
            b.putString("method", method)
            b
        }
}
