/*
 * Runs one of eleven behaviours picked by caseIndex, casting the incoming value and the two
 * captured arguments to the types that case expects, so a mismatched argument throws
 * ClassCastException at the cast. The behaviours are setting up the library license list, updating
 * a search query, creating a deep-link handler from a successful outcome, driving autofill on
 * focus changes, storing a measured width, collecting field error states, validating on focus
 * loss, comparing two maps by key, checking word count while forwarding text, showing bonus-offer
 * terms and, for any other index, parsing a cookie string. Most branches return Unit, while cases
 * 2, 5, 7 and the default return a value.
 */
package com.melnolor.account.acknowledge

import androidx.compose.foundation.lazy.i_2
import androidx.compose.foundation.lazy.r_2
import androidx.compose.runtime.e0_2
import androidx.compose.ui.focus.u
import autofill.Autofill
import autofill.AutofillCallback
import autofill.AutofillNode
import com.melnolor.deeplink.links.DeepLinkHandlerFactory
import com.melnolor.deeplink.links.DelayedUrlAction
import com.melnolor.input.FieldErrorState
import com.melnolor.input.ItemCollector
import com.melnolor.input.TextFieldState
import com.melnolor.products.productdetail.price.MelnolorFirstBenefitsState
import com.melnolor.products.productdetail.price.isSupplierVisible
import app.navigation3.CookieRequest
import okhttp3.HttpUrl
import okhttp3.q_2
import app.result.Outcome
import app.result.Success
import threads.CookieDomainUtil
import unit.DpValue
import unit.LocalDensity
import unit.PackedSize

/**
 * Single-argument callback shared by several screens; [caseIndex] selects the behaviour
 * and [arg1]/[arg2] hold the captured values.
 */
