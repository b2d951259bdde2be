/*
 * Empty abstract type with no fields or methods, so it means something only through subclassing.
 */
package com.melnolor.orderhistory.invoice;

public abstract class InvoiceAction {
}
