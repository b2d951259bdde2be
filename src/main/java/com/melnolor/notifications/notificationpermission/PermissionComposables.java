/*
 * Keeps one static a_2 wrapper around PermissionIconLambda.instance, created once at class load.
 */
package com.melnolor.notifications.notificationpermission;

public abstract class PermissionComposables {
    public static final androidx.compose.runtime.internal.a_2 iconLambda = new androidx.compose.runtime.internal.a_2(1028884640, PermissionIconLambda.instance, false);
}
