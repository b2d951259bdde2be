/*
 * Draws a title bar whose text comes from the privacy_policy_title string resource, with the
 * navigation owner read from the composer. PrivacyLambdas wraps the single shared INSTANCE.
 */
package com.melnolor.account.privacy;

import util.AppUtils;

import app.list.ui.TextTitle;
import app.shell.NavigationScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.ComposeViewOwner;
import com.melnolor.list.product.KoinViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrivacyContentLambda implements Function2 {
    public static final PrivacyContentLambda INSTANCE = new PrivacyContentLambda();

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
        // The title is looked up from resources through the same composer that draws it.
        TextTitle textTitle = new TextTitle(AppUtils.getStringRes(composerScope, R.string.privacy_policy_title));
        ComposerImpl composerImpl2 = (ComposerImpl) composerScope;
        // The trailing ints differ from those in the phone and delete-account title bars, so they
        // must not be copied between calls.
        KoinViewModelFactory.titleBar(textTitle, null, (ComposeViewOwner) composerImpl2.m(NavigationScreens.navigationManagerLocal), null, null, false, null, 0L, null, null, composerImpl2, 512, 1018);
        return unit;
    }
}
