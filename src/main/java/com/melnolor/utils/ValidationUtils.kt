/*
 * Text checks: null fails noEmpty but passes noSpace and noSpecialCharacters, where it is matched
 * as an empty string.
 */
package com.melnolor.utils

import java.util.regex.Pattern

object ValidationUtils {
    fun noEmpty(text: String?): Boolean {
        return text != null &&  text.isNotEmpty()
    }

    fun noSpace(text: String?): Boolean {
        return !(text != null && text.contains(" "))
    }

    fun noSpecialCharacters(text: String?): Boolean {
        val pattern = "^[a-zA-Z0-9]*\$"
        return Pattern.matches(pattern, text ?: "")
    }
}
