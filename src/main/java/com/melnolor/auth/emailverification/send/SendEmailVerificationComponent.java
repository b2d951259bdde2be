/*
 * Keeps the given CustomerSource and ApiClient plus a value built lazily on first access. It acts
 * as a Koin component whose Koin instance comes from ProductListKt.getKoinApplication.
 */
package com.melnolor.auth.emailverification.send;

import app.adapter.CompositeThunk;

import com.melnolor.list.product.ProductListKt;
import com.norvotec.api.ApiClient;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import customer.CustomerSource;

import app.viewmodel.EventViewModel;

public final class SendEmailVerificationComponent extends EventViewModel implements KoinComponent {
    public final CustomerSource scope;
    public final ApiClient apiClient;
    public final Lazy lazyDependency;

    public SendEmailVerificationComponent(CustomerSource scope, ApiClient apiClient) {
        this.scope = scope;
        this.apiClient = apiClient;
        // Kotlin's lazy runs CompositeThunk(this, 14) only on the first access and caches the
        // result. By default, a lock guards that first computation.
        this.lazyDependency = LazyKt.lazy(new CompositeThunk(this, 14));
    }

    @Override
    public final Koin getKoin() {
        return ProductListKt.getKoinApplication();
    }
}
