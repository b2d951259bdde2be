package com.newrelic.agent.android

import android.widget.Toast
import app.result.ApiErrorParser

/**
 * The constructor sets a: 0 forwards b to NewRelic.a, and 1 shows b as a long toast.
 */
class a_2 : Runnable {

    val a: Int
    val b: String

    constructor(message: String) {
        this.a = 0
        this.b = message
    }

    // The flag only selects this constructor; this mode shows the message as a toast.
    constructor(flag: Boolean, message: String) {
        this.a = 1
        this.b = message
    }

    override fun run() {
        when (this.a) {
            0 -> NewRelic.a(b)
            else -> Toast.makeText(ApiErrorParser.Companion.application, b, Toast.LENGTH_LONG).show()
        }
    }
}
