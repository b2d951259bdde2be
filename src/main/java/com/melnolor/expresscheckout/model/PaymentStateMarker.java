/*
 * PaymentState subtype that adds no members.
 */
package com.melnolor.expresscheckout.model;

public interface PaymentStateMarker extends PaymentState {
}
