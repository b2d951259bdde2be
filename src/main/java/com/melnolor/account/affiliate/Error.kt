/*
 * Carries an error message text as a subtype of AffiliateBase.
 */
package com.melnolor.account.affiliate

data class Error(val errorMessage: String) : AffiliateBase()
