/*
 * Checks app locking under Robolectric. Two launcher apps are registered with the package manager,
 * and home opens the app list, where taps lock and unlock apps in XYZLockerDatabaseHelper. Usage
 * access decides whether a tap locks or leads to settings. The watcher service's loop runs on its
 * own thread against faked usage stats to see which lock screen it starts. The PIN and pattern
 * lock screens are built directly with a package extra to see when they record that package.
 */
package com.evrebex.applock;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobScheduler;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Database.XYZLockerDatabaseHelper;
import com.evrebex.applock.Model.GetPosition;
import com.evrebex.applock.Service.BootCompleteReceiver;
import com.evrebex.applock.Service.ForegroundToastService;
import com.evrebex.applock.Service.MyJobIntentService;
import com.evrebex.applock.Utils.Constant;
import com.evrebex.applock.activity.GETPasswordActivity;
import com.evrebex.applock.activity.GetPinPass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 to 6: choosing apps to lock, the watcher, and the lock screens of locked apps. */
@RunWith(RobolectricTestRunner.class)
public class LockAppsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final AppSharedPrefrence prefs = new AppSharedPrefrence(app);

    /**
     * Registers an activity with a MAIN and LAUNCHER filter, so the fake package appears as a
     * launcher app labelled with the given name.
     */
    private void launcherApp(String pack, String label) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName(pack, pack + ".Main");
        pm.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, so about five seconds, running on each pass what
        // other threads posted to the main looper. The final assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private ActivityController<? extends Activity> appLockFromHome() throws Exception {
        launcherApp("com.example.mail", "Mail");
        launcherApp("com.example.zoo", "Zoo");
        prefs.setFirstCheckMain(1);
        // Both fake apps are registered before launch so they are present when the app list is
        // built.
        ActivityController<? extends Activity> home = StartApp.launch();
        home.get().findViewById(R.id.homeAppLock).performClick();
        ActivityController<? extends Activity> screen = StartApp.follow(home);
        ListView list = screen.get().findViewById(R.id.installed_app_list_user2);
        // The adapter may appear only after the screen's setup, so this waits for it.
        idleUntil(() -> list.getAdapter() != null);
        return screen;
    }

    private void usageAccess(int mode) {
        // Sets the usage-stats app-op for this app's uid and package; MODE_ALLOWED and
        // MODE_IGNORED are the two cases the tests use.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    private static int position(ListView list, String name) {
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is built fresh, with no view to recycle, and matched by the text of its app
            // name; -1 means no row has that name.
            View row = rows.getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.list_app_name2)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the row of the app with this name; null when no row shows it. */
    private static View row(ListView list, String name) {
        int i = position(list, name);
        if (i < 0) {
            return null;
        }
        View row = list.getAdapter().getView(i, null, list);
        // The row's position also serves as its id in the click.
        list.performItemClick(row, i, i);
        return row;
    }

    @Test
    public void aTapLocksTheAppOnItsRowAndASecondTapUnlocksIt() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        ListView list = appLockFromHome().get().findViewById(R.id.installed_app_list_user2);
        assertNull("this app is left out", row(list, Constant.app_Name));
        assertEquals(2, list.getAdapter().getCount());

        XYZLockerDatabaseHelper db = new XYZLockerDatabaseHelper(app);
        View zoo = row(list, "Zoo");
        // Waits for the lock to reach the database before reading the row's lock icon.
        idleUntil(() -> db.CheckIsDataAlreadyInDBorNot("ALL_LOCKED_APP", "APPPACKNAME", "com.example.zoo"));
        assertEquals(View.VISIBLE, zoo.findViewById(R.id.img_lock_app).getVisibility());
        assertEquals("Zoo", db.getLockedAppList().get(0).getAppName());
        assertEquals(1, db.getLockedAppList().size());
        // Passes Zoo's locked row as the view to recycle for Mail's position, so the adapter must
        // reset both icons rather than keep Zoo's lock showing.
        View recycled = list.getAdapter().getView(position(list, "Mail"), zoo, list);
        assertEquals("Mail is not locked", View.VISIBLE, recycled.findViewById(R.id.img_Unlock_app2).getVisibility());
        assertEquals(View.INVISIBLE, recycled.findViewById(R.id.img_lock_app).getVisibility());

        // A second tap on the same app removes its package from ALL_LOCKED_APP and shows the
        // unlocked icon again.
        View again = row(list, "Zoo");
        assertFalse(db.CheckIsDataAlreadyInDBorNot("ALL_LOCKED_APP", "APPPACKNAME", "com.example.zoo"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_Unlock_app2).getVisibility());
    }

    @Test
    public void withoutUsageAccessATapLeadsToItsSettings() throws Exception {
        usageAccess(AppOpsManager.MODE_IGNORED);
        ListView list = appLockFromHome().get().findViewById(R.id.installed_app_list_user2);
        // Without usage access the tap locks nothing and shows a dialog whose tvOk button starts
        // the usage access settings.
        row(list, "Mail");
        assertFalse(new XYZLockerDatabaseHelper(app).CheckIsDataAlreadyInDBorNot("ALL_LOCKED_APP", "APPPACKNAME", "com.example.mail"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, StartApp.next().getAction());
    }

    /** Runs the watcher's loop; in a new process, enqueueWork never filled its static fields. */
    private Intent watch(String lockType, boolean newProcess) throws Exception {
        // Mail is the one locked app; the lock type set next decides which lock screen the watcher
        // starts.
        new XYZLockerDatabaseHelper(app).saveAppDetails(Collections.singletonList(new GetPosition("Mail", "com.example.mail", 0, "T")));
        prefs.setLockType(lockType);
        prefs.setExitVal(Constant.v);
        long now = System.currentTimeMillis();
        // A daily usage record with Mail last used now makes Mail the app the watcher sees in
        // front.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.mail")
                        .setFirstTimeStamp(now - 1000).setLastTimeStamp(now).setLastTimeUsed(now).build());
        MyJobIntentService.enqueueWork(app, new Intent());
        // enqueueWork runs before the service is set up; for a new process the two static fields
        // it filled are then nulled by reflection.
        Service watcher = Robolectric.setupService(MyJobIntentService.class);
        for (String field : newProcess ? new String[]{"lockedApps", "data"} : new String[0]) {
            Field statics = MyJobIntentService.class.getDeclaredField(field);
            statics.setAccessible(true);
            statics.set(null, null);
        }
        // onHandleWork is called by reflection on a daemon thread because its loop never returns.
        // The daemon flag keeps that thread from holding the JVM open, and any exception it throws
        // is dropped.
        Method work = MyJobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        Thread loop = new Thread(() -> {
            try {
                work.invoke(watcher, new Intent());
            } catch (Exception ignored) {
            }
        });
        loop.setDaemon(true);
        loop.start();
        // The first activity the loop starts is the lock screen; StartApp.next only peeks, so the
        // same intent is still returned at the end.
        idleUntil(() -> StartApp.next() != null);
        // Nothing locked any more, so the loop that never returns does nothing from here on.
        new XYZLockerDatabaseHelper(app).deleteSystemRow("com.example.mail");
        MyJobIntentService.enqueueWork(app, new Intent());
        return StartApp.next();
    }

    @Test
    public void theWatcherOpensTheLockOfTheAppInFrontAndShowsItsNotification() throws Exception {
        Intent lock = watch(Constant.pin, false);
        assertEquals(Constant.PinActivity, lock.getComponent().getClassName());
        // The "PNA" extra carries the package of the app in front to the lock screen.
        assertEquals("com.example.mail", lock.getStringExtra("PNA"));
        NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notes.getNotificationChannel("test_channel_01"));
        // The watcher's notification is posted on channel "test_channel_01" with this text.
        assertEquals("Your App are safe", shadowOf(notes).getAllNotifications().get(0).extras.getString("android.text"));
    }

    @Test
    public void aPatternLockOpensThePatternScreenAlsoInANewProcess() throws Exception {
        assertEquals(Constant.PatternActyvity, watch(Constant.pattern, true).getComponent().getClassName());
    }

    @Test
    public void theWatchServiceEndsItsThreadWhenDestroyed() throws Exception {
        ServiceController<ForegroundToastService> service = Robolectric.buildService(ForegroundToastService.class).create();
        List<Thread> watching = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Finds the service's thread by a class name that starts with the service's own, as an
            // inner or anonymous Thread subclass has.
            if (thread.getClass().getName().startsWith(ForegroundToastService.class.getName())) {
                watching.add(thread);
            }
        }
        assertFalse(watching.isEmpty());
        service.destroy();
        for (Thread thread : watching) {
            // Each thread found gets five seconds to end after destroy.
            thread.join(5000);
            assertFalse(thread.isAlive());
        }
    }

    @Test
    public void anUpgradeRerunsTheCreateStatementsAndKeepsTheRows() {
        XYZLockerDatabaseHelper db = new XYZLockerDatabaseHelper(app);
        db.saveAppDetails(Collections.singletonList(new GetPosition("Mail", "com.example.mail", 0, "T")));
        // Upgrading from version 1 to 2 on the live database must leave the saved Mail row
        // readable.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals("com.example.mail", db.getLockedAppList().get(0).getPackName());
    }

    @Test
    public void bootQueuesTheWatcher() throws Exception {
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Emptying the scheduler first means any job found afterwards can only come from the boot
        // receiver.
        jobs.cancelAll();
        Ui.newJobQueue();
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(jobs.getPendingJob(1000));
    }

    private ActivityController<? extends Activity> lockScreen(Class<? extends Activity> screen) {
        prefs.setconfirmPin("2580");
        prefs.setconfirmPattern("0367");
        // The lock screens are built straight from an intent carrying the "PNA" package, with both
        // a PIN and a pattern stored.
        Intent intent = new Intent().setClassName(app, screen.getName()).putExtra("PNA", "com.example.mail");
        ActivityController<? extends Activity> lock = Robolectric.buildActivity(screen, intent).setup();
        Ui.exited();
        return lock;
    }

    @Test
    public void thePinScreenSavesThePackageOnlyOnTheStoredPin() {
        PinLockView pad = lockScreen(GetPinPass.class).get().findViewById(R.id.pin_lock_view);
        Ui.type(pad, "1111");
        // A wrong PIN leaves the stored package name at "fff", and Ui.exited must be false.
        assertEquals("fff", prefs.getPackName());
        assertFalse(Ui.exited());
        Ui.erase(pad, 4);
        // After the four wrong digits are erased, the stored PIN saves the intent's package, and
        // Ui.exited must then hold.
        Ui.type(pad, "2580");
        assertEquals("com.example.mail", prefs.getPackName());
        assertTrue(Ui.exited());
    }

    @Test
    public void thePatternScreenSavesThePackageOnlyOnTheStoredPattern() {
        PatternLockView grid = lockScreen(GETPasswordActivity.class).get().findViewById(R.id.enter_patter_lock);
        // Three dots that begin the stored "0367" are not enough, so the package stays "fff".
        Ui.draw(grid, 0, 3, 6);
        assertEquals("fff", prefs.getPackName());
        assertFalse(Ui.exited());
        // The full stored pattern records the package.
        Ui.draw(grid, 0, 3, 6, 7);
        assertEquals("com.example.mail", prefs.getPackName());
        assertTrue(Ui.exited());
    }
}
