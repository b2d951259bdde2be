package com.melnolor.auth.signin

import com.norvotec.refactorresponse.UserType

enum class SignInMode {

    SMS,
    Password,
    OneTimeLink;

    companion object {
        /**
         * Maps as UserType.toSignInMode does; a type with no sign-in mode gives null.
         */
        fun fromUserType(userType: UserType): SignInMode? =
            userType.toSignInMode()
    }
}
