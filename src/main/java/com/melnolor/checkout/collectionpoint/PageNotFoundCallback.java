/*
 * Turns a task failure into a coroutine failure. It first records the exception with the error
 * reporter, then resumes the stored continuation with the exception wrapped in
 * ApiException.PageNotFoundException. Any failure therefore reaches the awaiting caller as that
 * type. The stored continuation is a SafeContinuation, so a second onFailure call on the same
 * instance throws.
 */
package com.melnolor.checkout.collectionpoint;

import com.melnolor.common.errors.ApiException;

import reporting.ErrorReporter;
import tasks.FailureListener;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class PageNotFoundCallback implements FailureListener {
    public final Continuation continuation;

    public PageNotFoundCallback(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override // tasks.FailureListener
    public final void onFailure(Exception exc) {
        ErrorReporter.getInstance().recordException(exc);
        this.continuation.resumeWith(ResultKt.createFailure(new ApiException.PageNotFoundException(exc)));
    }
}
