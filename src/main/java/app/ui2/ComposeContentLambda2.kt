/*
 * Wraps one of five composable calls in the (Composer, Int) function shape so it can be invoked
 * later with a composer. The kind field picks the target: 0 calls M_2.p, 1 AffiliateTitledText, 2
 * LabeledButton, 3 DiscountCodeText, and any other value ShippingBenefit. The stored modifier, arg
 * and arg2 are cast to the target's parameter types only when invoke runs, so a kind that does not
 * match its arguments fails with ClassCastException at that point.
 */
package app.ui2

import androidx.compose.material3.I_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.E_2
import com.google.android.gms.internal.measurement.M_2
import com.google.common.reflect.w_2
import com.melnolor.account.affiliate.composables.AffiliateTitledText
import com.melnolor.checkout.payment.LabeledButton
import com.melnolor.compose.composables.DiscountCodeText
import com.melnolor.compose.composables.ShippingBenefit
import com.melnolor.compose.composables.KfShippingBenefit
import com.melnolor.manager.AppConfigManager
import app.ui.actions.ActionRunner

/**
 * The fields are untyped slots whose meaning depends on kind. Most branches pass changedFlags or 1
 * through u.J and pass defaultFlags unchanged.
 */
class ComposeContentLambda2 private constructor(
    val kind: Int,
    val modifier: Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val arg: Any?,
    val arg2: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Sets kind to 2 and stores a String in modifier. The two flag values are used differently in
     * that branch.
     */
    constructor(changedFlags: Int, modifier: String?, arg: ActionRunner?, arg2: I_2?, defaultFlags: Int) :
        this(2, modifier, changedFlags, defaultFlags, arg, arg2)

    constructor(modifier: Modifier?, arg: Any?, arg2: Any?, changedFlags: Int, defaultFlags: Int, kind: Int) :
        this(kind, modifier, changedFlags, defaultFlags, arg, arg2)

    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                val socialNavigator = arg as w_2
                M_2.p(
                    modifier as Modifier, socialNavigator,
                    arg2 as AppConfigManager?, composer,
                    u.J(changedFlags or 1),
                    defaultFlags
                )
            }

            // Example: changedFlags 4 becomes 5 before u.J. In every branch, the changed argument
            // of invoke is never used.
            1 -> AffiliateTitledText(
                modifier as Modifier,
                arg as String,
                arg2 as String,
                composer,
                u.J(changedFlags or 1),
                defaultFlags
            )

            // Unlike the other branches, changedFlags is passed first as a plain value, and
            // defaultFlags is the one combined with 1 before u.J. For example, defaultFlags 6
            // becomes 7.
            2 -> LabeledButton(
                changedFlags, modifier as String, arg as ActionRunner,
                arg2 as I_2, composer, u.J(defaultFlags or
                        1)
            )

            3 -> DiscountCodeText(
                modifier as Modifier, arg as E_2?,
                arg2 as String, composer,
                u.J(changedFlags or 1), defaultFlags
            )

            else -> ShippingBenefit(
                modifier as Modifier,
                arg as KfShippingBenefit,
                arg2 as String?,
                composer,
                u.J(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
