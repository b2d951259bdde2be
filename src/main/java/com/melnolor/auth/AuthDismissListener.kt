/*
 * Dismiss callback: case 0 pops the navigation back stack of a dialog fragment, and any other case
 * runs target as a no-argument function.
 */
package com.melnolor.auth

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController

class AuthDismissListener(val target: Any, val caseId: Int): DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (caseId) {
            0 -> {
                val fragment = target as AuthBaseDialogFragment
                val navController = fragment.findNavController()
                navController.popBackStack()
            }
            else -> (target as () -> Unit).invoke()
        }
    }
}
