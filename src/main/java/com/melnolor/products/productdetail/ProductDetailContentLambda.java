/*
 * Draws parts of the product detail screen as composable callbacks picked by kind, and target and
 * extra are cast differently for each kind. Kind 0 passes the fragment's product view model
 * recommendations to u.p and keeps a remembered list holder built from the result. It hands that
 * holder, with the RecommendationViewModel in extra, to the configureRecommendationBelt callback,
 * and puts a kind 2 instance inside NavigationHost. Kind 2 then shows RecommendationBeltContent
 * only while that list has items. Kind 1 draws HorizontalVariants for a HorizontalVariantRowState,
 * with a click handler bound to the ProductDetailViewModel.
 */
package com.melnolor.products.productdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.X0_2;

import com.melnolor.products.productdetail.product.HorizontalVariantRowState;
import com.melnolor.products.productdetail.product.ProductDetailViewModel;
import com.melnolor.products.productdetail.variants.VariantsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import viewmodel.RecommendationViewModel;

public final class ProductDetailContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Only 0 and 1 have explicit cases, so every other value takes
     * the default branch, including the 2 set by the two-argument constructor.
     */
    public final int kind;
    /**
     * invoke casts target and extra according to kind. Kind 0 expects a ProductDetailFragment and
     * a RecommendationViewModel, and kind 1 a HorizontalVariantRowState and a
     * ProductDetailViewModel. Any other kind expects a ProductDetailFragment and an X0_2, so a
     * mismatched pair throws ClassCastException on first invoke.
     */
    public final Object target;
    public final Object extra;

    public ProductDetailContentLambda(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)arg1;
                ComposerImpl composerImpl;
                // The body is skipped only when the change flags masked with 11 equal 2 and the
                // composer reports skipping. Flags 2 or 6 pass the mask test, while flags 3 give
                // 3, so the body runs.
                if((((Number)arg2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                }
                else {
                    ProductDetailFragment fragment = (ProductDetailFragment)this.target;
                    androidx.compose.runtime.e0_2 collected = androidx.compose.runtime.u.p(fragment.getProductViewModel().recommendations, composer);
                    ComposerImpl composer_1 = (ComposerImpl)composer;
                    composer_1.startReplaceableGroup(-393374134);
                    // The holder is created once. A new one is built from collected and stored
                    // only when rememberedValue returns i_2.a, so later runs reuse the same
                    // object.
                    Object remembered = composer_1.rememberedValue();
                    if(remembered == androidx.compose.runtime.i_2.a) {
                        remembered = androidx.compose.runtime.u.u(new RecommendationsLambda(0, collected));
                        composer_1.updateRememberedValue(remembered);
                    }
                    X0_2 recommendations = (X0_2)remembered;
                    composer_1.t(false);
                    // The first argument is true only while the remembered list has items, so an
                    // empty list passes false.
                    androidx.compose.runtime.J_2.d(composer_1, !((List)recommendations.getValue()).isEmpty(), new ProductDetailFragment$configureRecommendationBelt$1$1(((RecommendationViewModel)this.extra), recommendations, null));
                    // The content is a kind 2 instance carrying the same remembered holder and
                    // fragment, so the belt reads the list this branch prepared.
                    com.melnolor.list.product.ProductListKt.NavigationHost(fragment.getNavigationManager(), androidx.compose.runtime.internal.g_2.b(composer_1, -430379859, true, new ProductDetailContentLambda(recommendations, fragment)), composer_1, 56);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer_2 = (Composer)arg1;
                ComposerImpl composer_3;
                if((((Number)arg2).intValue() & 11) == 2 && (composer_3 = (ComposerImpl)composer_2).getSkipping()) {
                    composer_3.skipToGroupEnd();
                }
                else {
                    // A new click handler is built each time this branch runs, bound to the
                    // ProductDetailViewModel held in extra.
                    ProductDetailOverviewView$createHorizontalVariantView$1$1$1$1 onVariantClick = new ProductDetailOverviewView$createHorizontalVariantView$1$1$1$1(((ProductDetailViewModel)this.extra));
                    VariantsKt.HorizontalVariants(((HorizontalVariantRowState)this.target), onVariantClick, composer_2, 8);
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer_4 = (Composer)arg1;
                ComposerImpl composer_5;
                if((((Number)arg2).intValue() & 11) == 2 && (composer_5 = (ComposerImpl)composer_4).getSkipping()) {
                    composer_5.skipToGroupEnd();
                }
                else {
                    X0_2 recommendations = (X0_2)this.extra;
                    // The first argument is recomputed from the list on every run. It is false
                    // while the list is empty and true once it has items.
                    androidx.compose.animation.d_2.j(!((List)recommendations.getValue()).isEmpty(), null, null, "Show recommendation", androidx.compose.runtime.internal.g_2.b(composer_4, 958450510, true, new RecommendationBeltContent(recommendations, ((ProductDetailFragment)this.target))), composer_4, 27648, 6);
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the kind 2 instance used as NavigationHost content. The holder goes in extra and the
     * fragment in target, to match the default branch's casts.
     */
    public ProductDetailContentLambda(X0_2 recommendations, ProductDetailFragment fragment) {
        this.kind = 2;
        this.extra = recommendations;
        this.target = fragment;
    }
}
