/*
 * A lazy list item that draws one vertical spacer, sized from a fixed pixel count.
 */
package com.melnolor.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

class LazySpacerItem(val spacing: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // The density is read on each composition. For example, spacing 48 at density 3.0 gives a
        // height of 16.0 dp.
        val body: @Composable LazyItemScope.() -> Unit = {
            // The spacing is given in pixels and converted to dp for the spacer height
            val density = LocalContext.current.resources.displayMetrics.density
            Spacer(Modifier.height((spacing / density).dp))
        }
        // The composable lambda is invoked as a plain three-argument function, with the same
        // scope, composer and changed flags passed through.
        @Suppress("UNCHECKED_CAST")
        (body as (LazyItemScope, Composer, Int) -> Unit).invoke(item, composer, changed)
    }
}
