/*
 * One four-argument lambda class serves two item renderers, picked by kind: the constructor taking
 * an a_2 sets kind 0 and the one taking a List sets kind 1. invoke casts its untyped arguments to
 * an item or r_2 scope, an index, a j_2 composer and a flags number. It then makes an i3_2.d call
 * whose click goes through ItemClickAction and whose content is a HomeCarouselContent passed
 * through g_2.b. Kind 0 may skip that call depending on the flags; kind 1 has no skip path.
 */
package com.melnolor.home

import androidx.compose.foundation.pager.r_2
import androidx.compose.material3.i3_2
import androidx.compose.runtime.J_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.internal.g_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.m_2
import q.i_2
import query.BannerItem

/**
 * The primary constructor is private, so kind is only 0 or 1 and always matches the types its
 * secondary constructor stored, which invoke casts back.
 */
class HomeContentLambda private constructor(
    val kind: Int,
    val onBannerClicked: Any?,
    val onItemClicked: Any?,
    val items: Any?,
) : (Any?, Any?, Any?, Any?) -> Unit {

    constructor(
        items: List<*>,
        onBannerClicked: SectionClickHandler,
        onItemClicked: SectionClickHandler
    ) : this(
        kind = 1,
        onBannerClicked = onBannerClicked,
        onItemClicked = onItemClicked,
        items = items
    )

    constructor(
        onBannerClicked: (Any, Int) -> Unit,
        onItemClicked: (Any, Int) -> Unit,
        items: a_2
    ) : this(
        kind = 0,
        onBannerClicked = onBannerClicked,
        onItemClicked = onItemClicked,
        items = items
    )

    override fun invoke(itemOrScope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val index = (indexArg as Number).toInt()
                val composer = composerArg as j_2
                val changed = (changedArg as Number).toInt()
                // If changed has no bits in 0xe, dirty gets 4 or 2 from composer g on the item;
                // the index slot 0x70 is filled the same way with 32 or 16 from e.
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as n_2).g(itemOrScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or if ((composer as n_2).e(index)) 32 else 16
                }

                // With changed 0, dirty can only be 18, 20, 34 or 36, none of which equals 146
                // under 0x2db, so the body runs; changed 128 with g and e both false gives 146,
                // and C then chooses between Q and the body.
                if ((dirty and 0x2db) == 146 && (composer as n_2).C()) {
                    composer.Q()
                } else {
                    J_2.d(
                        composer,
                        Unit,
                        `HomeBeltKt$HomeBeltWithSurface$1$1`(
                            onBannerClicked as (Any?, Int) -> Unit,
                            itemOrScope,
                            index,
                            null
                        )
                    )

                    // The click calls onItemClicked with the item and index through
                    // ItemClickAction kind 0, which does no cast.
                    i3_2.d(
                        ItemClickAction(
                            onItemClicked as (Any?, Int) -> Unit,
                            itemOrScope,
                            index, 0
                        ),
                        null,
                        false,
                        i_2.a(4), 0L, 0L, 0.0f, 2, null,
                        null,
                        g_2.b(
                            composer,
                            582286176,
                            true,
                            HomeCarouselContent(
                                items as a_2,
                                itemOrScope,
                                index,
                                1
                            )
                        ), composer, 12582912, 886
                    )
                }
            }
            else -> {
                itemOrScope as r_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as j_2
                (changedArg as Number).toInt()
                // index must lie within items and point at a BannerItem; otherwise the lookup or
                // the cast throws.
                val bannerItem = (items as List<*>)[index] as BannerItem
                val modifier: Modifier =
                    androidx.compose.ui.k_2.e(
                        androidx.compose.foundation.layout.k_2.t(m_2.a, 8f, 0.0f, 0.0f, 0.0f, 14),
                        1.0f
                    )

                val content = HomeCarouselContent(
                    bannerItem,
                    onItemClicked as SectionClickHandler,
                    index,
                    0
                )

                // Kind 1 casts the banner again and hands it with its index to onBannerClicked;
                // onItemClicked goes to the content instead.
                val clickAction: () -> Unit = ItemClickAction(
                    onBannerClicked as (Any?, Int) -> Unit,
                    bannerItem, index, 1
                )

                i3_2.d(
                    clickAction,
                    modifier,
                    false,
                    i_2.a(8f), 0L, 0L, 0.0f, 2, null,
                    null,
                    g_2.b(
                        composer,
                        -137919735,
                        true,
                        content
                    ),
                    composer,
                    12582960,
                    884
                )
            }
        }
    }
}
