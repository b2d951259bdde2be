/*
 * Carries a link for the sheet to copy to the clipboard.
 */
package com.melnolor.account.affiliate

data class CopyLink(
    val link: String,
) : AffiliateDefaultBase()
