package com.melnolor.analytics.event

/**
 * An event with a free name and parameters. Unlike GenericEvent, parameter values may be null.
 */
data class CustomEvent(val eventName: String?, val eventParams: Map<String, Any?>) : EventDefaults
