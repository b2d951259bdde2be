/*
 * Qualifier that routes a notification payload property through NotificationDataAdapter's
 * fromJson.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NotificationData
