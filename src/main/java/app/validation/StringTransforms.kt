/*
 * Holds shared string transforms and factories: DIGITS_ONLY and TRUNCATE_AT_SPACE reuse
 * DefaultValidator ids 1 and 0, and requiredValidator builds a mode-0 ResolverStep.
 */
package app.validation

import com.melnolor.common.utils.CommonMarker

object StringTransforms {
    @JvmField
    val TRUNCATE_AT_SPACE: DefaultValidator = DefaultValidator(0)

    @JvmField
    val DIGITS_ONLY: DefaultValidator = DefaultValidator(1)

    /**
     * The message resource id becomes the step's argument.
     */
    @JvmStatic
    fun requiredValidator(errorMessageResId: Int, resourceStringProvider: CommonMarker): ResolverStep = ResolverStep(
        errorMessageResId,
        0,
        resourceStringProvider
    )

    @JvmStatic
    fun stringValidator(resourceStringProvider: CommonMarker): ResolverValidator =
        ResolverValidator(resourceStringProvider)
}
