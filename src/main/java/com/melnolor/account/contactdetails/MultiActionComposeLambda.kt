/*
 * Recomposes one of eight calls from captured values. A constructor fixes id and stores the
 * arguments in primary, secondary, flag and changedFlags, and invoke later casts primary and
 * secondary back to the types the chosen call needs. Five constructors hard-code the id for their
 * call. The five-argument constructor takes any id, and it is the only one that can reach ids 0
 * and 6 or the fallback branch.
 */
package com.melnolor.account.contactdetails

import app.ui.actions.ActionRunner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.M_2
import com.melnolor.account.contactdetails.phone.PhoneInputField
import com.melnolor.checkout.payment.CheckoutEnterCVNScreen
import com.melnolor.checkout.payment.PaymentComposables
import com.melnolor.checkout.payment.PaymentConfig
import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.list.product.ProductContactRow
import com.melnolor.orderhistory.list.OrderHistoryListItemViewState
import com.melnolor.orderhistory.list.OrderHistoryViewHolder
import com.norvotec.refactormodel.RefactorProduct
import screens.ParameterField

/**
 * Restart lambda shared by several composables taking a boolean flag; [id] selects
 * which one is recomposed.
 */
class MultiActionComposeLambda : Function2<Composer, Int, Unit> {

    /**
     * Selects the branch in invoke; any value other than 0 to 6 falls to the
     * OrderHistoryViewHolder branch.
     */
    val id: Int

    /**
     * Holds a different kind of argument for each id, such as a password holder for id 1 or a
     * Modifier for id 4, so it must match the cast that its id's branch applies.
     */
    val secondary: Any?

    val primary: Any?

    val flag: Boolean

    /**
     * Passed on with bit 0 set before going through updateChangedFlags, so 6 becomes 7 and 7 stays
     * 7.
     */
    val changedFlags: Int

    constructor(password: e0_2<*>?, errorMessage: String?, flag: Boolean, changedFlags: Int) {
        this.id = 1
        this.secondary = password
        this.primary = errorMessage
        this.flag = flag
        this.changedFlags = changedFlags
    }

    /**
     * A stored value whose type does not match the cast for its id, or a null cast to a non-null
     * type, throws here at recomposition and not when the lambda is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (this.id) {
            0 ->
                ParameterField.UpdateParameterField(this.primary as String, this.secondary as (Any?) -> Unit, this.flag, composer, updateChangedFlags(this.changedFlags or 1))
            1 ->
                PhoneInputField(this.secondary as e0_2<String>, this.primary as String, this.flag, composer, updateChangedFlags(this.changedFlags or 1))
            2 ->
                CheckoutEnterCVNScreen(this.flag, this.primary as () -> Unit, this.secondary as (Any?) -> Unit, composer, updateChangedFlags(this.changedFlags or 1))
            3 ->
                PaymentComposables.PaymentOptionItem(this.primary as PaymentConfig, this.flag, this.secondary as ActionRunner, composer, updateChangedFlags(this.changedFlags or 1))
            4 ->
                ComposableWidgets.BonusCreditBenefit(this.secondary as Modifier?, this.flag, this.primary as String?, composer, updateChangedFlags(this.changedFlags or 1))
            5 ->
                M_2.n(updateChangedFlags(this.changedFlags or 1), composer, this.primary as Modifier?, this.secondary as (Any?) -> Unit, this.flag)
            6 ->
                ProductContactRow(this.primary as RefactorProduct, this.secondary as Modifier?, this.flag, composer, updateChangedFlags(this.changedFlags or 1))
            else ->
                (this.primary as OrderHistoryViewHolder).bindItem(this.secondary as OrderHistoryListItemViewState, this.flag, composer, updateChangedFlags(this.changedFlags or 1))
        }
    }

    constructor(modifier: Modifier?, flag: Boolean, text: String?, changedFlags: Int) {
        this.id = 4
        this.secondary = modifier
        this.flag = flag
        this.primary = text
        this.changedFlags = changedFlags
    }

    constructor(option: PaymentConfig?, flag: Boolean, onOptionSelected: ActionRunner?, changedFlags: Int) {
        this.id = 3
        this.primary = option
        this.flag = flag
        this.secondary = onOptionSelected
        this.changedFlags = changedFlags
    }

    /**
     * Stores primary and secondary exactly as given, with no check that they suit the chosen id.
     */
    constructor(primary: Any?, secondary: Any?, flag: Boolean, changedFlags: Int, id: Int) {
        this.id = id
        this.primary = primary
        this.secondary = secondary
        this.flag = flag
        this.changedFlags = changedFlags
    }

    constructor(flag: Boolean, onBackPressed: Function0<*>?, onCVNEntered: Function1<*, *>?, changedFlags: Int) {
        this.id = 2
        this.flag = flag
        this.primary = onBackPressed
        this.secondary = onCVNEntered
        this.changedFlags = changedFlags
    }

    /**
     * Differs from the id 2 constructor in parameter order and types. Here the callback goes to
     * secondary and the modifier to primary, which is how case 5 reads them.
     */
    constructor(flag: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, changedFlags: Int) {
        this.id = 5
        this.flag = flag
        this.secondary = onCheckedChange
        this.primary = modifier
        this.changedFlags = changedFlags
    }
}
