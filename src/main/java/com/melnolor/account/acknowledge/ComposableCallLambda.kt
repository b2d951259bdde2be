/*
 * Forwards a recomposition call to one of fourteen single-text composables chosen by caseIndex,
 * where indices 0 to 12 each select one target and any other value falls through to
 * InstalmentComposables.Badge. Every branch passes the captured text, the composer and
 * changedFlags with its lowest bit set through u.J.
 */
package com.melnolor.account.acknowledge

import androidx.compose.runtime.j_2
import androidx.compose.runtime.u
import com.google.android.gms.internal.measurement.z1_2
import com.melnolor.cart.CartComposables2
import com.melnolor.list.product.ProtoCompose2
import com.melnolor.products.productdetail.price.ShippingInfoText
import app.util2.ProtoComposeHelpers
import extensions.BenefitTextFormatter
import app.list.ui.InstalmentComposables
import app.melnolor.compose.AppHelpers

/**
 * Recomposition callback that calls back into one of several single-text composables,
 * chosen by [caseIndex].
 */
class ComposableCallLambda(
    val text: String,
    val changedFlags: Int,
    val caseIndex: Int
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        when (caseIndex) {
            // OR-ing with 1 sets bit 0 whatever changedFlags holds, so 6 becomes 7 and 7 stays 7.
            0 -> z1_2.g(text, composer, u.J(changedFlags or 1))
            1 -> ProtoComposeHelpers.SubtitleSection(text, composer, u.J(changedFlags or 1))
            2 -> ProtoComposeHelpers.ProductImage(text, composer, u.J(changedFlags or 1))
            3 -> AppHelpers.UppercaseLabel(text, composer, u.J(changedFlags or 1))
            4 -> CartComposables2.RichTextLine(text, composer, u.J(changedFlags or 1))
            5 -> ProtoComposeHelpers.SectionTitle(text, composer, u.J(changedFlags or 1))
            6 -> ProtoComposeHelpers.AcknowledgeTitle(text, composer, u.J(changedFlags or 1))
            7 -> ProtoComposeHelpers.ExclusiveOfferLabel(text, composer, u.J(changedFlags or 1))
            8 -> BenefitTextFormatter.TermsText(text, composer, u.J(changedFlags or 1))
            9 -> ProtoCompose2.PromoPillPreview(text, composer, u.J(changedFlags or 1))
            // Cases 0 and 10 both target z1_2 but call its g and o members respectively.
            10 -> z1_2.o(text, composer, u.J(changedFlags or 1))
            11 -> AppHelpers.NullableTextLabel(text, composer, u.J(changedFlags or 1))
            12 -> ShippingInfoText(text, composer, u.J(changedFlags or 1))
            else -> InstalmentComposables.Badge(text, composer, u.J(changedFlags or 1))
        }
    }
}
