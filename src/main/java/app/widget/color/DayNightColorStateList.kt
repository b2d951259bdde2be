package app.widget.color

import android.content.res.ColorStateList

/**
 * Represents a pair of [ColorStateList]s corresponding to day and night mode.
 *
 * @property day The [ColorStateList] to use when day mode is active.
 * @property night The [ColorStateList] to use when night mode is active.
 */
data class DayNightColorStateList(val day: ColorStateList, val night: ColorStateList)
