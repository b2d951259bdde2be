/*
 * Renders the account area as a Compose function of a composer and an int of flags, choosing its
 * job by variant. Variant 0 treats target as an AccountFragment. It resolves an AccountViewModel
 * through Koin from the current ViewModelStoreOwner, default extras and Koin scope. It passes the
 * fragment and view model to J_2.d inside an AccountFragment$onCreateView$1$1, then calls
 * NavigationHost with a lambda wrapping a new instance of variant 1. Any other variant treats
 * target as that view model and hands it to AppHelpers.AccountScreen, so the outer instance
 * creates the inner one.
 */
package com.melnolor.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.J_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.melnolor.account.ui.AccountViewModel;
import com.melnolor.list.product.KoinViewModelFactory;
import com.melnolor.list.product.NavigationHostKt;
import com.norvotec.api.CompatUtils;

import extras.ViewModelExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import screens.AppHelpers;

public final class AccountFragmentContent implements Function2 {
    public final int variant;
    /**
     * Its type depends on variant: an AccountFragment for 0 and an AccountViewModel for any other
     * value; a mismatch throws ClassCastException inside invoke.
     */
    public final Object target;

    public AccountFragmentContent(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // The body is bypassed through skipToGroupEnd only when the flags masked with
                    // 11 equal 2 and the composer is skipping; for example flags 2 or 6 give 2 and
                    // may skip, while flags 3 give 3 and run the body.
                    if ((((Number) o1).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.startReplaceableGroup(-1614864554);
                        ViewModelStoreOwner viewModelStoreOwner = androidx.lifecycle.viewmodel.compose.a_2.a(impl);
                        // A missing owner fails at once with IllegalStateException, because both
                        // the default extras and the ViewModelStore passed to the resolver come
                        // from it.
                        if (viewModelStoreOwner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                        }
                        ViewModelExtras extras = CompatUtils.defaultExtras(viewModelStoreOwner, impl);
                        Scope currentScope = org.koin.compose.a_2.b(impl);
                        // The lookup uses the AccountViewModel Kotlin class, the owner's store,
                        // the extras and the current scope, with the remaining parameters null;
                        // the result is then cast to AccountViewModel.
                        ViewModel koinViewModel = KoinViewModelFactory.resolveViewModel(
                                Reflection.getOrCreateKotlinClass(AccountViewModel.class),
                                viewModelStoreOwner.getViewModelStore(),
                                null,
                                extras,
                                null,
                                currentScope,
                                null
                        );
                        impl.t(false);
                        AccountViewModel accountViewModel = (AccountViewModel) koinViewModel;

                        AccountFragment fragment = (AccountFragment) target;
                        // J_2.d receives Unit.INSTANCE and a new AccountFragment$onCreateView$1$1
                        // built from the fragment and the view model resolved just above, with
                        // null as its last argument.
                        J_2.d(impl, Unit.INSTANCE, new AccountFragment$onCreateView$1$1(fragment, accountViewModel, null));

                        // Build and render the navigation host
                        NavigationHostKt.NavigationHost(
                                AccountFragment.navigationManagerOf(fragment),
                                ComposableLambdaKt.composableLambda(
                                        impl, 1652967585, true, new AccountFragmentContent(accountViewModel, 1)
                                ),
                                impl,
                                56
                        );
                    }
                    return Unit.INSTANCE;
                }
            // Reached for every variant except 0, which in this file means the inner instance
            // created with variant 1.
            default:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        // target is the view model that variant 0 resolved and stored when it
                        // built this inner instance.
                        AppHelpers.AccountScreen((AccountViewModel) target, composer, 8);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
