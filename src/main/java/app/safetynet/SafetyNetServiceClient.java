/*
 * Connection client for the SafetyNet service. It gives the base client the service descriptor,
 * the start action and a minimum version, and turns the bound IBinder into a
 * SafetyNetServiceProxy.
 */
package app.safetynet;

import app.client.BaseServiceClient;
import app.messaging.ConnectionSettings;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.api.h_2;

public final class SafetyNetServiceClient extends BaseServiceClient {
    public SafetyNetServiceClient(int i, ConnectionSettings settings, Context context, Looper looper, g_2 connectionCallbacks, h_2 failedListener) {
        super(i, settings, context, looper, connectionCallbacks, failedListener);
    }

    @Override
    public final int getMinimumServiceVersion() {
        return 12200000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields a null interface.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.safetynet.internal.ISafetyNetService");
        // A local interface that is already a proxy is reused; otherwise the raw binder is wrapped
        // in a new proxy.
        return localInterface instanceof SafetyNetServiceProxy ? (SafetyNetServiceProxy) localInterface : new SafetyNetServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the interface token AttestationRequest writes before each transaction.
        return "com.google.android.gms.safetynet.internal.ISafetyNetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.safetynet.service.START";
    }

    @Override
    public final boolean isFeatureEnabled() {
        return true;
    }
}
