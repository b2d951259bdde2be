/*
 * Captures the arguments of one of two benefit composables and replays them in invoke with the
 * runtime's composer. The public constructor that is called fixes classId, and after that invoke
 * picks the target.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart lambda shared by two benefit composables; classId picks which one is recomposed.
class SwitchableContent private constructor(
    val classId: Int,
    val modifier: Modifier?,
    val isAuthenticated: Boolean,
    val memberSaving: String?,
    val changed: Int,
    val changed1: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Modifier-first argument order selects classId 1, so invoke calls RewardCreditBenefit.
     */
    constructor(modifier: Modifier?, isAuthenticated: Boolean, memberSaving: String?, changed: Int, changed1: Int) :
        this(1, modifier, isAuthenticated, memberSaving, changed, changed1)

    /**
     * The same parameters with isAuthenticated first select classId 0, so invoke calls
     * MemberSavingBenefit. Only the argument order tells these constructors apart.
     */
    constructor(isAuthenticated: Boolean, memberSaving: String?, modifier: Modifier?, changed: Int, changed1: Int) :
        this(0, modifier, isAuthenticated, memberSaving, changed, changed1)

    override fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            // Any classId other than 0 falls to RewardCreditBenefit. Both targets take the flags
            // first and the composer third.
            0 -> ComposableWidgets.MemberSavingBenefit(updateChangedFlags(changed or 1), changed1, composer, modifier, memberSaving, isAuthenticated)
            else -> ComposableWidgets.RewardCreditBenefit(updateChangedFlags(changed or 1), changed1, composer, modifier, memberSaving, isAuthenticated)
        }
    }
}
