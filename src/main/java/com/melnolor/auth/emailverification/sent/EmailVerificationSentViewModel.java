/*
 * Holds what the email-verification-sent screen needs: an API client and a customer source passed
 * in, a service built lazily on first access, and a V_2 exposed under two names. Dependency
 * lookups go through the Koin returned by ProductListKt.getKoinApplication().
 */
package com.melnolor.auth.emailverification.sent;

import android.os.CountDownTimer;

import androidx.lifecycle.V_2;

import app.adapter.CompositeThunk;

import app.viewmodel.EventViewModel;

import com.melnolor.list.product.ProductListKt;
import com.norvotec.api.ApiClient;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import customer.CustomerSource;

public final class EmailVerificationSentViewModel extends EventViewModel implements KoinComponent {
    /**
     * Null until something assigns it; onCleared cancels it only when it is set, so a timer that
     * is still running is stopped when the view model is cleared.
     */
    public CountDownTimer countDownTimer;
    public final ApiClient apiClient;
    public final CustomerSource params;
    public final Lazy lazyService = LazyKt.lazy(new CompositeThunk(this, 16));
    public final V_2 mutableState = new V_2();
    public final V_2 state = this.mutableState;

    public EmailVerificationSentViewModel(CustomerSource customerSource, ApiClient apiClient) {
        this.params = customerSource;
        this.apiClient = apiClient;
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
