/*
 * Produces fallback values chosen by the kind passed at construction. Some kinds return an empty
 * map, a mutable state holding false, Unit, null or false. The remaining kinds throw
 * IllegalStateException naming what was not provided.
 */
package com.melnolor.analytics.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import app.shell.NavigationScreens;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class DefaultProvider implements Function0 {
    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return MapsKt.emptyMap();
            }
            case 1: {
                // Kind 1 creates a new state object on every call and uses structural equality, so
                // setting an equal value is not treated as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 3: {
                throw new IllegalStateException("No ProductListAnalytics provided".toString());
            }
            case 4: {
                throw new IllegalStateException("No navigation manager provided!".toString());
            }
            case 5: {
                ProvidableCompositionLocal local = NavigationScreens.navigationManagerLocal;
                return null;
            }
            case 6: {
                ProvidableCompositionLocal local = NavigationScreens.navigationManagerLocal;
                return false;
            }
            case 7: {
                throw new IllegalStateException("TypographyExt not specified".toString());
            }
            // Any kind outside 0 to 7, negatives included, ends here and throws the same message
            // as kind 7.
            default: {
                throw new IllegalStateException("TypographyExt not specified".toString());
            }
        }
    }

    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }
}
