/*
 * Qualifier that routes a String property through InTheBoxAdapter's fromJson.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class InTheBox
