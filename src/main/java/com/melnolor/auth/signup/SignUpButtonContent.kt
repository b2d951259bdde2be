/*
 * Holds the arguments of one AuthOptionRow call and replays them on each invoke with the supplied
 * composer, so the same titles, content lambda and click handlers are used every time.
 */
package com.melnolor.auth.signup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

class SignUpButtonContent(
    private val titleRes: Int,
    private val input: ComposableLambda,
    private val switchTextRes: Int,
    private val createAccountTextRes: Int,
    private val onSwitchClicked: () -> Unit,
    private val onCreateAccountClicked: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override final fun invoke(
        composer: Composer,
        n: Int
    ) {
        // The flags come from the value captured at construction, with bit 0 forced on, and not
        // from the caller's Int argument.
        val i = updateChangedFlags(changed or 1)
        AuthOptionRow(
            titleRes,
            input,
            switchTextRes,
            createAccountTextRes,
            onSwitchClicked,
            onCreateAccountClicked,
            composer,
            i
        )
    }
}
