/*
 * Preview entry lambda that wraps AccountContentPreviewContent in the default ThemeWrapper theme
 * inside a restart group.
 */
package com.melnolor.account

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import com.melnolor.compose.ThemeWrapper
import kotlin.jvm.internal.l_2

internal class AccountContentPreviewComposable(private val params: AccountContentParams, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        val composer = p0; val params = params; val changed = v_2.f0(changed or 1); composer.startRestartGroup(
            -833064719
        ); ThemeWrapper.Theme(ThemeWrapper.defaultTheme(), l_2.i(composer, -1730479744, AccountContentPreviewContent(params)), composer, 56); val endRestartGroup = composer.endRestartGroup()
        // endRestartGroup returns null when no scope needs keeping; otherwise a new instance with
        // the same params and adjusted flags is registered, so recomposing this scope reruns
        // invoke.
        endRestartGroup?.updateScope(AccountContentPreviewComposable(params, changed))
    }
}
