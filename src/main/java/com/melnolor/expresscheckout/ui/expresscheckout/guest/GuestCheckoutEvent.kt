/*
 * Holds a single event, which reports whether an entered email already exists.
 */
package com.melnolor.expresscheckout.ui.expresscheckout.guest

sealed class GuestCheckoutEvent {
  data class CheckedIfEmailExists(val emailExists:Boolean) : GuestCheckoutEvent()
}
