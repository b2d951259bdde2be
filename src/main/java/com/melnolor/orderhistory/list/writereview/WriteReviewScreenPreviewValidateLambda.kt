/*
 * A shared no-argument Boolean callback whose every call returns false and touches nothing.
 */
package com.melnolor.orderhistory.list.writereview

import kotlin.jvm.internal.Lambda

internal object WriteReviewScreenPreviewValidateLambda : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
