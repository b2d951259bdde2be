/*
 * Builds a themed button from an inflated layout whose look depends on a variant, an action icon,
 * optional text and an optional drawable. Setters store their value and call updateAppearance,
 * which rebuilds the label color, background, tints and child visibility from the current state as
 * a whole. setEnabled triggers the same rebuild when the enabled state flips. Init first inflates
 * and stores the bindings, then reads theme and XML attributes through the setters. Clicks and the
 * enabled state go to the inflated root.
 */
package com.melnolor.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.fullstory.FS
import com.melnolor.utils.ViewUtils
import com.melnolor.R
import com.melnolor.databinding.ViewMelnolorButtonBinding

@Deprecated(message = "")
class LegacyMelnolorButton @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?
) : FrameLayout(context, set) {

    /**
     * Assigned in init before any property is set from XML, because the setters reach these views
     * through updateAppearance.
     */
    private val bindings: ViewMelnolorButtonBinding

    var variant = LegacyMelnolorButtonVariant.Primary
        set(value) {
            // Equal values return early, so no redundant restyle runs.
            if (field == value) return

            field = value
            updateAppearance()
        }

    @DrawableRes
    var actionIcon = R.drawable.ic_action_chevron
        set(value) {
            if (field == value) return

            field = value
            updateAppearance()
        }

    /**
     * Set only from XML in init. When false, the action icon container is hidden for filled
     * variants.
     */
    private var actionIconVisible = true

    var text: CharSequence? = null
        set(value) {
            // Both labels always receive the text; updateAppearance decides which one shows. This
            // setter does not restyle.
            bindings.brandButtonText.text = value
            bindings.unbrandedButtonText.text = value
            field = value
        }

    /**
     * Backed by the image view rather than a field, so reads return whatever the image currently
     * holds. A non-null drawable hides both labels when updateAppearance runs.
     */
    var drawable: Drawable?
        get() = bindings.image.drawable
        set(value) {
            bindings.image.setImageDrawable(value)
            updateAppearance()
        }

    init {
        // Inflated without attaching so the root can be added explicitly.
        val binding = ViewMelnolorButtonBinding.inflate(LayoutInflater.from(getContext()), this, false)
        addView(binding.root)
        val button = binding.root
        bindings = binding

        val typedValue = TypedValue()
        val intArray = intArrayOf(2130969689)
        // Reads one theme attribute as a drawable for the root's foreground. The array must stay
        // open until after the read below.
        val typedArray = context.obtainStyledAttributes(typedValue.data, intArray)

        // Foreground and outline clipping are applied only from API 23; older devices get neither.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            button.foreground = typedArray.getDrawable(0)
            button.clipToOutline = true
        }

        // the button as a whole takes the click
        button.isClickable = true

        typedArray.recycle()

        // Children never take focus, so the button is focused as one unit.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        val typedArray1 = context.obtainStyledAttributes(set, R.styleable.LegacyMelnolorButton)
        // The XML integer is used as an index into the enum entries, so its values must follow
        // declaration order. The current ordinal is the default.
        variant = LegacyMelnolorButtonVariant.entries[typedArray1.getInt(R.styleable.LegacyMelnolorButton_mbVariant, variant.ordinal)]
        actionIcon = typedArray1.getResourceId(R.styleable.LegacyMelnolorButton_mbActionIcon, actionIcon)
        // Assigning here runs updateAppearance even when the attribute is missing and the value is
        // null.
        drawable = typedArray1.getDrawable(R.styleable.LegacyMelnolorButton_android_drawable)
        text = typedArray1.getText(R.styleable.LegacyMelnolorButton_android_text)
        // actionIconVisible starts as true, so passing true returns early without a restyle.
        setActionIconVisible(typedArray1.getBoolean(R.styleable.LegacyMelnolorButton_mbActionIconVisible, true))
        typedArray1.recycle()

        // A final pass makes sure every attribute is reflected, including text, whose setter does
        // not restyle.
        updateAppearance()

        // Only in the layout editor preview is a blank label replaced with sample text.
        if (isInEditMode && text.isNullOrBlank()) {
            text = "CONTINUE"
        }
    }

    private fun setActionIconVisible(visible: Boolean) {
        if (actionIconVisible == visible) return

        this.actionIconVisible = visible

        updateAppearance()
    }

    private fun updateAppearance() {
        val textColor: Int
        var buttonIconColor: Int?
        val backgroundRes: Int

        // Label color: filled variants use their on-color, and outline variants use their brand
        // color, or the disabled color when disabled.
        when (variant) {
            LegacyMelnolorButtonVariant.Primary -> {
                textColor = resolveThemeColor(R.attr.melnolorOnPrimary)
            }
            LegacyMelnolorButtonVariant.Secondary -> {
                textColor = resolveThemeColor(R.attr.melnolorOnSecondary)
            }
            LegacyMelnolorButtonVariant.PrimaryOutline -> {
                textColor = if (isEnabled) resolveThemeColor(R.attr.melnolorPrimary) else resolveThemeColor(R.attr.melnolorDisabled)
            }
            LegacyMelnolorButtonVariant.SecondaryOutline -> {
                textColor = if (isEnabled) resolveThemeColor(R.attr.melnolorSecondary) else resolveThemeColor(R.attr.melnolorDisabled)
            }
        }

        // Filled variants share one background; each outline variant has its own.
        when (variant) {
            LegacyMelnolorButtonVariant.Primary, LegacyMelnolorButtonVariant.Secondary -> {
                backgroundRes = R.drawable.bg_legacy_button_filled
            }
            LegacyMelnolorButtonVariant.PrimaryOutline -> {
                backgroundRes = R.drawable.bg_legacy_button_primary_outline
            }
            LegacyMelnolorButtonVariant.SecondaryOutline -> {
                backgroundRes = R.drawable.bg_legacy_button_secondary_outline
            }
        }

        when(variant){
            LegacyMelnolorButtonVariant.Primary,
            LegacyMelnolorButtonVariant.Secondary -> {
                // The action icon shows only for a filled variant with a non-zero icon id that is
                // marked visible.
                bindings.actionButtonContainer.visibility = if (actionIcon == 0 || !actionIconVisible) View.GONE else View.VISIBLE

                bindings.actionButton.setImageResource(actionIcon)

                // An enabled icon takes its variant's brand color; a disabled one takes the
                // disabled color.
                buttonIconColor = if (isEnabled) {
                    when (variant) {
                        LegacyMelnolorButtonVariant.Primary,
                        LegacyMelnolorButtonVariant.PrimaryOutline -> resolveThemeColor(R.attr.melnolorPrimary)
                        LegacyMelnolorButtonVariant.Secondary,
                        LegacyMelnolorButtonVariant.SecondaryOutline -> resolveThemeColor(R.attr.melnolorSecondary)
                    }
                } else {
                    resolveThemeColor(R.attr.melnolorDisabled)
                }

                bindings.actionButton.setColorFilter(buttonIconColor)

                bindings.brandButtonText.visibility = View.VISIBLE
                bindings.unbrandedButtonText.visibility = View.GONE
                // Only Primary tints the icon's backing view; Secondary leaves it as loaded.
                if (variant == LegacyMelnolorButtonVariant.Primary) bindings.actionButtonBg.setColorFilter(resolveThemeColor(R.attr.melnolorOnPrimary))
            }
            LegacyMelnolorButtonVariant.PrimaryOutline,
            LegacyMelnolorButtonVariant.SecondaryOutline -> {
                bindings.actionButtonContainer.visibility = View.GONE
                bindings.brandButtonText.visibility = View.GONE
                bindings.unbrandedButtonText.visibility = View.VISIBLE
            }
        }

        bindings.brandButtonText.setTextColor(textColor)
        bindings.unbrandedButtonText.setTextColor(textColor)

        // A fresh background drawable is loaded on every pass, before the tint below is applied to
        // it.
        bindings.root.background =
            ContextCompat.getDrawable(context, backgroundRes)

        // Filled variants blend their brand color, or the disabled color, over the background with
        // LIGHTEN, which keeps the lighter value of each channel. Outline variants get null, so
        // their background stays as loaded.
        buttonIconColor = when (variant) {
            LegacyMelnolorButtonVariant.Primary -> {
                if (isEnabled) resolveThemeColor(R.attr.melnolorPrimary) else resolveThemeColor(R.attr.melnolorDisabled)
            }

            LegacyMelnolorButtonVariant.Secondary -> {
                if (isEnabled) resolveThemeColor(R.attr.melnolorSecondary) else resolveThemeColor(R.attr.melnolorDisabled)
            }

            else -> {
                null
            }
        }
        if (buttonIconColor != null) {
            bindings.root.background.colorFilter = PorterDuffColorFilter(buttonIconColor, PorterDuff.Mode.LIGHTEN)
        }

        // The image always shares the label color.
        bindings.image.setColorFilter(textColor)

        // A drawable hides both labels whatever the variant, overriding the label visibility set
        // above.
        if (drawable != null) {
            bindings.image.visibility = View.VISIBLE
            bindings.brandButtonText.visibility = View.GONE
            bindings.unbrandedButtonText.visibility = View.GONE
        } else {
            bindings.image.visibility = View.GONE
        }
    }

    /**
     * Resolves the attribute with references followed and loads the color by resource id, so the
     * attribute must point at a color resource rather than hold a raw color.
     */
    private fun resolveThemeColor(@AttrRes colorAttr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(colorAttr, typedValue, true)
        return ContextCompat.getColor(context, typedValue.resourceId)
    }

    /**
     * The root is updated first because it is the clickable view. The restyle runs only when the
     * enabled state actually changes.
     */
    override fun setEnabled(enabled: Boolean) {
        val prevEnabled = isEnabled
        bindings.root.isEnabled = enabled
        super.setEnabled(enabled)
        if (isEnabled != prevEnabled) updateAppearance()
    }

    /**
     * Listeners go to the inflated root, which takes the clicks, so this FrameLayout never holds
     * them itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        bindings.root.setOnClickListener(l)
    }

    /**
     * Finds a child by id and throws with the resource name when it is absent.
     */
    private fun View.findRequiredView(id: Int): View {
        return ViewUtils.findChildViewById(this, id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}
