/*
 * An AffiliateDestination that carries a share URL and prints as Share(url=…).
 */
package com.melnolor.account.affiliate

data class AffiliateShare(
    val url: String,
) : AffiliateDestination() {

    override fun toString(): String = "Share(url=$url)"
}
