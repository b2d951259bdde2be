/*
 * Draws the error drawable at 20dp with a test tag, using the localized error string as its
 * content description. Callers invoke the object itself like a composable function through its
 * invoke operator, passing the AnimatedVisibilityScope it runs inside.
 */
package com.melnolor.expresscheckout.ui.expresscheckout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R

object CheckoutTextFieldErrorIcon {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The second argument is the content description, so accessibility services read the error
        // string aloud.
        Image(
            painterResource(
                id = R.drawable.ic_error
            ), stringResource(
                id = R.string.error
            ), modifier = Modifier.testTag(
                "TEST_GENERIC_INPUT_ERROR_ICON"
            ).size(20.dp)
        )
    }
}
