/*
 * Draws one of four header pieces, chosen by switching_field and exposed as four shared singletons
 * that the holder classes wrap. Selectors 0, 1 and 2 render a single text from a string resource
 * through G3_2.b with default arguments. Selector 3, or any other value, renders a TopAppBar with
 * a cross navigation icon and a ComposeViewOwner read from the composer. Every branch uses the
 * same masked-argument check to choose between drawing and calling Q().
 */
package com.melnolor.account.affiliate.composables;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;

import app.melnolor.util.MelnolorAppUtils;
import app.list.ui.TextTitle;
import app.shell.NavigationScreens;

import com.melnolor.ComposeViewOwner;
import com.melnolor.compose.composables.topappbar.NavigationIcons;
import com.melnolor.list.product.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderComposableLambda implements Function2 {
    /**
     * Each singleton fixes its selector at creation. FirstTextLambda is wrapped by
     * AffiliateLambdaHolder.ComposableBackLambda, and CrossIconLambda by
     * AffiliatePreviewLambdaHolder.ComposableTitleLambda.
     */
    public static final HeaderComposableLambda FirstTextLambda = new HeaderComposableLambda(0);
    public static final HeaderComposableLambda SecondTextLambda = new HeaderComposableLambda(1);
    public static final HeaderComposableLambda ThirdTextLambda = new HeaderComposableLambda(2);
    public static final HeaderComposableLambda CrossIconLambda = new HeaderComposableLambda(3);
    public final int switching_field;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        switch (this.switching_field) {
            case 0:
                // Drawing happens when the second argument masked with 11 differs from 2, or when
                // C() returns false. With an argument of 2 and C() true, only Q() is called.
                if ((((Number) obj2).intValue() & 11) != 2 || !((n_2) composer).C()) {
                    G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132017960), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    ((n_2) composer).Q();
                    break;
                }
            case 1:
                if ((((Number) obj2).intValue() & 11) != 2 || !((n_2) composer).C()) {
                    G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132017932), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    ((n_2) composer).Q();
                    break;
                }
            case 2:
                if ((((Number) obj2).intValue() & 11) != 2 || !((n_2) composer).C()) {
                    G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132017263), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    ((n_2) composer).Q();
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 11) != 2 || !((n_2) composer).C()) {
                    TextTitle title = new TextTitle(MelnolorAppUtils.getStringRes(composer, 2132017214));
                    NavigationIcons icons = NavigationIcons.Cross;
                    n_2 composerImpl = (n_2) composer;
                    // The value read through m(navigationManagerLocal) is cast to
                    // ComposeViewOwner, so a value of another type there throws ClassCastException
                    // at draw time.
                    TopAppBarKt.TopAppBar(title, icons, (ComposeViewOwner) composerImpl.m(NavigationScreens.navigationManagerLocal), null, null, false, null, 0L, null, null, composerImpl, 197168, 984);
                    break;
                } else {
                    ((n_2) composer).Q();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Selectors above 2, and negative ones, all behave like 3, since the switch sends them to the
     * default branch.
     */
    public HeaderComposableLambda(int i) {
        this.switching_field = i;
    }
}
