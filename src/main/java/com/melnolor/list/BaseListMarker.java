/*
 * An empty abstract class with no members, giving only a common supertype.
 */
package com.melnolor.list;

public abstract class BaseListMarker {

}
