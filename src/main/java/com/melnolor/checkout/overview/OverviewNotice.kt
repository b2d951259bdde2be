package com.melnolor.checkout.overview

/**
 * A notice shown on the checkout overview; only Message carries text to show.
 */
sealed interface OverviewNotice {
    data class Message(val message: String) : OverviewNotice
}
