/*
 * Function object that, when invoked with an event, passes its focus manager to d0_2.k; both
 * branches of the when make that same call, so kind does not change the result.
 */
package app.ui2

import androidx.compose.foundation.text.w_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.focus.g_2

class ClearFocusAction(
    private val focusManager: g_2,
    private val kind: Int,
) : Function1<w_2, Unit> {

    override fun invoke(event: w_2) {
        when (kind) {
            0 ->

                d0_2.k(focusManager)


            else ->

                d0_2.k(focusManager)

        }
    }
}
