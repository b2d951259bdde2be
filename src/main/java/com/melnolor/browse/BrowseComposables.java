/*
 * Wraps ShopByDepartmentContent.INSTANCE in an a_2 object once, at class load, and exposes it as
 * composable.
 */
package com.melnolor.browse;

public abstract class BrowseComposables {

    public static final androidx.compose.runtime.internal.a_2 composable;

    static {
        ShopByDepartmentContent content = ShopByDepartmentContent.INSTANCE;
        composable = new androidx.compose.runtime.internal.a_2(-1942302590, content, false);
    }
}
