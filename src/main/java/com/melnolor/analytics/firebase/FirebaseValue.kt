/*
 * Exposes a single non-null Double through its value property.
 */
package com.melnolor.analytics.firebase

interface FirebaseValue {
    val value: Double
}
