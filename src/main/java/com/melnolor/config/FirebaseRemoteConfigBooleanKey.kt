/*
 * Boolean flags; each constant's string is the parameter name passed to getBoolean.
 */
package com.melnolor.config

enum class FirebaseRemoteConfigBooleanKey(val stringRepresentation: String) {

    ENABLE_REVIEWS(stringRepresentation = "setting_toggle_review"),
    ENABLE_K3_DEEP_LINKING(stringRepresentation = "enable_k3_deep_linking"),
    ENABLE_GA_PURCHASE_EVENT(stringRepresentation = "enable_ga_purchase_event")
}
