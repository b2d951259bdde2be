/*
 * Declares one read-only Int value that may be null.
 */
package com.melnolor.analytics

interface NullableIntProvider {
    val value: Int?
}
