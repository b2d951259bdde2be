/*
 * Abstract base type with no members, extended by CancelReasonSelected.
 */
package com.melnolor.orderhistory.cancel.reason;

public abstract class CancelReasonStep {
}
