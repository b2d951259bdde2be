/*
 * Holds a customer source, a lazily built service, a nullable countdown timer and a V_2 published
 * as state; Koin lookups go through ProductListKt.getKoinApplication().
 */
package com.melnolor.auth.onetimesignin;

import android.os.CountDownTimer;

import androidx.lifecycle.V_2;

import app.adapter.CompositeThunk;

import app.viewmodel.EventViewModel;

import com.melnolor.list.product.ProductListKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import customer.CustomerSource;

public final class OneTimeSignInViewModel extends EventViewModel implements KoinComponent {
    /**
     * Null until something assigns it; onCleared cancels it only when it is non-null, so a running
     * countdown does not keep ticking after the view model is cleared.
     */
    public CountDownTimer countDownTimer;
    public final CustomerSource params;
    public final Lazy service$delegate = LazyKt.lazy(new CompositeThunk(this, 21));
    public final V_2 mutableState = new V_2();
    public final V_2 state;

    public OneTimeSignInViewModel(CustomerSource customerSource) {
        this.params = customerSource;
        V_2 mutableState = this.mutableState;
        this.state = mutableState;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return ProductListKt.getKoinApplication();
    }

    @Override
    public final void onCleared() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
