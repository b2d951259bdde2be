package com.melnolor

/**
 * Private to this file; tells apart having no registration from an inactive registration.
 */
private sealed class PushRegistrationStatus {

    object NoRegistrationFound : PushRegistrationStatus()

    data class Registered(val isActive: Boolean) : PushRegistrationStatus()
}
