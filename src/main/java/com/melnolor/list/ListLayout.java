/*
 * An empty abstract base type that DefaultListLayout extends.
 */
package com.melnolor.list;

public abstract class ListLayout {

}
