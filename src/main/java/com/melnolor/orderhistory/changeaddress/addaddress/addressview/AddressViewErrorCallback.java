/*
 * Resumes a suspended coroutine with a Result built from a reported failure. The failure is
 * wrapped either in ApiException.NoConnectionException or in whatever
 * ApiExceptionMapper.toApiException returns for it.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.addressview;

import com.melnolor.common.errors.ApiException;
import com.melnolor.common.errors.ApiExceptionMapper;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.text.k_2;

import listeners.FailureListener;

public final class AddressViewErrorCallback implements FailureListener {
    public final Continuation continuation;

    public AddressViewErrorCallback(SafeContinuation continuation2) {
        this.continuation = continuation2;
    }

    @Override
    public final void onFailure(Exception exc) {
        String message = exc.getMessage();
        // A null message always takes the mapper branch; only a non-null message that k_2.u0
        // matches against "NoConnectionError" takes the no-connection branch.
        if (message != null && k_2.u0(message, "NoConnectionError", false)) {
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.a(new ApiException.NoConnectionException(exc))));
        } else {
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.a(ApiExceptionMapper.toApiException(exc, false))));
        }
    }
}
