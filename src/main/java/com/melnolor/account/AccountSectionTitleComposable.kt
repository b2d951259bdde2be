/*
 * Composable lambda that calls AccountContentSectionTitle again for the captured resource id,
 * reusing the captured flags with the lowest bit set.
 */
package com.melnolor.account

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer

internal class AccountSectionTitleComposable(private val res: Int, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        val composer = p0; AccountContentSectionTitle(res, composer, v_2.f0(changed or 1))
    }
}
