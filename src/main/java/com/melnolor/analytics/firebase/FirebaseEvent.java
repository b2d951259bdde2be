package com.melnolor.analytics.firebase;

import android.os.Bundle;

/**
 * An event name plus its parameters packed into an Android Bundle.
 */
public interface FirebaseEvent {
    public String getName();

    public Bundle getParams();
}
