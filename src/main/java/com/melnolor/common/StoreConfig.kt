package com.melnolor.common

import okhttp3.HttpUrl

// Global urls
private const val HELP_CENTRE_URL = "help.melnolor.com"

@Suppress("unused")
object StoreConfig {
    /**
     * Every getter below reads STORE on each access, so reassigning it switches all
     * store-dependent values at once.
     */
    var STORE = Store.from("au")

    val STORE_CODE: String
        get() = STORE.code

    val PRODUCTION_DOMAIN: String
        get() {
            // No else branch: adding a Store value breaks compilation until each when here handles
            // it.
            return when (STORE) {
                Store.AU -> "www.melnolor.com"
                Store.DA -> "www.dicksmith.com.au"
            }
        }

    val UAT_DOMAIN_FORMAT: String
        get() {
            return when (STORE) {
                // %s is a placeholder to be filled with one argument.
                Store.AU -> "www-%s.aws.kgn.io"
                Store.DA -> "dse-au-%s.aws.kgn.io"
            }
        }

    private const val KGN_IO = "kgn.io"

    val STORE_SUPPORTS_K1: Boolean
        get() = STORE == Store.AU

    val STORE_CURRENCY_CODE = "AUD"

    // Global URL filters
    fun isSupportedUrl(url: HttpUrl): Boolean {
        // Accept known urls
        if (isSupportedByAllStores(url)) return true

        // Accept next level URLs
        val host = url.host
        val pathSegments = url.pathSegments

        return when (STORE) {
            // && binds tighter than ||, so the "nz" path exclusion applies only to melnolor.com
            // hosts; melnolor.com.au hosts accept any path. Example: melnolor.com/nz/x is rejected.
            Store.AU -> (host == "melnolor.com" || host == "www.melnolor.com") && pathSegments.getOrNull(0) != "nz" || host == "melnolor.com.au" || host == "www.melnolor.com.au"
            Store.DA -> host == "dicksmith.com.au" || host == "www.dicksmith.com.au"
        }
    }

    fun isStoreHelpCentreUrl(url: HttpUrl): Boolean {
        val host = url.host
        // Suffix match: accepts help.melnolor.com and any host ending in that text.
        return host.endsWith(HELP_CENTRE_URL)
    }

    // Global urls
    private const val KGN_COM_VIP_DOMAIN = "vip.melnolor.com"
    private const val KGN_COM_HELP_CENTRE_DOMAIN = "help.melnolor.com"
    private const val EMAIL_MELNOLOR_COM = "email.melnolor.com"
    private const val ZENDESK = "melnolor.zendesk.com"
    private const val DITTO_URLS = "m.kgn.cm"

    private fun isSupportedByAllStores(url: HttpUrl): Boolean {
        val host = url.host
        // The leading dot means bare kgn.io is rejected; only its subdomains match. Other hosts
        // must match exactly.
        return (host.endsWith(".$KGN_IO")
                || host == KGN_COM_VIP_DOMAIN
                || host == EMAIL_MELNOLOR_COM
                || host == KGN_COM_HELP_CENTRE_DOMAIN
                || host == DITTO_URLS
                || host == ZENDESK)
    }

    // Misc
    val SHOULD_SHOW_HOME_DIVIDERS: Boolean
        get() = STORE == Store.DA
}
