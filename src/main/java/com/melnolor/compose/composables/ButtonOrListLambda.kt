/*
 * One class serves two restart lambdas. The public constructors set a kind tag and fill four
 * untyped slots. invoke casts those slots back and calls either the styled text button or the
 * product list with the composer. The modifier, the flag word and the default mask are shared by
 * both forms.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import buttons.TextButtons
import com.melnolor.list.product.TallProductSize
import departments.ChildDepartmentScreensKt

// Restarts either a text button (kind 0) or a product list (kind 1) with the captured arguments.
internal class ButtonOrListLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
    private val typeOrItems: Any,
    private val onClickOrProductClicked: Any,
    private val textOrProductViewed: Any,
    private val styleOrVariant: Any,
) : Function2<Composer, Int, Unit> {
    /**
     * Button form: kind 0, with the slots filled by type, onClick, text and style, in that order.
     */
    constructor(
        modifier: Modifier,
        type: MelnolorTextButtonType,
        onClick: () -> Unit,
        text: String,
        style: TextStyle,
        changed: Int,
        default: Int,
    ) : this(0, modifier, changed, default, type, onClick, text, style)

    /**
     * List form: kind 1, with the slots filled by items, the clicked and viewed callbacks, and the
     * size variant.
     */
    constructor(
        items: List<*>,
        onProductClicked: (Any?, Any?) -> Unit,
        onProductViewed: (Any?, Any?) -> Unit,
        modifier: Modifier,
        variant: TallProductSize,
        changed: Int,
        default: Int,
    ) : this(1, modifier, changed, default, items, onProductClicked, onProductViewed, variant)

    override fun invoke(composer: Composer, changedToggle: Int) {
        // Only kind 0 picks the button; 1 or any other value falls through to the list. The casts
        // hold because each constructor fills the slots in the order its branch reads them. Both
        // branches set bit 0 of changed, so 4 becomes 5, and pass default unchanged.
        when (kind) {
            0 -> TextButtons.StyledTextButton(
                modifier,
                typeOrItems as MelnolorTextButtonType,
                onClickOrProductClicked as () -> Unit,
                textOrProductViewed as String,
                styleOrVariant as TextStyle,
                composer,
                androidx.compose.runtime.u.J(changed or 0b1),
                default,
            )
            else -> ChildDepartmentScreensKt.ProductList(
                typeOrItems as List<*>,
                onClickOrProductClicked as (Any?, Any?) -> Unit,
                textOrProductViewed as (Any?, Any?) -> Unit,
                modifier,
                styleOrVariant as TallProductSize,
                composer,
                androidx.compose.runtime.u.J(changed or 0b1),
                default,
            )
        }
    }
}
