/*
 * Maps one value per kind. Kind 0 turns a RestDiscount into the savings title read from remote
 * config, with two placeholders filled. Any other kind tests whether a RestShippingOption's option
 * starts with "first". CartResultLambda uses kind 1 as a shipping filter predicate, so that branch
 * must keep returning a Boolean.
 */
package com.melnolor.cart

import com.norvotec.config.FirebaseConfigRepository.ReplacementStringPairing.ReplacementStringOldValueKey
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.refactormodel.RestDiscount
import com.norvotec.refactormodel.RestShippingOption
import app.config.RemoteConfigRepositoryImpl
import app.config.ReplacementStringPairing
import app.format.PriceFormatter

internal class CartMapLambda(private val viewModel: CartViewModel, private val kind: Int) :
    Function1<Any?, Any?> {
    public override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val it = value as RestDiscount
                val title = it.title
                val nullSafeTitle = title ?: ""
                val rs = viewModel.remoteConfig
                val id = FirebaseRemoteConfigStringKey.CART_SAVING_K1_TITLE
                val numericData = PriceFormatter.currencyFormat
                val saving = it.amount
                // The saving amount is formatted with formatHtml and fills the SAVING placeholder.
                val formattedSaving = PriceFormatter.formatHtml(saving)
                val savingPairing = ReplacementStringPairing(
                    ReplacementStringOldValueKey.SAVING,
                    formattedSaving,
                )
                // The title fills SAVING_TYPE with each & turned into &amp;, so "Save & Go"
                // becomes "Save &amp; Go". A null title gives an empty string.
                val replaceStringPairing =
                    ReplacementStringPairing(
                        ReplacementStringOldValueKey.SAVING_TYPE,
                        nullSafeTitle.replace("&", "&amp;", false),
                    )
                // remoteConfig must be a RemoteConfigRepositoryImpl. Both pairings are passed
                // together in one list.
                val tag =
                    (rs as RemoteConfigRepositoryImpl).getString(id, listOf(savingPairing, replaceStringPairing))
                return tag
            }
            else -> {
                val it = value as RestShippingOption
                val option = it.option
                // Case is ignored and a null option counts as empty, so "FirstClass" passes and
                // null fails.
                return (option ?: "").startsWith("first", true)
            }
        }
    }
}
