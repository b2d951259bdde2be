/*
 * Base for screens hosted by AuthActivity: it casts the host to reach its dialog and
 * login-completion calls, and registers one activity-result launcher whose OK result completes
 * login with a success message.
 */
package com.melnolor.auth

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import com.melnolor.R
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.auth.activity.AuthActivity

abstract class AuthBaseFragment(pageName: String) : AnalyticsFragment(pageName) {

    /**
     * Throws if the fragment is detached or is hosted by a different activity type.
     */
    fun requireAuthActivity() = requireActivity() as AuthActivity

    fun showMessage(title: String?, message: String) = requireAuthActivity().showDialog(title, message, null)

    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // A sign-in activity (PayPal) that ends with RESULT_OK has signed the customer in.
            if (result.resultCode == Activity.RESULT_OK) {
                requireAuthActivity().completeLogin(getString(R.string.login_succeeded))
            }
        }

}
