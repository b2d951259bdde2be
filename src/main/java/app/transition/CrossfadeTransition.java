/*
 * Builds TransitionArgs from the target's current drawable, the request's drawable and scale, and
 * the configured duration. It then hands them to the target's success or error callback, depending
 * on the request type.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import app.drawable.TransitionArgs;

import coil.request.j_2;
import coil.request.p_2;
import coil.size.Scale;

public final class CrossfadeTransition implements Transition {
    public final TransitionTarget target;
    public final j_2 request;
    public final int durationMillis;
    public final boolean preserveExact;

    public CrossfadeTransition(TransitionTarget target, j_2 request, int durationMillis, boolean preserveExact) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;
        this.preserveExact = preserveExact;
        // Checked again because the transition can also be constructed directly, not only through
        // CrossfadeFactory.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public final void transition() {
        TransitionTarget target = this.target;
        Drawable previousDrawable = target.getDrawable();
        j_2 request = this.request;
        Drawable currentDrawable = request.a();
        Scale scale = request.b().C;
        boolean isSuccess = request instanceof p_2;
        // Animation is off only for a p_2 request whose g flag is set; every other request
        // animates.
        boolean animate = !isSuccess || !((p_2) request).g;
        TransitionArgs args = new TransitionArgs(previousDrawable, currentDrawable, scale, this.durationMillis, animate, this.preserveExact);
        if (isSuccess) {
            target.onSuccess(args);
        } else if (request instanceof coil.request.e) {
            target.onError(args);
        }
    }
}
