/*
 * Reacts to lifecycle events in one of two ways, picked by kind. Kind 0 waits for ON_RESUME, finds
 * the owner's activity whether the owner is an activity or a fragment, and posts a PendingTask for
 * it to the main thread. Any other kind treats payload as an array of generated adapters and
 * passes each event to all of them twice, first with the flag false and then true, with one shared
 * call logger.
 */
package app.payments;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public final class LifecycleResumeObserver implements LifecycleEventObserver {
    public final Object payload;
    public final int kind;

    public LifecycleResumeObserver(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        FragmentActivity fragmentActivity;
        switch (this.kind) {
            case 0:
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (owner instanceof FragmentActivity) {
                        fragmentActivity = (FragmentActivity) owner;
                    } else if (!(owner instanceof Fragment)) {
                        fragmentActivity = null;
                    } else {
                        // A fragment not attached to an activity gives null, and then nothing is
                        // posted.
                        fragmentActivity = ((Fragment) owner).getActivity();
                    }
                    if (fragmentActivity != null) {
                        new Handler(Looper.getMainLooper()).post(new PendingTask(this, fragmentActivity));
                    }
                }
                break;
            default:
                MethodCallsLogger logger = new MethodCallsLogger();
                GeneratedAdapter[] adapters = (GeneratedAdapter[]) this.payload;
                for (GeneratedAdapter adapter : adapters) {
                    adapter.callMethods(owner, event, false, logger);
                }
                // Every adapter finishes the false pass before any adapter starts the true pass.
                for (GeneratedAdapter adapter : adapters) {
                    adapter.callMethods(owner, event, true, logger);
                }
                break;
        }
    }
}
