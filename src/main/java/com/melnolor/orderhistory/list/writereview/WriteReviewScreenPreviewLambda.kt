/*
 * A shared no-argument callback object whose invocation has no effect.
 */
package com.melnolor.orderhistory.list.writereview

import kotlin.jvm.internal.Lambda

internal object WriteReviewScreenPreviewLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
