/*
 * An image target that also exposes the drawable it currently shows, for transitions.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import app.image.ImageTarget;

public interface TransitionTarget extends ImageTarget {
    Drawable getDrawable();
}
