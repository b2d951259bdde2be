/*
 * A member-free interface used only as a type tag.
 */
package com.melnolor.search;

public interface SearchStateMarker {
}
