/*
 * Draws a title bar reading "Delete Account" when invoked with a composer and an int flag.
 * DeletionLambdas wraps its single shared INSTANCE, so no other instance is needed.
 */
package com.melnolor.account.deletion;

import app.list.ui.TextTitle;
import app.shell.NavigationScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.ComposeViewOwner;
import com.melnolor.list.product.KoinViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteAccountButtonLambda implements Function2 {
    public static final DeleteAccountButtonLambda INSTANCE = new DeleteAccountButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerScope = (Composer) obj;
        Unit unit = Unit.INSTANCE;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composerScope;
            if (composerImpl.C()) {
                composerImpl.Q();
                return unit;
            }
        }
        // The title is a literal string, not a resource lookup as in the phone and privacy title
        // bars, so it does not follow resource-based text changes.
        TextTitle textTitle = new TextTitle("Delete Account");
        ComposerImpl composerImpl2 = (ComposerImpl) composerScope;
        // The navigation owner is read from the composer before titleBar is called. The trailing
        // ints match those used for the phone title bars.
        KoinViewModelFactory.titleBar(textTitle, null, (ComposeViewOwner) composerImpl2.m(NavigationScreens.navigationManagerLocal), null, null, false, null, 0L, null, null, composerImpl2, 197120, 986);
        return unit;
    }
}
