/*
 * Renders the email edit screen for a fragment. Depending on mode, it renders the screen directly
 * or nests it inside a NavigationHost built from the fragment's navigationManager.
 */
package com.melnolor.account.contactdetails.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.melnolor.list.product.NavigationHost

class EmailEditFragmentContent(
    private val fragment: EmailEditFragment,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        val body: @Composable () -> Unit = when (mode) {
            0 -> { { EmailEditScreen(fragment.viewModel) } }

            else -> {
                {
                    // Any mode other than 0 builds a mode-0 instance as the host's content, so the
                    // same screen appears inside the host.
                    @Suppress("UNCHECKED_CAST")
                    val content = EmailEditFragmentContent(fragment, 0) as @Composable () -> Unit
                    NavigationHost(fragment.navigationManager, content)
                }
            }
        }
        // Whichever body was chosen runs with the same two arguments that invoke received.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(p1, p2)
    }
}
