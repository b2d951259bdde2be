/*
 * A shared Float callback that discards its argument, so invoking it changes nothing.
 */
package com.melnolor.orderhistory.list.writereview

import kotlin.jvm.internal.Lambda

internal object WriteReviewScreenPreviewSubmitLambda : Lambda<Unit>(1), Function1<Float, Unit> {
    override fun invoke(value: Float) {
    }
}
