package callbacks

import com.google.android.gms.safetynet.SafetyNetApi
import com.melnolor.auth.signin.SignInFragment

/**
 * Success half of the reCAPTCHA check started by RecaptchaSignInListener: signs in again with the
 * captured credentials and the token. An empty token is dropped without an error.
 */
internal class SignInCallback(
    private val fragment: SignInFragment,
    private val password: String,
    private val userName: String,
) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? {
        val token = (response as SafetyNetApi.RecaptchaTokenResponse).tokenResult
        if (!token.isNullOrEmpty()) {
            fragment.viewModel.signIn(userName, password, "", token)
        }
        return Unit
    }
}
