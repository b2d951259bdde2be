/*
 * Holds one static a_2 value, built once at class load from the FilterPlaceholderItem singleton
 * and a fixed integer key.
 */
package com.melnolor.list.filter;

import androidx.compose.runtime.internal.a_2;

public abstract class FilterComposables {
    public static final a_2 content;

    static {
        FilterPlaceholderItem item = FilterPlaceholderItem.INSTANCE;
        content = new a_2(-884976084, item, false);
    }

}
