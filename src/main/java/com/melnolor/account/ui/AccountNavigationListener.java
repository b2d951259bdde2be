/*
 * Empty marker interface with no methods.
 */
package com.melnolor.account.ui;

public interface AccountNavigationListener {
}
