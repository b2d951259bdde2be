package com.melnolor.home;

import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;

import com.melnolor.analytics.AnalyticEventRepository;

/**
 * reviewInfo is null until assigned elsewhere. The constructor registers a ReviewCompleteListener
 * that holds this manager.
 */
public final class InAppReviewManager {
    public ReviewInfo reviewInfo;
    public final AnalyticEventRepository analytics;
    public final com.google.android.play.core.review.b_2 reviewManager;

    public InAppReviewManager(Context context, AnalyticEventRepository analytics) {
        this.analytics = analytics;
        this.reviewManager = kotlin.reflect.jvm.internal.impl.types.c_2.b(context);
        this.reviewManager.b().b(new ReviewCompleteListener(this));
    }
}
