/*
 * Delivers the request's drawable straight to the target with no animation: a p_2 request goes to
 * onSuccess, a coil.request.e request to onError, and any other type to neither.
 */
package app.transition;

import coil.request.j_2;
import coil.request.p_2;

public final class EmptyTransition implements Transition {

    public final TransitionTarget target;
    public final j_2 request;
    public EmptyTransition(TransitionTarget target, j_2 request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public final void transition() {
        j_2 request = this.request;
        if (request instanceof p_2) {
            target.onSuccess(((p_2) request).a);
        } else if (request instanceof coil.request.e) {
            target.onError(request.a());
        }
    }
}
