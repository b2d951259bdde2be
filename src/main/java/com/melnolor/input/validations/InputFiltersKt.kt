/*
 * Chains two filters: the left runs first, then the right runs on its result.
 */
package com.melnolor.input.validations

infix fun InputFilter.and(other: InputFilter): ((String) -> String) = { t ->
    other.invoke(this.invoke(t))
}
