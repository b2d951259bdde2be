/*
 * Hosts the set new password screen. A view model built with the reset target from the intent is
 * observed for events: success closes the activity, and an error shows a long toast.
 */
package com.melnolor.auth.setnewpassword

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.melnolor.compose.composables.AppTheme
import org.koin.android.ext.android.get

/**
 * Opened from a password-reset link (navigation destination setNewPasswordActivity). The reset
 * target comes from the intent extras; the screen closes once the new password is set.
 */
class SetNewPasswordActivity : AppCompatActivity() {

    /**
     * Throws if the activity was started without extras; the extras are parsed once, on first use.
     */
    private val args by lazy { SetNewPasswordActivityArgs.fromBundle(requireNotNull(intent.extras)) }

    /**
     * The factory reads args only when the view model is first created, so parsing waits until
     * then. get() resolves the view model's first dependency from Koin.
     */
    val viewModel: Lazy<SetNewPasswordViewModel> = viewModels {
        viewModelFactory { initializer { SetNewPasswordViewModel(get(), args.passwordResetTarget) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.value.eventBus.observe(this) { event ->
            when (event) {
                is SetNewPasswordEvent.Success -> finish()
                is SetNewPasswordEvent.Error ->
                    Toast.makeText(this, event.errorMessage, Toast.LENGTH_LONG).show()
            }
        }
        setContent {
            AppTheme {
                SetNewPasswordScreen(args.passwordResetTarget.email, viewModel.value)
            }
        }
    }
}
