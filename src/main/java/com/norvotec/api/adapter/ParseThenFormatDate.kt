/*
 * Qualifier marking a String holding a timestamp to show as a date.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.Retention

@JsonQualifier
@Retention
annotation class ParseThenFormatDate
