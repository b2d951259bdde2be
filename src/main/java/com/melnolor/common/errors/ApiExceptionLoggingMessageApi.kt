/*
 * Declares a marker annotation kept at runtime so reflection can detect it.
 */
package com.melnolor.common.errors

@Retention(AnnotationRetention.RUNTIME)
annotation class ApiExceptionLoggingMessageApi
