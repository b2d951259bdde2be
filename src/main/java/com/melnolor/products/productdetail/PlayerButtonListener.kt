/*
 * Listens for player callbacks on behalf of ProductMediaAdapter and keeps one ImageButton in step
 * with loading. Only f has a body: it writes isLoading into the adapter's loadingState and then
 * sets the button's visibility. Every other override has an empty body, so those events change
 * nothing here.
 */
package com.melnolor.products.productdetail

import android.widget.ImageButton
import androidx.core.view.isVisible
import androidx.media3.common.E_2
import androidx.media3.common.H_2
import androidx.media3.common.J_2
import androidx.media3.common.K_2
import androidx.media3.common.L_2
import androidx.media3.common.M_2
import androidx.media3.common.Metadata
import androidx.media3.common.N_2
import androidx.media3.common.PlaybackException
import androidx.media3.common.Y_2
import androidx.media3.common.a0_2
import androidx.media3.common.c0_2

class PlayerButtonListener(
    private val controller: ProductMediaAdapter,
    private val button: ImageButton
) : M_2 {
    // Tracks the loading state and shows the button while loading or when buttons are shown
    override fun f(reason: Int, isLoading: Boolean) {
        // reason is not used; isLoading alone drives both this shared adapter state and the
        // visibility below.
        controller.loadingState.value = isLoading
        // Loading keeps the button shown even when buttons are hidden. For example, showButtons
        // false with isLoading true gives visible, while both false hides it.
        button.isVisible = controller.showButtons || isLoading
    }

    // All other callbacks are ignored
    override fun A(list: List<*>?) {}
    override fun B(item: E_2?, reason: Int) {}
    override fun C(value: Int, flag: Boolean) {}
    override fun D(error: PlaybackException?) {}
    override fun E(group: T0.c_2?) {}
    override fun F(error: PlaybackException?) {}
    override fun H(first: Int, second: Int) {}
    override fun I(value: K_2?) {}
    override fun J(flag: Boolean) {}
    override fun a(value: Int) {}
    override fun b(reason: Int, oldValue: N_2?, newValue: N_2?) {}
    override fun c(value: L_2?) {}
    override fun d(flag: Boolean) {}
    override fun j(value: Int) {}
    override fun l(value: c0_2?) {}
    override fun m(flag: Boolean) {}
    override fun n(value: J_2?) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun t(value: Int) {}
    override fun u(value: H_2?) {}
    override fun v(value: Y_2?) {}
    override fun w(metadata: Metadata?) {}
    override fun x() {}
    override fun y(flag: Boolean) {}
    override fun z(value: a0_2?) {}
}
