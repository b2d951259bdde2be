package app.shell

import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.I_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.internal.g_2
import androidx.compose.runtime.u
import androidx.compose.ui.platform.O_2
import com.melnolor.ComposeViewOwner
import com.melnolor.analytics.ui.DefaultProvider

object NavigationScreens {
    @JvmField
    val compactLocal = I_2(f0_2.d, DefaultProvider(4))
    @JvmField
    val mediumLocal = I_2(f0_2.d, DefaultProvider(5))
    @JvmField
    val expandedLocal = I_2(f0_2.d, DefaultProvider(6))

    @JvmStatic
    fun NavigationScreen(
        navigationManager: ComposeViewOwner,
        content: a_2,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.Y(-466420625)
        // Restartable group: collect parameter change flags and skip when nothing changed
        var dirty = changed
        // Bits 0xe hold the change state of navigationManager. If the caller left them unset,
        // compare with the stored slot: 4 means changed, 2 means unchanged.
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.g(navigationManager)) 4 else 2) or changed
        }
        // Bits 0x70 hold the same state for content: 32 means changed, 16 means unchanged.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
        }
        // Equals 18 only when both parameters are unchanged (2 or 16) and bits 0, 3 and 6 are
        // clear. Only then may the body be skipped.
        if ((dirty and 0x5b) == 18 && composerImpl.C()) {
            composerImpl.Q()
        } else {
            val configuration = composerImpl.m(O_2.a) as Configuration
            val compactState = compactLocal.a(navigationManager)
            val mediumState = mediumLocal.a(navigationManager)
            // True only when the screen is wider than 600 dp, so exactly 600 gives false.
            val expandedState = expandedLocal.a(configuration.screenWidthDp > 600)
            val depth = androidx.compose.ui.platform.f0_2.o.a(navigationManager)

            u.b(
                arrayOf(
                    compactState,
                    mediumState,
                    expandedState,
                    depth
                ),
                g_2.b(composerImpl, -62496849, true, ProvidedContentLambda(content, 0)),
                composerImpl,
                56
            )
        }
        // Set on both paths, so a later invalidation reruns this screen with the original flags.
        composerImpl.v()?.d = ScreenContentLambda(navigationManager, content, changed, 0)
    }

}
