package results

import com.norvotec.responses.LoginResult

/** The outcome of a sign-in request. */
typealias ResultType = LoginResult

/** A successful sign-in, carrying the customer. */
typealias SuccessResultType = LoginResult.Success
