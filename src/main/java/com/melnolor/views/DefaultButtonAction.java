/*
 * One shared instance of a NavigationTarget subclass that adds no members.
 */
package com.melnolor.views;

import navigation.NavigationTarget;

public final class DefaultButtonAction extends NavigationTarget {
    public static final DefaultButtonAction INSTANCE = new DefaultButtonAction();
}
