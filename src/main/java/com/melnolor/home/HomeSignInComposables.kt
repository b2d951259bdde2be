/*
 * Composables that put the home sign-in card body on screen. SignInBlock wraps SignInBlockContent
 * in a rounded, padded surface coloured from the theme. AnimatedSignInBlock collects the customer
 * and dismissal flows and shows AnimatedSignInBlockContent only while the customer still needs to
 * sign in. Once drawn, both functions store a restarter holding all of their arguments on the
 * scope the composer returns, if there is one.
 */
package com.melnolor.home

import androidx.compose.material.C1_2
import com.norvotec.model.HomeSignInModelData
import com.norvotec.refactormodel.RefactorCustomer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import shapes.CornerShapes

fun SignInBlock(
    title: String,
    subtitle: String,
    benefits: List<HomeSignInModelData.SignInBenefit>,
    buttonLabel: String,
    showButton: Boolean,
    onSecondaryClick: () -> Unit,
    onButtonClick: () -> Unit,
    composer: androidx.compose.runtime.j_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(1011234336)
    val modifierCompanion = androidx.compose.ui.m_2.a
    // The same value 16 is used both for the padding and for the corner radius of the shape below.
    val padding = 16f
    val modifier = androidx.compose.foundation.layout.k_2.p(modifierCompanion, padding)
    val containerColor =
        (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).p
    C1_2.a(
        modifier,
        CornerShapes.rounded(padding),
        containerColor,
        0L,
        null,
        2f,
        androidx.compose.runtime.internal.g_2.b(
            composerImpl, -354395548, true,
            SignInBlockContent(
                title,
                subtitle,
                buttonLabel,
                benefits,
                onButtonClick,
                onSecondaryClick,
                showButton
            )
        ),
        composerImpl,
        1769478,
        24
    )
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = SignInBlockRestarter(
            title, subtitle, benefits, buttonLabel, showButton, onSecondaryClick, onButtonClick, changed
        )
    }
}

fun AnimatedSignInBlock(
    title: String,
    subtitle: String,
    benefits: List<HomeSignInModelData.SignInBenefit>,
    buttonText: String,
    enabled: Boolean,
    onClickSignIn: () -> Unit,
    onClickClose: () -> Unit,
    customerState: MutableStateFlow<RefactorCustomer?>,
    dismissedState: StateFlow<Boolean>,
    composer: androidx.compose.runtime.j_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-1356850583)
    val customer = androidx.compose.runtime.u.p(customerState, composerImpl).value as RefactorCustomer?
    val shouldDismiss = androidx.compose.runtime.u.p(dismissedState, composerImpl).value as Boolean
    // The body is visible only while a customer is present, is not authenticated and the dismissed
    // flag is false. For example, a null customer or an authenticated one keeps it hidden whatever
    // the dismissed flag says, and an unauthenticated customer shows it until dismissedState turns
    // true.
    androidx.compose.animation.d_2.g(
        customer != null && !customer.authenticated && !shouldDismiss,
        null,
        androidx.compose.animation.x_2.e(androidx.compose.animation.core.b_2.o(600, 0, null, 6), 14),
        androidx.compose.animation.x_2.l(androidx.compose.animation.core.b_2.o(300, 0, null, 6), 14),
        null,
        androidx.compose.runtime.internal.g_2.b(
            composerImpl, 1402256193, true,
            AnimatedSignInBlockContent(title, subtitle, buttonText, benefits, onClickSignIn, onClickClose, enabled)
        ),
        composerImpl,
        200064,
        18
    )
    // The restarter is stored only when the composer returns a scope; when v() gives null, nothing
    // is kept.
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = AnimatedSignInBlockRestarter(
            title, subtitle, benefits, buttonText, enabled, onClickSignIn, onClickClose,
            customerState, dismissedState, changed
        )
    }
}
