/*
 * Wraps the three feedback calls on ApiService, fetching an order's feedback and submitting a
 * rating or a review for it. Each is keyed by order code and returns the service's
 * FeedbackResponse as is. Any failure is caught and rethrown after conversion by toApiException,
 * so callers handle one error shape.
 */
package com.melnolor.feedback

import com.melnolor.common.errors.toApiException
import com.norvotec.api.ApiService
import com.norvotec.refactormodel.FeedbackRatingRequest
import com.norvotec.refactormodel.FeedbackReviewRequest
import com.norvotec.refactorresponse.FeedbackResponse

class FeedbackRepository(
  private val apiService: ApiService
) {
  suspend fun fetchOrderFeedback(orderCode: String): FeedbackResponse = try {
    apiService.fetchFeedbackByOrder(orderCode)
  } catch (e: Throwable) {
    // Catching Throwable means errors as well as exceptions go through the conversion.
    throw e.toApiException()
  }

  suspend fun submitFeedbackRating(
    orderCode: String,
    request: FeedbackRatingRequest
  ): FeedbackResponse = try {
    apiService.submitFeedbackRating(orderCode, request)
  } catch (e: Throwable) {
    throw e.toApiException()
  }

  suspend fun submitFeedbackReview(
    orderCode: String,
    request: FeedbackReviewRequest
  ): FeedbackResponse = try {
    apiService.submitFeedbackReview(orderCode, request)
  } catch (e: Throwable) {
    throw e.toApiException()
  }
}
