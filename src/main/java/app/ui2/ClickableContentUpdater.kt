/*
 * Adapts one of six composable calls to a two-argument function value. invoke casts its first
 * argument to j_2 and picks the target by variant, passing along the stored modifier, onClick and
 * changed value. The second argument is never read, and every branch returns Unit.
 */
package app.ui2

import androidx.compose.runtime.j_2
import androidx.compose.ui.Modifier
import app.auth.EmailVerificationViews
import app.buttons.LinkButtons
import app.rows.ClickableRows
import com.google.android.gms.internal.measurement.M_2
import com.google.android.gms.internal.measurement.z1_2
import com.melnolor.account.acknowledge.AcknowledgeAction
import com.melnolor.account.composables.MyAccountItemViews
import com.melnolor.auth.emailverification.send.SendVerificationAction

class ClickableContentUpdater(
    @JvmField val modifier: Modifier,
    @JvmField val onClick: Function0<*>,
    @JvmField val changed: Int,
    @JvmField val variant: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes variant to 5. No numbered branch matches 5, so objects built here always reach the
     * else branch and MyAccountItemViews.myAccountItem.
     */
    constructor(onClick: Function0<*>, modifier: Modifier, changed: Int) : this(modifier, onClick, changed, 5)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val composer = p1 as j_2
        when (variant) {
            0 -> {
                val onClick = this.onClick
                // changed or 1 forces the lowest bit on before the u.J call: changed = 6 gives 7,
                // while 7 stays 7; every branch applies the same step.
                val changedFlags = androidx.compose.runtime.u.J(changed or 1)
                // This cast throws ClassCastException unless onClick is an AcknowledgeAction;
                // variant 3 has the same rule for SendVerificationAction.
                M_2.d(modifier, onClick as AcknowledgeAction, composer, changedFlags)
                return Unit
            }
            1 -> {
                val onClick = this.onClick
                z1_2.e(androidx.compose.runtime.u.J(changed or 1), composer, modifier, onClick)
                return Unit
            }
            2 -> {
                val onClick = this.onClick
                LinkButtons.linkButton(androidx.compose.runtime.u.J(changed or 1), composer, modifier, onClick)
                return Unit
            }
            3 -> {
                val onClick = this.onClick
                val changedFlags = androidx.compose.runtime.u.J(changed or 1)
                EmailVerificationViews.sendButton(modifier, onClick as SendVerificationAction, composer, changedFlags)
                return Unit
            }
            4 -> {
                val onClick = this.onClick
                ClickableRows.clickableRow(androidx.compose.runtime.u.J(changed or 1), composer, modifier, onClick)
                return Unit
            }
            else -> {
                val onClick = this.onClick
                MyAccountItemViews.myAccountItem(androidx.compose.runtime.u.J(changed or 1), composer, modifier, onClick)
                return Unit
            }
        }
    }
}
