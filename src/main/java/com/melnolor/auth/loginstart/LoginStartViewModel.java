/*
 * View model that holds a customer source, a lazily built service and a V_2 published as state,
 * with Koin lookups going through ProductListKt.getKoinApplication().
 */
package com.melnolor.auth.loginstart;

import androidx.lifecycle.V_2;

import app.adapter.CompositeThunk;

import app.viewmodel.EventViewModel;

import com.melnolor.list.product.ProductListKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import customer.CustomerSource;

public final class LoginStartViewModel extends EventViewModel implements KoinComponent {
    public final CustomerSource params;
    public final Lazy service$delegate = LazyKt.lazy(new CompositeThunk(this, 19));
    public final V_2 mutableState = new V_2();
    public final V_2 state;

    public LoginStartViewModel(CustomerSource customerSource) {
        this.params = customerSource;
        V_2 mutableState = this.mutableState;
        // state and mutableState refer to the same V_2 object, so anything written through
        // mutableState is seen by readers of state.
        this.state = mutableState;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return ProductListKt.getKoinApplication();
    }
}
