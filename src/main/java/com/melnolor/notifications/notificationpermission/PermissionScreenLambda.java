/*
 * Serves two composable bodies chosen by kind. Kind 0 renders NotificationPermissionScreen with
 * two PermissionCallback instances bound to the activity, and any other kind wraps a new kind-0
 * lambda in AppTheme. An outer instance therefore nests the screen inside the theme, and both
 * bodies skip when the composer allows.
 */
package com.melnolor.notifications.notificationpermission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.melnolor.compose.composables.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionScreenLambda implements Function2 {
    /**
     * 0 selects the screen body, and every other value selects the themed wrapper.
     */
    public final int kind;
    public final NotificationPermissionActivity activity;

    public PermissionScreenLambda(NotificationPermissionActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipping needs both the masked flags equal to 2 and a skipping composer; flags 6
                // give 6 & 11 = 2, so they can skip.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                NotificationPermissionActivity activity2 = this.activity;
                // The two callbacks share the same activity and differ only in their kind
                // argument, 0 and 1.
                NotificationPermissionScreenKt.NotificationPermissionScreen(new PermissionCallback(activity2, 0), new PermissionCallback(activity2, 1), composer, 0);
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                // Builds a fresh kind-0 lambda on each call and passes it through composableLambda
                // with a fixed key, so the screen always draws inside AppTheme.
                AppThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda(composer2, 1491732620, true, new PermissionScreenLambda(this.activity, 0)), composer2, 6);
                break;
        }
        return Unit.INSTANCE;
    }
}
