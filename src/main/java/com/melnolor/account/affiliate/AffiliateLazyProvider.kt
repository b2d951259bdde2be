package com.melnolor.account.affiliate

import com.melnolor.common.utils.CommonMarker
import com.melnolor.list.product.ProductListKt
import parameters.ParameterValues

/**
 * Lazy initializer selected by variant. Variant 0 requires owner to be an
 * AffiliateEditDetailsFragment. Every other value ignores owner and returns the CommonMarker held
 * in the Koin container.
 */
public class AffiliateLazyProvider(
    public val owner: Any?,
    public val variant: Int,
) :
    Function0<Any> {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val owner = owner as AffiliateEditDetailsFragment
                val args = owner.navArgs.value
                val retrieveArgs = owner.navArgs.value
                // Values are positional, with shopUsername first and shopDescription second.
                val data = arrayOf<Any?>(args.shopUsername, retrieveArgs.shopDescription)
                return ParameterValues(2, kotlin.collections.d_2.v0(data))
            }

            1 -> {
                // Variants 1, 2 and any other value perform the identical CommonMarker lookup.
                val moduleList = ProductListKt.koinInstance()
                val values = moduleList.a
                val moduleInfo2 =
                    values.d.b(
                        null,
                        CommonMarker::class,
                        null,
                    ) as CommonMarker
                return moduleInfo2 as Any
            }

            2 -> {
                val moduleList = ProductListKt.koinInstance()
                val values = moduleList.a
                val moduleInfo2 =
                    values.d.b(
                        null,
                        CommonMarker::class,
                        null,
                    ) as CommonMarker
                return moduleInfo2 as Any
            }
            else -> {
                val moduleList = ProductListKt.koinInstance()
                val values = moduleList.a
                val moduleInfo2 =
                    values.d.b(
                        null,
                        CommonMarker::class,
                        null,
                    ) as CommonMarker
                return moduleInfo2 as Any
            }
        }
    }
}
