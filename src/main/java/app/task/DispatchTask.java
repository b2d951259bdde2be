/*
 * Wraps one deferred call as a Runnable. The constructor stores a type code plus a target and an
 * argument, and run switches on the code, casts both and invokes the matching action. The actions
 * are notifying a rollouts updater, completing a deferred or lazy supplier, finishing a scheduled
 * job, posting a delayed profile install task, and running work with thread settings. The rest are
 * initializing performance preferences, calling Dao helpers, delivering a font or intent, and
 * processing a pending event.
 */
package app.task;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.profileinstaller.e;
import androidx.profileinstaller.h_2;

import app.components.DeferredSupplier;
import app.components.LazySupplierSet;
import app.crashlytics.CrashlyticsRolloutsUpdater;
import app.events.EventProcessor;
import app.events.PendingEntry;
import app.inject.SupplierHandler;
import app.inject.ValueSupplier;
import app.intent.IntentDispatcher;
import app.rollouts.RolloutsState;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.norvotec.api.CompatUtils;
import com.norvotec.api.DelegatingHolder;
import com.rudderstack.android.repository.Dao;

import java.util.Random;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of several small deferred actions, chosen by {@link #type}.
 */
public final class DispatchTask implements Runnable {

    /**
     * Values 0 to 12 have their own case, and any other value falls to the EventProcessor default.
     * target and argument are cast to the types that branch expects, so a mismatched pair throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Works under the set's lock: while values is still null the supplier is queued in pending,
     * otherwise its value is fetched at once and stored. Either way, no supplier is dropped
     * whichever side runs first.
     */
    private void addToLazySet() {
        LazySupplierSet lazySet = (LazySupplierSet) this.target;
        ValueSupplier supplier = (ValueSupplier) this.argument;
        synchronized (lazySet) {
            if (lazySet.values == null) {
                lazySet.pending.add(supplier);
            } else {
                lazySet.values.add(supplier.get());
            }
        }
    }

    @Override
    public final void run() {
        int i = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                ((CrashlyticsRolloutsUpdater) target).onRolloutsStateChanged((RolloutsState) argument);
                return;
            case 1:
                DeferredSupplier deferred = (DeferredSupplier) target;
                ValueSupplier supplier = (ValueSupplier) argument;
                // A second provide attempt finds delegate already replaced and throws.
                if (deferred.delegate != DeferredSupplier.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                SupplierHandler supplierHandler;
                // Under one lock the handler is taken and cleared and the delegate is set; the
                // handler is then notified outside the lock.
                synchronized (deferred) {
                    supplierHandler = deferred.handler;
                    deferred.handler = null;
                    deferred.delegate = supplier;
                }
                supplierHandler.onAvailable(supplier);
                return;
            case 2:
                addToLazySet();
                return;
            case 3:
                int ignored = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            case 4:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                Context context = (Context) argument;
                profileInstallerInitializer.getClass();
                Handler mainHandler = (Build.VERSION.SDK_INT >= 28 ? h_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper()));
                // The delay is 5000 plus nextInt(1000), so the task runs between 5000 and 5999 ms
                // after posting; for example a draw of 250 gives 5250 ms.
                mainHandler.postDelayed(new e(context, 0), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 5:
                com.google.firebase.concurrent.a_2 threadFactory = (com.google.firebase.concurrent.a_2) target;
                // The thread priority and, when present, the StrictMode policy are applied to the
                // current thread before the wrapped runnable runs on it.
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) argument).run();
                return;
            case 6:
                Runnable runnable = (Runnable) target;
                DelegatingHolder delegatingHolder = (DelegatingHolder) argument;
                // On success n(null) is called on the holder's value, and a thrown Exception goes
                // to o instead. Errors are not caught and propagate.
                try {
                    runnable.run();
                    ((com.google.firebase.concurrent.h_2) delegatingHolder.value).n(null);
                    return;
                } catch (Exception e) {
                    ((com.google.firebase.concurrent.h_2) delegatingHolder.value).o(e);
                    return;
                }
            case 7:
                com.google.firebase.perf.config.v_2 configCache = (com.google.firebase.perf.config.v_2) target;
                Context context2 = (Context) argument;
                // Preferences are loaded only once; an existing value or a null context leaves the
                // cache unchanged.
                if (configCache.a != null || context2 == null) {
                    return;
                }
                configCache.a = context2.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                return;
            case 8:
                Dao.a((Dao) target, (SQLiteDatabase) argument);
                return;
            case 9:
                Dao.b((Function1) target, (SQLiteDatabase) argument);
                return;
            case 10:
                Dao.c((Dao) target, (Function1) argument);
                return;
            case 11:
                ((CompatUtils) target).onFontRetrieved((Typeface) argument);
                return;
            case 12:
                IntentDispatcher intentDispatcher = (IntentDispatcher) target;
                Intent intent = (Intent) argument;
                // getClass only forces a NullPointerException on a null target before the static
                // dispatch.
                intentDispatcher.getClass();
                IntentDispatcher.dispatch(intent);
                return;
            default:
                EventProcessor eventProcessor = (EventProcessor) target;
                eventProcessor.getClass();
                PendingEntry entry = (PendingEntry) argument;
                eventProcessor.process(entry.first, entry.second);
                return;
        }
    }
}
