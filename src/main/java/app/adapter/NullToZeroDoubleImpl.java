/*
 * Supplies a runtime instance of the NullToZeroDouble annotation interface, so code can hold or
 * compare that annotation without reading it off a declaration. Every method ignores variant and
 * returns one fixed answer, so all instances behave the same.
 */
package app.adapter;

import com.norvotec.api.adapter.NullToZeroDouble;

import java.lang.annotation.Annotation;

public final class NullToZeroDoubleImpl implements NullToZeroDouble {
    /**
     * Set by the caller, but each switch below falls through every case to the default, so this
     * value never changes a result.
     */
    public final int variant;

    public NullToZeroDoubleImpl(int i) {
        super();
        this.variant = i;
    }

    @Override  // java.lang.annotation.Annotation
    public final Class<? extends Annotation> annotationType() {
        int n = this.variant;
        switch (n) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                return NullToZeroDouble.class;
        }
    }

    @Override  // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        int n = this.variant;
        switch (n) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                // True for any NullToZeroDouble whatever its variant, so instances built with 0
                // and 4 are equal.
                return obj instanceof NullToZeroDouble;
        }
    }

    @Override  // java.lang.annotation.Annotation
    public final int hashCode() {
        int n = this.variant;
        switch (n) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                // A constant 0 keeps hashCode consistent with the broad equals above.
                return 0;
        }
    }

    @Override  // java.lang.annotation.Annotation
    public final String toString() {
        int n = this.variant;
        String str = "@com.norvotec.api.adapter.NullToZeroDouble()";
        switch (n) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                return str;
        }
    }
}
