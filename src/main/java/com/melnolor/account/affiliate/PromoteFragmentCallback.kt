package com.melnolor.account.affiliate

import compat.getParcelableCompat
import com.melnolor.list.product.newVarargsList

internal class PromoteFragmentCallback(
    private val fragment: PromoteThisItemBottomSheetFragment,
    private val kind: Int
) : Function0<Any> {

    /**
     * Kind 0 returns the "product" argument wrapped in a list. Any other kind dismisses the sheet.
     */
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                newVarargsList(fragment.requireArguments().getParcelableCompat("product", AffiliatePromoteProductInfo::class.java))
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
