/*
 * Interface with no members that groups payment state types.
 */
package com.melnolor.expresscheckout.model;

public interface PaymentState {
}
