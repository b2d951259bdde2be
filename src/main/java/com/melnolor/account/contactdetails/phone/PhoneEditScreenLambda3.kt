/*
 * Draws a 20f-sized error icon from R.drawable.ic_error, labelled with R.string.error.
 */
package com.melnolor.account.contactdetails.phone

import androidx.compose.animation.n_2
import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.k_2
import com.melnolor.R
import kotlin.reflect.full.a
import qb.o_2

/**
 * Unlike the two-argument lambdas beside it, this has no p2/E() skip test, so g_2.c runs on every
 * invocation.
 */
internal object PhoneEditScreenLambda3 : o_2<n_2, j_2, Int, Unit> {
  override fun invoke(
    p1: n_2,
    p2: j_2,
    p3: Int,
  ) {
    g_2.c(
      v_2.U(R.drawable.ic_error, p2),
      a.c0(R.string.error, p2),
      l1_2.i(k_2.c, 20f),
      null,
      null,
      0.0f,
      null,
      p2,
      392,
      120,
    )
  }
}
