/*
 * Provides the single shared CancelConfirmStep instance, which carries no state.
 */
package com.melnolor.orderhistory.cancel.confirm;

public final class CancelConfirmDone extends CancelConfirmStep {
    public static final CancelConfirmDone instance = new CancelConfirmDone();
}
