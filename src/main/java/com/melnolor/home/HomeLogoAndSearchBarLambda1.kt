/*
 * Previews WishlistRepository.searchField with a fixed prompt string, two empty callbacks and the
 * flag 0b0001_1011_0110.
 */
package com.melnolor.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2

@Suppress("LocalVariableName")
internal object HomeLogoAndSearchBarLambda1 : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // With $changed 2, the masked bits equal 0b0010, so E() alone decides the early return.
        if ((`$changed` and 0b1011) == 0b0010 && (`$composer` as o_2).E()) {
            (`$composer` as o_2).Y()
            return
        }
        WishlistRepository.searchField(
            "Search for a product ...",
            {},
            {},
            `$composer`,
            0b0001_1011_0110,
        )
    }
}
