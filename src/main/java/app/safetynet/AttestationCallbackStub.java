/*
 * Binder callback object for an attestation request, registered under the SafetyNet callbacks
 * descriptor and keeping its owning request.
 */
package app.safetynet;

import app.binder.BaseBinderStub;

public final class AttestationCallbackStub extends BaseBinderStub {

    public final AttestationRequest owner;

    public AttestationCallbackStub(AttestationRequest owner) {
        super(1);
        this.owner = owner;
        attachInterface(this, "com.google.android.gms.safetynet.internal.ISafetyNetCallbacks");
    }

}
