package com.melnolor.analytics;

public interface NullableIntProvider {
    /**
     * This returns a boxed Integer, so null is a possible result.
     */
    Integer getValue();
}
