package com.melnolor.utils

import android.content.ComponentCallbacks
import android.view.View
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBindings
import coil.request.ImageRequest
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * Small helpers shared by the view bindings, the Koin injection lambdas and the image requests.
 */
@OptIn(KoinInternalApi::class)
object ViewUtils {

    /** The descendant of [rootView] with [id], or null; the view bindings use it for every view. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? =
        ViewBindings.findChildViewById(rootView, id)

    /** The Koin scope that [callbacks] (an activity, fragment or service) resolves from. */
    @JvmStatic
    fun getScope(callbacks: ComponentCallbacks): Scope = callbacks.getKoinScope()

    @JvmStatic
    fun scopeOf(callbacks: ComponentCallbacks): Scope = callbacks.getKoinScope()

    /** The Koin container that [callbacks] resolves from. */
    @JvmStatic
    fun getKoin(callbacks: ComponentCallbacks): Koin = callbacks.getKoin()

    @JvmStatic
    fun koin(callbacks: ComponentCallbacks): Koin = callbacks.getKoin()

    @JvmStatic
    fun koinOf(callbacks: ComponentCallbacks): Koin = callbacks.getKoin()

    @JvmStatic
    fun <T> orEmptyList(list: List<T>?): List<T> = list ?: emptyList()

    /** Shows [placeholder] while the image of [builder] loads. */
    @JvmStatic
    fun applyPlaceholder(builder: ImageRequest.Builder, @DrawableRes placeholder: Int): ImageRequest.Builder =
        builder.placeholder(placeholder)

    @JvmStatic
    fun setPlaceholder(builder: ImageRequest.Builder, @DrawableRes placeholder: Int): ImageRequest.Builder =
        builder.placeholder(placeholder)
}
