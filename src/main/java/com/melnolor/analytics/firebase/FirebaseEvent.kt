/*
 * A Firebase event's name, with its parameters as a Bundle that may be null.
 */
package com.melnolor.analytics.firebase

import android.os.Bundle

interface FirebaseEvent {
    val name: String

    val params: Bundle?
}
