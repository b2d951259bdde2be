package com.melnolor.auth.onetimesignin

/**
 * Action used to resend one time signin link.
 *
 * @param viewModel: One time signin view model.
 * @param emailAddress: User's email address.
 */
class ResendOneTimeSignInLinkAction(
    private val viewModel: OneTimeSignInViewModel,
    private val emailAddress: String
) : () -> Unit {
    /**
     * Each call resends to the address captured at construction, so one instance always targets
     * the same email.
     */
    override fun invoke() {
        viewModel.resendOneTimeSignInLink(emailAddress)
    }
}
