/*
 * Asks for a PIN and, as soon as the digits entered equal the stored confirm PIN, saves the
 * package name it was launched for and exits the app. onCreate binds the views, reads the package
 * name from the "PNA" extra and wires the listener. Leaving by back sends the user to the home
 * screen, and a stop exits the app when the exit value is "V".
 */
package com.evrebex.applock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.R;

public class GetPinPass extends AppCompatActivity {
    @BindView(R.id.indicator_dots)
    IndicatorDots mIndicatorDots;
    @BindView(R.id.pin_lock_view)
    PinLockView mPinLockView;
    String packName;
    private AppSharedPrefrence appSharedPrefrence;
    /**
     * Only onPinChange acts. It runs on every digit change and compares the partial entry, so a
     * stored PIN of "1234" matches on the fourth digit without waiting for the ten-digit limit.
     */
    private final PinLockListener mPinLockListener = new PinLockListener() {
        public void onComplete(String pin) {
        }

        public void onEmpty() {
        }

        public void onPinChange(int pinLength, String intermediatePin) {
            if (GetPinPass.this.appSharedPrefrence.getconfirmPin().equals(intermediatePin)) {
                GetPinPass.this.appSharedPrefrence.setPackName(GetPinPass.this.packName);
                ExitActivity.exitApplication(GetPinPass.this);
            }
        }
    };

    protected void attachBaseContext(Context newBase) {
        // LocaleHelper wraps the base context with the given language string before the activity's
        // resources are used.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en "));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_pin_pass);
        ButterKnife.bind(this);
        this.appSharedPrefrence = new AppSharedPrefrence(getApplicationContext());
        this.packName = getIntent().getStringExtra("PNA");
        setPinLock();
    }

    private void setPinLock() {
        this.mPinLockView.attachIndicatorDots(this.mIndicatorDots);
        this.mPinLockView.setPinLockListener(this.mPinLockListener);
        // Ten is the most digits the view accepts; matching does not wait for all of them.
        this.mPinLockView.setPinLength(10);
        this.mPinLockView.setTextColor(ContextCompat.getColor(this, R.color.choose_lock_text));
        this.mIndicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);
    }

    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, a home intent and finishAffinity close this task's
        // activities before the app exit. Back therefore lands on the home screen instead of the
        // screen beneath.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
        finishAffinity();
        ExitActivity.exitApplication(getApplicationContext());
    }

    protected void onStop() {
        super.onStop();
        if (this.appSharedPrefrence.getExitVal().equals("V")) {
            ExitActivity.exitApplication(this);
        }
    }
}
