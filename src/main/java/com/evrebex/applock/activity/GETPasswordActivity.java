/*
 * The pattern listener acts only on a finished pattern and compares its string form with the
 * confirmed pattern held in AppSharedPrefrence. On success, the package name read from the "PNA"
 * extra in onCreate is what gets stored. Back sends the user to the home screen and closes the
 * app. onStop also closes it when the shared exit value is "V".
 */
package com.evrebex.applock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.R;

import java.util.List;

/**
 * Asks for the stored pattern in front of a locked app. On a match it saves the package name from
 * the intent and exits the app, as GetPinPass does for a PIN.
 */
public class GETPasswordActivity extends AppCompatActivity {
    @BindView(R.id.enter_patter_lock)
    PatternLockView patternLockView;
    /**
     * Package of the locked app, taken from the intent extra "PNA". It is null when the extra is
     * absent.
     */
    String packName;
    private AppSharedPrefrence appSharedPrefrence;
    private final PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        public void onStarted() {
        }

        public void onProgress(List<PatternLockView.Dot> progressPattern) {
        }

        public void onComplete(List<PatternLockView.Dot> pattern) {
            // PatternLockUtils turns the drawn dots into the string form that the stored pattern
            // is compared with.
            String drawn = PatternLockUtils.patternToString(patternLockView, pattern);
            if (drawn.equals(appSharedPrefrence.getconfirmPattern())) {
                // The package is written before the exit starts, so it is already stored when the
                // app closes.
                appSharedPrefrence.setPackName(packName);
                ExitActivity.exitApplication(GETPasswordActivity.this);
            } else {
                Toast.makeText(GETPasswordActivity.this, R.string.wrong_pattern, Toast.LENGTH_SHORT).show();
            }
        }

        public void onCleared() {
        }
    };

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en "));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_password);
        ButterKnife.bind(this);
        appSharedPrefrence = new AppSharedPrefrence(getApplicationContext());
        packName = getIntent().getStringExtra("PNA");
        // A 3 by 3 grid of dots.
        patternLockView.setDotCount(3);
        patternLockView.setCorrectStateColor(ResourceUtils.getColor(this, R.color.colorAccent));
        patternLockView.addPatternLockListener(mPatternLockViewListener);
    }

    public void onBackPressed() {
        super.onBackPressed();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // Home is started first. Then every activity in this task is finished, and the exit
        // activity removes the task that is left.
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
        finishAffinity();
        ExitActivity.exitApplication(getApplicationContext());
    }

    protected void onStop() {
        super.onStop();
        // Exit value "V" marks the app as left rather than navigated within. In that case the lock
        // screen closes the app once it is out of view.
        if (appSharedPrefrence.getExitVal().equals("V")) {
            ExitActivity.exitApplication(this);
        }
    }
}
