/*
 * Shows a fixed string through G3_2.b, leaving every other argument at its zero or null
 * placeholder. Both variant branches make the identical call, so variant does not change what is
 * drawn. Each branch skips the work through Q() when the mask check and C() allow it.
 */
package com.melnolor.home;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeTextLambda implements Function2 {
    public final int variant;
    public final String $text;

    /**
     * The int is stored as variant: 0 selects the first branch, and any other value selects the
     * default branch.
     */
    public HomeTextLambda(String $text, int i) {
        this.variant = i;
        this.$text = $text;
    }

    @Override
    public final Object invoke(Object composerScope, Object it) {
        switch (variant) {
            case 0:
                {
                    Composer $composer = (Composer) composerScope;
                    ComposerImpl composerImpl;
                    if ((((Number) it).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).C()) {
                        composerImpl.Q();
                    } else {
                        G3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                $composer, 0, 0, 131070);
                    }
                    return Unit.a;
                }
            default:
                {
                    Composer $composer = (Composer) composerScope;
                    ComposerImpl composerImpl;
                    if ((((Number) it).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).C()) {
                        composerImpl.Q();
                    } else {
                        G3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                $composer, 0, 0, 131070);
                    }
                    return Unit.a;
                }
        }
    }
}
