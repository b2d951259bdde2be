/*
 * Renders one of two Compose screens from a single function object: mode 0 lays out the sign-in
 * sheet and mode 1 the wishlist for a LoadingState. Both constructors fill the same fields, so a
 * field named for the wishlist, such as value or onRetry, holds a sign-in argument in mode 0.
 * invoke casts each field back to the type its mode stored. In mode 0 the runtime type of the
 * sign-in state picks the SMS, password or choose-mode content. In mode 1 the LoadingState picks a
 * first-load call, overlaid content, plain content or an error with retry.
 */
package com.melnolor.auth.signin

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.util4.AppHelpers
import com.google.common.reflect.w_2
import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadState.InProgress.ProgressType
import com.melnolor.loading.LoadingState
import com.melnolor.products.wishlist.WishlistActionHandler
import com.melnolor.products.wishlist.WishlistClickHandler
import fields.ParameterField
import launcher.AuthLauncherKt
import layouthelpers.ComposeHelpers
import strings.StringResources

/**
 * Composable content with two modes: 0 renders the sign-in sheet, 1 renders the wishlist content.
 */
class SignInScreenLambda2 : Function2<j_2, Int, Unit> {
    /**
     * Set to 0 by the sign-in constructor and to 1 by the wishlist constructor; invoke treats 0 as
     * sign-in and any other value as wishlist.
     */
    val mode: Int
    /**
     * Holds the email address String in mode 0 and the LoadingState in mode 1.
     */
    val value: Any?
    val onRetry: Function0<Unit>
    /**
     * Holds the nullable phone number in mode 0, which goes to the password form, and the
     * pull-refresh state in mode 1.
     */
    val pullRefreshState: Any?
    val lazyListState: Any?
    val showFooter: Boolean
    /**
     * In mode 0 this is onSMSResendClicked, and secondaryAction below is onForgotPasswordClicked.
     */
    val primaryAction: Function0<Unit>
    val secondaryAction: Function0<Unit>
    /**
     * In mode 0 this is onSMSCodeEntered, and onItemDismissed below is onSignInModeClicked; both
     * are cast back to typed functions when rendered.
     */
    val onItemSelected: Function1<*, *>
    val onItemDismissed: Function1<*, *>
    /**
     * In mode 0 this is onClearErrorMessage.
     */
    val onToggle: Function0<Unit>
    /**
     * Holds validatePassword, a two-argument function, in mode 0, and a WishlistClickHandler in
     * mode 1, where invoke casts it to Function1.
     */
    val onEdit: Function<*>
    /**
     * Holds the w_2 navigator in mode 0 and onItemClicked in mode 1.
     */
    val socialNavigator: Any?

    constructor(
        isEnabled: Boolean,
        emailAddress: String,
        onSwitchAccount: SignInFragmentAction,
        signInState: SignInCallbacks,
        onSMSCodeEntered: Function1<String, Unit>,
        onSMSResendClicked: Function0<Unit>,
        onSignInModeClicked: Function1<LoginMethod, Unit>,
        phoneNumber: String?,
        onForgotPasswordClicked: Function0<Unit>,
        validatePassword: Function2<String, Boolean, String>,
        onClearErrorMessage: Function0<Unit>,
        socialNavigator: w_2,
    ) {
        // Each sign-in argument goes into a field named for the wishlist, such as emailAddress
        // into value and signInState into lazyListState. The mode 0 branch of invoke reads them
        // back using the same pairing, so a change on one side needs the same change on the other.
        mode = 0
        showFooter = isEnabled
        value = emailAddress
        onRetry = onSwitchAccount
        lazyListState = signInState
        onItemSelected = onSMSCodeEntered
        primaryAction = onSMSResendClicked
        onItemDismissed = onSignInModeClicked
        pullRefreshState = phoneNumber
        secondaryAction = onForgotPasswordClicked
        onEdit = validatePassword
        onToggle = onClearErrorMessage
        this.socialNavigator = socialNavigator
    }

