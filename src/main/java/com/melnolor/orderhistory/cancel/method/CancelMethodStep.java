/*
 * Empty abstract base type that CancelMethodSelected extends, with no members.
 */
package com.melnolor.orderhistory.cancel.method;

public abstract class CancelMethodStep {
}
