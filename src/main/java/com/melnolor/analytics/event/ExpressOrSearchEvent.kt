/*
 * One class serves two events chosen by discriminator: 0 reports a selected express checkout
 * method, and 1 reports viewed search results. The constructor fixes value once. Each property
 * then switches on the same discriminator to pick the Firebase and Rudderstack names and the
 * single key that carries value.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.firebase.FirebaseEvent

// discriminator 0: express checkout method selected; 1: search results viewed
internal class ExpressOrSearchEvent(
    input: String,
    private val discriminator: Int,
) : RudderstackEvent, FirebaseEvent {

    /**
     * For example, input "card" with discriminator 0 gives "express_checkout_card", while "shoes"
     * with 1 stays "shoes".
     */
    private val value: String = when (discriminator) {
        1 -> input
        else -> "express_checkout_$input"
    }
    override val name: String
        get() = when (discriminator) {
            0 -> "express_checkout_selected"
            else -> "view_search_results"
        }
    override val rudderstackName: String
        get() = when (discriminator) {
            0 -> "Express Checkout Selected"
            else -> "View search result"
        }
    override val rudderstackProperties: Map<String, String>
        get() = when (discriminator) {
            0 -> buildMap { put("method", value) }
            else -> mapOf("query" to value)
        }
    override val params: Bundle
        get() = when (discriminator) {
            0 -> Bundle().let { b ->
                b.putString("method", value)
                b
            }
            else -> Bundle().let { b ->
                b.putString("search_term", value)
                b
            }
        }
}
