/*
 * Routes one two-argument Compose body call to one of fourteen content builders, chosen by the
 * caseIndex fixed at construction. Each branch casts target to the type it expects, such as a
 * fragment, an activity, a list, a state holder or a data item. Every branch applies the same
 * guard on the changed bits and C(). If the guard does not hold, the branch calls one screen or
 * widget composable with values taken from target, and then returns Unit. A target of the wrong
 * type throws ClassCastException when the body is invoked, not when the object is built.
 */
package com.melnolor.account.contactdetails.email

import app.account.menu.AccountSection
import app.account.menu.TrailingContent
import accountui.AccountItemList
import accountui.AccountPageTopBar
import accountui.AccountRowItem
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.u
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.material3.s1_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.X0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C_2
import buyboxui.ProductBuyBoxSectionHost
import com.google.android.gms.internal.measurement.z1_2
import com.melnolor.AppSettings
import com.melnolor.account.privacy.PrivacyFragment
import com.melnolor.auth.activity.AuthActivity
import com.melnolor.auth.activity.AuthScreenContentHolder
import com.melnolor.auth.onetimesignin.OneTimeSignInFragment
import com.melnolor.expresscheckout.ui.expresscheckout.guest.ComposableSingletonSecond
import com.melnolor.home.ComposableSingletonSingle
import com.melnolor.home.NotificationsActionLambda
import com.melnolor.home.NotificationsFragment
import com.melnolor.list.product.ProductImage
import com.melnolor.list.product.RecommendationsSection
import com.melnolor.list.taskBar.ProductListSortOrder
import com.melnolor.manager.NotificationData
import com.melnolor.orderhistory.invoice.OrderHistoryInvoiceFragment
import com.melnolor.orderhistory.list.writereview.WriteReviewItem
import com.melnolor.products.productdetail.ProductDetailFragment
import com.melnolor.products.productdetail.RecommendationsContentLambda
import com.melnolor.products.productdetail.RecommendationsStateLambda
import com.melnolor.products.productdetail.buybox.BuyBoxFragment
import com.melnolor.products.wishlist.WishlistActionHandler
import com.melnolor.products.wishlist.WishlistClickHandler
import com.melnolor.products.wishlist.WishlistFragment
import com.norvotec.model.RecommendedResponse
import designsystem.DesignSystem
import images.ImageSource
import locals.LocalAppSettings
import outlines.ComposeHelpers
import screens.MaybeIconHost
import screens.OneTimeSignInScreen
import screens.WishlistScreen

/**
 * target and caseIndex are read-only and set once. target is never checked before use, so each
 * caseIndex must be paired with an object of the type its branch casts to.
 */
