/*
 * Holds two static a_2 instances, one wrapping SpacerItem.defaultInstance and one wrapping
 * SpacerItem.alternateInstance, each with its own constant and both created at class
 * initialisation.
 */
package com.melnolor.home;

public abstract class HomeComposables {
    public static final androidx.compose.runtime.internal.a_2 spacer =
            new androidx.compose.runtime.internal.a_2(1346002694, SpacerItem.defaultInstance, false);
    public static final androidx.compose.runtime.internal.a_2 alternateSpacer =
            new androidx.compose.runtime.internal.a_2(371162863, SpacerItem.alternateInstance, false);
}
