package com.melnolor.account.affiliate

/**
 * Affiliate result carrying a message to show. An unqualified Error in this package resolves here,
 * not to kotlin.Error.
 */
data class Error(
    val errorMessage: String,
) : AffiliateDefaultBase()
