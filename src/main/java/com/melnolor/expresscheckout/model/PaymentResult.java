/*
 * Abstract base for the payment outcome singletons, with no members.
 */
package com.melnolor.expresscheckout.model;

public abstract class PaymentResult {
}
