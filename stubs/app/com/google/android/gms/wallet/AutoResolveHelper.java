// Stand-in for Google Pay (play-services-wallet; see PaymentData.java).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    public static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    /**
     * Waits for the task and hands its outcome to the activity's onActivityResult under
     * requestCode: RESULT_OK with the PaymentData, RESULT_CANCELED, or RESULT_ERROR.
     */
    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            Intent data = new Intent();
            int resultCode = done.isSuccessful() ? Activity.RESULT_OK : done.isCanceled() ? Activity.RESULT_CANCELED : RESULT_ERROR;
            if (done.isSuccessful()) done.getResult().putIntoIntent(data);
            try {
                activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT).send(activity, resultCode, data);
            } catch (PendingIntent.CanceledException ignored) {
                // The activity is gone; nobody waits for the result.
            }
        });
    }

    /** The Status an error result carries, or null. */
    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
    }
}
