/*
 * Wraps view model calls as zero-argument function objects, each invoking one action on the view
 * model it stores.
 */
package com.melnolor.account.deletion

// References to the view model's actions, handed to the deletion screen as callbacks.
private class AccountDeletionCancelRef(private val viewModel: AccountDeletionViewModel) :
    Function0<Unit> {
  override operator fun invoke() {
    viewModel.cancel()
  }
}

private class AccountDeletionDeleteAccountRef(private val viewModel: AccountDeletionViewModel) :
    Function0<Unit> {
  override operator fun invoke() {
    viewModel.deleteAccount()
  }
}

/**
 * Makes the same cancel call as AccountDeletionCancelRef, so both cancel entry points behave
 * identically.
 */
private class AccountDeletionSecondCancelRef(private val viewModel: AccountDeletionViewModel) :
    Function0<Unit> {
  override operator fun invoke() {
    viewModel.cancel()
  }
}

/**
 * Each invocation forwards to showDetails, and the reference keeps its view model for as long as
 * the reference itself is held.
 */
private class AccountDeletionShowDetailsRef(private val viewModel: AccountDeletionViewModel) :
    Function0<Unit> {
  override operator fun invoke() {
    viewModel.showDetails()
  }
}
