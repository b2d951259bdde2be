package com.melnolor

/**
 * Tells apart having no registration from an inactive registration.
 */
internal sealed class PushRegistrationStatus {

    object NoRegistrationFound : PushRegistrationStatus()

    data class Registered(val isActive: Boolean) : PushRegistrationStatus()
}
