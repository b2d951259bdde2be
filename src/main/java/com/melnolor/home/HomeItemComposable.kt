/*
 * Draws a menu item's title as clickable text, styled from the composition local X3_2.a. A click
 * is wrapped in an ItemClickAction that carries the callback, the item and its index.
 */
package com.melnolor.home

import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.runtime.Composer
import com.norvotec.refactormodel.RestMenuItem
import app.melnolor.util.MelnolorAppUtils

class HomeItemComposable(
    private val content: HomeCallbackLambda,
) : (RestMenuItem, Int, Composer, Int) -> Unit {

    override fun invoke(item: RestMenuItem, index: Int, composer: Composer, changed: Int) {
        val textStyle = (composer.consume(X3_2.a) as V3_2).m
        val callback = this.content
        val menuItem = item
        MelnolorAppUtils
            .ClickableText(item.title, ItemClickAction(callback, menuItem, index, 2), null, textStyle, composer, 0)
    }
}
