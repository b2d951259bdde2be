package com.melnolor.list.product

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The colour a theme attribute of the view's context resolves to; throws if the theme lacks it.
 */
@ColorInt
fun getViewThemeColor(view: View, @AttrRes attr: Int): Int = MaterialColors.getColor(view, attr)

@ColorInt
@JvmName("getViewThemeColorOf")
fun View.getViewThemeColor(@AttrRes attr: Int): Int = getViewThemeColor(this, attr)

/** The app-wide Koin container that MelnolorApp starts, for KoinComponents that resolve from it. */
fun getKoinApplication(): Koin = GlobalContext.get()
