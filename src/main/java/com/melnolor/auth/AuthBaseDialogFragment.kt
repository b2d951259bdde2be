package com.melnolor.auth

import androidx.fragment.app.DialogFragment
import com.melnolor.auth.activity.AuthActivity

/**
 * Base of the sign-in flow's dialog destinations (GoogleAuthDialogFragment); AuthDismissListener
 * leaves it through its nav controller.
 */
abstract class AuthBaseDialogFragment : DialogFragment() {

    /**
     * Throws ClassCastException if the host activity is not an AuthActivity.
     */
    fun requireAuthActivity() = requireActivity() as AuthActivity
}
