/*
 * Background variant holding a text resource id and an action icon resource. Equality, hashing and
 * the printed form all depend only on those two ints, so two instances with equal ids are
 * interchangeable.
 */
package com.melnolor.expresscheckout.model;

import com.melnolor.R;

public final class StandardBackground implements BackgroundStyle {

    public final int textResId;

    public final int actionIcon;


    public StandardBackground(int textResId) {
        // The one-argument form always uses R.drawable.ic_action_chevron as the action icon.
        this(textResId, R.drawable.ic_action_chevron);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Standard(textResId=").append(this.textResId).append(", actionIcon=").append(this.actionIcon).append(')').toString();
    }

    public StandardBackground(int textResId, int actionIcon) {
        this.textResId = textResId;
        this.actionIcon = actionIcon;
    }



    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StandardBackground)) {
            return false;
        }
        // Compares the text id first and returns false at once on a mismatch. The icon decides
        // only when the text ids match.
        StandardBackground standard = (StandardBackground) other;
        if (this.textResId != standard.textResId) {
            return false;
        }
        return this.actionIcon == standard.actionIcon;
    }

    @Override
    public final int hashCode() {
        // For example, textResId 3 and actionIcon 5 hash to 3 * 31 + 5 = 98. Overflow wraps
        // around, but equal objects still hash alike.
        return this.textResId * 31 + this.actionIcon;
    }

}
