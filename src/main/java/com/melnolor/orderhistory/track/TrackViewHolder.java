/*
 * Keeps a row binding and passes its root, cast to ConstraintLayout, to the z0_2 superclass; a
 * root of another type throws ClassCastException.
 */
package com.melnolor.orderhistory.track;

import browser.BrowserSwitchRequest;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.z0_2;

public final class TrackViewHolder extends z0_2 {
    public final BrowserSwitchRequest binding;

    public TrackViewHolder(BrowserSwitchRequest binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
