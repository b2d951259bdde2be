package com.melnolor.auth

import androidx.fragment.app.d0_2
import callbacks.ResultCallbacks
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.auth.activity.AuthActivity

abstract class AuthBaseFragment(screenName: String) : AnalyticsFragment(screenName) {

    /**
     * Throws ClassCastException if the host activity is not an AuthActivity.
     */
    fun requireAuthActivity() = requireActivity() as AuthActivity

    fun showMessage(title: String?, message: String) = requireAuthActivity().showDialog(title, message, null)

    /**
     * Registered as a property initialiser so it runs before the fragment starts, which the
     * activity result API requires.
     */
    val resultLauncher =
        registerForActivityResult(d0_2(2), ResultCallbacks(this, 23))

}
