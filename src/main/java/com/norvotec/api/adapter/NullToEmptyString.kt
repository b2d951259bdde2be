/*
 * Qualifier marking a String whose JSON null should read as empty.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.Retention

@Retention
@JsonQualifier
annotation class NullToEmptyString
