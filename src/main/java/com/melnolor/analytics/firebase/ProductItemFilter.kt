package com.melnolor.analytics.firebase

import com.norvotec.refactormodel.RefactorOrderItem

/**
 * Keeps only items whose mode is exactly Product, so the match is case-sensitive.
 */
object ProductItemFilter : (RefactorOrderItem) -> Boolean {
    override fun invoke(it: RefactorOrderItem): Boolean {
        return it.mode == "Product"
    }
}
