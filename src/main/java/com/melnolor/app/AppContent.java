/*
 * Acts as a composable body, shared through one static instance, that either skips its group or
 * draws the preview content from CoordinatorBehaviorBase.
 */
package com.melnolor.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.list.ui.CoordinatorBehaviorBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppContent implements Function2 {
    public static final AppContent instance = new AppContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ComposerImpl impl;
        // Skips only when changed & 0xb equals 2 and the composer reports skipping. For example,
        // changed 2 masks to 2 and may skip, while changed 3 masks to 3 and always composes.
        if ((((Number) changed).intValue() & 0xb) == 2 && (impl = (ComposerImpl) currentComposer).getSkipping()) {
            impl.skipToGroupEnd();
        }
        else {
            CoordinatorBehaviorBase.previewContent(currentComposer, 0);
        }
        return Unit.INSTANCE;
    }
}
