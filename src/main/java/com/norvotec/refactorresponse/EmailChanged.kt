package com.norvotec.refactorresponse

import com.squareup.moshi.JsonQualifier

/**
 * The email field may be a Boolean or an email address.
 *
 * This qualifier selects [EmailChangedAdapter], which reads either form as a Boolean.
 */
@JsonQualifier
annotation class EmailChanged
