/*
 * Settings screen with two entries: change password, which opens ChangePassFirst, and choose
 * language. A language pick writes the code to Paper, updates the locale configuration, stores the
 * display name in preferences and recreates the activity. onCreate shows the stored name, or the
 * default string when Paper has no language yet. onPause and onStop use the same HomeCount/ExitVal
 * exit logic as the other screens, plus a LanguageRefresh flag that lets the restart caused by
 * recreate pass without closing the app.
 */
package com.evrebex.applock.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.R;

import io.paperdb.Paper;

import java.util.Locale;

public class SettingActivity extends AppCompatActivity {

    @BindView(R.id.tv_actionbar)
    TextView Heading;
    @BindView(R.id.changePAssword)
    LinearLayout changePass;
    @BindView(R.id.LanguageLayout)
    LinearLayout SelectLanguage;
    @BindView(R.id.Language)
    TextView Lang;
    @BindView(R.id.PasswordChange)
    TextView changePassText;
    @BindView(R.id.selectLanguage)
    TextView setLanguage;
    /**
     * Index order must match the switch cases: 0 is "en" and 1 is "hi". The chosen entry is saved
     * as the displayed name.
     */
    final String[] languageNames = {"English (US)", "Hindi (हिंदी)"};

    private AppSharedPrefrence appSharedPrefrence;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes the base context through LocaleHelper.onAttach with "en " as given, before any
        // resource loads.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en "));
    }
    @Override
    protected void onStart() {
        super.onStart();
        changePassText.setText(R.string.changePass);
        setLanguage.setText(R.string.changeLanguage);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        appSharedPrefrence = new AppSharedPrefrence(this);
        Heading.setText(R.string.setting);

        changePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPass();
            }
        });

        // Paper must be initialised before book() is read or written.
        Paper.init(this);
        String lang = Paper.book().read("language");
        String languageName = appSharedPrefrence.getLanguage();
        Log.i("JO", languageName);
        Lang.setText(languageName);
        // With no stored code, "en" is written and the label switches to R.string.def, overriding
        // the name set just above.
        if (lang == null) {
            Paper.book().write("language", "en");
            Lang.setText(R.string.def);
        }
        SelectLanguage();
    }

    //LANGUAGE SELECTION
    private void SelectLanguage() {
        SelectLanguage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setTitle("Choose Language");

                // -1 preselects no item, so every choice arrives through this listener.
                builder.setSingleChoiceItems(languageNames, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Fail" makes the onStop caused by recreate() skip the exit check once;
                        // that onStop then sets it back to "Refresh". A cancelled chooser leaves it.
                        appSharedPrefrence.setLanguageRefresh("Fail");
                        switch (which) {
                            case 0:
                                Paper.book().write("language", "en");
                                // The configuration is updated before recreate() so that the new
                                // instance loads strings in the chosen language.
                                updateResources(SettingActivity.this, Paper.book().read("language"));
                                appSharedPrefrence.setLanguage(languageNames[which]);
                                SettingActivity.this.recreate();
                                break;
                            case 1:
                                Paper.book().write("language", "hi");
                                updateResources(SettingActivity.this, Paper.book().read("language"));
                                appSharedPrefrence.setLanguage(languageNames[which]);
                                SettingActivity.this.recreate();
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }
    //UPDATE LANGUAGE
    private void updateResources(Context context, String language) {
        // Sets both the JVM default locale and the configuration locale of the given context's
        // resources.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }


    private void confirmPass() {
        // Marks the jump to ChangePassFirst as in-app, so the following onPause/onStop does not
        // close the app.
        appSharedPrefrence.setHomeCount("HOME");
        startActivity(new Intent(SettingActivity.this, ChangePassFirst.class));
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity, then lets super finish this activity.
        startActivity(new Intent(SettingActivity.this, MainActivity.class));
        super.onBackPressed();
    }
    /**
     * Example: the user presses home. HomeCount is not "HOME", so it becomes "GO" and ExitVal
     * becomes "V", which onStop then acts on.
     */
    protected void onPause() {
        super.onPause();
        if (!appSharedPrefrence.getHomeCount().equals("HOME")) {
            appSharedPrefrence.setHomeCount("GO");
            appSharedPrefrence.setExitVal("V");
        }
    }

    protected void onStop() {
        super.onStop();
        // Exit logic runs only when LanguageRefresh reads "Refresh". Otherwise this stop came from
        // recreate() and only restores the flag.
        if ((appSharedPrefrence.getLanguageRefresh()).equals("Refresh")) {
            if (appSharedPrefrence.getHomeCount().equals("GO")) {
                if (appSharedPrefrence.getExitVal().equals("V")) {
                    ExitActivity.exitApplication(this);
                }
            } else {
                appSharedPrefrence.setHomeCount("GO");
            }

        } else {
            appSharedPrefrence.setLanguageRefresh("Refresh");
        }
    }

}
