package com.melnolor.analytics.firebase;

public interface FirebaseValue {
    /**
     * The value is a primitive double, so it can never be null.
     */
    public double getValue();
}
