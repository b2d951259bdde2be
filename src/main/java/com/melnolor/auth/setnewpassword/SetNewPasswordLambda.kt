package com.melnolor.auth.setnewpassword

import android.os.Parcelable
import com.google.android.gms.internal.measurement.z1_2
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.list.product.ProductListKt

/**
 * Kind 0 builds the view model parameters from the reset target in the intent;
 * any other kind closes the screen.
 */
class SetNewPasswordLambda(
        private val activity: SetNewPasswordActivity,
        private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The intent must carry a PasswordResetTarget under "password_reset_target"; if it
                // is absent, the !! below throws and no parameters are built.
                val parcelable =
                        z1_2.z(
                                activity.intent,
                                "password_reset_target",
                                PasswordResetTarget::class.java
                        ) as Parcelable?
                return ProductListKt.parametersOf(parcelable!!)
            }
            else -> {
                // Unit only fills the Any return type.
                activity.finish()
                return Unit
            }
        }
    }
}
