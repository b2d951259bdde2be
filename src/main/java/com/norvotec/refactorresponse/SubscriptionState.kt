package com.norvotec.refactorresponse

/**
 * ENDED: User has no active subscription
 */
public enum class SubscriptionState constructor(val state: String) {
    ACTIVE("ACTIVE"),
    EXPIRING("EXPIRING"),
    ENDED("ENDED"),
    /**
     * The state text differs from the constant name only for INVALID, so a lookup by name and a
     * lookup by state do not match for it.
     */
    INVALID("UNEXPECTED SUBSCRIPTION STATE");

    /**
     * This is an empty companion, so members can be added to it as extension functions from
     * elsewhere.
     */
    public companion object {}
}
