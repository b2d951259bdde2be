/*
 * Creates a Transition for a target and request; NO_OP is a shared empty factory.
 */
package app.transition;

import coil.request.j_2;

public interface TransitionFactory {
    EmptyTransitionFactory NO_OP = new EmptyTransitionFactory();
    Transition create(TransitionTarget target, j_2 request);
}
