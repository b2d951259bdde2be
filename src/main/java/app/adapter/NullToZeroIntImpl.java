/*
 * Supplies a runtime instance of the NullToZeroInt annotation interface, letting code hold or
 * compare that annotation without a declaration to read it from. Every method ignores variant, so
 * instances built with any value behave alike.
 */
package app.adapter;

import com.norvotec.api.adapter.NullToZeroInt;

import java.lang.annotation.Annotation;

public final class NullToZeroIntImpl implements NullToZeroInt {
    /**
     * Only stored; cases 0 through 7 and the default all reach the same return in each method.
     */
    public final int variant;

    public NullToZeroIntImpl(int i) {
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
            case 5:
            case 6:
            case 7:
            default:
                return NullToZeroInt.class;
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
            case 5:
            case 6:
            case 7:
            default:
                // Matches any NullToZeroInt, including a NullToZeroIntImplAlt, so equality depends
                // on neither class nor variant.
                return obj instanceof NullToZeroInt;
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
            case 5:
            case 6:
            case 7:
            default:
                // Returning 0 for every instance keeps hashCode consistent with the broad equals
                // above.
                return 0;
        }
    }

    @Override  // java.lang.annotation.Annotation
    public final String toString() {
        int n = this.variant;
        String str = "@com.norvotec.api.adapter.NullToZeroInt()";
        switch (n) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                return str;
        }
    }
}
