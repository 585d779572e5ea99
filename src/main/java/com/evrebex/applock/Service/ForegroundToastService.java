/*
 * Polls on a background thread for the foreground app and opens this app's pattern or PIN screen
 * when that app is in the locked list. onCreate loads the locked list and an AppSharedPrefrence
 * into static fields, registers a local stop receiver and starts AppWatchThread; onDestroy undoes
 * both. On each pass the thread finds the foreground package, from usage stats on Lollipop and
 * later or from the top running task before it, and compares it against each locked entry and the
 * package name stored in preferences.
 */
package com.evrebex.applock.Service;

import android.app.ActivityManager;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Database.XYZLockerDatabaseHelper;
import com.evrebex.applock.Model.GetPosition;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class ForegroundToastService extends Service {

    private Context mContext;
    /**
     * Built from Package.toString(), not getName(), so a sender must build the intent action with
     * the same expression to match this filter.
     */
    private final static String STOP_SERVICE = ForegroundToastService.class.getPackage() + ".stop";
    /**
     * Static, so every instance shares it; each Initialize call replaces the list and the
     * preferences object.
     */
    private static List<GetPosition> lockedApps;
    private static AppSharedPrefrence data;
    private AppWatchThread watchThread;
    private BroadcastReceiver stopReceiver;

    /**
     * Loads the static fields before asking for the service; if the service is not yet running,
     * onCreate loads them again.
     */
    public void start(Context context) {
        Initialize(context);
        context.startService(new Intent(context, ForegroundToastService.class));
    }

    private void Initialize(Context context) {
        XYZLockerDatabaseHelper helper = new XYZLockerDatabaseHelper(context);
        lockedApps = helper.getLockedAppList();
        data = new AppSharedPrefrence(context);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY makes the system recreate the service after killing it; the intent is not
        // read, so the null intent of a restart does no harm.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        Initialize(mContext);
        registerReceivers();
        watchThread = new AppWatchThread();
        watchThread.start();
    }

    @Override
    public void onDestroy() {
        // Ends the watch thread and the stop receiver that onCreate started.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopReceiver);
        // Wakes the thread out of sleep, which makes run return.
        watchThread.interrupt();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void registerReceivers() {
        stopReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // stopSelf leads to onDestroy, which unregisters this receiver and stops the
                // thread.
                stopSelf();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(stopReceiver, new IntentFilter(STOP_SERVICE));
    }

    class AppWatchThread extends Thread {
        /**
         * Kept between passes, but every use follows a new assignment in the same pass.
         */
        String pack = "";

        @Override
        public void run() {
            // Runs until onDestroy interrupts it; every pass ends with a 500 ms sleep.
            while (true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    UsageStatsManager usageStatsManager = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        // USAGE_STATS_SERVICE is only requested from API 22; on API 21 the manager
                        // stays null and each pass finds nothing.
                        usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
                    }
                    long endDate = System.currentTimeMillis();
                    // 1,000,000 ms is 1000 s, so stats cover about the last 16 minutes 40 seconds.
                    long interval = 1000000;
                    long startTime = endDate - interval;
                    List<UsageStats> usageStatsList = null;
                    if (usageStatsManager != null) {
                        usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startTime, endDate);
                    }
                    if (usageStatsList != null) {
                        if (usageStatsList.size() > 0) {
                            SortedMap<Long, UsageStats> mySortedMap = new TreeMap<>();
                            for (UsageStats usageStats : usageStatsList) {
                                // Keyed by last-used time, so the map is ordered by recency; two
                                // stats with the same time keep only the later one in the list.
                                mySortedMap.put(usageStats.getLastTimeUsed(), usageStats);
                            }
                            if (!mySortedMap.isEmpty()) {
                                // lastKey is the largest time, so pack is the most recently used
                                // package, for example the one used at 10:05 rather than at 10:02.
                                pack = mySortedMap.get(mySortedMap.lastKey()).getPackageName();
                                try {
                                    // Runs once per locked entry, so the branches below, including
                                    // the deletion, can run several times in one pass.
                                    for (int j = 0; j < lockedApps.size(); j++) {
                                        // Read fresh for each entry, so if deletPackName on an
                                        // earlier entry changes the stored name, later entries see
                                        // the change.
                                        String AppPackage = data.getPackName();
                                        String ListPackageName = lockedApps.get(j).getPackName();
                                        //Check if app open with same package Name below condition execute
                                        if (AppPackage.equals(pack)) {
                                            //Remain Pass Shown Activity
                                            Log.i("OREO4", "Stay on Passwod");

                                        } else if (pack.equals(ListPackageName) || pack.equals("com.evrebex.applock")) {
                                            // Reached when the foreground app is this entry or
                                            // this app itself; a screen opens only when it is this
                                            // entry, exit value is "V" and the lock type is
                                            // "Pattern" or "Pin"; any other type opens nothing.
                                            if ((data.getExitVal()).equals("V") && ListPackageName.equals(pack) && data.getLockType().equals("Pattern")) {
                                                Intent LaunchIntent1 = new Intent();
                                                LaunchIntent1.setClassName("com.evrebex.applock", "com.evrebex.applock.activity.GETPasswordActivity");
                                                // Starting an activity from a service context needs
                                                // FLAG_ACTIVITY_NEW_TASK; "PNA" carries the locked
                                                // package to the screen.
                                                LaunchIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                LaunchIntent1.putExtra("PNA", ListPackageName);
                                                mContext.startActivity(LaunchIntent1);

                                            } else if ((data.getExitVal()).equals("V") && ListPackageName.equals(pack) && data.getLockType().equals("Pin")) {
                                                Intent LaunchIntent1 = new Intent();
                                                LaunchIntent1.setClassName("com.evrebex.applock", "com.evrebex.applock.activity.GetPinPass");
                                                LaunchIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                LaunchIntent1.putExtra("PNA", ListPackageName);
                                                mContext.startActivity(LaunchIntent1);

                                            }
                                        } else {
                                            // Foreground app is neither the stored name, this
                                            // entry nor this app, so the stored package name is
                                            // deleted.
                                            data.deletPackName();
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    ActivityManager mAM = (ActivityManager) getBaseContext().getSystemService(ACTIVITY_SERVICE);
                    String currentApp = null;
                    if (mAM != null) {
                        // Package of the top activity of the most recent task; if mAM is null,
                        // currentApp stays null, the first equals call on it throws, and the catch
                        // below skips the pass.
                        currentApp = mAM.getRunningTasks(1).get(0).topActivity.getPackageName();
                    }
                    try {
                        // Same checks and branches as the usage-stats path, using currentApp in
                        // place of pack.
                        for (int j = 0; j < lockedApps.size(); j++) {
                            String AppPackage = data.getPackName();
                            String ListPackageName = lockedApps.get(j).getPackName();
                            //Check if app open with same package Name below condition execute
                            if (AppPackage.equals(currentApp)) {
                                //Remain Pass Shown Activity
                                Log.i("OREO4", "Stay on Passwod");


                            } else if (currentApp.equals(ListPackageName) || currentApp.equals("com.evrebex.applock")) {
                                if ((data.getExitVal()).equals("V") && ListPackageName.equals(currentApp) && data.getLockType().equals("Pattern")) {
                                    Log.i("OREO7", "Set Intent");
                                    Intent LaunchIntent1 = new Intent();
                                    LaunchIntent1.setClassName("com.evrebex.applock", "com.evrebex.applock.activity.GETPasswordActivity");
                                    LaunchIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    LaunchIntent1.putExtra("PNA", ListPackageName);
                                    mContext.startActivity(LaunchIntent1);

                                } else if ((data.getExitVal()).equals("V") && ListPackageName.equals(currentApp) && data.getLockType().equals("Pin")) {
                                    Intent LaunchIntent1 = new Intent();
                                    LaunchIntent1.setClassName("com.evrebex.applock", "com.evrebex.applock.activity.GetPinPass");
                                    LaunchIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    LaunchIntent1.putExtra("PNA", ListPackageName);
                                    mContext.startActivity(LaunchIntent1);

                                }
                            } else {
                                // Runs for each locked entry that does not match the foreground
                                // app.
                                data.deletPackName();
                                Log.i("OREO5", "DDDDD");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    // If the interrupt arrives outside sleep, the flag stays set and the next
                    // sleep throws at once, so the thread still ends within one pass.
                    return;
                }

            }
        }
    }
}
