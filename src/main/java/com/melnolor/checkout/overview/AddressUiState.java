/*
 * Holds one address entry for display: the RestCustomerAddress, flags for whether it is the
 * default and whether it is selected, and the callback to run when it is clicked.
 */
package com.melnolor.checkout.overview;

import com.norvotec.refactormodel.RestCustomerAddress;

import kotlin.jvm.functions.Function0;

public final class AddressUiState implements AddressUiStateBase {
    public final RestCustomerAddress address;
    public final boolean isDefault;
    public final boolean isSelected;
    public final Function0 onClick;

    /**
     * onClick is declared as StateInvokeFunction but stored in a Function0 field, so that type
     * must implement Function0 for this assignment to compile.
     */
    public AddressUiState(RestCustomerAddress address, boolean isDefault, boolean isSelected, StateInvokeFunction onClick) {
        this.address = address;
        this.isDefault = isDefault;
        this.isSelected = isSelected;
        this.onClick = onClick;
    }
}
