/*
 * A ListLayout subclass with a single shared instance exposed through the static instance field.
 */
package com.melnolor.list;

public final class DefaultListLayout extends ListLayout {
    public static final DefaultListLayout instance = new DefaultListLayout();

}
