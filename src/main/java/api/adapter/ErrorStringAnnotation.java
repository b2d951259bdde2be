/*
 * Implements the ErrorString annotation interface as a plain class, so an instance can be made
 * with new; every method ignores kind and returns one fixed result.
 */
package api.adapter;

import com.melnolor.common.errors.ErrorString;

public final class ErrorStringAnnotation implements ErrorString {
    /**
     * Only picks a switch branch; both branches match, so kind 0 and kind 5 behave alike.
     */
    public final int kind;

    public ErrorStringAnnotation(int i) {
        this.kind = i;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        switch (kind) {
            case 0:
                return ErrorString.class;
            default:
                return ErrorString.class;
        }
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0:
                // True for any ErrorString instance, which is the annotation equality rule for a
                // type with no members, as the empty parentheses in toString show.
                return obj instanceof ErrorString;
            default:
                return obj instanceof ErrorString;
        }
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        switch (kind) {
            case 0:
                // 0 is the annotation hash for zero members, because that hash is a sum over
                // members.
                return 0;
            default:
                return 0;
        }
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        switch (kind) {
            case 0:
                return "@com.melnolor.common.errors.ErrorString()";
            default:
                return "@com.melnolor.common.errors.ErrorString()";
        }
    }
}