class EmailScreenLambda2(val target: Any?, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    // Dispatches to the composable content selected by caseIndex.
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Both arguments are cast without checks: composer must be a Composer, and changed must be
        // a Number whose Int value is passed on, so a Long such as 6L becomes 6.
        when (caseIndex) {
            0 -> return emailEditContent(composer as Composer, (changed as Number).toInt())
            1 -> return privacyContent(composer as Composer, (changed as Number).toInt())
            2 -> return accountSectionsContent(composer as Composer, (changed as Number).toInt())
            3 -> return accountRowContent(composer as Composer, (changed as Number).toInt())
            4 -> return authLoadingContent(composer as Composer, (changed as Number).toInt())
            5 -> return oneTimeSignInContent(composer as Composer, (changed as Number).toInt())
            6 -> return guestCheckoutContent(composer as Composer, (changed as Number).toInt())
            7 -> return notificationsActionContent(composer as Composer, (changed as Number).toInt())
            8 -> return sortOrderLabelContent(composer as Composer, (changed as Number).toInt())
            9 -> return invoiceIconContent(composer as Composer, (changed as Number).toInt())
            10 -> return reviewProductImageContent(composer as Composer, (changed as Number).toInt())
            11 -> return recommendationsContent(composer as Composer, (changed as Number).toInt())
            // Indexes 0 to 12 map one to one onto the branches listed, while 13, 99 or -1 all fall
            // through to wishlistContent.
            12 -> return buyBoxContent(composer as Composer, (changed as Number).toInt())
            else -> return wishlistContent(composer as Composer, (changed as Number).toInt())
        }
    }

    private fun emailEditContent(composer: Composer, changed: Int): Any {
        // Masking with 11 (binary 1011) keeps bits 0, 1 and 3 of changed. The test holds only when
        // bit 1 alone of those is set: changed = 6 gives 6 and 11 = 2, while changed = 3 gives 3.
        // Only then is C() consulted, and when it returns true, Q() is called instead of the
        // content. Every branch below repeats this guard.
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            MaybeIconHost((target as EmailEditVerificationFragment).viewModel, composer, 8)
        }
        return Unit
    }

    private fun privacyContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            val fragment = target as PrivacyFragment
            // The fragment's viewModel and analyticEventRepository are both handed to z1_2.n, but
            // the fragment itself is not.
            z1_2.n(fragment.viewModel, fragment.analyticEventRepository, composer, 72)
        }
        return Unit
    }

    private fun accountSectionsContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            val composerImpl = composer as ComposerImpl
            // The modifier is built by nesting: i_2.e takes Modifier, the p member of the value
            // m(i0_2.a) returns, and C_2.a. Then o0_2.c is chained on, and the result goes into
            // i_2.q together with i_2.o(composer).
            val modifier = androidx.compose.foundation.i_2.q(
                androidx.compose.foundation.i_2.e(
                    Modifier,
                    (composerImpl.m(i0_2.a) as g0_2).p, C_2.a
                ).then(o0_2.c), androidx.compose.foundation.i_2.o(composer)
            )
            composerImpl.X(-483455358)
            val rowMeasurePolicy = u.a(
                androidx.compose.foundation.layout.j_2.c,
                androidx.compose.ui.b_2.m,
                composerImpl
            )
            composerImpl.X(-1323940314)
            // The hash is captured from P before the node calls so that it can be compared with
            // L() further down.
            val currentCompositeKeyHash = composerImpl.P
            val currentComposition = composerImpl.p()
            val additionalFunc = androidx.compose.ui.node.g_2.b
            val materialized = androidx.compose.ui.layout.r_2.i(modifier)
            // When composerImpl.a is not a d_2, u.x() is called before anything else runs.
            val applier = composerImpl.a !is androidx.compose.runtime.d_2<*>
            if (applier) {
                androidx.compose.runtime.u.x()
            }
            composerImpl.a0()
            // The O flag chooses between o(additionalFunc), which receives the g_2.b value, and
            // l0(). The same flag also forces the hash update below.
            if (composerImpl.O) {
                composerImpl.o(additionalFunc)
            } else {
                composerImpl.l0()
            }
            // rowMeasurePolicy and the composition from p() are each passed to u.H with a
            // different g_2 member, in this order.
            androidx.compose.runtime.u.H(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.u.H(composerImpl, currentComposition, androidx.compose.ui.node.g_2.f)

            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            // updateCompositeKeyHash runs when O is true or when L() returns something other than
            // the captured hash. Otherwise it is not called.
            if (composerImpl.O || composerImpl.L() != currentCompositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(
                    currentCompositeKeyHash,
                    composerImpl,
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )
            }
            ComposeHelpers.applyMaterializer(0, materialized, A0_2(composerImpl), composerImpl, 2058660585)
            composerImpl.X(1321299981)
            // target must be a List whose elements are all AccountSection, so a null target or a
            // foreign element fails its cast.
            val typedData = target as List<*>
            var index = 0
            for (item in typedData) {
                val nextIndex = index + 1
                val accountItem = item as AccountSection
                composerImpl.X(1321301102)
                // A null or blank title, such as "  ", skips AccountPageTopBar, but the section's
                // items are still listed.
                if (!accountItem.title.isNullOrBlank()) {
                    AccountPageTopBar(accountItem.title, composerImpl, 0)
                }
                // t(false) follows X(1321301102) whether or not the title branch ran, and the next
                // X call is paired the same way, so the pairing does not depend on the data.
                composerImpl.t(false)
                AccountItemList(accountItem, composerImpl, 8)
                composerImpl.X(1321306297)
                // The j_2.b call runs only between sections. With three sections, indexes 0 and 1
                // pass index < 2 and index 2 does not, so nothing follows the last one. An empty
                // list never enters the loop.
                if (index < typedData.size - 1) {
                    androidx.compose.material3.j_2.b(
                        null,
                        0.0f,
                        (composerImpl.m(i0_2.a) as g0_2).A,
                        composerImpl, 0, 3
                    )
                }
                composerImpl.t(false)
                // nextIndex was computed before the section was drawn, so index always equals the
                // element's position plus one after this step.
                index = nextIndex
            }

            ComposeHelpers.endNodeGroups(composerImpl, false, false, true, false)
            composerImpl.t(false)
        }
        return Unit
    }

    private fun accountRowContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            // target is cast to TrailingContent and handed to AccountRowItem unchanged.
            AccountRowItem(target as TrailingContent, composer, 0)
        }
        return Unit
    }

    private fun authLoadingContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            val viewModel = (target as AuthActivity).viewModel
            // isLoading is read through b_2.b with false as its second argument. Only when the
            // returned value is true does AppTheme wrap AuthScreenContentHolder.content; otherwise
            // this branch emits nothing.
            if (androidx.compose.runtime.livedata.b_2.b(viewModel.isLoading, false, composer).value as Boolean) {
                DesignSystem.AppTheme(AuthScreenContentHolder.content, composer, 6)
            }
        }
        return Unit
    }

    private fun oneTimeSignInContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            val fragment = target as OneTimeSignInFragment
            val args = fragment.args
            val viewModel = fragment.viewModel
            // The email comes from the fragment's args, not from its view model.
            OneTimeSignInScreen(args.email, viewModel, composer, 64)
        }
        return Unit
    }

    private fun guestCheckoutContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            // The current value of the X0_2 target is the first argument, with
            // ComposableSingletonSecond.content as the body.
            androidx.compose.animation.d_2.j(
                (target as X0_2<*>).value, null, null, null,
                ComposableSingletonSecond.content, composer, 24576, 14
            )
        }
        return Unit
    }

    private fun notificationsActionContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            val fragment = target as NotificationsFragment
            // fragment.notifications is read through u.p and its value cast to a List whose
            // elements must be NotificationData.
            val list = androidx.compose.runtime.u.p(fragment.notifications, composer).value as List<*>
            var allRead: Boolean
            // allRead is true for an empty list. Otherwise it stays true only if no item has
            // isRead false, and the loop stops at the first unread one: [read, unread, read] ends
            // on the second item with allRead false.
            if (!list.isEmpty()) {
                val iterator = list.iterator()

                while (true) {
                    if (!iterator.hasNext()) {
                        allRead = true
                        break
                    }

                    val item = iterator.next()
                    if (!(item as NotificationData).isRead) {
                        allRead = false
                        break
                    }
                }
            } else {
                allRead = true
            }

            // The action, wired to NotificationsActionLambda(fragment, 1), is emitted only when at
            // least one notification is unread.
            if (!allRead) {
                androidx.compose.material3.j_2.h(
                    NotificationsActionLambda(fragment, 1), null, false, null, null,
                    ComposableSingletonSingle.content, composer, 196608, 30
                )
            }
        }
        return Unit
    }

    private fun sortOrderLabelContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            // The label text is looked up from the sort order's listDisplayNameId. The h member of
            // the value m(X3_2.a) returns is passed alongside it.
            val string = DesignSystem.stringResource(composer, (target as ProductListSortOrder).listDisplayNameId)
            G3_2.b(
                string, null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null,
                ((composer as ComposerImpl).m(X3_2.a) as V3_2).h, composer, 0, 0, 65534
            )
        }
        return Unit
    }

    private fun invoiceIconContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            val painter = androidx.work.impl.model.f_2.O(composer, 2131231147)
            // 2132017898 goes to Fragment.getString, so it names a string resource. The resulting
            // text is passed to s1_2.a next to the painter and the q member read through
            // m(i0_2.a).
            s1_2.a(
                painter, (target as OrderHistoryInvoiceFragment).getString(2132017898),
                null, ((composer as ComposerImpl).m(i0_2.a) as g0_2).q, composer, 8, 4
            )
        }
        return Unit
    }

    private fun reviewProductImageContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            // The product's imageUrl is wrapped in an ImageSource, and AppSettings is read from
            // the composer through LocalAppSettings on each run.
            val imageSource = ImageSource((target as WriteReviewItem).product.imageUrl)
            val composerImpl = composer as ComposerImpl
            ProductImage(
                imageSource, null, composerImpl.m(LocalAppSettings) as AppSettings,
                null, null, false, null, 0L, null, null, composerImpl, 197120, 986
            )
        }
        return Unit
    }

    private fun recommendationsContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            val fragment = target as ProductDetailFragment
            // recommendedState is read through u.p. The resulting state reaches
            // RecommendationsStateLambda only on the path that builds a new record.
            val state = androidx.compose.runtime.u.p(fragment.viewModel.recommendedState, composer)
            val composerImpl = composer as ComposerImpl
            composerImpl.X(-617247013)
            var currentRecord = composerImpl.L()
            // When L() returns i_2.a, a new state is built with u.u and passed to i0. On any other
            // return, the value L() gives is used as is, so no new RecommendationsStateLambda is
            // made.
            if (currentRecord === androidx.compose.runtime.i_2.a) {
                currentRecord = androidx.compose.runtime.u.u(RecommendationsStateLambda(1, state))
                composerImpl.i0(currentRecord)
            }
            val responseState = currentRecord as X0_2<*>
            composerImpl.t(false)
            // A null response or null recommendations both give an empty list, a missing
            // upperCarouselTitle gives an empty title, and a missing hasSponsored gives false.
            // responseState.value is read anew for each of the three.
            val list = responseState.value as RecommendedResponse?
            val typedRecommendations = if (list != null) list.recommendations else null
            val recommendations = if (typedRecommendations != null) typedRecommendations else emptyList()
            val title = (responseState.value as RecommendedResponse?)?.upperCarouselTitle ?: ""
            val hasSponsored = (responseState.value as RecommendedResponse?)?.hasSponsored ?: false
            // The callbacks come from fragment.recommendationCallbacks() on every run of this
            // branch. The content lambda, which captures the list, the fragment, the title and the
            // flag, is wrapped by g_2.b with key -1739215707.
            RecommendationsSection(
                fragment.recommendationCallbacks(),
                androidx.compose.runtime.internal.g_2.b(
                    composerImpl, -1739215707, true,
                    RecommendationsContentLambda(recommendations, fragment, title, hasSponsored)
                ),
                composerImpl, 56
            )
        }
        return Unit
    }

    private fun buyBoxContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            // Only the BuyBoxFragment's viewModel is passed on, and the fragment itself is not.
            ProductBuyBoxSectionHost((target as BuyBoxFragment).viewModel, composer, 8)
        }
        return Unit
    }

    private fun wishlistContent(composer: Composer, changed: Int): Any {
        if ((changed and 11) == 2 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            val fragment = target as WishlistFragment
            // uiState is passed as held, not read into a value here.
            val wishlistState = fragment.viewModel.uiState
            // The handlers differ only by their index, and the twelve arguments are positional:
            // action 5, 6, 1, 2, click 1, 2, action 3, 4, click 3, 0, then action 0. Any
            // reordering changes which fragment action each WishlistScreen parameter triggers.
            WishlistScreen(
                wishlistState,
                WishlistActionHandler(fragment, 5),
                WishlistActionHandler(fragment, 6),
                WishlistActionHandler(fragment, 1),
                WishlistActionHandler(fragment, 2),
                WishlistClickHandler(fragment, 1),
                WishlistClickHandler(fragment, 2),
                WishlistActionHandler(fragment, 3),
                WishlistActionHandler(fragment, 4),
                WishlistClickHandler(fragment, 3),
                WishlistClickHandler(fragment, 0),
                WishlistActionHandler(fragment, 0),
                composer, 8, 0
            )
        }
        return Unit
    }
}
