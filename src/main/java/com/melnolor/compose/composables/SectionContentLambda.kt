package com.melnolor.compose.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.norvotec.refactormodel.RestSecondLevelDepartmentMenu
import departments.ChildDepartmentScreensKt
import layoutsupport.LayoutSupport

// Content lambdas: padded column content (kind 0), optional animated content (kind 1)
// and the section of a second-level department menu (any other kind).
internal class SectionContentLambda(
    private val content: Any?,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit>
{
    override fun invoke(
        scope: Any?,
        composer: Composer,
        changed: Int,
    )
    {
        // content is cast differently per kind. It must be a Function2 for kinds 0 and 1, and a
        // RestSecondLevelDepartmentMenu otherwise.
        when (kind) {
            0 -> {
                // For kind 0 the scope must be PaddingValues, or this cast throws
                // ClassCastException.
                val padding = scope as PaddingValues
                // When bits 1-3 are clear, the result of g(padding) is recorded in them as 4 or 2.
                // For example, changed 16 with g false gives 18.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).g(padding)) 4 else 2)
                } else {
                    changed
                }
                // The branch is only entered when the masked value is 18 and C() is true. For
                // example, dirty 20 never reaches C().
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).C()) {
                    composer.Q()
                } else {
                    val modifier = androidx.compose.foundation.layout.k_2.o(Modifier, padding)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.X(-483455358)
                    val policy = androidx.compose.foundation.layout.u.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.b_2.m,
                        composerImpl,
                    )
                    composerImpl.X(-1323940314)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.p()
                    val factory = androidx.compose.ui.node.g_2.b
                    val materializer = androidx.compose.ui.layout.r_2.i(modifier)
                    if (composerImpl.a !is Applier<*>) {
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
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        LayoutSupport.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    LayoutSupport.materialize(
                        0,
                        materializer,
                        androidx.compose.runtime.A0_2(composerImpl),
                        composerImpl,
                        2058660585,
                    )
                    (content as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
                    // Each of these four t calls keeps its place in the sequence after content;
                    // changing the count or order alters what the composer receives.
                    composerImpl.t(false)
                    composerImpl.t(true)
                    composerImpl.t(false)
                    composerImpl.t(false)
                }
            }
            // A null content emits nothing here.
            1 -> {
                (content as Function2<Composer, Int, Unit>?)?.invoke(composer, 0)
            }
            else -> {
                // Uses the same mask test as ButtonContentLambda2: bit 4 set, bits 0 and 6 clear.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).C()) {
                    composer.Q()
                } else {
                    // A null topBrands throws NullPointerException here, before TopBrandsSection
                    // runs.
                    val topBrands = (content as RestSecondLevelDepartmentMenu).topBrands!!
                    ChildDepartmentScreensKt.TopBrandsSection(topBrands, composer, 8)
                }
            }
        }
    }
}
