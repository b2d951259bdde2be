/*
 * Wraps a SafetyNet service binder; AttestationRequest transacts directly on its binder field, and
 * asBinder returns that same binder.
 */
package app.safetynet;

import android.os.IBinder;
import android.os.IInterface;

public final class SafetyNetServiceProxy implements IInterface {
    public final IBinder binder;

    public SafetyNetServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
