/*
 * Replays one of six composable calls, chosen by caseIndex. Each call gets the stored item cast to
 * the type that call expects, the enabled flag, and the stored changed flags with the lowest bit
 * set. Because one class serves every branch, caseIndex and the runtime type of item must match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnolor.checkout.overview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.glance.appwidget.protobuf.E0_2
import com.melnolor.compose.composables.KfShippingBenefit
import com.melnolor.list.filter.CheckboxItem
import com.melnolor.list.filter.StaticItem
import com.melnolor.list.filter.SwitchItem
import com.norvotec.refactormodel.RefactorProduct

internal class CheckoutComposableWrapper(
    private val item: Any?,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val caseIndex: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // caseIndex values 0 to 4 each select their own call. Any other value, such as 5 or -1,
        // falls through to the last branch. An item of the wrong type throws at the cast.
        when (caseIndex) {
            // The cast is to a non-null type, so a null item throws here just as a wrong type
            // does.
            0 -> DeliveryOptionSection(item as AddressUiStateBase, enabled, composer, updateChangedFlags(changedFlags or 1))
            1 -> com.melnolor.list.filter.FilterComposables.FilterIconRow(item as CheckboxItem, enabled, composer, updateChangedFlags(changedFlags or 1))
            2 -> com.melnolor.list.filter.FilterComposables.FilterSelectableItem(item as SwitchItem, enabled, composer, updateChangedFlags(changedFlags or 1))
            3 -> com.melnolor.list.filter.FilterComposables.FilterOptionItem(item as StaticItem, enabled, composer, updateChangedFlags(changedFlags or 1))
            // This branch expects item to be a RefactorProduct.
            4 -> com.google.firebase.b_2.i(item as RefactorProduct, enabled, composer, updateChangedFlags(changedFlags or 1))
            else -> E0_2.a(item as KfShippingBenefit, enabled, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
