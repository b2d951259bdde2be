/*
 * Drives the Play in-app review prompt for one app run. Construction starts fetching a ReviewInfo
 * in the background, onOrderPlaced arms the prompt, and showAppReviewPrompt launches the review
 * flow at most once per instance, only when both are ready. Failures from either stage share one
 * handler.
 */
package com.melnolor.home

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.melnolor.common.errors.Errors
import com.norvotec.analytics.google.GoogleAnalyticsManager

class AppReviewManager(private val context: Context) {
  private val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
  /**
   * Stays null until the setup request succeeds; while null, showAppReviewPrompt does nothing, so
   * calls made before setup completes are dropped.
   */
  private var reviewInfo: ReviewInfo? = null
  private var orderPlaced = false
  private var alreadyAskedForReview = false

  init {
    val request = reviewManager.requestReviewFlow()
    request.addOnCompleteListener { task ->
      if (task.isSuccessful) {
        // We got the ReviewInfo object
        reviewInfo = task.result
      } else if (task.exception != null) {
        task.exception?.let { handleAppReviewException(it, "setup") }
      }
    }
  }

  fun onOrderPlaced() {
    orderPlaced = true
  }

  fun showAppReviewPrompt(activity: Activity) {
    reviewInfo?.let {
      // Only prompt once an order was placed, and only ask the user for this review once
      if (orderPlaced && !alreadyAskedForReview) {
        // Set before launching, so a later call cannot prompt again even if this flow fails;
        // nothing resets it.
        alreadyAskedForReview = true
        val reviewInfo = it

        val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
        flow.addOnCompleteListener { task ->
          if (task.exception != null) {
            task.exception?.let { exception ->
              handleAppReviewException(exception, "show")
            }
          } else if (task.isSuccessful.not()) {
            Errors._recordError(IllegalStateException("Showing app review prompt failed"))
          }
        }
      }
    }
  }

  private fun handleAppReviewException(exception: Exception, from: String) {
    // A lost Play service binding is matched on this exact message and only counted in analytics;
    // any other wording is recorded as an error.
    if (exception.message == "Failed to bind to the service.") {
      // Track on Google Analytics only.
      var action = "No Play Services - $from"
      GoogleAnalyticsManager.getInstance()
        .trackEvent("App Review", action)
    } else {
      Errors._recordError(exception)
    }
  }
}
