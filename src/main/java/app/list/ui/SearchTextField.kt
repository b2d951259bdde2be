/*
 * Composable lambda object that holds the search field's arguments. When invoked, it forwards them
 * with the composer to ClickableLabel.
 */
package app.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import com.melnolor.list.product.ClickableLabel

class SearchTextField(
    val text: String,
    val modifier: Modifier,
    val onValueChange: (String) -> Unit,
    val onSearch: () -> Unit,
    val leadingIcon: (Composer, Int) -> Unit,
    val onClose: () -> Unit,
    val containerModifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unused: Int) {
        // Sets the lowest bit of the stored changed flags before passing them through u.J. The int
        // argument passed to invoke is ignored.
        val changed = u.J(changedFlags or 1)
        ClickableLabel(
            text,
            modifier,
            onValueChange,
            onSearch,
            leadingIcon,
            onClose,
            containerModifier,
            composer,
            changed,
            defaultFlags
        )
    }
}
