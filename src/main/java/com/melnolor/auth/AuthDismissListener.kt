package com.melnolor.auth

import android.content.DialogInterface
import androidx.navigation.G_2
import com.google.android.gms.internal.measurement.M_2
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

/**
 * caseId 0 expects an AuthBaseDialogFragment and leaves its navigation screen. Any other value
 * expects a no-argument lambda. A target of the wrong type throws ClassCastException.
 */
class AuthDismissListener(val target: Any, val caseId: Int): DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (caseId) {
            0 -> {
                val fragment = target as AuthBaseDialogFragment
                val navController = M_2.x(fragment)
                if (navController !is G_2) {
                    navController.r()
                } else {
                    NavigationController.popBackStack(navController)
                }
            }
            else -> (target as () -> Unit).invoke()
        }
    }
}
