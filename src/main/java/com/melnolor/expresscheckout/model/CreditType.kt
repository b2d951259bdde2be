/*
 * Lists credit payment types, each tied to a provider string.
 */
package com.melnolor.expresscheckout.model

enum class CreditType(val provider: String) {
    MelnolorCredit("credit"),
    MelnolorCreditCardPoints("citipoints"),
    ;

    companion object {
        // Provider strings of all credit types
        @JvmField
        val creditProviders: List<String> = values().map { it.provider }
    }
}