    /**
     * Every argument goes into the field of the same name except onItemClicked, which goes into
     * socialNavigator and is read back as the item click handler.
     */
    constructor(
        loadState: LoadingState,
        onRetry: WishlistActionHandler,
        pullRefreshState: androidx.compose.material.pullrefresh.e,
        lazyListState: androidx.compose.foundation.lazy.v_2,
        showFooter: Boolean,
        primaryAction: WishlistActionHandler,
        secondaryAction: WishlistActionHandler,
        onItemSelected: WishlistClickHandler,
        onItemDismissed: WishlistClickHandler,
        onToggle: WishlistActionHandler,
        onEdit: WishlistClickHandler,
        onItemClicked: WishlistClickHandler,
    ) {
        mode = 1
        value = loadState
        this.onRetry = onRetry
        this.pullRefreshState = pullRefreshState
        this.lazyListState = lazyListState
        this.showFooter = showFooter
        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
        this.onItemSelected = onItemSelected
        this.onItemDismissed = onItemDismissed
        this.onToggle = onToggle
        this.onEdit = onEdit
        socialNavigator = onItemClicked
    }

    override fun invoke(composer: j_2, changed: Int) {
        when (this.mode) {
            0 -> {
                // Calls only Q() when changed masked with 11 equals 2 and C() returns true;
                // otherwise it builds the sheet. For example, changed = 2 gives 2 and goes on to
                // C(), while changed = 3 gives 3 and always builds.
                if ((changed and 11) == 2 && (composer as n_2).C()) {
                    composer.Q()
                } else {
                    // Starts from the same FillElement the overlay branch uses, passes it through
                    // i_2.q with a value read from the composer, and then through k_2.p with 24.
                    val modifier: Modifier = androidx.compose.foundation.layout.k_2.p(
                        androidx.compose.foundation.i_2.q(
                            androidx.compose.foundation.layout.o0_2.c,
                            androidx.compose.foundation.i_2.o(composer),
                        ),
                        24,
                    )
                    val arrangement = androidx.compose.foundation.layout.j_2.g(32)
                    val composerImpl = composer as n_2
                    composerImpl.X(-483455358)
                    val policy: MeasurePolicy = androidx.compose.foundation.layout.u.a(arrangement, androidx.compose.ui.b_2.m, composerImpl)
                    composerImpl.X(-1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.p()
                    val factory = androidx.compose.ui.node.g_2.b
                    val content = androidx.compose.ui.layout.r_2.i(modifier)
                    if (composerImpl.a !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.u.x()
                    }
                    composerImpl.a0()
                    // When O is true, the factory from g_2.b is handed to o(); otherwise l0()
                    // runs. Exactly one of them comes before the two u.H calls that pass in the
                    // policy and the local map.
                    if (composerImpl.O) {
                        composerImpl.o(factory)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.u.H(composerImpl, policy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // updateCompositeKeyHash runs when O is true or when L() differs from the hash
                    // read before node setup, so a matching hash with O false skips it.
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    // Calls from here up to endLayoutContent form this layout's content in order:
                    // E0_2.n, the title from a string resource, the email row, the state-specific
                    // content, then z1_2.p and M_2.p.
                    ComposeHelpers.startLayoutContent(0, content, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
                    androidx.glance.appwidget.protobuf.E0_2.n(null, composerImpl, 0)
                    ParameterField.Title(null, StringResources.getStringRes(composerImpl, 2132018063), composerImpl, 0, 1)
                    // In this mode value holds the email address and onRetry holds
                    // onSwitchAccount.
                    AppHelpers.EmailWithAction(0, 1, composerImpl, null, this.value as String, this.onRetry)
                    // lazyListState holds the sign-in state and onItemDismissed holds the
                    // mode-selection callback; both casts are unchecked and depend on the sign-in
                    // constructor.
                    val state = this.lazyListState as SignInCallbacks
                    val onSignInModeClicked = this.onItemDismissed as Function1<LoginMethod, Unit>
                    // The first matching state type wins. Each branch calls X with its own key
                    // before its content and t(false) after it, so a new state type needs a branch
                    // with the same pairing.
                    if (state is SmsSignInState) {
                        composerImpl.X(180507169)
                        val smsState = state
                        // onItemSelected supplies the SMS code callback and primaryAction the
                        // resend callback; the alternative modes come from the SMS state itself.
                        SignInComposables.SmsSignInContent(
                            smsState.state,
                            this.onItemSelected as Function1<String, Unit>,
                            this.primaryAction,
                            smsState.alternativeLoginModes,
                            onSignInModeClicked,
                            composerImpl,
                            4096,
                        )
                        composerImpl.t(false)
                    } else if (state is Password) {
                        composerImpl.X(180517306)
                        val availableLoginModes = state.altLoginModes
                        // pullRefreshState supplies the phone number, secondaryAction the
                        // forgot-password callback, onEdit the password validator and onToggle the
                        // error-clearing callback.
                        SignInComposables.SignInPasswordForm(
                            this.pullRefreshState as String?,
                            this.secondaryAction,
                            this.onEdit as Function2<String, Boolean, String>,
                            this.onToggle,
                            availableLoginModes,
                            onSignInModeClicked,
                            composerImpl,
                            32768,
                        )
                        composerImpl.t(false)
                    } else if (state is ChooseLoginMode) {
                        composerImpl.X(180529224)
                        SignInComposables.AlternativeSignInModes(64, composerImpl, state.available, onSignInModeClicked)
                        composerImpl.t(false)
                    } else {
                        // Any SignInCallbacks other than the three types above ends invoke here
                        // with the value M_2.q returns, so endLayoutContent and the footer never
                        // run.
                        throw androidx.compose.ui.layout.M_2.q(180506137, composerImpl, false)
                    }
                    com.google.android.gms.internal.measurement.z1_2.p(0, 1, composerImpl, null)
                    // In this mode socialNavigator holds the constructor's w_2.
                    com.google.android.gms.internal.measurement.M_2.p(null, this.socialNavigator as w_2, null, composerImpl, 0, 5)
                    ComposeHelpers.endLayoutContent(composerImpl, false, true, false, false)
                    // showFooter holds isEnabled here; when it is true, f_2.f is called after
                    // endLayoutContent rather than inside the layout.
                    if (this.showFooter) {
                        androidx.work.impl.model.f_2.f(null, false, composerImpl, 0, 3)
                    }
                }
            }
            else -> {
                // Same skip test as mode 0: only Q() is called when changed masked with 11 gives 2
                // and C() is true.
                if ((changed and 11) == 2 && (composer as n_2).C()) {
                    composer.Q()
                } else {
                    val loadingState = this.value as LoadingState
                    // A first load, meaning an InProgressState with null prevData, gets only the
                    // f_2.f call and no wishlist content. This test comes first, so an Overlay
                    // progress with null prevData also lands here.
                    if (loadingState is InProgressState && loadingState.prevData == null) {
                        val composerImpl = composer as n_2
                        composerImpl.X(272838554)
                        androidx.work.impl.model.f_2.f(null, false, composerImpl, 0, 3)
                        composerImpl.t(false)
                    } else {
                        // In this mode socialNavigator holds onItemClicked and onEdit holds the
                        // edit handler.
                        val itemClickHandler = this.socialNavigator as Function1<*, *>
                        val editHandler = this.onEdit as Function1<*, *>
                        // An InProgressState that reaches here always has prevData, so Overlay
                        // progress draws the existing content and then f_2.f inside one layout
                        // sized by the FillElement.
                        if (loadingState is InProgressState && loadingState.progressType == ProgressType.Overlay) {
                            val composerImpl = composer as n_2
                            composerImpl.X(272976194)
                            val fill: FillElement = androidx.compose.foundation.layout.o0_2.c
                            composerImpl.X(733328855)
                            // The policy comes from b_2.a with false; the node setup below repeats
                            // the same steps as the sign-in layout.
                            val policy: MeasurePolicy = androidx.compose.foundation.layout.o_2.c(androidx.compose.ui.b_2.a, false, composerImpl)
                            composerImpl.X(-1323940314)
                            val compositeKeyHash = composerImpl.P
                            val localMap = composerImpl.p()
                            val factory = androidx.compose.ui.node.g_2.b
                            val content = androidx.compose.ui.layout.r_2.i(fill)
                            if (composerImpl.a !is androidx.compose.runtime.d_2) {
                                androidx.compose.runtime.u.x()
                            }
                            composerImpl.a0()
                            if (composerImpl.O) {
                                composerImpl.o(factory)
                            } else {
                                composerImpl.l0()
                            }
                            androidx.compose.runtime.u.H(composerImpl, policy, androidx.compose.ui.node.g_2.g)
                            androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
                            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                            }
                            ComposeHelpers.startLayoutContent(0, content, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
                            // This argument list matches the plain-content call below, so both
                            // need the same changes.
                            AuthLauncherKt.WishlistContent(
                                loadingState,
                                this.pullRefreshState as androidx.compose.material.pullrefresh.e,
                                this.lazyListState as androidx.compose.foundation.lazy.v_2,
                                this.showFooter,
                                this.primaryAction as WishlistActionHandler,
                                this.secondaryAction as WishlistActionHandler,
                                this.onItemSelected as WishlistClickHandler,
                                this.onItemDismissed as WishlistClickHandler,
                                this.onToggle as WishlistActionHandler,
                                editHandler as WishlistClickHandler,
                                itemClickHandler as WishlistClickHandler,
                                composerImpl,
                                72,
                                0,
                            )
                            // Runs after WishlistContent inside the same layout, passing true
                            // where the first-load call passes false.
                            androidx.work.impl.model.f_2.f(null, true, composerImpl, 48, 1)
                            ComposeHelpers.endLayoutContent(composerImpl, false, true, false, false)
                            composerImpl.t(false)
                        } else {
                            // Any state that is not an ErrorState, or an ErrorState that still has
                            // prevData, gets plain content. For example, a non-Overlay
                            // InProgressState with data, or an ErrorState with data, shows the
                            // list.
                            if (loadingState !is ErrorState || loadingState.prevData != null) {
                                val composerImpl = composer as n_2
                                composerImpl.X(274070184)
                                AuthLauncherKt.WishlistContent(
                                    loadingState,
                                    this.pullRefreshState as androidx.compose.material.pullrefresh.e,
                                    this.lazyListState as androidx.compose.foundation.lazy.v_2,
                                    this.showFooter,
                                    this.primaryAction as WishlistActionHandler,
                                    this.secondaryAction as WishlistActionHandler,
                                    this.onItemSelected as WishlistClickHandler,
                                    this.onItemDismissed as WishlistClickHandler,
                                    this.onToggle as WishlistActionHandler,
                                    editHandler as WishlistClickHandler,
                                    itemClickHandler as WishlistClickHandler,
                                    composerImpl,
                                    72,
                                    0,
                                )
                                composerImpl.t(false)
                                // Returning here means the code below runs only for an ErrorState
                                // with null prevData.
                                return
                            }
                            val composerImpl = composer as n_2
                            composerImpl.X(273854827)
                            val message = loadingState.error.message
                            composerImpl.X(424477454)
                            // When the error has no message, a fixed string resource is shown
                            // instead.
                            val str = message ?: StringResources.getStringRes(composerImpl, 2132017466)
                            composerImpl.t(false)
                            // onRetry here is the wishlist retry handler, passed to the error
                            // widget.
                            ComposableWidgets.ErrorWithRetry(0, 2, composerImpl, null, str, this.onRetry)
                            composerImpl.t(false)
                        }
                    }
                }
            }
        }
    }
}
