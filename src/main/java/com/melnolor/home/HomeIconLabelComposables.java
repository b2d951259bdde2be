/*
 * Holds one static a_2 instance that wraps the HomeIconLabel singleton, created at class
 * initialisation.
 */
package com.melnolor.home;

public abstract class HomeIconLabelComposables {
    public static final androidx.compose.runtime.internal.a_2 iconLabel =
            new androidx.compose.runtime.internal.a_2(-1976289459, HomeIconLabel.INSTANCE, false);
}
