/*
 * Lays out the sign-up screen for one SignUpViewModel.SignUpType state. The screen shows a logo,
 * the title as auto-scaling text, a form chosen by the state's ordinal, and rich footer text. A
 * layout node is built by hand: a measure policy and a modifier are prepared first, the node is
 * created or reused, then its policy, locals and key hash are set. The children are emitted after
 * that, and LayoutHelpers.endLayoutGroups closes the groups at the end. The callbacks, formText
 * and footerStyle given to the constructor are passed through to the forms and the footer
 * unchanged.
 */
package com.melnolor.auth.signup

import androidx.compose.animation.f_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.layout.M_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.Q0_2
import androidx.compose.ui.text.E_2
import androidx.glance.appwidget.protobuf.E0_2
import com.melnolor.richtext.RichTextKt
import layouthelpers.LayoutHelpers
import logo.LogoKt
import resources.StringResources
import spinningtext.AutoScalingSpinningTextKt

class SignUpTypeContent(
    val title: String,
    val onEmailClick: () -> Unit,
    val onSubmit: (String, Boolean) -> Unit,
    val formText: String,
    val onValidate: (String) -> Unit,
    val onSecondarySubmit: (String, Boolean) -> Unit,
    val footerStyle: Q0_2,
) : Function4<f_2, SignUpViewModel.SignUpType, Composer, Int, Unit> {
  override operator fun invoke(
    scope: f_2,
    targetState: SignUpViewModel.SignUpType,
    composer: Composer,
    changed: Int,
  ) {
    // Column: logo, title, the form for the current sign-up type and the footer text
    val fill = o0_2.c
    val colorSchemeLocal = i0_2.a
    val composerImpl = composer as ComposerImpl
    // The base modifier o0_2.c is wrapped in three layers. The first takes the colour p from the
    // g0_2 read through i0_2.a, with shape C_2.a. The next is i_2.q with i_2.o(composer). The last
    // is k_2.p with 24.
    val modifier: Modifier = androidx.compose.foundation.layout.k_2.p(
        androidx.compose.foundation.i_2.q(
            androidx.compose.foundation.i_2.e(fill, (composerImpl.m(colorSchemeLocal) as g0_2).p, C_2.a),
            androidx.compose.foundation.i_2.o(composer)),
        24)
    val verticalArrangement = androidx.compose.foundation.layout.j_2.g(32)
    composerImpl.X(-483455358)
    // The measure policy comes from the arrangement built with 32 and the alignment b_2.m.
    val policy: MeasurePolicy = androidx.compose.foundation.layout.u.a(verticalArrangement, androidx.compose.ui.b_2.m, composerImpl)
    composerImpl.X(-1323940314)
    val compositeKeyHash: Int = composerImpl.P
    val localMap = composerImpl.p()
    val nodeConstructor = androidx.compose.ui.node.g_2.b
    val materializer = androidx.compose.ui.layout.r_2.i(modifier)
    // The content can only run when composerImpl.a is a d_2; otherwise u.x() is called and a
    // NullPointerException is thrown.
    if (composerImpl.a !is androidx.compose.runtime.d_2) {
      androidx.compose.runtime.u.x()
      throw NullPointerException()
    }
    composerImpl.a0()
    // When O is true, a node is made with nodeConstructor; otherwise l0() is called, and the
    // node's policy and locals are set in either case.
    if (composerImpl.O) {
      composerImpl.o(nodeConstructor)
    } else {
      composerImpl.l0()
    }
    androidx.compose.runtime.u.H(composerImpl, policy, androidx.compose.ui.node.g_2.g)
    androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
    // The key hash is written only when O is true or when L() returns something other than the
    // current compositeKeyHash.
    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
      LayoutHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    LayoutHelpers.invokeMaterializer(0, materializer, A0_2(composerImpl), composerImpl, 2058660585)
    E0_2.n(null, composerImpl, 0)
    LogoKt.Logo(null, StringResources.stringResource(composerImpl, 2132017625), composerImpl, 0, 1)
    AutoScalingSpinningTextKt.AutoScalingSpinningText(0, 5, composerImpl, null, title, null)
    // Ordinal 0 shows SignUpForm with onSubmit, and ordinal 1 shows EmailSubmittedForm with
    // onSecondarySubmit. Both get the same onEmailClick, formText and onValidate, and any other
    // ordinal throws whatever M_2.q returns.
    when (targetState.ordinal) {
      0 -> {
        // Each branch sits in its own X/t pair with a distinct key, so the two forms stay in
        // separate groups.
        composerImpl.X(-1573364462)
        SignUpForms.SignUpForm(onEmailClick, onSubmit, formText, onValidate, composerImpl, 0)
        composerImpl.t(false)
      }
      1 -> {
        composerImpl.X(-1573221583)
        SignUpForms.EmailSubmittedForm(onEmailClick, onSecondarySubmit, formText, onValidate, composerImpl, 0)
        composerImpl.t(false)
      }
      else -> throw M_2.q(364886597, composerImpl, false)
    }
    val footerText: String = StringResources.stringResource(composerImpl, 2132017989)
    val footerTextStyle: E_2 = (composerImpl.m(X3_2.a) as V3_2).l
    // The footer uses the style l of the V3_2 read through X3_2.a, and footerStyle goes in as the
    // eighth argument.
    RichTextKt.RichText(footerText, null, footerTextStyle, 0L, 0L, null, null, footerStyle, null, composerImpl, 16777216, 378)
    LayoutHelpers.endLayoutGroups(composerImpl, false, true, false, false)
  }
}
