/*
 * Two-variant Function2 behind the home screen's compose tree. Variant 0 resolves HomeViewModel
 * through Koin from the current ViewModelStoreOwner, then passes Unit.a and a
 * HomeFragment$onCreateView$1$1 to J_2.d. It then wraps AppTheme around a new variant 1 instance
 * that holds that view model. Variant 1 draws HomeScreenComponents.HomeScreen with the view model,
 * so captured must be a HomeFragment for variant 0 and a HomeViewModel for every other value.
 */
package com.melnolor.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.melnolor.list.product.ViewModelResolver;
import com.norvotec.api.ViewModelSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import ui.ComposeSupport;
import viewmodel.ViewModelExtras;

public final class HomeScreenLambda implements Function2 {
    public final int variant;
    /**
     * The expected type depends on variant, and a wrong pairing fails with ClassCastException when
     * invoked.
     */
    public final Object captured;

    public HomeScreenLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerScope, Object it) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerScope;
                    ComposerImpl $composer;
                    if ((((Number) it).intValue() & 11) == 2 && ($composer = (ComposerImpl) composer).C()) {
                        $composer.Q();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Resolve the HomeViewModel from the Koin scope of the current ViewModelStoreOwner
                        composerImpl.X(-1614864554);
                        ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
                        // With no owner in the composition, the pass fails at once instead of
                        // resolving a view model.
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                    .toString());
                        }
                        ViewModelExtras extras = ViewModelSupport.defaultExtras(owner, composerImpl);
                        org.koin.core.scope.a_2 scope = org.koin.compose.a_2.b(composerImpl);
                        // The owner's ViewModelStore, the default extras and the Koin scope are
                        // all fed to the resolver, and the result is cast to HomeViewModel below.
                        ViewModel viewModel = ViewModelResolver.resolveViewModel(Reflection.a.b(HomeViewModel.class),
                                owner.getViewModelStore(), null, extras, null, scope, null);
                        // Closes the group opened by X above, before the view model is used
                        // further.
                        composerImpl.t(false);
                        HomeViewModel homeViewModel = (HomeViewModel) viewModel;
                        androidx.compose.runtime.J_2.d(composerImpl, Unit.a,
                                new HomeFragment$onCreateView$1$1((HomeFragment) captured, homeViewModel, null));
                        ComposeSupport.AppTheme(androidx.compose.runtime.internal.g_2.b(composerImpl, 1270558633, true,
                                new HomeScreenLambda(homeViewModel, 1)), composerImpl, 6);
                    }
                    return Unit.a;
                }
            // Every variant other than 0 lands here, treating captured as the already resolved
            // view model.
            default:
                {
                    Composer composer = (Composer) composerScope;
                    ComposerImpl $composer;
                    if ((((Number) it).intValue() & 11) == 2 && ($composer = (ComposerImpl) composer).C()) {
                        $composer.Q();
                    } else {
                        HomeScreenComponents.HomeScreen((HomeViewModel) captured, composer, 8);
                    }
                    return Unit.a;
                }
        }
    }
}
