/*
 * Starts app-lock watching after a broadcast: on O and later it queues MyJobIntentService work,
 * and below O it starts ForegroundToastService directly.
 */
package com.evrebex.applock.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later only the BOOT_COMPLETED action queues work; the received intent is
            // passed on as the job's work item.
            switch (intent.getAction()) {
                case "android.intent.action.BOOT_COMPLETED":
                    MyJobIntentService.enqueueWork(context, intent);
                    break;
                default:
                    break;
            }
        } else {
            // Below O the service starts for any action this receiver gets, with no check of the
            // action.
            context.startService(new Intent(context, ForegroundToastService.class));
        }
    }
}
