/*
 * Stateless CancelReasonStep subtype exposed through one shared static instance.
 */
package com.melnolor.orderhistory.cancel.reason;

public final class CancelReasonSelected extends CancelReasonStep {
    public static final CancelReasonSelected instance = new CancelReasonSelected();
}
