/*
 * View model that holds a customer source and a lazily built service, and resolves Koin lookups
 * through ProductListKt.getKoinApplication().
 */
package com.melnolor.auth.google;

import app.viewmodel.EventViewModel;

import com.melnolor.list.product.ProductListKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import customer.CustomerSource;

public final class GoogleSignInViewModel extends EventViewModel implements KoinComponent {
    /**
     * Field initializers run before the constructor body, but lazy defers the provider until first
     * access, and after construction params is already set.
     */
    public final Lazy lazyService = LazyKt.lazy(new GoogleAuthDependencyProvider(this));
    public final CustomerSource params;

    public GoogleSignInViewModel(CustomerSource customerSource) {
        this.params = customerSource;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return ProductListKt.getKoinApplication();
    }
}
