/*
 * Stores the arguments of one of three small composables and calls that composable again when
 * invoked with a composer. Kind 0 calls AppHelpers.EmailWithAction, kind 1 calls
 * AuthLauncherKt.AuthButton, and any other kind calls ComposableWidgets.ErrorMessage. The two Int
 * fields swap roles between branches.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import app.auth.AuthLauncherKt
import app.util4.AppHelpers
import com.melnolor.compose.composables.ComposableWidgets

// Restart lambda for a few small composables; kind selects the one to recompose.
class ContentLambda(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: Function0<Unit>?,
    private val changedOrValue: Int,
    private val defaultsOrChanged: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is ignored. Each branch uses its stored bits, ORed with 1 and passed
     * through u.J.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 ->

                AppHelpers.EmailWithAction(

                    changed = u.J(changedOrValue or 1),
                    defaults = defaultsOrChanged,
                    composer = composer,
                    modifier = modifier,
                    emailAddress = text,
                    onClick = onClick
                )


            // In this branch changedOrValue is the button value and defaultsOrChanged carries the
            // change bits. onClick must be non-null here, or the !! throws a NullPointerException.
            1 ->

                AuthLauncherKt.AuthButton(

                    value = changedOrValue,
                    changed = u.J(defaultsOrChanged or 1),
                    composer = composer,
                    modifier = modifier,
                    text = text,
                    onClick = onClick!!
                )


            else ->

                ComposableWidgets.ErrorMessage(

                    changed = u.J(changedOrValue or 1),
                    defaults = defaultsOrChanged,
                    composer = composer,
                    modifier = modifier,
                    errorMessage = text,
                    onClick = onClick
                )

        }
    }
}
