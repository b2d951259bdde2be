/*
 * Builds a WriteReviewViewModel for Koin, reading writeReviewData from the caller's first
 * parameter, so a WriteReviewData must be passed at index 0. The other three dependencies are
 * resolved from the scope by type.
 */
package com.melnolor.app

import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.melnolor.orderhistory.list.writereview.WriteReviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WriteReviewViewModelDefinition : (Scope, ParametersHolder) -> WriteReviewViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): WriteReviewViewModel {
    return WriteReviewViewModel(
        writeReviewData = parameters.elementAt(0, WriteReviewData::class),
        resourceResolver = scope.get(),
        repository = scope.get(),
        firebaseConfigRepository = scope.get()
    )
  }
}