class AcknowledgementLambda(
    val caseIndex: Int,
    val arg1: Any?,
    val arg2: Any?
) : Function1<Any, Any?> {

    override fun invoke(value: Any): Any? {
        return when (caseIndex) {
            0 -> {
                val libraries = arg1 as List<*>
                val onItemClicked = arg2 as Function2<String, String, Unit>
                // The same receiver is cast twice, to s for r_2.a with footerLambda and to i_2 for
                // p, which gets libraries.size as its count and builds keys and content from that
                // same list.
                r_2.a(
                    value as androidx.compose.foundation.lazy.s,
                    null,
                    null,
                    AcknowledgeComposables.footerLambda,
                    3
                )
                (value as i_2).p(
                    libraries.size,
                    null,
                    libraryLicenseItemKey(libraryLicenseDefaultKey, libraries),
                    androidx.compose.runtime.internal.a_2(
                        -632812321,
                        libraryLicenseItemContent(libraries, onItemClicked),
                        true
                    )
                )
                Unit
            }

            1 -> {
                val text = value as String
                val onSearchQueryChanged = arg1 as Function1<String, Unit>
                val searchQuery = arg2 as e0_2<String>
                // The local state is written before the callback runs, so both hold the same text
                // when onSearchQueryChanged is called.
                searchQuery.value = text
                onSearchQueryChanged(text)
                Unit
            }

            2 -> {
                val helper = value as DeepLinkHandlerFactory
                val request = arg1 as DelayedUrlAction
                val result = arg2 as Outcome
                // Precondition: result must be a Success holding a CookieRequest, or the cast
                // throws.
                helper.create(
                    request.delegate.getBaseUrl(),
                    (result as Success<*>).value as CookieRequest
                )
            }

            3 -> {
                val focusState = value as u
                val autofillNode = arg2 as AutofillNode
                val autofill = arg1 as Autofill?
                if (autofill != null) {
                    if (focusState.isFocused) {
                        (autofill as AutofillCallback).requestAutofill(autofillNode)
                    } else {
                        val callback = autofill as AutofillCallback
                        callback.autofillManager.notifyViewExited(callback.view, autofillNode.id)
                    }
                }
                Unit
            }

            4 -> {
                val pe = value as PackedSize
                val contentWidth = arg1 as e0_2<DpValue>
                // The shift keeps only the high half, so packed 0x00000140_000000C8 yields 320 for
                // toDp and the low 200 is dropped.
                val localDensity = arg2 as LocalDensity
                // The width is stored in the upper 32 bits of the packed size.
                contentWidth.value = DpValue(
                    localDensity.toDp((pe.packed shr 32).toInt())
                )
                Unit
            }

            5 -> {
                val itemCollector = arg1 as ItemCollector
                val fieldState = arg2 as FieldErrorState
                // The field state is appended before H_2 runs, so it is already in items when H_2
                // receives the collector.
                itemCollector.items.add(fieldState)
                androidx.compose.foundation.text.H_2(3, itemCollector, fieldState)
            }

            6 -> {
                val focusState = value as u
                val state = arg1 as TextFieldState
                val hasBeenFocused = arg2 as e0_2<Boolean>
                // Validation runs only on a loss of focus after at least one gain, so an untouched
                // field is not validated by its first unfocused event; hasBeenFocused is never
                // reset here.
                if (focusState.isFocused) {
                    hasBeenFocused.value = true
                } else if (hasBeenFocused.value) {
                    state.validateWith(state.onFocusLostValidator)
                }
                Unit
            }

            7 -> {
                val key = value as String
                val lhs = arg1 as Map<String, Any?>
                val rhs = arg2 as Map<String, Any?>
                // A key absent from one map and mapped to null in the other counts as equal,
                // because get returns null for both.
                lhs.get(key) != rhs.get(key)
            }

            8 -> {
                val v = value as String
                val doCheckWordCount = arg1 as Function1<String, Unit>
                val contentInputState = arg2 as TextFieldState
                // The word count is checked before the text reaches the input state.
                doCheckWordCount(v)
                contentInputState.onTextChanged(v)
                Unit
            }

            9 -> {
                val it = value as String
                val state = arg1 as MelnolorFirstBenefitsState
                val showTermsDialog = arg2 as Function2<String, String, Unit>
                val offer = state.bonusOfferState
                // Nothing happens unless a bonus offer exists and isSupplierVisible returns true
                // for it.
                if (offer != null && offer.isSupplierVisible()) {
                    showTermsDialog(offer.title, offer.creditTerms)
                }
                Unit
            }

            else -> {
                // Turns a "name=value" pair into a cookie, keeping the attributes of an
                // existing cookie with the same name, or scoping it to the url's host.
                val cookieString = value as String
                val existingCookies = arg1 as Map<String?, okhttp3.s?>
                val url = arg2 as HttpUrl
                // With limit 2 only the first '=' splits, so "a=b=c" gives key "a" and value
                // "b=c"; text with no '=' returns null.
                val split = cookieString.split('=', limit = 2)
                if (split.size != 2) return null
                val key = split[0].trim()
                // Both parts are trimmed, so " id = 42 " gives key "id" and value "42".
                val value = split[1].trim()
                val oldCookie = existingCookies[key]
                val builder: q_2
                // An existing cookie with the same name has its fields copied into the new builder
                // first.
                if (oldCookie != null) {
                    builder = q_2()
                    builder.d(oldCookie.a)
                    builder.f(oldCookie.b)
                    builder.e(oldCookie.e)
                    builder.c(oldCookie.c)
                    if (oldCookie.f) {
                        builder.f = true
                    }
                    if (oldCookie.g) {
                        builder.g = true
                    }
                    val domain = oldCookie.d
                    // When oldCookie.i is true, the canonical form of the domain is assigned
                    // directly along with i; a domain with no canonical form throws
                    // IllegalArgumentException.
                    if (oldCookie.i) {
                        val canonicalDomain = CookieDomainUtil.toCanonicalDomain(domain)
                        if (canonicalDomain == null) {
                            throw IllegalArgumentException(
                                "unexpected domain: ".plus(domain)
                            )
                        }
                        builder.d = canonicalDomain
                        builder.i = true
                    } else {
                        builder.b(domain)
                    }
                } else {
                    builder = q_2()
                    // Without an existing cookie, only url.d is passed in before the name and
                    // value.
                    builder.b(url.d)
                }
                // d and f are called again here with the parsed key and value, after any values
                // copied from oldCookie.
                builder.d(key)
                builder.f(value)
                builder.a()
            }
        }
    }
}
