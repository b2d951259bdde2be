/*
 * Shows AccountDeletionDetails inside a column, filled with a fixed placeholder profile and with
 * actions that do nothing. The modifier is built first. A node is then created or reused, its
 * measure policy, local map and key hash are written, and its content runs before the details are
 * emitted.
 */
package com.melnolor.account.deletion

import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.text.v_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.z_2
import androidx.compose.ui.k_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.r
import androidx.compose.ui.node.h_2
import qb.n_2

internal object AccountDeletionDetailsLambda1 : n_2<j_2, Int, Unit> {
  override fun invoke(
    p1: j_2,
    p2: Int,
  ) {
    if (((p2 and 0xb) == 0x2) && p1.E()) {
      p1.Y()
    } else {
      val composer = p1 as o_2
      // The chain starts from k_2.c. It passes the value of composer.m(p0_2.a).q() and z_2.a_2 to
      // g_2.e, then 16f and 24f to layout.a.v, then l1_2.d, and finally g_2.t with g_2.r(p1).
      val modifier: Modifier =
        androidx.compose.foundation.g_2.t(
          l1_2.d(
            androidx.compose.foundation.layout.a.v(
              androidx.compose.foundation.g_2.e(k_2.c, composer.m(p0_2.a).q(), z_2.a_2),
              16f,
              24f,
            ),
          ),
          androidx.compose.foundation.g_2.r(p1),
        )
      // Column layout: measure policy, layout node, then its content
      composer.e0(-483455358)
      val measurePolicy: MeasurePolicy =
        u_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.a.m, p1)
      composer.e0(-1323940314)
      val compositeKeyHash = v_2.K(p1)
      val localMap = composer.p()
      val createNode = h_2.b
      val content = r.l(modifier)
      // When composer.a_2 is not a d_2, v_2.N() is called before any node work starts.
      if (composer.a_2 !is d_2) {
        v_2.N()
      }
      composer.h0()
      // composer.M decides whether createNode goes to composer.o or composer.r0() is called.
      // Either way, a node exists before the writes below.
      if (composer.M) {
        composer.o(createNode)
      } else {
        composer.r0()
      }
      // Both writes need the node from above. The measure policy is stored under h_2.g and
      // localMap under h_2.f.
      y_2.g(p1, measurePolicy, h_2.g)
      y_2.g(p1, localMap, h_2.f)
      val setCompositeKeyHash = h_2.j
      // The hash is written when composer.M is true or the stored value differs. An unchanged hash
      // on a reused node is not written again.
      if (composer.M || composer.I() != compositeKeyHash) {
        android.support.v4.media.a.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      // Runs after the node setup, so the content sees the modifier's node already configured.
      content.invoke(a2_2(p1), p1, 0)
      composer.e0(2058660585)
      // The fixed sample values (name, email, image string, 32 and previewProfileExtras()) let the
      // details render without loading real data.
      val profile = UserProfile(name = "A User", email = "preview.user@mail.example", "google.com/image", 32, previewProfileExtras())
      // Both actions are the empty objects, so cancel and delete taps have no effect here.
      AccountDeletionDetails(
        doCancel = AccountDeletionDetailsEmptyCancelAction,
        doDelete = AccountDeletionDetailsEmptyConfirmAction,
        uiState = profile,
        p1,
        4150,
      )
      // Last call of the branch, made after the details with the flags false, true, false, false.
      android.support.v4.media.a.A(composer, false, true, false, false)
    }
  }
}
