/*
 * Stateless factory that always returns an EmptyTransition for the given target and request.
 */
package app.transition;

import coil.request.j_2;

/**
 * A {@link TransitionFactory} that creates transitions that don't transition between drawables.
 */
public final class EmptyTransitionFactory implements TransitionFactory {
    public EmptyTransitionFactory() {
    }

    @Override
    public final Transition create(TransitionTarget target, j_2 request) {
        return new EmptyTransition(target, request);
    }

    @Override
    public final boolean equals(Object o) {
        // Every instance equals every other, and hashCode uses the class hash, so all instances
        // hash alike.
        return o instanceof EmptyTransitionFactory;
    }

    @Override
    public final int hashCode() {
        return EmptyTransitionFactory.class.hashCode();
    }
}
