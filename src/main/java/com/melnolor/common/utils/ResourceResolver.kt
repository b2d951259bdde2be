/*
 * Declares lookups by resource id for colours, formatted strings and plural strings; getColor's
 * theme defaults to null when omitted.
 */
package com.melnolor.common.utils

import android.content.res.Resources

import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceResolver {
	fun getColor(@ColorRes id: Int, theme: Resources.Theme? = null): Int
	fun getString(@StringRes id: Int, vararg formatArgs: Any?): String
	fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String

	companion object {
	}
}
