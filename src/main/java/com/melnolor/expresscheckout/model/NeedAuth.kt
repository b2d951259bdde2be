/*
 * Result that needs 3-D Secure authentication with the attached data.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactorresponse.RefactorThreeDSAuthentication

data class NeedAuth(
    val auth: RefactorThreeDSAuthentication,
) : PaymentResult()
