/*
 * Builds the one-time sign-in screen chrome as two nested composable bodies selected by classId.
 * The default case covers any classId other than 0. It wraps AppTheme around a new instance with
 * classId 0 and passes on the same navController and fragment. That instance draws a TopBar with
 * an Arrow icon, a CompositeThunk built from navController with 20, and content from
 * EmailScreenLambda2 built with the fragment.
 */
package com.melnolor.auth.onetimesignin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.q_2;

import app.adapter.CompositeThunk;

import com.melnolor.compose.composables.AppThemeKt;

import ui.AuthLauncherKt;

import com.melnolor.account.contactdetails.email.EmailScreenLambda2;
import com.melnolor.compose.composables.topappbar.NavigationIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OneTimeSignInContentLambda implements Function2 {
    // Selects which composable body this instance runs
    public final int classId;
    public final OneTimeSignInFragment fragment;
    public final q_2 navController;

    public OneTimeSignInContentLambda(q_2 navController, OneTimeSignInFragment oneTimeSignInFragment, int i) {
        this.classId = i;
        this.navController = navController;
        this.fragment = oneTimeSignInFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // This variable is assigned inside the skip tests below. The cast happens only when the
        // flags mask to 2, because || stops evaluating once its first test is true.
        ComposerImpl composerImpl;
        switch (this.classId) {
            case 0:
                Composer composerScope = (Composer) obj;
                // The body runs when the flags masked by 11 are not 2, or when C() returns false;
                // otherwise only Q() is called.
                if ((((Number) obj2).intValue() & 11) != 2 || !(composerImpl = (ComposerImpl) composerScope).C()) {
                    AuthLauncherKt.TopBar(NavigationIcons.Arrow, new CompositeThunk(this.navController, 20), ComposableLambdaKt.composableLambda(composerScope, -1864044404, true, new EmailScreenLambda2(this.fragment, 5)), composerScope, 390);
                    return Unit.INSTANCE;
                }
                composerImpl.Q();
                return Unit.INSTANCE;
            default:
                Composer composerScope2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !(composerImpl = (ComposerImpl) composerScope2).C()) {
                    AppThemeKt.AppTheme(ComposableLambdaKt.composableLambda(composerScope2, 114060287, true, new OneTimeSignInContentLambda(this.navController, this.fragment, 0)), composerScope2, 6);
                    return Unit.INSTANCE;
                }
                composerImpl.Q();
                return Unit.INSTANCE;
        }
    }
}
