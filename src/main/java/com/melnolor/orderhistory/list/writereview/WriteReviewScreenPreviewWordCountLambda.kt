/*
 * A shared String callback that ignores the given text and does nothing.
 */
package com.melnolor.orderhistory.list.writereview

import kotlin.jvm.internal.Lambda

internal object WriteReviewScreenPreviewWordCountLambda : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
