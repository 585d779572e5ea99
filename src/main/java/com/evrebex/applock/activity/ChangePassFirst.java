/*
 * Asks the user to prove the current lock, either a drawn pattern or a typed PIN depending on the
 * stored lock type, before showing the choice of a new one. onCreate binds the views, shows the
 * pattern panel (Inner) or the PIN panel (outer) through check, and wires the listeners, which
 * only record the latest input into drawnPattern or enteredPin. The unlock buttons compare that
 * input with the stored value and, on a match, hide both panels and reveal layout2, where picking
 * pattern or PIN opens the matching reset screen. A shared HomeCount flag, set to "HOME" before
 * each in-app navigation, lets onPause and onStop tell that navigation apart from other stops,
 * which call ExitActivity.exitApplication.
 */
package com.evrebex.applock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.R;

import java.util.List;

public class ChangePassFirst  extends AppCompatActivity{

    @BindView(R.id.enter_patter_lock)
    PatternLockView patternLockView;
    @BindView(R.id.unlock_Pattern)
    TextView Unlock;
    @BindView(R.id.SecondLayout)
    LinearLayout layout2;
    @BindView(R.id.pattern)
    TextView myPattern;
    @BindView(R.id.password)
    TextView myPassword;
    @BindView(R.id.Layout_outer)
    RelativeLayout outer;
    @BindView(R.id.Layout_Inner)
    RelativeLayout Inner;
    @BindView(R.id.save_pin)
    TextView saveMyPin;
    @BindView(R.id.pin_lock_view)
    PinLockView mPinLockView;
    @BindView(R.id.indicator_dots)
    IndicatorDots mIndicatorDots;
    @BindView(R.id.profile_name1)
    TextView pinHeading;
    @BindView(R.id.profile_name)
    TextView patternProfil;
    @BindView(R.id.chooseLock)
    TextView SelectLock;

