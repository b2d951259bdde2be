/*
 * Wraps a single ClientEvent; defaultSettings returns a new k_2 built from the value 25 on every
 * call.
 */
package reporting;

import com.google.android.gms.internal.location.k_2;

public final class EventHolder {
    public final ClientEvent event;

    public EventHolder(ClientEvent clientEvent) {
        this.event = clientEvent;
    }

    public static k_2 defaultSettings() {
        return new k_2(25);
    }
}
