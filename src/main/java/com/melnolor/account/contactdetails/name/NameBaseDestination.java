/*
 * Abstract base with only an empty constructor, extended by NameEditDestination.
 */
package com.melnolor.account.contactdetails.name;

public abstract class NameBaseDestination {
    public NameBaseDestination() {
    }
}
