/*
 * Checks the app's start under Robolectric by launching it through StartApp and following the
 * screens it starts. Before each test the Application's onCreate runs again, and job 1000 must
 * then be pending. With nothing stored, launch ends on home, which offers the lock choice once.
 * With a lock type and stored values, launch stays on the splash, whose unlock fragment starts
 * home only for the stored value. Home's six entries must each start their screen.
 */
package com.evrebex.applock;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.activity.AppLockActivity;
import com.evrebex.applock.activity.ChangePassContainer;
import com.evrebex.applock.activity.DocumentsHideActivity;
import com.evrebex.applock.activity.HelpActyvity;
import com.evrebex.applock.activity.ImageHideActivity;
import com.evrebex.applock.activity.MainActivity;
import com.evrebex.applock.activity.ResetPinActivity;
import com.evrebex.applock.activity.SettingActivity;
import com.evrebex.applock.activity.SplashActivity;
import com.evrebex.applock.activity.VideoHideActivity;
import com.evrebex.applock.fragment.UnlockAppP;
import com.evrebex.applock.fragment.UnlockAppPin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.paperdb.Paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 3: the app's start, its own unlock, and home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Both fields use the test's application, so values written through prefs before a launch are
     * what the splash, home and unlock fragments read.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final AppSharedPrefrence prefs = new AppSharedPrefrence(app);

    @Before
    public void queuedOnStart() throws Exception {
        // Each test's start runs StartPoint.onCreate once more, against this test's JobScheduler.
        Ui.newJobQueue();
        ((Application) app).onCreate();
        // The same id 1000 is what the boot receiver must queue in LockAppsTest.
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull("StartPoint queues the watcher", jobs.getPendingJob(1000));
    }

    @Test
    public void firstLaunchOpensHomeWhichStaysAndOffersTheLockOnce() throws Exception {
        ActivityController<? extends Activity> home = StartApp.launch();
        assertTrue(home.get() instanceof MainActivity);
        assertFalse(Ui.exited());
        // Index 1 of the last permission request must be storage writing; the other requested
        // permissions are not checked.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home.get()).getLastRequestedPermission().requestedPermissions[1]);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        Ui.choose(1);
        // Item 1 of the choice is the PIN, so the started screen is ResetPinActivity, left
        // unopened here.
        assertEquals(ResetPinActivity.class.getName(), StartApp.next().getComponent().getClassName());
        Ui.exited();

        // Clears the dialog record before building a second home within the same start; no new
        // dialog means the choice is offered only once.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull("home asks once a start", ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingTheSplashWithinItsSecondRoutesNowhere() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing and stopping before the one-second routing has run stands for the user leaving
        // the splash.
        splash.pause().stop();
        assertTrue("leaving the splash closes the app", Ui.exited());
        StartApp.waitForRouting();
        assertNull(StartApp.next());
    }

    @Test
    public void startAppliesTheStoredLanguage() throws Exception {
        // Paper must be initialised before writing; the stored "language" value "hi" makes home's
        // app lock entry come out in Hindi.
        Paper.init(app);
        Paper.book().write("language", "hi");
        Activity home = StartApp.launch().get();
        assertEquals("ऐप लॉक", ((TextView) home.findViewById(R.id.homeAppLock)).getText().toString());
    }

    private Activity lockedStart(String type) throws Exception {
        // A first check of 1 plus a lock type keeps launch on the splash with an unlock fragment;
        // both a pattern and a PIN are stored so either type has a value to match.
        prefs.setFirstCheck(1);
        prefs.setLockType(type);
        prefs.setconfirmPattern("0367");
        prefs.setconfirmPin("2580");
        return StartApp.launch().get();
    }

    private Fragment unlock(Activity splash) {
        return ((SplashActivity) splash).getSupportFragmentManager().findFragmentById(R.id.splacContainer);
    }

    @Test
    public void storedPatternUnlocksTheAppAndAWrongOneDoesNot() throws Exception {
        Activity splash = lockedStart("Pattern");
        Fragment shown = unlock(splash);
        assertTrue(shown instanceof UnlockAppP);
        PatternLockView grid = shown.getView().findViewById(R.id.enter_patter_lock);
        Ui.draw(grid, 0, 1, 2, 5);
        // A wrong pattern starts nothing and leaves the wrong-pattern toast.
        assertNull(StartApp.next());
        assertEquals("Wrong pattern", ShadowToast.getTextOfLatestToast());
        Ui.draw(grid, 0, 3, 6, 7);
        assertEquals(MainActivity.class.getName(), StartApp.next().getComponent().getClassName());
    }

    @Test
    public void storedPinUnlocksTheAppAndAWrongOneDoesNot() throws Exception {
        Fragment shown = unlock(lockedStart("Pin"));
        assertTrue(shown instanceof UnlockAppPin);
        PinLockView pad = shown.getView().findViewById(R.id.pin_lock_view);
        // "2581" has as many digits as the stored "2580", so the PIN fragment rejects it at the
        // fourth digit.
        Ui.type(pad, "2581");
        assertNull(StartApp.next());
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        // Dropping the last digit and adding 0 gives "2580", which starts home.
        Ui.erase(pad, 1);
        Ui.type(pad, "0");
        assertEquals(MainActivity.class.getName(), StartApp.next().getComponent().getClassName());
    }

    @Test
    public void homeOpensEachScreenAndComingBackKeepsTheAppOpen() throws Exception {
        prefs.setFirstCheckMain(1);
        ActivityController<? extends Activity> home = StartApp.launch();
        Ui.exited();
        // Parallel arrays: a click on entries[i] must start screens[i].
        int[] entries = {R.id.homeAppLock, R.id.homeImages, R.id.homeVideos, R.id.homeDocuments, R.id.homeSettings, R.id.homeHelp};
        Class<?>[] screens = {AppLockActivity.class, ImageHideActivity.class, VideoHideActivity.class, DocumentsHideActivity.class, SettingActivity.class, HelpActyvity.class};
        for (int i = 0; i < entries.length; i++) {
            home.get().findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), StartApp.next().getComponent().getClassName());
            // Only the app lock, Settings and Help screens are opened and left; the three hide
            // screens are checked only for being started.
            if (i == 0 || i >= 4) {
                ActivityController<? extends Activity> screen = StartApp.follow(home);
                if (i == 0) {
                    // The app lock screen is left through its back-key handler, the others through
                    // onBackPressed.
                    screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                } else {
                    screen.get().onBackPressed();
                }
                // If the screen started something on back, that is followed as the new home.
                // Otherwise home comes back the way Android returns to a task's previous activity,
                // restart then resume, before the screen stops; either way Ui.exited must stay
                // false.
                if (StartApp.next() != null) {
                    home = StartApp.follow(screen);
                } else {
                    home.restart().resume();
                    screen.pause().stop();
                }
                assertFalse(screens[i].getSimpleName(), Ui.exited());
            }
            Ui.exited();
        }
        // Stopping home with nothing started stands for pressing the home key.
        home.pause().stop();
        assertTrue("the home key closes the app", Ui.exited());
    }
}
