package com.melnolor.input.validations

import kotlin.ranges.coerceAtMost

object InputFilters {

    // Keeps the input up to the first whitespace character
    val NO_WHITE_SPACE: InputFilter = { t ->
        t.indexOfFirst { it.isWhitespace() }.takeIf { it >= 0 }?.let { t.take(it) } ?: t
    }

    /**
     * Clamping to the length lets shorter input pass through unchanged; a negative size throws.
     */
    fun maxLen(size: Int): InputFilter = { t ->
        t.substring(0, size.coerceAtMost(t.length))
    }

    val DIGITS_ONLY: InputFilter = { t ->
        t.filter { it.isDigit() }
    }
}
