/*
 * Selects a coupon's coupon_code wherever a function from Coupon to text is expected.
 */
package com.melnolor.analytics.firebase

import com.norvotec.refactormodel.Coupon

object CouponCodeSelector : (Coupon) -> CharSequence {
    override fun invoke(it: Coupon): CharSequence {
        return it.coupon_code
    }
}
