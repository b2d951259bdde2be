package com.melnolor.checkout

import com.melnolor.input.MutableInputState
import com.melnolor.input.validations.InputValidateOutcome

interface CheckoutValidator {
    val inputStatesToValidate: Sequence<MutableInputState>

    // Every input is validated, even after an earlier one has failed.
    fun validate(): Boolean = inputStatesToValidate.fold(true) { complete, input ->
        val valid = input.validate() is InputValidateOutcome.Success
        // The input's validate() has already run above; writing complete && input.validate() would
        // skip later inputs once one fails.
        complete && valid
    }
}
