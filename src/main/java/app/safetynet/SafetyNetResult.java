/*
 * Immutable pair of a Status and a zzf response; f returns the status, and failed requests build
 * it with a null response.
 */
package app.safetynet;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.safetynet.zzf;

public final class SafetyNetResult implements l_2 {
    public final Status status;
    public final zzf response;

    public SafetyNetResult(Status status, zzf response) {
        this.status = status;
        this.response = response;
    }

    @Override
    public final Status f() {
        return status;
    }
}
