package com.norvotec.refactorresponse

import com.squareup.moshi.JsonQualifier

/**
 * The username error may arrive as a string or as a list of strings.
 *
 * This qualifier selects [CreateAffiliateShopUsernameErrorAdapter], which reads either form into one string.
 */
@JsonQualifier
annotation class CreateAffiliateShopUsernameError
