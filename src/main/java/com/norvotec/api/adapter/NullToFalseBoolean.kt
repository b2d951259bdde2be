/*
 * Qualifier marking a Boolean whose JSON null should read as false.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.Retention

@JsonQualifier
@Retention
annotation class NullToFalseBoolean
