/*
 * Qualifier marking a String that JSON may send as a string or as an array.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.Retention

@JsonQualifier
@Retention
annotation class StringOrFirstElementOfStringArray
