package com.evrebex.applock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrebex.applock.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, as a user starts it: Robolectric creates the Application
 * (StartPoint) from the manifest, then the launcher SplashActivity runs; this waits out its
 * one-second routing and prints the screen that shows, with its texts. Run it with
 * `mvn -q test -Dtest=StartApp`. The tests start the app through launch() and follow() too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts SplashActivity, waits for its routing and returns the screen in front. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitForRouting();
        return next() == null ? splash : follow(splash);
    }

    /** Waits out the splash's one-second timer thread and what it posted to the main thread. */
    public static void waitForRouting() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(SplashActivity.class.getName())) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started and not yet opened, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Opens the activity that the given screen started, as Android does: pause, show, stop. */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> from) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        from.pause();
        ActivityController<? extends Activity> to = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        from.stop();
        shadowOf(Looper.getMainLooper()).idle();
        return to;
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch().get();
        String name = screen.getClass().getSimpleName();
        if (screen instanceof SplashActivity) {
            Fragment shown = ((SplashActivity) screen).getSupportFragmentManager().findFragmentById(R.id.splacContainer);
            name += shown == null ? "" : " with " + shown.getClass().getSimpleName();
        }
        System.out.println("Showing: " + name);
        print(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof AdapterView) {
            Adapter items = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; items != null && i < items.getCount(); i++) {
                System.out.println("  - " + items.getItem(i));
            }
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
