/*
 * Makes one of eight calls, chosen by kind, from three Any? slots (target, callback, extra) plus
 * enabled. Each call gets the composer and the stored changed value. The secondary constructors
 * fix the kind and place typed arguments into the slots, each in the order of the call it targets;
 * the last constructor takes any kind. The slots are not type-checked when the object is built.
 * Each branch casts them only when invoked, so a kind that does not match the slot contents throws
 * ClassCastException at that point.
 */
package com.melnolor.account.affiliate

import androidx.compose.runtime.j_2
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.M_2
import com.melnolor.cart.CartCallbackLambda
import com.melnolor.cart.CheckboxRow
import com.melnolor.checkout.overview.ActionButton
import com.melnolor.common.utils.CommonMarker
import com.melnolor.expresscheckout.model.BackgroundStyle
import com.melnolor.list.filter.CheckboxesState
import com.melnolor.list.filter.FilterSwitchRow
import com.melnolor.list.filter.FilterToggleRow
import com.melnolor.list.filter.SingleChoicesState
import com.melnolor.list.product.ProductOverlayButton
import com.melnolor.products.productdetail.price.PriceLabels
import com.melnolor.products.productdetail.price.PromotionPriceState
import com.melnolor.products.productdetail.price.WasPriceState
import com.norvotec.refactormodel.RefactorProduct
import compose.AffiliateSection

/**
 * The role of target, callback and extra changes per kind; for example, kind 2 stores the click
 * function in target and a BackgroundStyle in callback, so read each branch before filling a slot.
 */
internal class ComposeActionLambda(
    private val changed: Int,
    private val kind: Int,
    private val target: Any?,
    private val callback: Any?,
    private val extra: Any?,
    private val enabled: Boolean,
) : Function2<j_2, Int, Unit> {

    /**
     * Uses kind 7, which no branch names, so it falls through to the else branch and calls
     * PriceLabels.
     */
    constructor(
        callback: Function1<Any?, Unit>,
        target: WasPriceState,
        enabled: Boolean,
        extra: PromotionPriceState,
        changed: Int
    ) : this(changed, 7, target, callback, extra, enabled)

    /**
     * Fixes kind 6, which calls ProductOverlayButton.
     */
    constructor(
        extra: Modifier,
        target: RefactorProduct,
        enabled: Boolean,
        callback: Function0<Unit>,
        changed: Int,
    ) : this(changed, 6, target, callback, extra, enabled)

    /**
     * Fixes kind 1, which calls CheckboxRow with the String label in target.
     */
    constructor(
        extra: Modifier,
        enabled: Boolean,
        target: String,
        callback: CartCallbackLambda,
        changed: Int,
    ) : this(changed, 1, target, callback, extra, enabled)

    /**
     * The caller picks the kind, and the function type is only checked by the branch cast. For
     * example, kind 4 with a callback that is not a Function0 fails only when invoked.
     */
    constructor(
        target: Any?,
        enabled: Boolean,
        callback: Function<*>,
        extra: Any?,
        changed: Int,
        kind: Int,
    ) : this(changed, kind, target, callback, extra, enabled)

    /**
     * The value passed on comes from the stored changed with bit 0b1 set, not from changedBits;
     * changed = 4 becomes 5, and 5 stays 5.
     */
    override fun invoke(composer: j_2, changedBits: Int) {
        when (kind) {
            // Kind 0 needs a CommonMarker in target, a CheckedChangeLambda in callback and a
            // Modifier in extra.
            0 -> AffiliateSection(
                target as CommonMarker,
                enabled,
                callback as CheckedChangeLambda,
                extra as Modifier,
                composer,
                androidx.compose.runtime.u.J(changed or 0b1)
            )

            1 -> CheckboxRow(
                extra as Modifier,
                enabled,
                target as String,
                callback as CartCallbackLambda,
                composer,
                androidx.compose.runtime.u.J(changed or 0b1)
            )

            // extra is cast to String?, so null is accepted here, while target must be a
            // Function0.
            2 -> ActionButton(
                target as Function0<Unit>,
                callback as BackgroundStyle,
                enabled,
                extra as String?,
                composer,
                androidx.compose.runtime.u.J(changed or 0b1)
            )

            3 -> M_2.i(
                target as String,
                callback as String?,
                enabled,
                extra as Function0<Unit>,
                composer,
                androidx.compose.runtime.u.J(changed or 0b1)
            )

            // Kinds 4 and 5 share the same argument shape and differ only in the state type in
            // target: CheckboxesState here, SingleChoicesState below.
            4 -> FilterToggleRow(
                target as CheckboxesState,
                enabled,
                callback as Function0<Unit>,
                extra as Function0<Unit>,
                composer,
                androidx.compose.runtime.u.J(changed or 0b1)
            )

            5 -> FilterSwitchRow(
                target as SingleChoicesState,
                enabled,
                callback as Function0<Unit>,
                extra as Function0<Unit>,
                composer,
                androidx.compose.runtime.u.J(changed or 0b1)
            )

            6 -> ProductOverlayButton(
                extra as Modifier,
                target as RefactorProduct,
                enabled,
                callback as Function0<Unit>,
                composer,
                androidx.compose.runtime.u.J(changed or 0b1)
            )

            else -> PriceLabels(
                callback as Function1<Any?, Unit>,
                target as WasPriceState,
                enabled,
                extra as PromotionPriceState,
                composer,
                androidx.compose.runtime.u.J(changed or 0b1)
            )
        }
    }
}
