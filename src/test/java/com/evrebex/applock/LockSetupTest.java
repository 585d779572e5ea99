/*
 * Drives lock setup under Robolectric. The first-launch choice on home leads to the pattern or PIN
 * setup screen. There an entry of the right length must be confirmed by a second, equal entry
 * before AppSharedPrefrence stores it with its lock type. The change flow goes through home,
 * Settings and Change password, and the current lock must be entered before the choice of a new
 * lock appears.
 */
package com.evrebex.applock;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.activity.ChangePassContainer;
import com.evrebex.applock.activity.ResetPinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Jobs 7 to 9: setting a pattern, setting a PIN, and changing the lock from Settings. */
@RunWith(RobolectricTestRunner.class)
public class LockSetupTest {

    /**
     * Reads what the setup screens store, from the same application's preferences.
     */
    private final AppSharedPrefrence prefs = new AppSharedPrefrence(RuntimeEnvironment.getApplication());

    /** Home's first choice of a lock: item 0 is the pattern, item 1 the PIN. */
    private Activity chooseOnFirstLaunch(int which) throws Exception {
        // Nothing is stored, so launch ends on home with the lock choice showing; the chosen
        // item's screen is then opened.
        ActivityController<? extends Activity> home = StartApp.launch();
        Ui.choose(which);
        return StartApp.follow(home).get();
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void aPatternOfFourToSixDotsIsStoredOnceConfirmed() throws Exception {
        Activity screen = chooseOnFirstLaunch(0);
        PatternLockView grid = screen.findViewById(R.id.patter_lock_view);
        // Three dots, below the four needed, and then seven, above six, are both refused: the
        // confirm card stays hidden and the toast asks for a pattern.
        Ui.draw(grid, 0, 1, 2);
        tap(screen, R.id.save_Pattern);
        Ui.draw(grid, 0, 1, 2, 5, 4, 3, 6);
        tap(screen, R.id.save_Pattern);
        assertEquals(View.GONE, screen.findViewById(R.id.cardViewConfirm).getVisibility());
        assertEquals("Please Draw a pattern", ShadowToast.getTextOfLatestToast());

        // Four dots are accepted and reveal the confirm card.
        Ui.draw(grid, 0, 3, 6, 7);
        tap(screen, R.id.save_Pattern);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardViewConfirm).getVisibility());
        // A confirm pattern that differs in its last dot gives "Not Confirm" and stores nothing.
        Ui.draw(grid, 0, 3, 6, 8);
        tap(screen, R.id.save_Pattern2);
        assertEquals("Not Confirm", ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getconfirmPattern());
        Ui.draw(grid, 0, 3, 6, 7);
        tap(screen, R.id.save_Pattern2);
        // The pattern is stored as its dot string, together with lock type "Pattern".
        assertEquals("0367", prefs.getconfirmPattern());
        assertEquals("Pattern", prefs.getLockType());
    }

    @Test
    public void aPinOfFourToSixDigitsIsStoredOnceConfirmed() throws Exception {
        Activity screen = chooseOnFirstLaunch(1);
        PinLockView pad = screen.findViewById(R.id.pin_lock_view);
        // Both entries before the erase are refused with the four-digit toast, and the confirm
        // card stays hidden.
        Ui.type(pad, "258");
        tap(screen, R.id.save_pin);
        Ui.type(pad, "0147");
        tap(screen, R.id.save_pin);
        assertEquals(View.GONE, screen.findViewById(R.id.cvv2).getVisibility());
        assertEquals("Please 4 digits Pin", ShadowToast.getTextOfLatestToast());

        // After the erase the entry is accepted and must be matched on the confirm pad: "2581"
        // fails, and "2580" is stored with lock type "Pin".
        Ui.erase(pad, 3);
        tap(screen, R.id.save_pin);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cvv2).getVisibility());
        PinLockView confirm = screen.findViewById(R.id.pin_lock_view2);
        Ui.type(confirm, "2581");
        tap(screen, R.id.confirmbutton);
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getconfirmPin());
        Ui.erase(confirm, 1);
        Ui.type(confirm, "0");
        tap(screen, R.id.confirmbutton);
        assertEquals("2580", prefs.getconfirmPin());
        assertEquals("Pin", prefs.getLockType());
    }

    /** Home, Settings, Change password: the screen that asks for the current lock. */
    private ActivityController<? extends Activity> changeLock(String type) throws Exception {
        // Both a pattern and a PIN are stored, so the change screen can check whichever type is
        // set.
        prefs.setFirstCheckMain(1);
        prefs.setLockType(type);
        prefs.setconfirmPattern("0367");
        prefs.setconfirmPin("2580");
        ActivityController<? extends Activity> home = StartApp.launch();
        // Each step follows the screen the last tap started, ending on the screen that asks for
        // the current lock.
        tap(home.get(), R.id.homeSettings);
        ActivityController<? extends Activity> settings = StartApp.follow(home);
        tap(settings.get(), R.id.changePAssword);
        return StartApp.follow(settings);
    }

    @Test
    public void theCurrentPatternOpensTheChoiceOfANewLock() throws Exception {
        Activity screen = changeLock("Pattern").get();
        PatternLockView grid = screen.findViewById(R.id.enter_patter_lock);
        Ui.draw(grid, 0, 3, 6, 8);
        // A wrong pattern toasts and keeps the choice of a new lock hidden; the stored "0367"
        // shows it.
        tap(screen, R.id.unlock_Pattern);
        assertEquals("Wrong Pattern", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.SecondLayout).getVisibility());
        Ui.draw(grid, 0, 3, 6, 7);
        tap(screen, R.id.unlock_Pattern);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.SecondLayout).getVisibility());
        tap(screen, R.id.pattern);
        assertEquals(ChangePassContainer.class.getName(), StartApp.next().getComponent().getClassName());
    }

    @Test
    public void theCurrentPinOpensTheChoiceOfANewLock() throws Exception {
        Activity screen = changeLock("Pin").get();
        // With a PIN lock the heading asks for the current PIN.
        assertEquals("Enter your current PIN", ((TextView) screen.findViewById(R.id.profile_name1)).getText().toString());
        PinLockView pad = screen.findViewById(R.id.pin_lock_view);
        Ui.type(pad, "2581");
        // "2581" is refused like the wrong pattern, and "2580" reveals the new-lock choice, whose
        // password option starts ResetPinActivity.
        tap(screen, R.id.save_pin);
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.SecondLayout).getVisibility());
        Ui.erase(pad, 1);
        Ui.type(pad, "0");
        tap(screen, R.id.save_pin);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.SecondLayout).getVisibility());
        tap(screen, R.id.password);
        assertEquals(ResetPinActivity.class.getName(), StartApp.next().getComponent().getClassName());
    }
}
