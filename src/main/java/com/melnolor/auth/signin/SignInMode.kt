package com.melnolor.auth.signin

import com.norvotec.refactorresponse.UserType

enum class SignInMode {

    SMS,
    Password,
    OneTimeLink;

    companion object {
        /**
         * Matches by enum name ignoring case; a type with no matching mode gives null.
         */
        fun fromUserType(userType: UserType): SignInMode? =
            entries.firstOrNull { it.name.equals(userType.name, ignoreCase = true) }
    }
}
