/*
 * Stateless CancelMethodStep subtype exposed through one shared static instance.
 */
package com.melnolor.orderhistory.cancel.method;

public final class CancelMethodSelected extends CancelMethodStep {
    public static final CancelMethodSelected instance = new CancelMethodSelected();
}
