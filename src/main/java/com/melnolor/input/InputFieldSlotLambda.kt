/*
 * Wraps one of two composable calls in a single three-argument function object, and the
 * constructor used decides which one. Both constructors fill the same seven fields with values of
 * different types, so invoke casts each field according to variant. Variant 0 treats its first
 * argument as a Modifier and hands it to TextInputField, while variant 1 ignores that argument and
 * calls ProductListTopBar.
 */
package com.melnolor.input

import androidx.compose.foundation.interaction.m_2
import androidx.compose.foundation.text.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.input.K_2
import com.melnolor.ComposeViewOwner
import com.melnolor.list.product.ProductListComponents

// Variant 0 renders the text input slot, variant 1 the product list top bar actions.
internal class InputFieldSlotLambda : Function3<Any?, Composer, Int, Unit> {
    private val text: String
    private val state: Any?
    private val keyboardOptions: Any?
    private val visualTransformation: Any?
    private val textStyle: Any?
    private val enabled: Boolean
    private val interactionSource: Any?
    private val variant: Int

    constructor(state: TextFieldState, text: String, textStyle: E_2?, keyboardOptions: y_2, visualTransformation: K_2, interactionSource: m_2?, enabled: Boolean)  {
        variant = 0
        this.state = state
        this.text = text
        this.textStyle = textStyle
        this.keyboardOptions = keyboardOptions
        this.visualTransformation = visualTransformation
        this.interactionSource = interactionSource
        this.enabled = enabled
    }

    /**
     * In this variant state holds count, textStyle and keyboardOptions hold the two content
     * functions, visualTransformation holds owner and interactionSource holds holder.
     */
    constructor(enabled: Boolean, count: Int?, firstContent: Function2<*, *, *>, secondContent: Function2<*, *, *>, owner: ComposeViewOwner, text: String, holder: e0_2<*>)  {
        variant = 1
        this.enabled = enabled
        this.state = count
        this.textStyle = firstContent
        this.keyboardOptions = secondContent
        this.visualTransformation = owner
        this.text = text
        this.interactionSource = holder
    }

    override fun invoke(p1: Any?, composer: Composer, p3: Int) {
        when (variant) {
            0 -> {
                val modifier1 = p1 as Modifier
                var changed = p3
                // Zero in the modifier's three flag bits means the caller gave no change
                // information, so the composer is asked directly: 4 marks the modifier as changed
                // and 2 as unchanged.
                if ((changed and 14) == 0) {
                    changed = changed or (if (composer.changed(modifier1)) 4 else 2)
                }
                // The body is skipped only when the masked flags equal exactly 18 and the composer
                // reports skipping. For example, changed 18 gives 18 and 91 = 18.
                if ((changed and 91) != 18 || !composer.skipping) {
                    // The shift moves the modifier's flag bits up three places into the next
                    // parameter slot, so changed 4 becomes 32, which the 112 mask keeps. The two
                    // leading Boolean arguments are fixed at false.
                    TextInputField(state as TextFieldState, modifier1, false, false, text, textStyle as E_2?, keyboardOptions as y_2, visualTransformation as K_2, interactionSource as m_2?, enabled, composer, (changed shl 3) and 112, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((p3 and 81) != 16 || !composer.skipping) {
                    ProductListComponents.ProductListTopBar(enabled, state as Int?, textStyle as Function2<*, *, *>, keyboardOptions as Function2<*, *, *>, visualTransformation as ComposeViewOwner, text, interactionSource as e0_2<*>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
