/*
 * Previews WishlistRepository.errorMessage with a BasicAuthException, an empty callback and the
 * bare Modifier, unless the change check returns early.
 */
package com.melnolor.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import com.melnolor.common.errors.ApiException

internal object HomeErrorLambda2 : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        if ((`$changed` and 0b1011) == 0b0010 && (`$composer` as o_2).E()) {
            (`$composer` as o_2).Y()
            return
        }
        // Each run past the check creates a new BasicAuthException wrapping a new RuntimeException
        // with the message "Test exception".
        WishlistRepository.errorMessage(
            ApiException.BasicAuthException(
                RuntimeException("Test exception"),
            ),
            {},
            Modifier,
            `$composer`,
            440,
            0,
        )
    }
}
