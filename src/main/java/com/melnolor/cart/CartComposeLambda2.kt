/*
 * The arguments for one of three composable calls are held in generic slots and replayed when the
 * lambda is invoked with a composer. On invoke, index chooses the call and each slot is cast back
 * to the type that call needs. The first secondary constructor fixes index to 1 for the filter
 * row, while the second takes index from the caller. changedFlags is stored at construction and
 * passed on ORed with 1 through u.J.
 */
package com.melnolor.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import com.melnolor.list.filter.FilterComposables2
import com.melnolor.list.filter.OverviewState
import com.melnolor.products.productdetail.price.ShippingState

/**
 * The primary constructor is private, so every instance is built through one of the two typed
 * constructors below.
 */
class CartComposeLambda2 private constructor(
    val index: Int,
    val subject: Any?,
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean,
    val handler: Any?,
    val firstExtra: Any?,
    val secondExtra: Any?,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    constructor(
        state: OverviewState,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        onResetClicked: () -> Unit,
        onCloseRequested: () -> Unit,
        onShowResultsClicked: () -> Unit,
        changedFlags: Int,
    ) : this(1, state, primaryFlag, secondaryFlag, onResetClicked, onCloseRequested, onShowResultsClicked, changedFlags)

    /**
     * Parameter order differs from the primary constructor: handler comes before secondaryFlag,
     * and the two texts fill firstExtra and secondExtra.
     */
    constructor(
        subject: Any?,
        primaryFlag: Boolean,
        handler: Any?,
        secondaryFlag: Boolean,
        firstText: String?,
        secondText: String?,
        changedFlags: Int,
        index: Int,
    ) : this(index, subject, primaryFlag, secondaryFlag, handler, firstText, secondText, changedFlags)

    /**
     * A cast to a function type checks only that the value is a function of that arity and not its
     * parameter types, which is why the unchecked warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 and 1 select named branches; every other index goes to the else branch.
        when (index) {
            0 -> {
                // Both texts are cast to non-null String here, so a null text throws at invoke,
                // whereas the else branch accepts null for them.
                CartComposables2.CreditOnlyRefusedRow((subject as Modifier), primaryFlag, (handler as CartCallbackLambda), secondaryFlag,
                        (firstExtra as String), (secondExtra as String), composer, u.J(changedFlags or 0x1))
            }
            1 -> {
                FilterComposables2.FilterCheckboxRow((subject as OverviewState), primaryFlag, secondaryFlag, (handler as () -> Unit), (firstExtra as () -> Unit),
                        (secondExtra as () -> Unit), composer, u.J(changedFlags or 0x1))
            }
            else -> {
                androidx.glance.appwidget.protobuf.E0_2.d((subject as Function1<*, Unit>), primaryFlag, (handler as ShippingState),
                        secondaryFlag, (firstExtra as String?), (secondExtra as String?), composer, u.J(changedFlags or 0x1))
            }
        }
    }
}
