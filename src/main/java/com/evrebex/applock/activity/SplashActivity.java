/*
 * Splash screen that waits one second on a worker thread and then routes the user. Depending on
 * the stored first-check value and lock type, it opens MainActivity or places a pattern or PIN
 * unlock fragment in splacContainer. ExitVal is set to "STOP" on create and "START" on pause, and
 * onStop closes the app if it still reads "START".
 */
package com.evrebex.applock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.R;
import com.evrebex.applock.fragment.UnlockAppP;
import com.evrebex.applock.fragment.UnlockAppPin;

public class SplashActivity extends AppCompatActivity {
    private FragmentManager fragmentManager;
    private AppSharedPrefrence appSharedPrefrence;
   /**
    * Static, so it lives as long as the process. It is set true each time checkFirstRun gets past
    * the saved-state check.
    */
   public static boolean firstTime = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en "));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        appSharedPrefrence = new AppSharedPrefrence(this);
        // Resets the flag for this visit. onPause will overwrite it with "START".
        appSharedPrefrence.setExitVal("STOP");

        showView();
    }


    private void showView() {
        // checkFirstRun sits in finally, so routing happens even if sleep is interrupted. It runs
        // on this worker thread.
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    checkFirstRun();
                }
            }
        };

        timerThread.start();
    }

    private void checkFirstRun() {
        // Once the user has left the splash (stopped, state saved), nothing is routed.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        int firstCheck = appSharedPrefrence.getFirstCheck();
        firstTime=true;

        // Example: the value is 1 and the lock type is "Pattern", so UnlockAppP is shown.
        // "Nothing" goes straight to MainActivity, and any other type gets UnlockAppPin. A value
        // of -1 goes to MainActivity. Other values route nowhere.
        if (1 == firstCheck) {
            String lockType = appSharedPrefrence.getLockType();
            if (lockType.equals("Nothing")) {
                appSharedPrefrence.setFirstCheckMain(-1);
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else if (lockType.equals("Pattern")) {
                fragmentManager.beginTransaction().replace(R.id.splacContainer, new UnlockAppP()).commit();
            } else
                fragmentManager.beginTransaction().replace(R.id.splacContainer, new UnlockAppPin()).commit();

        } else if (firstCheck == (-1)) {
            appSharedPrefrence.setFirstCheck(1);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        // Whatever branch ran, the stored value ends as 1, so the next launch takes the lock-type
        // branch.
        appSharedPrefrence.setFirstCheck(1);
    }

    protected void onPause() {
        super.onPause();
        appSharedPrefrence.setExitVal("START");
    }

    protected void onStop() {
        super.onStop();
        appSharedPrefrence = new AppSharedPrefrence(this);
        // onPause always writes "START", so this exits unless ExitVal was changed between pause
        // and stop. It stores "V" before exiting.
        if (appSharedPrefrence.getExitVal().equals("START")) {
            appSharedPrefrence.setExitVal("V");
            ExitActivity.exitApplication(this);
        }
    }

}
