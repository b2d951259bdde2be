/*
 * Empty abstract base type that OrderHistoryFooter extends, with no members.
 */
package com.melnolor.orderhistory.list;

public abstract class OrderHistoryFooterState {
}
