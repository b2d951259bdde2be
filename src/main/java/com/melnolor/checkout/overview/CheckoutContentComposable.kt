/*
 * Replays one of three container composables, chosen by caseIndex. Each is given the stored
 * modifier, the content lambda and the stored flags with the lowest bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnolor.checkout.overview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class CheckoutContentComposable(
    private val modifier: Modifier,
    private val content: ComposableLambda,
    private val changedFlags: Int,
    private val caseIndex: Int,
) : (Composer, Int) -> Unit {
    /**
     * The dirty argument is unused; the flags passed on come only from changedFlags.
     */
    override fun invoke(composer: Composer, dirty: Int) {
        // 0 and 1 select their own containers; every other index, including negative ones, goes to
        // ContentBox.
        when (caseIndex) {
            0 -> SectionContainer(modifier, content, composer, updateChangedFlags(changedFlags or 1))
            1 -> com.melnolor.compose.composables.ComposableWidgets.ColumnContainer(modifier, content, composer, updateChangedFlags(changedFlags or 1))
            else -> com.melnolor.products.productdetail.price.ContentBox(modifier, content, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
