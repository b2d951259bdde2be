package com.melnolor.auth.setnewpassword

import androidx.lifecycle.V_2
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.list.product.ProductListKt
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

    val mutableErrorMessage = V_2<String?>()
    /**
     * Same object as mutableErrorMessage under a second name.
     */
    val errorMessage: V_2<String?> = mutableErrorMessage

    /**
     * Lookups use the global Koin instance.
     */
    override fun getKoin(): Koin = ProductListKt.globalKoin()
}
