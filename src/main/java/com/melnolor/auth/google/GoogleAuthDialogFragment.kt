/*
 * Runs Google sign-in inside a transparent dialog that shows only a progress spinner. On first
 * creation it builds a client that requests an ID token and the email, then launches the sign-in
 * intent. The activity result goes through GoogleSignInResultCallback to the view model. The view
 * model's authState is then handled by GoogleAuthStateObserver.
 */
package com.melnolor.auth.google

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.melnolor.R
import com.melnolor.analytics.ui.AnalyticScreenViewObserver
import com.melnolor.auth.AuthBaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class GoogleAuthDialogFragment : AuthBaseDialogFragment() {

    init {
        // Added in init so the screen-view observer sees every lifecycle event from the start.
        lifecycle.addObserver(AnalyticScreenViewObserver("google_auth", this))
    }

    val viewModel: GoogleAuthViewModel by viewModel()
    /**
     * Registered during field initialization, because AndroidX requires registration before the
     * fragment is created.
     */
    private val signInLauncher =
        registerForActivityResult(StartActivityForResult(), GoogleSignInResultCallback(this))
    /**
     * Assigned in onViewCreated; GoogleAuthStateObserver calls signOut on it, so it must be set
     * before any state is delivered.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the spinner visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ProgressBar(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            // server client id for the ID token
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), signInOptions)

        // Launches only on first creation; a recreated view waits for the pending result.
        if (savedInstanceState == null) {
            signInLauncher.launch(
                googleSignInClient.signInIntent,
                null
            )
        }

        // The client is assigned above, before this observer can receive a state that uses it.
        viewModel.authState.observe(this, GoogleAuthStateObserver(this))
    }
}
