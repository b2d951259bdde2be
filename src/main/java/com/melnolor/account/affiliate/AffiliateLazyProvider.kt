/*
 * Builds lazy values for an owner, chosen by variant. Variant 0 turns the owning
 * AffiliateEditDetailsFragment's navArgs into Koin parameters in shopUsername, shopDescription
 * order, and every other variant fetches CommonMarker from the global Koin instance.
 */
package com.melnolor.account.affiliate

import com.melnolor.common.utils.CommonMarker
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform

public class AffiliateLazyProvider(
    public val owner: Any?,
    public val variant: Int,
) :
    Function0<Any> {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                // For variant 0, owner must be an AffiliateEditDetailsFragment or this cast
                // throws.
                val owner = owner as AffiliateEditDetailsFragment
                val args = owner.navArgs
                val retrieveArgs = owner.navArgs
                val data = arrayOf<Any?>(args.shopUsername, retrieveArgs.shopDescription)
                return parametersOf(*data)
            }

            1 -> {
                return KoinPlatform.getKoin().get<CommonMarker>()
            }

            2 -> {
                return KoinPlatform.getKoin().get<CommonMarker>()
            }
            else -> {
                return KoinPlatform.getKoin().get<CommonMarker>()
            }
        }
    }
}
