/*
 * Single-argument function whose behaviour is fixed by caseId at construction. Each case casts its
 * argument to the type it expects and throws on a mismatch. Several cases only check the type and
 * return Unit. Others negate numbers, map booleans to ints, return class keys or animation
 * transforms, or format strings. Any id not listed, including a negative one, reads platform and
 * url from a JSONObject into a PlatformLink, and getString throws when either key is missing.
 */
package com.melnolor.compose.composables

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import com.melnolor.animations.ComposeAnimation
import com.melnolor.list.filter.CheckboxItem
import com.melnolor.list.filter.FilterMarker
import com.melnolor.list.filter.SingleChoiceItem
import com.melnolor.loading.LoadingState
import com.norvotec.refactorresponse.Filter
import app.links.PlatformLink
import app.result.FormFieldError
import org.json.JSONObject
import java.util.Locale

class MultiCaseFunction(private val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Cases 0, 1 and 13 to 17 do nothing but the cast, so they act as no-op callbacks that
        // still reject wrong argument types.
        0 -> { p1 as String; Unit }
        1 -> { p1 as Float; Unit }
        2 -> p1 as Int
        3 -> -(p1 as Int)
        // Plus binds tighter than togetherWith. The content enters from below by its full height
        // and leaves upward, fading in both directions.
        4 -> slideInVertically { it } + fadeIn() togetherWith slideOutVertically { -it } + fadeOut()
        5 -> ContentTransform(ComposeAnimation.enterTransition, ComposeAnimation.exitTransition)
        // True only for null; a non-null value that is not a String throws.
        6 -> p1 as String? == null
        // Returns the runtime class, so items of the same subtype yield the same key.
        7 -> (p1 as FilterMarker).javaClass
        8 -> (p1 as Filter.Links.Item).value == null
        9 -> (p1 as CheckboxItem).uiKey
        10 -> (p1 as SingleChoiceItem).uiKey
        // Maps false to 0 and true to 8; case 12 does the reverse.
        11 -> if (!(p1 as Boolean)) 0 else 8
        12 -> if (p1 as Boolean) 0 else 8
        13 -> { p1 as Throwable; Unit }
        14 -> { p1 as Throwable; Unit }
        15 -> { p1 as Throwable; Unit }
        16 -> { p1 as String; Unit }
        17 -> { p1 as String; Unit }
        18 -> ContentTransform(
            fadeIn(tween(2000)),
            fadeOut(),
        )
        19 -> (p1 as LoadingState<*>).javaClass
        // Zero-pads to two digits with an English locale: 5 becomes "05" and 123 stays "123".
        20 -> String.format(Locale.ENGLISH, "%02d", p1 as Long)
        // Produces, for example, "email: required".
        21 -> { p1 as FormFieldError; "${p1.fieldName}: ${p1.errorMessage}" }
        22 -> (p1 as FormFieldError).errorMessage
        else -> { val obj = p1 as JSONObject; PlatformLink(platform = obj.getString("platform"), url = obj.getString("url")) }
    }
}
