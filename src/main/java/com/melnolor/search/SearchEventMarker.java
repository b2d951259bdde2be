/*
 * An empty marker interface; implementing it adds no methods.
 */
package com.melnolor.search;

public interface SearchEventMarker {
}
