/*
 * Packs three unrelated Compose bodies into one Function2, picked by the kind field that each
 * constructor fixes. Each constructor spreads its six arguments over the same six shared fields,
 * so a field such as label holds an effect handler under kind 0, a navigation manager under kind 1
 * and a button colour provider under kind 2. invoke casts the fields back to the types its branch
 * expects and skips drawing when the composer allows it. Otherwise it calls the review screen, the
 * product list container or the button helper. Every branch returns Unit.INSTANCE.
 */
package com.melnolor.orderhistory.list.writereview;

import app.util4.AppHelpers;
import buttonui.ButtonLabelContent;
import app.melnolor.util.MelnolorAppUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.ComposeViewOwner;
import com.melnolor.NavigationManager;
import com.melnolor.account.privacy.PrivacyComposableLambda;
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy;
import com.melnolor.list.product.ProductListKt;
import com.melnolor.orderhistory.list.ClickActionFunction;
import com.melnolor.products.productdetail.price.SupplierViewState;
import com.melnolor.products.productdetail.product.ProductDetailViewModel;
import com.melnolor.views.ButtonColorVariantProvider;
import com.melnolor.views.MelnolorButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WriteReviewContent2 implements Function2 {
    // Selects which composable body invoke renders; set by the chosen constructor
    public final int kind;
    /**
     * Holds the first object argument of whichever constructor ran; its runtime type depends on
     * kind, and invoke casts it to match.
     */
    public final Object label;
    /**
     * Under kind 0 it chooses between the f_2 call and the review screen; under kind 1 it is
     * forwarded to PrivacyComposableLambda.
     */
    public final boolean message;
    public final Object showPlaceholder;
    public final Object detail;
    public final Object extra;
    public final Object value;

    /**
     * Builds the kind 1 body; the view model, flag, supplier state and both strings are not drawn
     * here but captured in a PrivacyComposableLambda inside the product list container.
     */
    public WriteReviewContent2(NavigationManager navigationManager, ProductDetailViewModel productDetailViewModel, boolean z, SupplierViewState supplierViewState, String firstText, String secondText) {
        this.kind = 1;
        this.label = navigationManager;
        this.extra = productDetailViewModel;
        this.message = z;
        this.detail = supplierViewState;
        this.showPlaceholder = firstText;
        this.value = secondText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind is final and set only in a constructor, so an instance always takes the same branch
        // for its whole life.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // With changed flags 2, the expression 2 & 11 gives 2, so a skipping composer
                // jumps to the group end and draws nothing; with flags 3, the result is 3 and the
                // body always runs.
                if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else if (this.message) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.X(1731367680);
                    androidx.work.impl.model.f_2.f(null, false, composerImpl, 0, 3);
                    composerImpl.t(false);
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.X(1731418334);
                    // The field order differs from the parameter order: label and extra are the
                    // two effect handlers, detail and showPlaceholder the two callbacks, and value
                    // the UI state.
                    AppHelpers.ReviewScreenContent((WriteReviewEffectHandler) this.label, (WriteReviewCallback) this.detail, (WriteReviewCallback) this.showPlaceholder, (WriteReviewEffectHandler) this.extra, (WriteReviewUiState) this.value, composerImpl, 32768);
                    composerImpl.t(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String firstText = (String) this.showPlaceholder;
                    String secondText = (String) this.value;
                    ProductDetailViewModel productDetailViewModel = (ProductDetailViewModel) this.extra;
                    boolean z = this.message;
                    SupplierViewState supplierViewState = (SupplierViewState) this.detail;
                    // The inner content is rebuilt on each non-skipped call with key 1967239230
                    // and true, then passed with label to ProductListContainer.
                    androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.g_2.b(composer,
                            1967239230, true, new PrivacyComposableLambda(productDetailViewModel, z, supplierViewState, firstText, secondText));
                    ProductListKt.ProductListContainer((ComposeViewOwner) this.label, content, composer, 56);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 ends up here; the third constructor is the only one that
            // sets such a value, namely 2.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    MelnolorButton melnolorButton = (MelnolorButton) this.detail;
                    // The click action receives the button and selector 6, while the label content
                    // receives the Integer, selector 4, the same button and the text.
                    ClickActionFunction clickAction = new ClickActionFunction(melnolorButton, 6);
                    Integer num = (Integer) this.showPlaceholder;
                    CharSequence charSequence = (CharSequence) this.value;
                    androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.g_2.b(composer,
                            -1078488518, true, new ButtonLabelContent(num, 4, melnolorButton, charSequence));
                    // Besides the click action and content, the call receives null, the message
                    // flag, the colour provider from label, the width policy from extra and the
                    // fixed ints 196608 and 2.
                    MelnolorAppUtils.MelnolorComposeButton(clickAction, null, this.message, (ButtonColorVariantProvider) this.label, (MelnolorButtonWidthPolicy) this.extra, content, composer,
                            196608, 2);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the kind 0 body and stores the flag that invoke uses to choose between the f_2 call
     * and the review screen.
     */
    public WriteReviewContent2(boolean z, WriteReviewEffectHandler writeReviewEffectHandler, WriteReviewCallback writeReviewCallback, WriteReviewCallback writeReviewCallback2, WriteReviewEffectHandler writeReviewEffectHandler2, WriteReviewUiState writeReviewUiState) {
        this.kind = 0;
        this.message = z;
        this.label = writeReviewEffectHandler;
        this.detail = writeReviewCallback;
        this.showPlaceholder = writeReviewCallback2;
        this.extra = writeReviewEffectHandler2;
        this.value = writeReviewUiState;
    }

    /**
     * Sets kind 2. Message becomes the third argument of MelnolorComposeButton, and the Integer
     * travels with the text into the label.
     */
    public WriteReviewContent2(boolean z, ButtonColorVariantProvider buttonColorVariantProvider, MelnolorButtonWidthPolicy melnolorButtonWidthPolicy, MelnolorButton melnolorButton, Integer num, CharSequence charSequence) {
        this.kind = 2;
        this.message = z;
        this.label = buttonColorVariantProvider;
        this.extra = melnolorButtonWidthPolicy;
        this.detail = melnolorButton;
        this.showPlaceholder = num;
        this.value = charSequence;
    }
}
