/*
 * A shared one-argument Float callback that ignores its value and does nothing.
 */
package com.melnolor.orderhistory.list.writereview

import kotlin.jvm.internal.Lambda

internal object PublishedReviewContentSectionFloatLambda : Lambda<Unit>(1), Function1<Float, Unit> {
    override fun invoke(value: Float) {
    }
}
