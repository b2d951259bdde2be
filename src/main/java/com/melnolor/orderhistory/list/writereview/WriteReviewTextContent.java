/*
 * Draws one fixed text in Compose, chosen by kind: kind 0 shows the getStringRes text for one id,
 * and any other kind shows the text for a second id. Two shared singletons cover both kinds, and
 * WriteReviewComposables wraps them. invoke draws nothing when the changed flags masked with 11
 * equal 2 and the composer is skipping.
 */
package com.melnolor.orderhistory.list.writereview;

import app.melnolor.util.MelnolorAppUtils;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WriteReviewTextContent implements Function2 {
    public static final WriteReviewTextContent oneInstance;

    public static final WriteReviewTextContent zeroInstance;

    // Selects which string resource invoke shows
    public final int kind;

    public WriteReviewTextContent(int kind) {
        this.kind = kind;
    }

    static {
        // Because the class holds no state beyond kind, these two instances can be shared by every
        // caller.
        zeroInstance = new WriteReviewTextContent(0);
        oneInstance = new WriteReviewTextContent(1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132017278), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                }
                return Unit.INSTANCE;
            }
            // Serves kind 1 and any other non-zero value, which all show the same text.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132018006), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
