/*
 * Lists every launcher app except this one and lets the user toggle a lock on each app by tapping
 * its row. onCreate starts LoadAppsTask, which queries launcher activities on a background thread,
 * fills installedApps and then sets the adapter on the UI thread. A tap first checks usage-access
 * permission, then re-runs the launcher query to map the row to a package. It then either saves
 * the app through SaveAppTask or deletes its row from the database, flipping the row's icons to
 * match. Preference flags set in onResume, onPause, onKeyDown and the permission dialog decide
 * whether onStop closes the whole app.
 */
package com.evrebex.applock.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrebex.applock.Adapter.ShowUserAdapter2;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Database.XYZLockerDatabaseHelper;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.Model.AppList2;
import com.evrebex.applock.Model.GetPosition;
import com.evrebex.applock.R;
import com.evrebex.applock.Service.ForegroundToastService;
import com.evrebex.applock.Service.MyJobIntentService;
import com.evrebex.applock.Utils.Constant;
import com.evrebex.applock.Utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class AppLockActivity extends AppCompatActivity {

    /**
     * Static, and replaced with a new helper on every onCreate.
     */
    public static XYZLockerDatabaseHelper myDB;
    @BindView(R.id.installed_app_list_user2)
    ListView getUserInstalledApps_2;

    @BindView(R.id.tv_actionbar)
    TextView text;
    private ImageView img2;
    private ImageView img;
    /**
     * Set by the latest tap and read straight after it for the database check and the delete.
     */
    private String packNameUSER;
    private AppSharedPrefrence appSharedPrefrence;
    private ProgressDialog progressDialogHELP;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en "));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock);
        ButterKnife.bind(this);
        appSharedPrefrence = new AppSharedPrefrence(this);
        myDB = new XYZLockerDatabaseHelper(this);
        text.setText(R.string.app_lock);
        // The list fills in asynchronously, so rows and taps only exist after onPostExecute has
        // set the adapter.
        new LoadAppsTask().execute(new String[0]);
        applySystemLock();
    }

    private void openDialog() {
        try {
            // Dismissing an earlier dialog first keeps repeated taps from stacking dialogs.
            if (progressDialogHELP != null && progressDialogHELP.isShowing()) {
                progressDialogHELP.dismiss();
            }

            // Title and message are empty because the custom layout set below replaces the
            // content.
            progressDialogHELP = ProgressDialog.show(this, "", "", true);
            progressDialogHELP.setCanceledOnTouchOutside(false);
            progressDialogHELP.setCancelable(false);
            // A transparent window background lets only the custom layout's own shape show.
            progressDialogHELP.getWindow().
                    setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialogHELP.setContentView(R.layout.permision_dialog);
            TextView tvOk = progressDialogHELP.findViewById(R.id.tvOk);
            TextView tvOk2 = progressDialogHELP.findViewById(R.id.tvOk2);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting exit value u before opening Settings makes onPause leave the flags
                    // alone and onStop skip closing the app, so the trip to Settings doesn't end
                    // the app.
                    appSharedPrefrence.setGallery(Constant.OPEN);
                    appSharedPrefrence.setExitVal(Constant.u);
                    progressDialogHELP.dismiss();
                    requestUsageStatsPermission();
                }
            });
            tvOk2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressDialogHELP.dismiss();
                }
            });
        } catch (Exception e) {
            // Any failure while building the dialog is only printed.
            e.printStackTrace();
        }
    }

    private void applySystemLock() {
        getUserInstalledApps_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // This check passes below Lollipop, or when usage access is already granted.
                // Otherwise the tap just shows the permission dialog.
                if (!needsUsageStatsPermission()) {
                    // img2 and img are the tapped row's two icons, and exactly one of them is
                    // shown after the toggle.
                    img2 = view.findViewById(R.id.img_Unlock_app2);
                    img = view.findViewById(R.id.img_lock_app);

                    try {
                        PackageManager packageManager = getPackageManager();
                        Intent intent = new Intent(Intent.ACTION_MAIN, null);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);

                        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);
                        // The row position indexes a fresh launcher query, so this relies on that
                        // query's order matching the list's row order; the list leaves this app
                        // out, and so does the query here.
                        for (int i = resolveInfos.size() - 1; i >= 0; i--) {
                            // Counting down means remove(i) can't shift entries that are still to
                            // be checked.
                            if (resolveInfos.get(i).activityInfo.loadLabel(getPackageManager()).toString().equals(Constant.app_Name)) {
                                resolveInfos.remove(i);
                            }
                        }
                        // For example, position 2 picks the third launcher entry once this app is
                        // removed. An out-of-range position throws and is caught below.
                        ResolveInfo resolveInfo = resolveInfos.get(position);
                        appName = resolveInfo.activityInfo.loadLabel(getPackageManager()).toString();
                        packNameUSER = resolveInfo.activityInfo.packageName;
                    } catch (Exception e) {
                        // On any failure, the row's icons and the database stay unchanged.
                        e.printStackTrace();
                        return;
                    }
                    // Looks up the package in column APPPACKNAME of table ALL_LOCKED_APP.
                    boolean alreadyLocked = myDB.CheckIsDataAlreadyInDBorNot("ALL_LOCKED_APP", "APPPACKNAME", packNameUSER);
                    if (!alreadyLocked) {
                        // Not yet locked: show the lock icon and save the app.
                        img2.setVisibility(View.INVISIBLE);
                        img.setVisibility(View.VISIBLE);
                        // SaveAppTask is handed this tap's name, package and position, so a later
                        // tap can't change what it saves.
                        new SaveAppTask().execute(new String[]{appName, packNameUSER, String.valueOf(position)});
                    } else {
                        // Already locked: show the unlocked icon and remove the package's row.
                        img.setVisibility(View.INVISIBLE);
                        img2.setVisibility(View.VISIBLE);
                        myDB.deleteSystemRow(packNameUSER);
                    }
                }
                else{
                    openDialog();
                }
            }
        });
    }

    private boolean needsUsageStatsPermission() {
        // Below Lollipop this is always false, so no permission is asked for.
        return postLollipop() && !hasUsageStatsPermission();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void requestUsageStatsPermission() {
        // Settings is opened only if access is still missing when the OK button is tapped.
        if (!hasUsageStatsPermission()) {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
    }

    private boolean postLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean hasUsageStatsPermission() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // Checks the usage-stats app op for this app's own uid and package.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), getPackageName());
        // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT is treated as not granted.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen shows, the exit value is reset to v, so a later stop without in-app
        // navigation closes the app.
        appSharedPrefrence.setExitVal(Constant.v);
    }


    /**
     * Written by the tap handler just before the database check.
     */
    private String appName;
    private List<AppList2> installedApps;

    /**
     * Raw AsyncTask, so the parameters and the result are cast by hand.
     */
    class LoadAppsTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            Utility.showSimpleProgressDialog(AppLockActivity.this, getString(R.string.Loading));
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // The cast holds because execute is given a String[], which becomes the varargs array
            // itself.
            return loadInstalledApps((String[]) params);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            updateProgress((Void[]) values);
        }

        @Override
        protected void onPostExecute(Object result) {
            // The result is always "Executed" and isn't used.
            showInstalledApps((String) result);
        }

        protected void updateProgress(Void... value) {

        }

        /**
         * Runs on the background thread and fills the activity's installedApps field.
         * showInstalledApps reads that field on the UI thread afterwards.
         */
        protected String loadInstalledApps(String... params) {

            // A fresh list on every run, so apps never appear twice.
            installedApps = new ArrayList<>();
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);

            // Every launcher app except this one is listed
            for (int i = 0; i < resolveInfos.size(); i++) {
                ResolveInfo resolveInfo = resolveInfos.get(i);
                String activityName = resolveInfo.activityInfo.loadLabel(getPackageManager()).toString();
                Drawable drawable = resolveInfo.activityInfo.loadIcon(getPackageManager());

                // Matching is done by label, not by package name.
                if (activityName.equals(Constant.app_Name)) {
                    Log.i("MATCH","Match");
                }
                else {
                    installedApps.add(new AppList2(activityName, drawable));
                }
            }
            return "Executed";
        }

        protected void showInstalledApps(String result) {
            // Runs on the UI thread once loadInstalledApps has filled installedApps.
            ShowUserAdapter2 showApp = new ShowUserAdapter2(AppLockActivity.this, installedApps);
            getUserInstalledApps_2.setAdapter(showApp);
            Utility.setListViewHeightBasedOnChildren(getUserInstalledApps_2);
            // Closes the dialog opened in onPreExecute.
            Utility.removeSimpleProgressDialog();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class SaveAppTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return saveSelectedApp((String[]) params);
        }

        protected String saveSelectedApp(String... params) {
            // Parameters are name, package and row position as text; the position is parsed back
            // to an int and passed on with the flag "T".
            GetPosition addApps = new GetPosition(params[0], params[1], Integer.parseInt(params[2]), "T");
            List<GetPosition> addApps1 = new ArrayList<>();
            addApps1.add(addApps);
            // The database write runs on the background thread.
            myDB.saveAppDetails(addApps1);
            return "Executed";
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // From Android O onwards, work is queued on the job service with an empty intent. Older
        // versions start ForegroundToastService directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            MyJobIntentService.enqueueWork(this, new Intent());
        } else {
            ForegroundToastService foregroundToastService = new ForegroundToastService();
            foregroundToastService.start(this);
        }
        // Exit value u, set by the back key or the permission dialog, leaves the flags unchanged.
        String exitVal = appSharedPrefrence.getExitVal();
        if (exitVal.equals(Constant.u)) {
            Log.i("URL52", "djfskdfsdjkf");
        } else {
            // Gallery ends up as ABC either way; the exit value is forced to v only when gallery
            // wasn't already ABC.
            String gallery =appSharedPrefrence.getGallery();
            if (gallery.equals(Constant.ABC)) {
                appSharedPrefrence.setGallery(Constant.ABC);
            } else {
                appSharedPrefrence.setGallery(Constant.ABC);
                appSharedPrefrence.setExitVal(Constant.v);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates to MainActivity and consumes the key; the grid flag Go with exit value u
        // keeps onStop from closing the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            appSharedPrefrence.setGrid(Constant.Go);
            appSharedPrefrence.setExitVal(Constant.u);
            startActivity(new Intent(this, MainActivity.class));
            return true;
        } else {
            // Any other key is passed on to the system, after the grid and exit flags are set to
            // v.
            appSharedPrefrence.setGrid(Constant.v);
            appSharedPrefrence.setExitVal(Constant.v);
            return false;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Example: after the back key, grid is Go and exit value is u, so the app stays open.
        // After a Home press following onResume, grid is Go and exit value is v, so the app
        // closes.
        String exitVal = appSharedPrefrence.getExitVal();
        String grid = appSharedPrefrence.getGrid();
        // Leaving the screen other than through in-app navigation closes the app
        if (grid.equals(Constant.Go)) {
            if (exitVal.equals(Constant.v)) {
                ExitActivity.exitApplication(AppLockActivity.this);
            }
        }else{
            // A grid value other than Go skips closing the app for this one stop and resets the
            // value to Go for the next one.
            appSharedPrefrence.setGrid(Constant.Go);
        }
    }
}
