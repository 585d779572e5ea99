package com.evrebex.applock;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.JobIntentService;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.evrebex.applock.Helper.ExitActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What a user's finger does in the tests: draws on a pattern grid, types on a PIN pad. */
final class Ui {

    /** Drags across the 3x3 grid through the dots given by id (row * 3 + column). */
    static void draw(PatternLockView view, int... dots) {
        shadowOf(Looper.getMainLooper()).idle();
        float cell = view.getWidth() / 3f, row = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = (dots[i] % 3 + 0.5f) * cell, y = (dots[i] / 3 + 0.5f) * row;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /** Presses the pad's keys, one per character of digits. */
    static void type(PinLockView pad, String digits) {
        for (char digit : digits.toCharArray()) {
            key(pad, String.valueOf(digit)).performClick();
        }
    }

    /** Presses the pad's delete key count times. */
    static void erase(PinLockView pad, int count) {
        for (int i = 0; i < count; i++) {
            key(pad, "DEL").performClick();
        }
    }

    private static Button key(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when the app closed itself (ExitActivity started) since the last check. */
    static boolean exited() {
        boolean exit = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            exit |= i.getComponent() != null && ExitActivity.class.getName().equals(i.getComponent().getClassName());
        }
        return exit;
    }

    /**
     * JobIntentService keeps its job enqueuer in a static map, which outlives a test's
     * application: this drops it, so the next enqueue reaches this test's JobScheduler.
     */
    static void newJobQueue() throws ReflectiveOperationException {
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    /** Taps item which of the support AlertDialog in front. */
    static void choose(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
