/*
 * Draws the icon named Outlined.MarkEmailRead. The first run builds it from an f_2 builder, a fill
 * from r.b and a three-piece path, then stores it in n1_2.c. Later runs reuse the stored value.
 * The icon then goes to i2_2.b along with a value read from the composer as n0_2.j().
 */
package com.melnolor.home

import androidx.compose.material.i2_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.v0_2
import androidx.compose.ui.graphics.vector.f_2
import r7.n1_2

internal object NotificationsFragmentLambda1 : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        if ((`$changed` and 0b1011) == 0b0010 && (`$composer` as o_2).E()) {
            (`$composer` as o_2).Y()
            return
        }
        // The icon is built once and cached in a static field
        var markEmailRead = n1_2.c
        // Only a null n1_2.c triggers the build. Once the field is set, the path code below is
        // skipped.
        if (markEmailRead == null) {
            // The builder gets the name, four 24.0f values and the remaining flags. Every absolute
            // coordinate in the path below lies between 0 and 23.
            val builder = f_2(
                "Outlined.MarkEmailRead",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                224,
            )
            val fill = v0_2(androidx.compose.ui.graphics.r.b)
            // The path has three pieces, each beginning with a j call and ending with a b call.
            // They start at (20, 4), (12, 11) and (17.34, 22).
            val path = l1_2()
            path.j(20.0f, 4.0f)
            path.f(4.0f)
            path.c(2.9f, 4.0f, 2.01f, 4.9f, 2.01f, 6.0f)
            path.h(2.0f, 18.0f)
            path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.g(8.0f)
            path.i(0.0f, -2.0f)
            path.f(4.0f)
            path.m(8.0f)
            path.i(8.0f, 5.0f)
            path.i(8.0f, -5.0f)
            path.n(5.0f)
            path.g(2.0f)
            path.m(6.0f)
            path.c(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f)
            path.b()
            // The second piece goes from (12, 11) to (4, 6), takes g(16.0f), and returns to (12,
            // 11).
            path.j(12.0f, 11.0f)
            path.h(4.0f, 6.0f)
            path.g(16.0f)
            path.h(12.0f, 11.0f)
            path.b()
            // The third piece applies the i steps (-3.54, -3.54), (1.41, -1.41), (2.12, 2.12) and
            // (4.24, -4.24). It then reaches (23, 16.34) and comes back to its start point (17.34,
            // 22).
            path.j(17.34f, 22.0f)
            path.i(-3.54f, -3.54f)
            path.i(1.41f, -1.41f)
            path.i(2.12f, 2.12f)
            path.i(4.24f, -4.24f)
            path.h(23.0f, 16.34f)
            path.h(17.34f, 22.0f)
            path.b()
            // The path's a field and the fill are added to the builder before b() produces the
            // value that is cached in n1_2.c.
            f_2.a(builder, path.a, fill)
            markEmailRead = builder.b()
            n1_2.c = markEmailRead
        }
        // The cached or newly built icon is passed with an empty string, null, the n0_2.j() value
        // and the flags 48 and 4.
        i2_2.b(
            markEmailRead,
            "",
            null,
            ((`$composer` as o_2).m(p0_2.a) as n0_2).j(),
            `$composer`,
            48,
            4,
        )
    }
}
