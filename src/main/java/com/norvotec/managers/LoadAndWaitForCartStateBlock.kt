/*
 * Reports whether a loading state has settled: true for ContentState or ErrorState, and false for
 * any other state such as InProgressState.
 */
package com.norvotec.managers

import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.LoadingState

internal class LoadAndWaitForCartStateBlock :
    suspend (LoadingState<*>) -> Boolean {

    override suspend operator fun invoke(state: LoadingState<*>) =
        state is ContentState<*> || state is ErrorState<*>
}
