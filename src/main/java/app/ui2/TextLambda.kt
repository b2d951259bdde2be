/*
 * Holds an optional string and a kind number and, when invoked with a composer and a flags value,
 * emits one of about twenty layouts built around that string. Each branch runs the same guard and
 * otherwise calls composer.Q(). Most branches pass text to G3_2.b, either with no style or with a
 * style field read through composer.m(X3_2.a) cast to V3_2. Other branches pair text with an icon
 * and HtmlRichText, drive an animation call from it, or build a row node by hand. Many kinds share
 * identical code and differ only by their number.
 */
package app.ui2

import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.L1_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.s1_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.u
import androidx.compose.ui.layout.r_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.G_2
import androidx.work.impl.model.f_2
import com.melnolor.compose.composables.MultiCaseFunction
import com.melnolor.input.FormComposables
import com.melnolor.richtext.HtmlRichText
import helpers.ComposeHelpers
import promo.PromoPillLocals
import resources.StringResources
import transitions.FieldTransitions

// Composable content showing the captured text; kind selects the variant.
class TextLambda(
    val text: String?,
    val kind: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The guard masks p2 with 0b1011, so bit 2 is ignored: p2 of 3 gives 3, which is not 2, and
     * the body runs; p2 of 2 or 6 both give 2, and the body then runs only if C() returns false.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // The cast to ComposerImpl in each guard only happens when the masked bits equal 2, but
        // most bodies cast c again, so a null or foreign composer fails there.
        val c = p1
        // Kinds 0, 12, 13, 15 and 19 are identical; 2, 3 and 4 repeat kind 1; 9 repeats 8; and 5,
        // 6 and 7 differ only in icon resource id and icon size.
        when (kind) {
            0 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C())
                     // Passes null in the style position, and its final argument differs from the
                     // branches that supply a style.
                     G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                 else (c as ComposerImpl).Q()
            1 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                     // V3_2.n is the style here, while kinds 8 and 9 read field l and kinds 5 to 7
                     // and 17 read field k; the cast throws if the value read is not a V3_2.
                     val style = ((c as ComposerImpl).m(X3_2.a) as V3_2).n
                     G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65534)
                 } else (c as ComposerImpl).Q()
            2 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                     val style = ((c as ComposerImpl).m(X3_2.a) as V3_2).n
                     G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65534)
                 } else (c as ComposerImpl).Q()
            3 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                     val style = ((c as ComposerImpl).m(X3_2.a) as V3_2).n
                     G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65534)
                 } else (c as ComposerImpl).Q()
            4 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                     val style = ((c as ComposerImpl).m(X3_2.a) as V3_2).n
                     G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65534)
                 } else (c as ComposerImpl).Q()
            5 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                     // Kind 5 sizes its icon with 20f, while kinds 6 and 7 use 24f.
                     val modifier = o0_2.n(m_2.a, 20f)
                     i_2.c(f_2.O(c, 2131231308), null, modifier, null, null, 0f, null, c, 440, 120)
                     val style = ((c as ComposerImpl).m(X3_2.a) as V3_2).k
                     // The text, which may be null, goes to HtmlRichText.htmlText after the icon
                     // call, so the icon comes first in the emitted order.
                     HtmlRichText.htmlText(text, null, style, 0L, 0L, null, null, null, null, c, 0, 506)
                 } else (c as ComposerImpl).Q()
            6 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                     val modifier = o0_2.n(m_2.a, 24f)
                     i_2.c(f_2.O(c, 2131231122), null, modifier, null, null, 0f, null, c, 440, 120)
                     val style = ((c as ComposerImpl).m(X3_2.a) as V3_2).k
                     HtmlRichText.htmlText(text, null, style, 0L, 0L, null, null, null, null, c, 0, 506)
                 } else (c as ComposerImpl).Q()
            7 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                     val modifier = o0_2.n(m_2.a, 24f)
                     i_2.c(f_2.O(c, 2131231151), null, modifier, null, null, 0f, null, c, 440, 120)
                     val style = ((c as ComposerImpl).m(X3_2.a) as V3_2).k
                     HtmlRichText.htmlText(text, null, style, 0L, 0L, null, null, null, null, c, 0, 506)
                 } else (c as ComposerImpl).Q()
            8 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                     val style = ((c as ComposerImpl).m(X3_2.a) as V3_2).l
                     G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65534)
                 } else (c as ComposerImpl).Q()
            9 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                     val style = ((c as ComposerImpl).m(X3_2.a) as V3_2).l
                     G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65534)
                 } else (c as ComposerImpl).Q()
            10 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                // Only text != null reaches d_2.g, so this branch switches
                // FormComposables.visibleContent on the presence of a string, not on its content.
                androidx.compose.animation.d_2.g(text != null, null,
                    FieldTransitions.enter, FieldTransitions.exit, null,
                    FormComposables.visibleContent, c, 200064, 18)
            } else (c as ComposerImpl).Q()
            11 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                // The text is first passed with the label "Error text" to b_2.q, and that result
                // feeds d_2.a with MultiCaseFunction(5), MultiCaseFunction(6) and
                // FormComposables.errorContent.
                androidx.compose.animation.d_2.a(androidx.compose.animation.core.b_2.q(text, "Error text", c, 48, 0), null,
                    MultiCaseFunction(5), null, MultiCaseFunction(6),
                    FormComposables.errorContent, c, 0x36180, 5)
            } else (c as ComposerImpl).Q()
            12 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C())
                      G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                  else (c as ComposerImpl).Q()
            13 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C())
                      G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                  else (c as ComposerImpl).Q()
            14 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C())
                      // Kotlin string concatenation turns a null text into "Browse null".
                      G3_2.b("Browse " + text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                  else (c as ComposerImpl).Q()
            15 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C())
                      G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                  else (c as ComposerImpl).Q()
            16 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                // Row with an icon followed by the rich text.
                val modifierCompanion = m_2.a
                // This branch builds its row node step by step instead of calling a row helper, so
                // the ordering of the following calls must be kept as it is.
                val rowModifier = k_2.r(modifierCompanion, 0f, 10f, 1)
                val verticalAlignment = androidx.compose.ui.b_2.k
                val horizontalArrangement = j_2.e
                val composer = c as ComposerImpl
                composer.X(693286680)
                // The measure policy comes from j0_2.a with the horizontal arrangement and
                // vertical alignment chosen above.
                val policy = j0_2.a(horizontalArrangement, verticalAlignment, composer)
                composer.X(-1323940314)
                val keyHash = composer.P
                val locals = composer.p()
                val factory = g_2.b
                val content = r_2.i(rowModifier)
                if (composer.a !is androidx.compose.runtime.d_2) {
                    u.x()
                    // The NullPointerException is thrown whenever u.x() returns, so no node is
                    // created unless composer.a is a d_2.
                    throw NullPointerException()
                }
                composer.a0()
                // When composer.O is true a node is created from the factory; otherwise
                // composer.l0() is called instead.
                if (composer.O) {
                    composer.o(factory)
                } else {
                    composer.l0()
                }
                // Policy and locals are written with u.H only after the node branch above, each
                // against its own g_2 member.
                u.H(composer, policy, g_2.g)
                u.H(composer, locals, g_2.f)
                val setKeyHash = g_2.j
                // With composer.O false and composer.L() equal to keyHash, the update is skipped;
                // any difference, or O being true, triggers it.
                if (composer.O || composer.L() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                // The row modifier is turned into content by r_2.i earlier and only handed over
                // here, after policy, locals and key hash are written.
                ComposeHelpers.emitMaterializedContent(0, content, A0_2(composer), composer, 2058660585)
                val iconModifier = o0_2.n(modifierCompanion, 18f)
                // The icon tint comes from the current promo pill state rather than from a fixed
                // color.
                s1_2.a(f_2.O(composer, 2131231308), null, iconModifier,
                    PromoPillLocals.currentPromoPillState(composer).iconTint, composer, 440, 0)
                // The text modifier uses 6f in the first position of k_2.r, where the row used 0f,
                // and 2 as its last argument.
                val textModifier = k_2.r(modifierCompanion, 6f, 0f, 2)
                val style = L1_2.b(composer).k
                HtmlRichText.htmlText(text, textModifier, style, 0L, 0L, null, null, null, null, composer, 48, 504)
                // The branch ends with ComposeHelpers.endNodeGroups after the icon and text, so
                // new children have to be added before this call.
                ComposeHelpers.endNodeGroups(composer, false, true, false, false)
            } else (c as ComposerImpl).Q()
            17 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                // The modifier carries the string "TEST_PDP_SHIPPING_CART_LIMIT_TEXT" through
                // G_2.l, and the G3_2.b call that follows passes 48 and 65532 in place of 0 and
                // 65534.
                val modifier = G_2.l(m_2.a, "TEST_PDP_SHIPPING_CART_LIMIT_TEXT")
                val style = ((c as ComposerImpl).m(X3_2.a) as V3_2).k
                G3_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 48, 0, 65532)
            } else (c as ComposerImpl).Q()
            18 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                val labelStyle = L1_2.b(c).k
                // A string resource label is emitted first and text second, each with its own
                // style.
                G3_2.b(StringResources.stringResource(c, 2132017880), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, labelStyle, c, 0, 0, 65534)
                // The value style comes from the promo pill colors' detailStyle, not from V3_2.
                val valueStyle = PromoPillLocals.currentPromoPillColors(c).detailStyle
                G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, c, 0, 0, 65534)
            } else (c as ComposerImpl).Q()
            19 -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C())
                      G3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                  else (c as ComposerImpl).Q()
            else -> if ((p2 and 0b1011) != 2 || !(c as ComposerImpl).C()) {
                val composer = c as ComposerImpl
                // This else branch handles every kind above 19 and every negative kind, and it is
                // the only branch that calls composer.X before and composer.t(false) after its
                // G3_2.b call.
                composer.X(-2005401391)
                val modifier = G_2.l(m_2.a, "TITLE_TEST_TAG")
                val style = (composer.m(X3_2.a) as V3_2).g
                // Unlike the other G3_2.b calls, this one passes 2 and 1 where the rest pass 0,
                // plus 3120 and 55292 as the trailing values, and uses V3_2.g with the
                // "TITLE_TEST_TAG" modifier.
                G3_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                    composer, 48, 3120, 55292)
                composer.t(false)
            } else (c as ComposerImpl).Q()
        }
    }
}
