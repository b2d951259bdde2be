/*
 * Abstract base with no members, so subclasses are told apart by type alone.
 */
package com.melnolor.orderhistory.cancel.confirm;

public abstract class CancelConfirmStep {
}
