/*
 * Holds the arguments of one ProductCard call and replays that call with them when invoked, as a
 * restartable composable body.
 */
package com.melnolor.list.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.norvotec.refactormodel.RefactorProduct

class ProductBeltContent(val product: RefactorProduct, val onClicked: () -> Unit, val modifier: Modifier?, val state: ProductSize?, val changed: Int, val defaults: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // ORing in value 1 before updateChangedFlags marks the replayed call as forced.
        ProductCard(
            product,
            onClicked,
            modifier,
            state,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
