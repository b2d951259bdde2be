/*
 * Hosts a Compose button inside the View system. Each property writes to its own MutableStateFlow,
 * and Content collects all of them, so a change to any one recomposes the button. Init fills the
 * flows from XML attributes. Content maps the view variant to a style object and renders it inside
 * AppTheme only while the view is visible. setEnabled and visibility changes feed the same flows
 * instead of relying on classic View state.
 */
package com.melnolor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.views.MelnolorButtonVariant.MelnolorButtonColorVariant
import kotlinx.coroutines.flow.MutableStateFlow
import com.melnolor.R
import com.melnolor.compose.composables.AppTheme

class MelnolorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs, 0) {

    /**
     * Seeded from the view's visibility at construction and kept in step by onVisibilityChanged.
     */
    private val visibleState = MutableStateFlow(visibility == View.VISIBLE)
    private val variantState = MutableStateFlow(MelnolorButtonViewVariant.BRAND_BUTTON_BRAND_PRIMARY)
    private val widthPolicyState = MutableStateFlow(MelnolorButtonWidthPolicy.StandardWidth)
    private val actionIconState = MutableStateFlow(R.drawable.ic_action_chevron)
    private val textState = MutableStateFlow<CharSequence>("")
    private val drawableState = MutableStateFlow<Int?>(null)
    private val enabledState = MutableStateFlow(true)

    var variant: MelnolorButtonViewVariant
        get() = variantState.value
        set(value) {
            variantState.value = value
        }

    var widthPolicy: MelnolorButtonWidthPolicy
        get() = widthPolicyState.value
        set(value) {
            widthPolicyState.value = value
        }

    @get:DrawableRes
    var actionIcon: Int
        get() = actionIconState.value
        set(value) {
            actionIconState.value = value
        }

    // a resource id of 0 is ignored
    @get:DrawableRes
    var drawable: Int?
        get() = drawableState.value
        set(value) {
            // Null still clears the drawable. Skipping 0 means init's default of 0 for a missing
            // attribute leaves the drawable null.
            if (value == null || value != 0) {
                drawableState.value = value
            }
        }

    var text: CharSequence
        get() = textState.value
        set(value) {
            textState.value = value
        }

    init {
        val parameters = context.obtainStyledAttributes(attrs, R.styleable.MelnolorButton)
        // The attribute integer indexes the enum entries, so its values must follow declaration
        // order. ButtonDefaults supplies the ordinal used when the attribute is missing.
        variant = MelnolorButtonViewVariant.entries[
            parameters.getInt(R.styleable.MelnolorButton_mbVariant, ButtonDefaults.brandPrimaryOrdinal)
        ]
        widthPolicy = MelnolorButtonWidthPolicy.entries[
            parameters.getInt(R.styleable.MelnolorButton_mbWidthPolicy, ButtonDefaults.standardWidthOrdinal)
        ]
        actionIcon = parameters.getResourceId(R.styleable.MelnolorButton_mbActionIcon, actionIcon)
        // A missing text attribute gives null, which is stored as an empty string.
        text = parameters.getText(R.styleable.MelnolorButton_android_text) ?: ""
        drawable = parameters.getResourceId(R.styleable.MelnolorButton_android_drawable, 0)
        parameters.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the flow changes and super.setEnabled is not called, so View.isEnabled keeps its
        // previous value while the composed button follows enabledState.
        enabledState.value = enabled
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // The update is posted, so it runs after this call returns. It reads this view's own
        // visibility, not the changedView argument.
        post { visibleState.value = this.visibility == View.VISIBLE }
        super.onVisibilityChanged(changedView, visibility)
    }

    @Composable
    override fun Content() {
        // Collecting each flow here subscribes Content, so a new value in any of them recomposes.
        val actionIcon = actionIconState.collectAsState().value
        val variant = variantState.collectAsState().value
        val enabled = enabledState.collectAsState().value
        val text = textState.collectAsState().value
        val drawable = drawableState.collectAsState().value
        val widthPolicy = widthPolicyState.collectAsState().value
        val visible = visibleState.collectAsState().value

        // The two brand variants use ButtonStyleConfig with the action icon as the start icon, and
        // brand primary keeps ButtonStyleConfig's default color variant. The primary and secondary
        // kinds use text and secondary styles with no icon.
        val style: ButtonColorVariantProvider = when (variant) {
            MelnolorButtonViewVariant.BRAND_BUTTON_BRAND_PRIMARY -> {
                ButtonStyleConfig(
                    startIcon = actionIcon
                )
            }
            MelnolorButtonViewVariant.BRAND_BUTTON_MATERIAL_SECONDARY -> {
                ButtonStyleConfig(
                    variant = MelnolorButtonColorVariant.MaterialSecondary,
                    startIcon = actionIcon
                )
            }
            MelnolorButtonViewVariant.PRIMARY_BUTTON_BRAND_PRIMARY -> {
                TextButtonStyle(variant = MelnolorButtonColorVariant.BrandPrimary)
            }
            MelnolorButtonViewVariant.PRIMARY_BUTTON_MATERIAL_SECONDARY -> {
                TextButtonStyle(variant = MelnolorButtonColorVariant.MaterialSecondary)
            }
            MelnolorButtonViewVariant.SECONDARY_BUTTON_BRAND_PRIMARY -> {
                SecondaryButtonStyle(variant = MelnolorButtonColorVariant.BrandPrimary)
            }
            MelnolorButtonViewVariant.SECONDARY_BUTTON_MATERIAL_SECONDARY -> {
                SecondaryButtonStyle(variant = MelnolorButtonColorVariant.MaterialSecondary)
            }
        }
        // When the view is not visible, nothing is emitted, so the composition is empty.
        if (visible) {
            AppTheme {
                ButtonViewContent(
                    enabled,
                    style,
                    widthPolicy,
                    this@MelnolorButton,
                    drawable,
                    text
                )
            }
        }
    }
}
