/*
 * Checks user-entered strings against regular expressions and returns a Boolean without throwing;
 * the two phone patterns are compiled lazily once and reused, while the name and email patterns
 * are compiled on each call.
 */
package com.melnolor.common.utils

import java.util.regex.Pattern

object FieldValidator {
	private val intlNumberPattern by lazy {
		Pattern.compile("^\\+[0-9]{7,15}$")
	}

	private val auNumberPattern by lazy {
		// Exactly ten digits: a 0, then 2, 3, 4, 7 or 8, then eight more, so 0412345678 passes.
		Pattern.compile("^[0][23478][0-9]{8}$")
	}

	fun isNameValid(name: String): Boolean {
		if (name.isBlank()) {
			return false
		}

		return match(name, Pattern.compile("^[A-Za-z\\s\\''-]*$"))
	}

	fun isPhoneNumberValid(phoneNumber: String): Boolean {
		return intlNumberPattern.matcher(phoneNumber).matches() || auNumberPattern.matcher(phoneNumber).matches()
	}

	fun isEmailValid(emailAddress: String): Boolean {
		return match(emailAddress, Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE))
	}

	private fun match(text: String, regex: Pattern): Boolean {
		return regex.matcher(text).find()
	}

	fun isPasswordValid(password: String): Boolean {
		return password.isNotEmpty()
	}
}
