/*
 * Runs the same foreground-app check as ForegroundToastService inside a JobIntentService job,
 * queued by BootCompleteReceiver on O and later. enqueueWork fills the static locked list and
 * preferences and queues the intent under JOB_ID; onHandleWork loads them again and then loops
 * with no break, checking every 200 ms. For each locked entry it reposts an ongoing notification
 * before comparing packages.
 */
package com.evrebex.applock.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Database.XYZLockerDatabaseHelper;
import com.evrebex.applock.Model.GetPosition;
import com.evrebex.applock.R;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class MyJobIntentService extends JobIntentService {

    /**
     * JobIntentService needs the same job id for all work queued for this class.
     */
    private static final int JOB_ID = 1000;
    private static List<GetPosition> lockedApps;
    private static AppSharedPrefrence data;

    public static void enqueueWork(Context context, Intent work) {
        // The new instance is used only to reach Initialize, which reads nothing but its context
        // argument and writes the static fields.
        new MyJobIntentService().Initialize(context);
        enqueueWork(context, MyJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String pack;
        // Filled here as well, for a job that the system runs again in a new process, where
        // enqueueWork has not run.
        Initialize(this);
        while (true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UsageStatsManager usageStatsManager = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    usageStatsManager = (UsageStatsManager) this.getSystemService(Context.USAGE_STATS_SERVICE);
                }
                long endDate = System.currentTimeMillis();
                // 1,000,000 ms, about 16 minutes 40 seconds of daily usage stats.
                long interval = 1000000;
                long startTime = endDate - interval;
                List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startTime, endDate);
                if (usageStatsList != null) {
                    if (usageStatsList.size() > 0) {
                        SortedMap<Long, UsageStats> mySortedMap = new TreeMap<>();
                        for (UsageStats usageStats : usageStatsList) {
                            // Ordered by last-used time; equal times keep the later stat in the
                            // list.
                            mySortedMap.put(usageStats.getLastTimeUsed(), usageStats);
                        }
                        if (!mySortedMap.isEmpty()) {
                            // Most recently used package, taken from the largest key.
                            pack = mySortedMap.get(mySortedMap.lastKey()).getPackageName();
                            try {
                                for (int j = 0; j < lockedApps.size(); j++) {
                                    // Called for each entry on each pass, so with 3 locked apps
                                    // the notification is posted 3 times every 200 ms; each post
                                    // replaces the last because the id is fixed.
                                    MyJobIntentService.this.sendNoti(MyJobIntentService.this.getApplicationContext(),1);
                                    // Read again for each entry, so a change made by deletPackName
                                    // earlier in the loop is seen here.
                                    String AppPackage = data.getPackName();
                                    String ListPackageName = lockedApps.get(j).getPackName();
                                    //Check if app open with same package Name below condition execute
                                    if (AppPackage.equals(pack)) {
                                        //Remain Pass Shown Activity
                                        Log.i("OREO4", "1111111111111........");
                                    } else if (pack.equals(ListPackageName) || pack.equals("com.evrebex.applock")) {
                                        // A screen opens only when the foreground app is this
                                        // entry, exit value is "V" and the lock type is "Pattern"
                                        // or "Pin".
                                        if ((data.getExitVal()).equals("V") && ListPackageName.equals(pack) && data.getLockType().equals("Pattern")) {
                                            Log.i("OREO7", "Set Intent");
                                            Intent LaunchIntent1 = new Intent();
                                            LaunchIntent1.setClassName("com.evrebex.applock", "com.evrebex.applock.activity.GETPasswordActivity");
                                            LaunchIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            LaunchIntent1.putExtra("PNA", ListPackageName);
                                            // The job's own context is used, so
                                            // FLAG_ACTIVITY_NEW_TASK is needed; "PNA" names the
                                            // locked package.
                                            MyJobIntentService.this.startActivity(LaunchIntent1);

                                        } else if ((data.getExitVal()).equals("V") && ListPackageName.equals(pack) && data.getLockType().equals("Pin")) {
                                            Log.i("CK6", "DDDDD");
                                            Intent LaunchIntent1 = new Intent();
                                            LaunchIntent1.setClassName("com.evrebex.applock", "com.evrebex.applock.activity.GetPinPass");
                                            LaunchIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            LaunchIntent1.putExtra("PNA", ListPackageName);
                                            MyJobIntentService.this.startActivity(LaunchIntent1);

                                        }
                                    } else {
                                        // Reached for each entry when the foreground app is
                                        // neither the stored name, this entry nor this app.
                                        data.deletPackName();
                                        Log.i("OREO5", "Delete");
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
            try {
                // An interrupt here is printed and the loop goes on.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces both static fields; called from enqueueWork and again at the start of each job.
     */
    private void Initialize(Context context) {
        XYZLockerDatabaseHelper helper = new XYZLockerDatabaseHelper(context);
        lockedApps = helper.getLockedAppList();
        data = new AppSharedPrefrence(context);
    }

    /**
     * The id argument isn't used; notify always uses 1. From O the notification goes to channel
     * "test_channel_01", created here.
     */
    private void sendNoti(Context context, int id) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a second channel, so
            // calling this on every post keeps one channel.
            mNotificationManager.createNotificationChannel(new NotificationChannel("test_channel_01", "ABCAppLocker", NotificationManager.IMPORTANCE_LOW));
        }
        Notification mBuilder = new NotificationCompat.Builder(context, "test_channel_01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentTitle("ABCAppLocker")
                .setContentText("Your App are safe")
                .setContentIntent(PendingIntent.getBroadcast(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT))
                .setChannelId("test_channel_01")
                .setAutoCancel(false)
                .build();
        mNotificationManager.notify(1, mBuilder);
    }

}
