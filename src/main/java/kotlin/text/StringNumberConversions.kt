/*
 * Parses strings to Float, Int and Long, returning null instead of throwing on malformed or
 * out-of-range input. The integer parsers build the value as a negative number, so the minimum
 * value, whose magnitude exceeds the maximum, fits without overflow.
 */
package kotlin.text

public fun String.i0(): Float? {
    try {
        // The string is handed to parseFloat only if e.a matches it; a NumberFormatException still
        // yields null.
        if (e.a.matches(this))
            return java.lang.Float.parseFloat(this)
    } catch (e: NumberFormatException) {
        // Ignore
    }
    return null
}

public fun String.j0(): Int? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    var index: Int
    var start: Int
    var limit: Int
    val firstChar = this[0]
    // Both '+' and '-' sort below '0'. A lone sign, or any other leading character below '0',
    // returns null.
    if (firstChar < '0') { // Possible leading "+" or "-"
        if (length == 1) return null

        index = 1
        // A leading '-' allows values down to Int.MIN_VALUE and keeps the negative result.
        // Otherwise the limit is -Int.MAX_VALUE and the result is negated at the end.
        if (firstChar == '-') {
            limit = Int.MIN_VALUE
            start = 1
        } else if (firstChar == '+') {
            limit = -Int.MAX_VALUE
            start = 0
        } else
            return null
    } else {
        index = 0
        limit = -Int.MAX_VALUE
        start = 0
    }
    val limitForMaxRadix = -59652323 // limit for radix = 36

    var result = 0
    var limitBeforeMul = limitForMaxRadix // divide only if necessary

    while (index < length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        // limit / 10 is computed only once result first passes the fixed radix-36 bound. If result
        // passes that new bound as well, the next multiply would overflow, so the method returns
        // null.
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) return null
            } else
                return null
        }
        result *= 10

        // Trace for "2147483648": result reaches -2147483640 after the multiply, which is below
        // -2147483647 + 8, so null is returned.
        if (result < limit + digit) return null
        result -= digit
        index += 1
    }
    return if (start == 0) -result else result
}

public fun String.k0(): Long? {
    // Same procedure as j0, carried out on Long and bounded by Long.MIN_VALUE and -Long.MAX_VALUE.
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    var index: Int
    var start: Int
    var limit: Long
    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading "+" or "-"
        if (length == 1) return null

        index = 1
        if (firstChar == '-') {
            limit = Long.MIN_VALUE
            start = 1
        } else if (firstChar == '+') {
            limit = -Long.MAX_VALUE
            start = 0
        } else
            return null
    } else {
        index = 0
        limit = -Long.MAX_VALUE
        start = 0
    }
    val limitForMaxRadix = -256204778801521550L // limit for radix = 36

    var result = 0L
    var limitBeforeMul = limitForMaxRadix // divide only if necessary

    while (index < length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) return null
            } else
                return null
        }
        result *= 10

        if (result < limit + digit) return null
        result -= digit
        index += 1
    }
    return if (start == 0) -result else result
}
