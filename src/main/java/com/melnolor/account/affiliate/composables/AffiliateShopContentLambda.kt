/*
 * Supplies three composable content bodies, picked by a private selector that each secondary
 * constructor sets: a top app bar, a clickable text banner and the variant switcher dialog
 * content. The constructors store their arguments in shared untyped fields, and invoke casts them
 * back by branch. resId is a string resource for the app bar but a position index for the banner
 * and the dialog. Every branch opens with the same guard on p2 and the composer before it builds
 * anything.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.ClickableKt
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.internal.a_2
import com.melnolor.ComposeViewOwner
import com.melnolor.cart.CartIndexLambda
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.list.product.AppBars
import com.melnolor.products.productdetail.variants.VariantSwitcherContent
import com.melnolor.products.productdetail.variants.VariantSwitcherDialog
import com.norvotec.refactormodel.RestTextBanner
import helpers.ComposeHelpers
import locals.CompositionLocals
import navigation.NavigationTarget
import app.list.ui.TextTitle
import util.AppUtils

/**
 * Composable content for a top app bar, a clickable text banner and the variant switcher dialog,
 * chosen by [selector].
 */
internal class AffiliateShopContentLambda private constructor(
    private val selector: Int,
    private val resId: Int,
    private val data: Any?,
    private val extra: Any?,
    private val content: Any?,
) : (j_2, Int) -> Unit {

    /** Top app bar with a title resource, navigation icons and actions. */
    constructor(
        resId: Int,
        data: NavigationIcons,
        extra: () -> Unit,
        content: a_2,
    ) : this(
        0,
        resId,
        data,
        extra,
        content,
    )

    /** Clickable text banner at the given index. */
    constructor(
        content: Function2<*, *, *>,
        data: RestTextBanner,
        resId: Int,
        extra: String,
    ) : this(
        1,
        resId,
        data,
        extra,
        content,
    )

    /** Variant switcher dialog content. */
    constructor(
        data: String,
        extra: VariantSwitcherDialog,
        content: List<*>,
        resId: Int,
    ) : this(
        2,
        resId,
        data,
        extra,
        content,
    )

    override fun invoke(p1: j_2, p2: Int) {
        when (selector) {
            0 -> {
                if ((p2 and 0xb) == 2 && (p1 as n_2).C()) {
                    (p1 as n_2).Q()
                } else {
                    // The title string is resolved from resId each time this branch runs and is
                    // wrapped in TextTitle for the app bar.
                    val title = AppUtils.resolveString(p1, resId)
                    val textTitle = TextTitle(title)
                    val composer = p1 as n_2
                    // The view owner comes from the LocalViewOwner composition local, read through
                    // the composer. The cast fails if the provided value is not a
                    // ComposeViewOwner.
                    val viewOwner = composer.m(CompositionLocals.LocalViewOwner) as ComposeViewOwner
                    // data supplies the navigation icons, extra the callback given to the
                    // constructor and content the action content. The other arguments are fixed
                    // values.
                    AppBars.TopAppBar(
                        textTitle,
                        data as NavigationIcons,
                        viewOwner,
                        extra as Function0<*>,
                        null,
                        false,
                        null,
                        0L,
                        content as Function2<*, *, *>,
                        null,
                        composer,
                        197120,
                        720,
                    )
                }
            }

            1 -> {
                if ((p2 and 0xb) == 2 && (p1 as n_2).C()) {
                    (p1 as n_2).Q()
                } else {
                    val modifierCompanion = androidx.compose.ui.m_2.a
                    // In this branch resId is the banner's position, not a resource id.
                    val index = resId
                    val onClick = content as Function2<*, *, *>
                    val banner = data as RestTextBanner
                    // Clicks are handled by a CartIndexLambda built from the stored onClick, the
                    // banner and its index.
                    val modifier = ClickableKt.b(
                        modifierCompanion,
                        false,
                        null,
                        CartIndexLambda(onClick, banner, index, 2),
                        7,
                    )
                    val alignment = androidx.compose.ui.b_2.e
                    val composer = p1 as n_2
                    // The composer calls from here through endNodeGroups form one sequence. They
                    // must keep this order and these integer keys, because each call works on what
                    // the previous ones left in the composer.
                    composer.X(733328855)
                    val policy = androidx.compose.foundation.layout.o_2.c(alignment, false, composer)
                    composer.X(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.p()
                    val factory = androidx.compose.ui.node.g_2.b
                    val materializer = androidx.compose.ui.layout.r_2.i(modifier)
                    if (composer.a !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.u.x()
                    }
                    composer.a0()
                    // The O flag chooses between o(factory) and l0(). The same flag also forces
                    // the key hash update below.
                    if (composer.O) {
                        composer.o(factory)
                    } else {
                        composer.l0()
                    }
                    androidx.compose.runtime.u.H(composer, policy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // The key hash is written when O is set or when the composer's L() differs
                    // from the hash read earlier from P.
                    if (composer.O || composer.L() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    ComposeHelpers.materializeModifier(0, materializer, A0_2(composer), composer, 2058660585)
                    // The text gets its own padded modifier, built from the bare companion; the
                    // clickable modifier was only given to r_2.i above.
                    val paddedModifier = androidx.compose.foundation.layout.k_2.q(modifierCompanion, 16f, 6)
                    val textStyle = (composer.m(X3_2.a) as V3_2).j
                    val color = (composer.m(i0_2.a) as g0_2).q
                    val textAlign = androidx.compose.ui.text.style.h_2(3)
                    // Here extra holds the banner text. The colour, alignment and style come from
                    // the values read just above.
                    G3_2.b(
                        extra as String,
                        paddedModifier,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        textStyle,
                        composer,
                        0,
                        3072,
                        56824,
                    )
                    // Closes the sequence started at X(733328855). It must stay after the text
                    // call so the sequence ends after the text.
                    ComposeHelpers.endNodeGroups(composer, false, true, false, false)
                }
            }

            else -> {
                if ((p2 and 0xb) == 2 && (p1 as n_2).C()) {
                    (p1 as n_2).Q()
                } else {
                    // The navigation target is read from p1 and passed to VariantSwitcherContent
                    // along with the title, the dialog, the variants and the index, which here is
                    // held in resId.
                    val target = NavigationTarget.current(p1)
                    val variants = content as List<*>
                    val index = resId
                    val title = data as String
                    val dialog = extra as VariantSwitcherDialog
                    AppUtils.wrapContent(
                        androidx.compose.runtime.internal.g_2.b(
                            p1,
                            -336846050,
                            true,
                            VariantSwitcherContent(title, dialog, target, variants, index),
                        ),
                        p1,
                        6,
                    )
                }
            }
        }
    }
}
