/*
 * Gives the promote sheet two callbacks chosen by kind. Kind 0 returns Koin parameters holding the
 * product parcelable read from the fragment's "product" argument; requireArguments throws if the
 * fragment has no arguments. Any other kind dismisses the sheet and returns Unit.
 */
package com.melnolor.account.affiliate

import app.util3.CommonHelpers
import org.koin.core.parameter.parametersOf

internal class PromoteFragmentCallback(
    private val fragment: PromoteThisItemBottomSheetFragment,
    private val kind: Int
) : Function0<Any> {

    override operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                parametersOf(CommonHelpers.getParcelableCompat(fragment.requireArguments(), "product", AffiliatePromoteProductInfo::class.java))
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
