package com.evrebex.applock.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.R;
import com.evrebex.applock.Utils.Constant;

/**
 * Home: opens each screen of the app, and offers the first choice of a lock.
 */
public class MainActivity extends AppCompatActivity {

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private AppSharedPrefrence appSharedPrefrence;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en "));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appSharedPrefrence = new AppSharedPrefrence(this);
        open(R.id.homeAppLock, AppLockActivity.class);
        open(R.id.homeImages, ImageHideActivity.class);
        open(R.id.homeVideos, VideoHideActivity.class);
        open(R.id.homeDocuments, DocumentsHideActivity.class);
        open(R.id.homeSettings, SettingActivity.class);
        open(R.id.homeHelp, HelpActyvity.class);

        if (ContextCompat.checkSelfPermission(this, STORAGE[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, STORAGE, 1);
        }
        // Splash stores -1 while no lock type is chosen: ask once for a pattern or a PIN.
        if (appSharedPrefrence.getFirstCheckMain() == -1) {
            appSharedPrefrence.setFirstCheckMain(1);
            chooseLock();
        }
    }

    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "HOME" marks in-app navigation, so onPause and onStop leave the app open.
                appSharedPrefrence.setHomeCount(Constant.home);
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    private void chooseLock() {
        String[] items = {getString(R.string.pattern), getString(R.string.pin)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.LockType)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        appSharedPrefrence.setHomeCount(Constant.home);
                        startActivity(new Intent(MainActivity.this, which == 0 ? ChangePassContainer.class : ResetPinActivity.class));
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // "U": the app is on screen through its own navigation, so Splash's onStop and the
        // screen left behind keep the app open.
        appSharedPrefrence.setExitVal(Constant.u);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!appSharedPrefrence.getHomeCount().equals(Constant.home)) {
            appSharedPrefrence.setHomeCount(Constant.Go);
            appSharedPrefrence.setExitVal(Constant.v);
        }
    }

    /**
     * Leaving home other than through its entries closes the app, so coming back starts at the
     * unlock screen and the watcher guards again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (appSharedPrefrence.getHomeCount().equals(Constant.Go)) {
            if (appSharedPrefrence.getExitVal().equals(Constant.v)) {
                ExitActivity.exitApplication(this);
            }
        } else {
            appSharedPrefrence.setHomeCount(Constant.Go);
        }
    }
}
