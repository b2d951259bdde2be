/*
 * Address action that carries a CollectionPointSelectionViewModel, so any code that handles
 * AddressAction values can reach it through collectionPointAction.
 */
package com.melnolor.checkout.address;

import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel;

public final class AddressCollectionPointAction implements AddressAction {
    public final CollectionPointSelectionViewModel collectionPointAction;

    public AddressCollectionPointAction(CollectionPointSelectionViewModel viewModel) {
        this.collectionPointAction = viewModel;
    }
}
