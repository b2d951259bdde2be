/*
 * Creates a Play review manager for the given context and immediately requests a review flow,
 * passing a ReviewCompleteListener tied to this object. The analytics repository is only stored
 * here.
 */
package com.melnolor.home;

import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;

import com.melnolor.analytics.AnalyticEventRepository;

public final class InAppReviewManager {
    /**
     * The constructor does not write this field, so it is null right after construction.
     */
    public ReviewInfo reviewInfo;
    public final AnalyticEventRepository analytics;
    public final com.google.android.play.core.review.ReviewManager reviewManager;

    public InAppReviewManager(Context context, AnalyticEventRepository analytics) {
        this.analytics = analytics;
        this.reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(context);
        this.reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(this));
    }
}
