/*
 * Renders the body for one AddressAction value inside the animated address container, picking a
 * screen by the state's runtime type. Each branch opens a group with its own fixed key through X,
 * calls at most one screen, and closes the group with t(false), so the open and close calls stay
 * paired.
 */
package com.melnolor.checkout.address

import com.melnolor.compose.composables.CollectionPointError
import com.norvotec.refactormodel.RestCustomerAddress

class AddressStateContentLambda(
    val isCollectionMode: Boolean,
    val onAddressClick: Function1<RestCustomerAddress, Unit>,
    val onNewCollectionPointClick: Function0<Unit>,
    val onRetryClick: Function0<Unit>,
) : Function4<androidx.compose.animation.f_2, AddressAction, androidx.compose.runtime.j_2, Int, Unit> {

    /**
     * Branches are tested in order: AddressList, Error, the DefaultAddressAction object by
     * equality, ViewModelState, then EmptyState, which draws nothing. Any other AddressAction
     * reaches the throw, so a new state type needs its own branch here.
     */
    override fun invoke(
        scope: androidx.compose.animation.f_2,
        state: AddressAction,
        composer: androidx.compose.runtime.j_2,
        changed: Int,
    ) {
        // Each state is rendered inside its own replaceable group.
        if (state is AddressList) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.X(1946449735)
            CheckoutAddressScreens.AddressSelectionList(
                state.addresses,
                state.collectionPoints,
                isCollectionMode,
                state.selectedAddress,
                onAddressClick,
                onNewCollectionPointClick,
                composerImpl,
                4168,
            )
            composerImpl.t(false)
        } else if (state is Error) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.X(2141012106)
            // Only the error's displayText and the retry callback come from outside; the other
            // arguments are fixed.
            CollectionPointError.ErrorMessage(0, 2, composerImpl, null, state.displayText, onRetryClick)
            composerImpl.t(false)
        } else if (state == DefaultAddressAction) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.X(2141016937)
            androidx.work.impl.model.f_2.f(null, false, composerImpl, 0, 3)
            composerImpl.t(false)
        } else if (state is ViewModelState) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.X(2141019541)
            CheckoutAddressScreens.NewAddressScreen(state.vm, composerImpl, 8)
            composerImpl.t(false)
        } else {
            if (state !is EmptyState) {
                throw androidx.compose.ui.layout.M_2.q(2140997608, composer as androidx.compose.runtime.n_2, false)
            }
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.X(1947179909)
            composerImpl.t(false)
        }
    }
}
