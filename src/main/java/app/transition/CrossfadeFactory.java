/*
 * Chooses a transition for each image request. It returns a crossfade of a fixed positive
 * duration, or an empty transition when the request is not a p_2 or its data came from the memory
 * cache.
 */
package app.transition;

import coil.decode.DataSource;
import coil.request.j_2;
import coil.request.p_2;

public final class CrossfadeFactory implements TransitionFactory {
    public final int durationMillis;
    public final boolean preserveExact;
    public CrossfadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // This constructor always sets preserveExact to false.
        this.preserveExact = false;
        // A zero or negative duration is rejected, for example new CrossfadeFactory(0) throws
        // IllegalArgumentException.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public final Transition create(TransitionTarget target, j_2 request) {
        if (!(request instanceof p_2)) {
            return new EmptyTransition(target, request);
        }
        DataSource dataSource = ((p_2) request).c;
        return (dataSource == DataSource.MEMORY_CACHE) ? new EmptyTransition(target, request)
                : new CrossfadeTransition(target, request, this.durationMillis, this.preserveExact);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CrossfadeFactory)) return false;
        CrossfadeFactory other = (CrossfadeFactory) o;
        return durationMillis == other.durationMillis && preserveExact == other.preserveExact;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal factories share a hash.
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.u(preserveExact) + durationMillis * 31;
    }
}