    private AppSharedPrefrence appSharedPrefrence;
    /**
     * Latest completed pattern as a string; it is replaced on each completion and stays null until
     * the first one.
     */
    private String drawnPattern;
    /**
     * Mirrors the PIN pad's current digits on every change, so deleting digits shortens it too.
     */
    private String enteredPin;
    /**
     * Read once in onCreate; only the exact value "Pattern" selects the pattern panel, and any
     * other value shows the PIN panel.
     */
    String lockType;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase,"en "));
    }


    /**
     * Labels are set on every start rather than once in onCreate, so they are applied again each
     * time the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pinHeading.setText(R.string.resetpin);
        saveMyPin.setText(R.string.unlock);
        patternProfil.setText(R.string.current_pattern);
        Unlock.setText(R.string.unlock);
        myPassword.setText(R.string.pin);
        myPattern.setText(R.string.pattern);
        SelectLock.setText(R.string.LockType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_first);
        // Binding must run before check, pLock, setPinLock and onStart touch any of the annotated
        // views.
        ButterKnife.bind(this);

        appSharedPrefrence = new AppSharedPrefrence(ChangePassFirst.this);
        // Must be read before check(), which calls equals on it.
        lockType = appSharedPrefrence.getLockType();

        check();

        pLock();
        Unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnlockApp2();
            }
        });
        saveMyPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmPass();
            }
        });

        setPinLock();
        replace();
    }

    private void check() {
        if(lockType.equals("Pattern")){
            Inner.setVisibility(View.VISIBLE);
        }else{
            outer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onComplete is empty, so reaching the 10-digit limit verifies nothing by itself; the check
     * happens only when saveMyPin is clicked.
     */
    private void setPinLock() {
        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.setPinLockListener(mPinLockListener);
        mPinLockView.setPinLength(10);
        mPinLockView.setTextColor(ContextCompat.getColor(this, R.color.choose_lock_text));
        mIndicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);
    }

    /**
     * Compares the stored PIN with the pad's current digits exactly: stored "1234" matches a pad
     * showing "1234" but not "12345" or "123".
     */
    private void ConfirmPass() {

        // enteredPin stays null until a digit is entered, and equals then returns false, so an
        // untouched pad counts as a wrong PIN.
        if (appSharedPrefrence.getconfirmPin().equals(enteredPin)) {
            outer.setVisibility(View.GONE);
            Inner.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);

        } else {
            Toast.makeText(ChangePassFirst.this, "Wrong Password", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each option sets HomeCount to "HOME" before starting the reset screen, so the onPause and
     * onStop that follow do not take the switch as an exit.
     */
    private void replace() {
        myPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appSharedPrefrence.setHomeCount("HOME");
                Intent intent=new Intent(ChangePassFirst.this,ChangePassContainer.class);
                startActivity(intent);
            }
        });
        myPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appSharedPrefrence.setHomeCount("HOME");
                Intent intent=new Intent(ChangePassFirst.this,ResetPinActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up a 3 by 3 grid, with dot sizes and path width taken from dimension resources.
     */
    private void pLock() {
        // Looks the view up again by the same id that ButterKnife already bound.
        patternLockView = findViewById(R.id.enter_patter_lock);
        patternLockView.setDotCount(3);
        patternLockView.setDotNormalSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_size));
        patternLockView.setDotSelectedSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_selected_size));
        patternLockView.setPathWidth((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_path_width));
        patternLockView.setAspectRatioEnabled(true);
        patternLockView.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS);
        // No shown code switches the mode away from CORRECT, so every drawn path uses the accent
        // colour set below, whether or not it matches.
        patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        patternLockView.setDotAnimationDuration(150);
        patternLockView.setPathEndAnimationDuration(100);
        patternLockView.setCorrectStateColor(ResourceUtils.getColor(this, R.color.colorAccent));
        patternLockView.setInStealthMode(false);
        patternLockView.setTactileFeedbackEnabled(true);
        patternLockView.setInputEnabled(true);
        patternLockView.addPatternLockListener(mPatternLockViewListener);
    }

    /**
     * Same flow as ConfirmPass, but for the pattern: the stored pattern string must equal the last
     * completed drawing exactly.
     */
    private void UnlockApp2() {
        // drawnPattern is null until a pattern is completed, which counts as a wrong pattern.
        if (appSharedPrefrence.getconfirmPattern().equals(drawnPattern)) {
            Toast.makeText(ChangePassFirst.this, "Right Pattern", Toast.LENGTH_SHORT).show();
            Inner.setVisibility(View.GONE);
            outer.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(ChangePassFirst.this, "Wrong Pattern", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only onPinChange does any work; completing or emptying the pad changes nothing here.
     */
    private final PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            enteredPin = intermediatePin;
        }
    };

    /**
     * Only onComplete stores anything; onCleared leaves drawnPattern as it was, so a cleared
     * drawing still counts until the next one is completed.
     */
    private final PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            drawnPattern= PatternLockUtils.patternToString(patternLockView, pattern);
        }

        @Override
        public void onCleared() {

        }
    };

    /**
     * Back opens SettingActivity instead of finishing, and this activity stays in the back stack.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            appSharedPrefrence.setHomeCount("HOME");
            Intent intent=new Intent(ChangePassFirst.this,SettingActivity.class);
            startActivity(intent);
            // Returning true consumes the key, so the default back handling does not also run.
            return true;
        }
        // Other keys, such as volume, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any pause not preceded by in-app navigation marks HomeCount "GO" and ExitVal "V", arming the
     * exit in onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!appSharedPrefrence.getHomeCount().equals("HOME")) {
            appSharedPrefrence.setHomeCount("GO");
            appSharedPrefrence.setExitVal("V");
        }
    }

    /**
     * Trace: pressing Home leaves the flag not "HOME", so onPause sets "GO" and "V" and this exits
     * the app. After the pattern option, the flag is "HOME", so onStop only resets it to "GO" for
     * the next stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (appSharedPrefrence.getHomeCount().equals("GO")) {
            if (appSharedPrefrence.getExitVal().equals("V")) {
                ExitActivity.exitApplication(this);
            }
        } else {
            appSharedPrefrence.setHomeCount("GO");
        }

    }
}
