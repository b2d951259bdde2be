/*
 * Checks user input with regular expressions: email, name and phone patterns, plus a non-empty
 * check for passwords.
 */
package com.melnolor.common.utils

import java.util.regex.Pattern

object ValidationUtils {

    private const val emailPattern = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$"
    private const val namePattern = "^[A-Za-z\\s\\''-]*$"

    private val phonePattern by
    lazy { "^(0[2478])+([ -]?)+([0-9]{4})+([ -]?)+([0-9]{4})$".toPattern() }

    private val internationalPhonePattern by
    lazy { "^(?:(?:\\(?(?:00|\\+)([1-4]\\d\\d|[1-9]\\d?)\\)?)?[\\-\\.\\ \\\\\\/]?)?((?:\\(?\\d{1,}+\\)?[\\-\\.\\ \\\\\\/]?){0,})(?:[\\-\\.\\ \\\\\\/]?(?:#|ext\\.?|extension|x)[\\-\\.\\ \\\\\\/]?(\\d+))?\$".toPattern() }

    fun isValidEmail(emailAddress: String): Boolean {
        val pattern = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE)
        return pattern.matcher(emailAddress).find()
    }

    fun isValidName(name: String): Boolean {
        // Blank input is rejected first because the pattern's * would otherwise accept an empty
        // string.
        if (name.isBlank()) return false
        val pattern = Pattern.compile(namePattern)
        return pattern.matcher(name).find()
    }

    fun isValidPassword(password: String): Boolean {
        if (password.isEmpty()) return false
        return true
    }

    /**
     * Accepts the local form, such as "02 1234 5678" (0 then 2, 4, 7 or 8, then two four-digit
     * groups), or the broader international pattern.
     */
    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        if (phoneNumber.isEmpty()) return false
        return phonePattern.matcher(phoneNumber).matches() || internationalPhonePattern.matcher(phoneNumber).matches()
    }
}
