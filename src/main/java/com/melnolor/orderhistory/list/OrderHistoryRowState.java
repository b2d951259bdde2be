/*
 * Empty abstract base type that OrderHistoryEmpty extends, with no members.
 */
package com.melnolor.orderhistory.list;

public abstract class OrderHistoryRowState {
}
