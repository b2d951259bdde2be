/*
 * Qualifier marking a Double whose JSON null should read as 0.0.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.Retention

@JsonQualifier
@Retention
annotation class NullToZeroDouble
