package com.melnolor.auth.setnewpassword

import androidx.lifecycle.MutableLiveData
import com.melnolor.auth.PasswordResetTarget
import org.koin.mp.KoinPlatform
import customer.CustomerSource
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.viewmodel.EventViewModel

class SetNewPasswordViewModel(
        val customerSource: CustomerSource,
        val passwordResetTarget: PasswordResetTarget
) : EventViewModel(), KoinComponent {

    /**
     * Resolved on first access, not when the view model is built.
     */
    val utilsLazy: Lazy<Any?> = lazy(ViewModelLambda(this, 1))

    /**
     * Same object as the inherited errorMessage under a second name.
     */
    val mutableErrorMessage: MutableLiveData<String?> = errorMessage

    /**
     * Lookups use the global Koin instance.
     */
    override fun getKoin(): Koin = KoinPlatform.getKoin()
}
