package com.melnolor.views

/**
 * The Compose button's look: filled or outlined, in the primary or the secondary colour.
 */
enum class MelnolorButtonVariant {
    Primary,
    Secondary,
    PrimaryOutline,
    SecondaryOutline;

    /** The colour role a button fills with: the brand's primary or Material's secondary. */
    enum class MelnolorButtonColorVariant {
        BrandPrimary,
        MaterialSecondary
    }
}
