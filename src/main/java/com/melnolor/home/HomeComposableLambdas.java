/*
 * Six shared composable bodies, Lambda0 to Lambda5, share one invoke that dispatches on id, and
 * each is wrapped by one field of the ComposableSingleton classes. Every branch first runs the
 * same skip check on the changed flags. Lambda0 emits nothing. Lambda1 and Lambda4 hand
 * ContentLambdaA and PairLambdaA to ComposeUtils.ThemeWrapper, and Lambda3 calls
 * CardDisplayHelper.display(false). Lambda2 draws a drawable icon described by a string resource.
 * Lambda5 draws an outlined vector icon that it builds on first use and keeps in IconCache.
 */
package com.melnolor.home;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.g0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Y0_2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import cards.CardDisplayHelper;

import com.melnolor.R;

import icons.IconCache;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import ui.ComposeUtils;

public final class HomeComposableLambdas implements Function2 {
    /**
     * Ids 0 to 4 each select their own switch branch, and id 5 falls to the default branch that
     * draws the vector icon.
     */
    public static final HomeComposableLambdas Lambda0 = new HomeComposableLambdas(0);
    public static final HomeComposableLambdas Lambda1 = new HomeComposableLambdas(1);
    public static final HomeComposableLambdas Lambda2 = new HomeComposableLambdas(2);
    public static final HomeComposableLambdas Lambda3 = new HomeComposableLambdas(3);
    public static final HomeComposableLambdas Lambda4 = new HomeComposableLambdas(4);
    public static final HomeComposableLambdas Lambda5 = new HomeComposableLambdas(5);
    /**
     * Fixed at construction, so each instance always runs the same branch.
     */
    public final int id;

    public HomeComposableLambdas(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.id) {
            case 0:
                Composer composerScope = (Composer) o;
                // Skip when nothing changed and the composer allows it
                if ((((Number) o1).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composerScope;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Past the skip check this branch emits nothing, so ContentLambdaA, which wraps
                // this instance, renders empty content.
                return Unit.INSTANCE;
            case 1:
                Composer composerScope2 = (Composer) o;
                if ((((Number) o1).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composerScope2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // ContentLambdaA wraps Lambda0, so ThemeWrapper here receives the empty content
                // from case 0.
                ComposeUtils.ThemeWrapper(ComposableSingletons.ContentLambdaA, composerScope2, 6);
                return Unit.INSTANCE;
            case 2:
                Composer composerScope3 = (Composer) o;
                // With mask 11, o1 = 2 and o1 = 6 both give 2 and reach getSkipping, while o1 = 0
                // gives 0 and always draws.
                if ((((Number) o1).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composerScope3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Painter painter = androidx.work.impl.model.f_2.O(composerScope3, R.drawable.white);
                String contentDescription = ComposeUtils.getStringRes(composerScope3, R.string.theme_mode_heart);
                Y0_2 localColorScheme = androidx.compose.material3.i0_2.a;
                // The tint is field q of the value consumed from i0_2.a. SwipeToLikeEmptyContent
                // draws the same drawable and description but reads field s instead.
                IconKt.Icon(painter, contentDescription, null,
                        ((g0_2) ((ComposerImpl) composerScope3).consume(localColorScheme)).q, composerScope3, 8, 4);
                return Unit.INSTANCE;
            case 3:
                Composer composerScope4 = (Composer) o;
                if ((((Number) o1).intValue() & 11) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composerScope4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // PairLambdaA wraps this instance, so case 4 shows this output inside
                // ThemeWrapper.
                CardDisplayHelper.display(false, composerScope4, 6);
                return Unit.INSTANCE;
            case 4:
                Composer composerScope5 = (Composer) o;
                if ((((Number) o1).intValue() & 11) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composerScope5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // PairLambdaA wraps Lambda3, so ThemeWrapper receives the
                // CardDisplayHelper.display(false) output from case 3.
                ComposeUtils.ThemeWrapper(ComposableSingletonsPair.PairLambdaA, composerScope5, 6);
                return Unit.INSTANCE;
            // Reached for id 5, the only id among the six constants that has no case of its own.
            default:
                Composer composerScope6 = (Composer) o;
                if ((((Number) o1).intValue() & 11) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composerScope6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // IconCache.markEmailRead is a static field, so the vector stored there is shared
                // by every caller and every later recomposition.
                ImageVector icon = IconCache.markEmailRead;
                // Build the icon once and cache it
                if (icon == null) {
                    androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("Outlined.MarkEmailRead",
                            24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    EmptyList emptyPath = androidx.compose.ui.graphics.vector.H_2.a;
                    androidx.compose.ui.graphics.Z_2 fill = new androidx.compose.ui.graphics.Z_2(androidx.compose.ui.graphics.t.b);
                    androidx.compose.animation.core.h0_2 pathBuilder = new androidx.compose.animation.core.h0_2(2);
                    // Three groups of path calls follow, each ended by a(). The builder's field a,
                    // not a return value of a(), is what gets passed to e.a at the end.
                    pathBuilder.h(20.0F, 4.0F);
                    pathBuilder.d(4.0F);
                    pathBuilder.b(2.9F, 4.0F, 2.01F, 4.9F, 2.01F, 6.0F);
                    pathBuilder.f(2.0F, 18.0F);
                    pathBuilder.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    pathBuilder.e(8.0F);
                    pathBuilder.g(0.0F, -2.0F);
                    pathBuilder.d(4.0F);
                    pathBuilder.j(8.0F);
                    pathBuilder.g(8.0F, 5.0F);
                    pathBuilder.g(8.0F, -5.0F);
                    pathBuilder.k(5.0F);
                    pathBuilder.e(2.0F);
                    pathBuilder.j(6.0F);
                    pathBuilder.b(22.0F, 4.9F, 21.1F, 4.0F, 20.0F, 4.0F);
                    pathBuilder.a();
                    pathBuilder.h(12.0F, 11.0F);
                    pathBuilder.f(4.0F, 6.0F);
                    pathBuilder.e(16.0F);
                    pathBuilder.f(12.0F, 11.0F);
                    pathBuilder.a();
                    pathBuilder.h(17.34F, 22.0F);
                    pathBuilder.g(-3.54F, -3.54F);
                    pathBuilder.g(1.41F, -1.41F);
                    pathBuilder.g(2.12F, 2.12F);
                    pathBuilder.g(4.24F, -4.24F);
                    pathBuilder.f(23.0F, 16.34F);
                    pathBuilder.f(17.34F, 22.0F);
                    pathBuilder.a();
                    // The path data and the fill go to e.a before b() is called, so the
                    // ImageVector returned by b() comes after them. Storing it in IconCache makes
                    // the null check fail on later calls.
                    androidx.compose.ui.graphics.vector.e.a(builder, pathBuilder.a, fill);
                    icon = builder.b();
                    IconCache.markEmailRead = icon;
                }
                Y0_2 localColorScheme2 = androidx.compose.material3.i0_2.a;
                // An empty description is passed here, unlike Lambda2's string resource. The tint
                // again comes from field q of the value consumed from i0_2.a.
                IconKt.Icon(icon, "", null,
                        ((g0_2) ((ComposerImpl) composerScope6).consume(localColorScheme2)).q, composerScope6, 48, 4);
                return Unit.INSTANCE;
        }
    }
}
