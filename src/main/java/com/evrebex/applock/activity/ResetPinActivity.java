/*
 * Sets a new PIN in two steps. The first PinLockView captures a candidate, the save button checks
 * its length and swaps in a second PinLockView, and the confirm button stores the PIN and sets the
 * lock type when both entries match. Both views share one listener, and confirmBool decides
 * whether each keystroke updates firstPin and firstPinLength or confirmedPin. onCreate wires
 * setPinLock, savePin and confirmPin after ButterKnife.bind because all three use bound views. The
 * HomeCount and ExitVal preferences let back navigation to SettingActivity go through, while
 * leaving for anywhere else through onPause and onStop closes the app.
 */
package com.evrebex.applock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.R;

public class ResetPinActivity extends AppCompatActivity {

    @BindView(R.id.pin_lock_view)
    PinLockView mPinLockView;
    @BindView(R.id.indicator_dots)
    IndicatorDots mIndicatorDots;
    @BindView(R.id.save_pin)
    TextView saveMyPin;
    @BindView(R.id.pin_lock_view2)
    PinLockView mPinLockConfirm;
    @BindView(R.id.indicator_dots2)
    IndicatorDots mIndicatorDots2;
    @BindView(R.id.confirmbutton)
    TextView cofirmBTN;
    @BindView(R.id.profile_name)
    TextView headingText;
    @BindView(R.id.passText)
    TextView passText;
    @BindView(R.id.cvv)CardView cardView1;
    @BindView(R.id.cvv2) CardView cardView2;

    private AppSharedPrefrence appSharedPrefrence;
    /**
     * Digit count from the last onPinChange while the first view is active. It stays 0 until
     * something is typed.
     */
    private int firstPinLength;
    private String firstPin, confirmedPin;
    /**
     * Starts true, so typing goes to the first entry. Only the save handler sets it false, and
     * nothing sets it back.
     */
    private boolean confirmBool=true;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes the base context through LocaleHelper.onAttach before any resource is read,
        // passing "en " exactly as written.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en "));
    }
    @Override
    protected void onStart() {
        super.onStart();
        headingText.setText(R.string.user_pin);
        passText.setText(R.string.passText);
        cofirmBTN.setText(R.string.confirm);
        saveMyPin.setText(R.string.save);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pin);
        ButterKnife.bind(this);
        appSharedPrefrence = new AppSharedPrefrence(this);
        setPinLock();
        savePin();
        confirmPin();
    }

    private void confirmPin() {
        cofirmBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmedPin is the latest value typed in the confirm view. On a match it is
                // stored and the lock type becomes "Pin"; a mismatch or empty entry leaves this
                // screen open.
                if (confirmedPin != null && confirmedPin.equals(firstPin)) {
                    appSharedPrefrence.setconfirmPin(confirmedPin);
                    appSharedPrefrence.setLockType("Pin");
                    Toast.makeText(ResetPinActivity.this, "Password Changed", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ResetPinActivity.this, "Wrong Password", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void savePin() {
        saveMyPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts 4 to 6 digits although the view allows 10. firstPinLength is the length
                // from the last onPinChange, e.g. typing 5 digits gives 5.
                if (firstPin != null && firstPinLength >= 4 && firstPinLength <= 6) {
                    mPinLockView.setVisibility(View.INVISIBLE);
                    mIndicatorDots.setVisibility(View.INVISIBLE);
                    saveMyPin.setVisibility(View.INVISIBLE);
                    passText.setVisibility(View.INVISIBLE);
                    cardView1.setVisibility(View.INVISIBLE);

                    mPinLockConfirm.setVisibility(View.VISIBLE);
                    mIndicatorDots2.setVisibility(View.VISIBLE);
                    cofirmBTN.setVisibility(View.VISIBLE);
                    cardView2.setVisibility(View.VISIBLE);
                    headingText.setText(R.string.confirm_pin);
                    // From here on onPinChange writes confirmedPin, so firstPin stays fixed as the
                    // value to confirm.
                    confirmBool = false;
                    setmPinLockConfirm();
                } else {
                    Toast.makeText(ResetPinActivity.this, "Please 4 digits Pin", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only the first view is wired here. The confirm view gets the listener later, in
     * setmPinLockConfirm, once confirmBool is already false.
     */
    private void setPinLock() {
        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.setPinLockListener(mPinLockListener);
        mPinLockView.setPinLength(10);
        mPinLockView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.choose_lock_text));
        mIndicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);

    }
    /**
     * Runs from the save handler after confirmBool becomes false, so every onPinChange from this
     * view writes confirmedPin.
     */
    private void setmPinLockConfirm() {
        mPinLockConfirm.attachIndicatorDots(mIndicatorDots2);
        mPinLockConfirm.setPinLockListener(mPinLockListener);
        mPinLockConfirm.setPinLength(10);
        mPinLockConfirm.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.choose_lock_text));
        mIndicatorDots2.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);
    }

    /**
     * onComplete and onEmpty do nothing, so all state comes from onPinChange, which reports the
     * current digits after each key or delete.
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
            if (confirmBool) {
                firstPinLength = pinLength;
                firstPin = intermediatePin;
            } else {
                confirmedPin = intermediatePin;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // "HOME" marks this as in-app navigation. onPause then leaves the flags alone, and onStop
        // resets HomeCount to "GO" instead of exiting.
        appSharedPrefrence.setHomeCount("HOME");
        startActivity(new Intent(ResetPinActivity.this, SettingActivity.class));
    }
    /**
     * Any pause not marked "HOME" arms the exit: HomeCount "GO" plus ExitVal "V".
     */
    protected void onPause() {
        super.onPause();
        if (!appSharedPrefrence.getHomeCount().equals("HOME")) {
            appSharedPrefrence.setHomeCount("GO");
            appSharedPrefrence.setExitVal("V");
        }
    }
    /**
     * Example: the user presses home, so onPause sets "GO" and "V" and this method exits the app.
     * After a back press, HomeCount is "HOME", so it is only reset to "GO" for the next leave.
     * With "GO" but no "V", nothing happens.
     */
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
