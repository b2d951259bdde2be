/*
 * Callback whose behaviour is fixed by kind at construction: with kind 0 the owner must be
 * SetNewPasswordActivity and p1 a PasswordResetState, which is turned into a toast or an
 * AlertBuilder dialog; with any other kind the owner must be a MutableState<String> and p1 a
 * String. Pairing the wrong owner or argument with a kind fails with ClassCastException.
 */
package com.melnolor.auth.setnewpassword

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.auth.activity.AuthDialogClickListener
import dialog.AlertBuilder

/**
 * Kind 0 reacts to a password reset state on the activity; any other kind
 * writes the entered text into the password state.
 */
class SetNewPasswordEventHandler(private val owner: Any, private val kind: Int) :
        Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val passwordResetState = p1 as PasswordResetState
                // A state that matches none of the four branches has no effect.
                when (passwordResetState) {
                    is PasswordResetError -> {
                        (owner as SetNewPasswordActivity).apply {
                            // The analytics value is cast when used, and the event name and empty
                            // property map are fixed, so no detail about the error is recorded.
                            val analyticEventRepository = analytics.value as AnalyticEventRepository
                            val error = GenericEvent("Forgot password", mapOf())
                            analyticEventRepository.track(error)

                            // The screen is finished first, and then the toast is shown with the
                            // activity as its context.
                            finish()
                            Toast.makeText(
                                            this,
                                            getString(2132017844),
                                            Toast.LENGTH_SHORT
                                    )
                                    .show()
                        }
                    }
                    is PasswordResetPending -> {
                        (owner as SetNewPasswordActivity).apply {
                            val builder = AlertBuilder(this, 0).setTitle(getString(2132017842))
                            builder.params.message = getString(2132017840)
                            builder.setPositiveButton(
                                    getString(2132017841),
                                    ResendEmailClickListener(this)
                            )
                            // The negative button is set by writing its text and listener straight
                            // into params rather than through a builder setter.
                            val negativeText = getString(2132017278)
                            val negativeListener = AuthDialogClickListener(1)
                            val params = builder.params
                            params.negativeButtonText = negativeText
                            params.negativeButtonListener = negativeListener
                            builder.show()
                        }
                    }
                    is PasswordResetSuccess -> {
                        (owner as SetNewPasswordActivity).apply {
                            val builder = AlertBuilder(this, 0).setTitle(getString(2132017839))
                            builder.params.message = getString(2132017838)
                            builder.setPositiveButton(getString(2132017152), AuthDialogClickListener(1))
                            builder.show()
                        }
                    }
                    is ErrorState -> {
                        (owner as SetNewPasswordActivity).apply {
                            val builder = AlertBuilder(this, 0).setTitle(getString(2132017456))
                            // Unlike the other dialogs, this message comes from the state itself
                            // rather than from a string resource.
                            builder.params.message = passwordResetState.errorMessage
                            builder.setPositiveButton(getString(2132017152), AuthDialogClickListener(1))
                            builder.show()
                        }
                    }
                }
            }
            else -> {
                // The typed text replaces the previous value outright, and any reader of this
                // state sees the new string.
                @Suppress("UNCHECKED_CAST")
                (owner as MutableState<String>).value = p1 as String
            }
        }

        // Unit is returned in every case to satisfy the Function1<Any, Any> return type.
        return Unit
    }
}
