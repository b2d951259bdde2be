/*
 * Renders the create-affiliate-shop screen inside a navigation host, choosing its role by variant.
 * Any variant other than 0 calls NavigationHost with the fragment's navigation manager and a
 * composable lambda wrapping a new instance of variant 0 for the same fragment. That inner
 * instance fetches the fragment's view model and passes it to CreateAffiliateShopScreen. Both
 * branches return Unit.
 */
package com.melnolor.account.affiliate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.melnolor.list.product.NavigationHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateAffiliateShopContent implements Function2 {
    /**
     * 0 shows the screen directly; any other value builds the host around a variant-0 instance.
     */
    public final int variant;
    public final CreateAffiliateShopFragment fragment;

    public CreateAffiliateShopContent(CreateAffiliateShopFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // The body is bypassed only when the flags masked with 11 equal 2 and the
                    // composer is skipping; for example flags 2 or 6 give 2 and may skip, while
                    // flags 3 gives 3 and runs.
                    if ((((Number) o1).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        // Read from the fragment each time the body runs, so this object keeps no
                        // view model of its own.
                        CreateAffiliateShopViewModel viewModel = fragment.getViewModel();
                        CreateAffiliateShopScreenKt.CreateAffiliateShopScreen(viewModel, composer, 8);
                    }
                    return Unit.INSTANCE;
                }
            // Reached for every variant except 0, including negative values.
            default:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        CreateAffiliateShopFragment fragment = this.fragment;
                        // The inner instance shares this fragment, so the host and the screen
                        // inside it use the same fragment's navigation manager and view model.
                        NavigationHostKt.NavigationHost(
                                fragment.getNavigationManager(),
                                ComposableLambdaKt.composableLambda(
                                        composer,
                                        1826737192,
                                        true,
                                        new CreateAffiliateShopContent(fragment, 0)
                                ),
                                composer,
                                56
                        );
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
