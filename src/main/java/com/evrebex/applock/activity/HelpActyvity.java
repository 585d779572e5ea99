/*
 * Shows two help sections, each a heading, subheading and description filled from string
 * resources, and exits the app if the screen is left other than by back. onCreate sets the
 * help-exit value to "Finish", and back changes it to "Exit" before the activity stops. onStop
 * exits only while the value still reads "Finish".
 */
package com.evrebex.applock.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.R;

public class HelpActyvity extends AppCompatActivity {
    /**
     * ButterKnife.bind fills these fields in onCreate, so they stay null until then.
     */
    @BindView(R.id.description1)
    TextView description_1;
    @BindView(R.id.description2)
    TextView description_2;
    @BindView(R.id.heading2)
    TextView headeing_2;
    @BindView(R.id.heading1)
    TextView heading_1;
    @BindView(R.id.subheading1)
    TextView subHeading_1;
    @BindView(R.id.subheading2)
    TextView subHeading_2;
    @BindView(R.id.tv_actionbar)
    TextView Title;
    private AppSharedPrefrence appSharedPrefrence;

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en "));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_actyvity);
        ButterKnife.bind(this);
        this.appSharedPrefrence = new AppSharedPrefrence(this);
        this.Title.setText(R.string.helptxt);
        // Set before any stop can happen, so a stop caused by, say, the home button finds "Finish"
        // and exits.
        this.appSharedPrefrence.setHelpExit("Finish");
        this.heading_1.setText(R.string.heading1);
        this.subHeading_1.setText(R.string.subheadeing1);
        this.description_1.setText(R.string.descriptio1);
        this.headeing_2.setText(R.string.heading2);
        this.subHeading_2.setText(R.string.subdheading2);
        this.description_2.setText(R.string.description2);
    }

    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity, but onStop runs later, so writing "Exit" here
        // still prevents the exit.
        this.appSharedPrefrence.setHelpExit("Exit");
        finish();
    }

    protected void onStop() {
        super.onStop();
        if (this.appSharedPrefrence.getHelpExit().equals("Finish")) {
            ExitActivity.exitApplication(this);
        }
    }
}
