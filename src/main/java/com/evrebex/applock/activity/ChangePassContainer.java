/*
 * Lets the user set a new unlock pattern in two steps: draw it and save, then draw it again and
 * confirm. Both steps share one listener, and confirmBoolean decides whether a finished drawing is
 * stored as the new pattern or as the confirmation. The Save handler accepts 4 to 6 dots, reads
 * the stored pattern and switches the screen to the confirm layout. The Confirm handler compares
 * that stored pattern with the confirmation and, on a match, saves it and sets the lock type to
 * pattern. The home-count and exit preferences decide whether onStop closes the app.
 */
package com.evrebex.applock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;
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
import com.evrebex.applock.Utils.Constant;

import java.util.List;

public class ChangePassContainer extends AppCompatActivity {

    @BindView(R.id.save_Pattern2)
    TextView confirm;
    @BindView(R.id.save_Pattern)
    TextView save;
    @BindView(R.id.profile_name)
    TextView headingText;
    @BindView(R.id.tex_Pass)
    TextView PassText;

    @BindView(R.id.cardViewSave)
    CardView cardViewSave;
    @BindView(R.id.cardViewConfirm)
    CardView cardViewConfirm;

    private PatternLockView mPatternLockView;
    private PatternLockView mPatternLockView2;
    private String confirmedPattern;
    /**
     * True during the first drawing step, and false once Save has been accepted.
     */
    private boolean confirmBoolean;
    private String newPattern;
    private String savedPattern=null;
    private AppSharedPrefrence appSharedPrefrence;
    /**
     * Number of characters in the last first-step drawing, which equals the number of dots.
     */
    private int patternLength;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en "));
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Set in onStart, so returning to the screen shows the heading of the step it is in.
        headingText.setText(confirmBoolean ? R.string.drw_user_ptrn : R.string.confirm_pattern);
        // Labels are set again on every start, alongside the heading.
        PassText.setText(R.string.passText2);
        confirm.setText(R.string.confirm);
        save.setText(R.string.save);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_container);
        ButterKnife.bind(this);
        mPatternLockView2=findViewById(R.id.patter_lock_view);
        // Starts in the first step.
        confirmBoolean = true;
        appSharedPrefrence=new AppSharedPrefrence(getApplicationContext());
        // The pattern view must be set up before the button handlers can act on drawings.
        pLock();
        savePattern();
        confirmPattern();
    }

    private void savePattern() {
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savedPattern = appSharedPrefrence.getSavePattern();
                // patternToString yields one character per dot on a 3x3 grid, so 4 to 6 characters
                // means 4 to 6 dots. savedPattern is non-null once a first drawing has been stored.
                if (savedPattern!=null && patternLength>=4 && patternLength <=6){
                    // Stores the pattern again; onComplete has already stored this same value, so
                    // savedPattern matches it.
                    appSharedPrefrence.setSavePattern(newPattern);
                    cardViewSave.setVisibility(View.VISIBLE);
                    save.setVisibility(View.INVISIBLE);
                    mPatternLockView.setVisibility(View.INVISIBLE);
                    PassText.setVisibility(View.INVISIBLE);
                    cardViewConfirm.setVisibility(View.VISIBLE);
                    confirm.setVisibility(View.VISIBLE);
                    mPatternLockView2.setVisibility(View.VISIBLE);
                    headingText.setText(R.string.confirm_pattern);
                    // From here on, drawings are taken as the confirmation.
                    confirmBoolean=false;
                    pLockConfirm();

                }else{
                    Toast.makeText(ChangePassContainer.this, "Please Draw a pattern", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void confirmPattern() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Compares the confirmation with the pattern read when Save was tapped.
                if (savedPattern.equals(confirmedPattern)){
                    // Only a matching confirmation changes the stored pattern and the lock type.
                    appSharedPrefrence.setconfirmPattern(confirmedPattern);
                    appSharedPrefrence.setLockType(Constant.pattern);
                    Toast.makeText(ChangePassContainer.this, "Password Chenged", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(ChangePassContainer.this, "Not Confirm", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void pLock() {
        mPatternLockView=findViewById(R.id.patter_lock_view);
        // Three dots per side gives a 3x3 grid.
        mPatternLockView.setDotCount(3);
        mPatternLockView.setDotNormalSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_size));
        mPatternLockView.setDotSelectedSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_selected_size));
        mPatternLockView.setPathWidth((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_path_width));
        mPatternLockView.setAspectRatioEnabled(true);
        mPatternLockView.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS);
        mPatternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        mPatternLockView.setDotAnimationDuration(150);
        mPatternLockView.setPathEndAnimationDuration(100);
        mPatternLockView.setCorrectStateColor(ResourceUtils.getColor(this, R.color.colorAccent));
        mPatternLockView.setInStealthMode(false);
        mPatternLockView.setTactileFeedbackEnabled(true);
        mPatternLockView.setInputEnabled(true);
        // The listener is shared with pLockConfirm and branches on confirmBoolean.
        mPatternLockView.addPatternLockListener(mPatternLockViewListener);
    }
    private void pLockConfirm(){
        mPatternLockView2.setDotCount(3);
        mPatternLockView2.setDotNormalSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_size));
        mPatternLockView2.setDotSelectedSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_selected_size));
        mPatternLockView2.setPathWidth((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_path_width));
        mPatternLockView2.setAspectRatioEnabled(true);
        mPatternLockView2.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS);
        mPatternLockView2.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        mPatternLockView2.setDotAnimationDuration(150);
        mPatternLockView2.setPathEndAnimationDuration(100);
        mPatternLockView2.setCorrectStateColor(ResourceUtils.getColor(this, R.color.choose_lock_text));
        mPatternLockView2.setInStealthMode(false);
        mPatternLockView2.setTactileFeedbackEnabled(true);
        mPatternLockView2.setInputEnabled(true);
        // This view is looked up by the same id as in pLock and gets the same shared listener.
        mPatternLockView2.addPatternLockListener(mPatternLockViewListener);
    }
    private final PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            // First drawing stores the new pattern, the second one is the confirmation
            if (confirmBoolean==true) {
                // Each stored drawing overwrites the last one, so only the latest drawing before
                // Save counts.
                newPattern = PatternLockUtils.patternToString(mPatternLockView, pattern);
                patternLength = newPattern.length();
                appSharedPrefrence.setSavePattern(newPattern);
            }else{
                // Only kept in the field; it is checked when Confirm is tapped.
                confirmedPattern = PatternLockUtils.patternToString(mPatternLockView2, pattern);
            }
        }

        @Override
        public void onCleared() {
        }
    };
    @Override
    public void onBackPressed() {
        // HOME makes onPause skip its flags and onStop skip closing the app.
        appSharedPrefrence.setHomeCount(Constant.home);
        // super.onBackPressed isn't called, so this activity isn't finished here; the settings
        // screen is opened instead.
        startActivity(new Intent(this,SettingActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        String home = appSharedPrefrence.getHomeCount();
        // Unless back set HOME, leaving arms onStop to close the app: home count becomes Go and
        // exit value becomes v.
        if (!home.equals(Constant.home)) {
            appSharedPrefrence.setHomeCount(Constant.Go);
            appSharedPrefrence.setExitVal(Constant.v);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        String homep = appSharedPrefrence.getHomeCount();
        String exit = appSharedPrefrence.getExitVal();
        // Example: after back, home count is HOME, so onStop resets it to Go and the app stays
        // open. After Home, it is Go and exit value is v, so the app closes.
        if (homep.equals(Constant.Go)) {
            if (exit.equals(Constant.v)){
                ExitActivity.exitApplication(ChangePassContainer.this);
            }
        }else{
            // Resetting to Go means the next stop is treated normally.
            appSharedPrefrence.setHomeCount(Constant.Go);
        }
    }
}
