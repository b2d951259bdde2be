/*
 * Declares an empty marker interface with no methods.
 */
package com.melnolor.list.filter;

public interface FilterMarker {
}
