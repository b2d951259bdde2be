/*
 * Implements SocialNavigator with real navigation. Web links and Google sign-in go through the
 * NavController, while PayPal login starts PaypalLoginActivity through the supplied
 * ActivityResultLauncher. The result of that activity goes to the callback registered where the
 * launcher was created.
 */
package com.melnolor.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController
import com.melnolor.R
import com.melnolor.WebViewFragmentArgs
import com.melnolor.auth.paypal.PaypalLoginActivity

class SocialCallbacks(
    private val context: Context,
    private val navController: NavController,
    private val payPalLauncher: ActivityResultLauncher<Intent>
) : SocialNavigator {

    override fun openLinkInWebView(url: String) {
        navController.navigate(R.id.webViewFragment, WebViewFragmentArgs(url, false).toBundle())
    }

    override fun signInWithGoogle() {
        navController.navigate(R.id.googleSignInDialogFragment)
    }

    override fun signInWithPayPal() {
        // An explicit intent, so only PaypalLoginActivity can be started.
        val intent = Intent(context, PaypalLoginActivity::class.java)
        payPalLauncher.launch(intent)
    }
}
