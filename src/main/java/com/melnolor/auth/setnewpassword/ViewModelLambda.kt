package com.melnolor.auth.setnewpassword

import com.melnolor.common.utils.CommonMarker
import org.koin.mp.KoinPlatform

/** Kind 0 clears the error message; any other kind resolves [CommonMarker] from Koin. */
class ViewModelLambda(
        private val viewModel: SetNewPasswordViewModel,
        private val kind: Int
) : Function0<Any?> {

    /**
     * Kind 1 backs utilsLazy in SetNewPasswordViewModel, so its Koin lookup runs once, on first
     * access. Kind 0 clears the error to null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                viewModel.mutableErrorMessage.value = null
                Unit
            }
            else ->
                    KoinPlatform.getKoin().get<CommonMarker>()
        }
    }
}
