/*
 * Sends one SafetyNet attestation call for an API key. doExecute marshals the request into a
 * Parcel and transacts it on the connected service's binder, passing this request's callback stub
 * so the service can reply asynchronously; createFailedResult builds the result used when the call
 * cannot complete.
 */
package app.safetynet;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.api.ApiClient;
import app.api.ApiMethodCall;
import app.apis.SafetyNetApis;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.l_2;

public final class AttestationRequest extends ApiMethodCall {
    public final String apiKey;
    public final AttestationCallbackStub callback = new AttestationCallbackStub(this);

    public AttestationRequest(ApiClient apiClient, String apiKey) {
        super(SafetyNetApis.API, apiClient);
        this.apiKey = apiKey;
    }

    @Override
    public final l_2 createFailedResult(Status status) {
        return new SafetyNetResult(status, null);
    }

    @Override
    public final void doExecute(c_2 client) throws RemoteException {
        SafetyNetServiceProxy proxy = (SafetyNetServiceProxy) (((SafetyNetServiceClient) client).getServiceInterface());
        Parcel obtain = Parcel.obtain();
        // The parcel is written as token, then callback binder, then API key, and the service side
        // must read them in that same order.
        obtain.writeInterfaceToken("com.google.android.gms.safetynet.internal.ISafetyNetService");
        int i = ParcelUtils.FLAG;
        IBinder stub = this.callback;
        if (stub == null) {
            obtain.writeStrongBinder(null);
        } else {
            obtain.writeStrongBinder(stub);
        }
        obtain.writeString(this.apiKey);
        Parcel obtain2 = Parcel.obtain();
        try {
            // Transaction code 6 with flags 0 is a blocking call, and readException rethrows any
            // exception the service wrote into the reply; the finally block recycles both parcels
            // even when that happens.
            proxy.binder.transact(6, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain.recycle();
            obtain2.recycle();
        }
    }
}
