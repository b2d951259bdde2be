package com.melnolor.auth.activity

import com.melnolor.compose.composables.AppTheme
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.fragment.NavHostFragment
import com.melnolor.R
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.databinding.ActivityLoginComposeBinding
import com.melnolor.koganfirst.JoinMelnolorFirstActivity

/**
 * Hosts the sign-in flow. MainActivityNavigationManager starts it with the extras REDIRECT_URL,
 * IS_FIRST_LAUNCH, START_SCREEN and START_SCREEN_ARGS; PREFILLED_EMAIL seeds the login start
 * screen. A finished login hands REDIRECT_URL back with RESULT_OK (AuthActivityResultCallback).
 */
class AuthActivity : AppCompatActivity() {

    val analyticEventRepository: AnalyticEventRepository by lazy(AuthActivityAnalyticsInjector(this, null, null))

    val viewModel: AuthActivityViewModel by lazy(AuthActivityViewModelProvider(this, null, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginComposeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A start screen other than the login start replaces the graph's start destination; the
        // graph is only set once, a recreated activity keeps its restored back stack.
        if (savedInstanceState == null) {
            val navHostFragment = NavHostFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commitNow()
            val navController = navHostFragment.navController
            val graph = navController.navInflater.inflate(R.xml.auth_nav_graph)
            when (intent.getStringExtra(START_SCREEN)) {
                START_SCREEN_GOOGLE_LOGIN -> graph.setStartDestination(R.id.googleSignInDialogFragment)
                START_SCREEN_SEND_EMAIL_VERIFICATION -> graph.setStartDestination(R.id.sendEmailVerificationFragment)
            }
            navController.setGraph(graph, intent.getBundleExtra(START_SCREEN_ARGS))
        }

        // The overlay loader covers the flow while the Melnolor First query runs.
        binding.overlayLoader.setContent { AppTheme {
            if (viewModel.overlayLoaderVisibility.observeAsState(false).value) {
                @Suppress("UNCHECKED_CAST")
                (AuthActivityLambda as @Composable () -> Unit)()
            }
        }}

        viewModel.events.observe(this) { event ->
            when (event) {
                is AuthActivityEvent.Result -> finishLogin(event)
            }
        }
    }

    /**
     * Called once the customer is signed in: asks whether Melnolor First is offered on first
     * launch, then finishes with the redirect URL.
     */
    fun completeLogin(toastMessage: String) {
        viewModel.queryShouldShowMelnolorFirst(toastMessage)
    }

    fun onLoginSuccess(toastMessage: String) = completeLogin(toastMessage)

    private fun finishLogin(result: AuthActivityEvent.Result) {
        if (result.toastMessage.isNotEmpty()) {
            Toast.makeText(this, result.toastMessage, Toast.LENGTH_SHORT).show()
        }
        val data = Intent()
            .putExtra(REDIRECT_URL, intent.getStringExtra(REDIRECT_URL))
            .putExtra(SHOULD_SHOW_MELNOLOR_FIRST, result.shouldShowMelnolorFirst)
        setResult(Activity.RESULT_OK, data)
        // A customer the membership is offered to (no member, a saved card) gets its join screen next.
        if (result.shouldShowMelnolorFirst) startActivity(JoinMelnolorFirstActivity.createIntent(this, "Login"))
        finish()
    }

    fun showMessage(message: String) = showDialog(null, message, null)

    fun showDialog(title: String?, message: String, listener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, listener)
            .show()
    }

    fun showErrorDialog(title: String?, message: String, dismissListener: DialogInterface.OnDismissListener) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener(dismissListener)
            .show()
    }

    companion object {
        const val REDIRECT_URL = "REDIRECT_URL"
        const val IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH"
        const val START_SCREEN = "START_SCREEN"
        const val START_SCREEN_ARGS = "START_SCREEN_ARGS"
        const val PREFILLED_EMAIL = "PREFILLED_EMAIL"
        const val SHOULD_SHOW_MELNOLOR_FIRST = "SHOULD_SHOW_MELNOLOR_FIRST"
        const val START_SCREEN_GOOGLE_LOGIN = "START_SCREEN_GOOGLE_LOGIN"
        const val START_SCREEN_SEND_EMAIL_VERIFICATION = "START_SCREEN_SEND_EMAIL_VERIFICATION"
    }
}
