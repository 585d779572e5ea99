/*
 * Robolectric tests for the settings and help screens opened from the home screen, and for
 * StringUtil.relay. Each screen is reached by launching home through StartApp, clicking a home
 * entry, and taking the controller that StartApp.follow returns. The language tests pick a dialog
 * item through Ui.choose, then read the action-bar title and the home labels back. The help test
 * compares each text view with its string resource.
 */
package com.evrebex.applock;

import android.app.Activity;
import android.widget.TextView;

import com.base.text.util.strings.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.StringTransform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 10, 11 and 15: the language, help, and the string relay. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Launches home, clicks the given entry, and returns the controller from StartApp.follow; the
     * tests use that controller as the screen the click opened.
     */
    private static ActivityController<? extends Activity> open(int entry) throws Exception {
        ActivityController<? extends Activity> home = StartApp.launch();
        home.get().findViewById(entry).performClick();
        return StartApp.follow(home);
    }

    /**
     * Clicking the language row opens the list dialog, and Ui.choose taps item which and runs the
     * main looper. The activity is read from the controller only after that, so a recreated
     * activity is the one returned. Item 1 gives Hindi and item 0 gives English.
     */
    private static Activity chooseLanguage(ActivityController<? extends Activity> settings, int which) {
        settings.get().findViewById(R.id.LanguageLayout).performClick();
        Ui.choose(which);
        return settings.get();
    }

    @Test
    public void hindiIsShownAfterTheRecreateAndKeptByANewStartUntilEnglishIsChosen() throws Exception {
        ActivityController<? extends Activity> settings = open(R.id.homeSettings);
        assertEquals("Settings", text(settings.get(), R.id.tv_actionbar));
        Activity hindi = chooseLanguage(settings, 1);
        assertEquals("सेटिंग्स", text(hindi, R.id.tv_actionbar));
        assertEquals("Hindi (हिंदी)", text(hindi, R.id.Language));
        // A fresh home launch, separate from the settings controller, still shows the Hindi label,
        // so the choice persists beyond the activity that made it.
        assertEquals("ऐप लॉक", text(StartApp.launch().get(), R.id.homeAppLock));

        // Settings is opened anew from a new home launch, so switching back to English is checked
        // on a clean screen.
        Activity english = chooseLanguage(open(R.id.homeSettings), 0);
        assertEquals("Settings", text(english, R.id.tv_actionbar));
        assertEquals("App Lock", text(StartApp.launch().get(), R.id.homeAppLock));
    }

    @Test
    public void aCancelledLanguageChoiceLeavesTheExitOnLeavingTheApp() throws Exception {
        ActivityController<? extends Activity> settings = open(R.id.homeSettings);
        settings.get().findViewById(R.id.LanguageLayout).performClick();
        ShadowDialog.getLatestDialog().cancel();
        // Drains activity starts that are already queued, so the check at the end counts only
        // starts caused by pausing and stopping.
        Ui.exited();
        settings.pause().stop();
        // Cancelling the dialog must not stop the exit from being started once settings goes to
        // the background.
        assertTrue(Ui.exited());
    }

    @Test
    public void helpShowsItsTwoSections() throws Exception {
        Activity help = open(R.id.homeHelp).get();
        assertEquals("Help", text(help, R.id.tv_actionbar));
        assertEquals(help.getString(R.string.heading1), text(help, R.id.heading1));
        assertEquals(help.getString(R.string.subheadeing1), text(help, R.id.subheading1));
        assertEquals(help.getString(R.string.descriptio1), text(help, R.id.description1));
        assertEquals(help.getString(R.string.heading2), text(help, R.id.heading2));
        assertEquals(help.getString(R.string.subdheading2), text(help, R.id.subheading2));
        assertEquals(help.getString(R.string.description2), text(help, R.id.description2));
    }

    @Test
    public void relayReturnsWhatTheTransformReturns() {
        // Both calls get the same arguments, so relay must return exactly what
        // StringTransform.apply returns for them.
        assertEquals(StringTransform.apply("key", "value"), StringUtil.relay("key", "value"));
    }
}
