/*
 * Ordered checkout stages; value() numbers them 2 to 6, so no stage reports step 1.
 */
package com.melnolor.expresscheckout.model

enum class CheckoutStep {
    Auth,
    Contact,
    Address,
    Payment,
    Complete,
    ;

    // Step number reported to analytics.
    fun value(): Int = when (this) {
        Auth -> 2
        Contact -> 3
        Address -> 4
        Payment -> 5
        Complete -> 6
    }
}
