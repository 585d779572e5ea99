/*
 * Shows a pattern grid of three dots a side. Each time a pattern is finished, it compares the
 * pattern as a string with the one kept in AppSharedPrefrence. A match starts MainActivity, and
 * anything else shows a wrong-pattern toast.
 */
package com.evrebex.applock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.R;
import com.evrebex.applock.activity.MainActivity;

import java.util.List;

/**
 * The app's own unlock by pattern, shown by SplashActivity: the stored pattern opens home.
 */
public class UnlockAppP extends Fragment {

    private PatternLockView patternLockView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_get_password, container, false);
        patternLockView = view.findViewById(R.id.enter_patter_lock);
        // Three dots a side gives nine dots, whose ids make up the pattern string, such as the
        // "0367" the tests store.
        patternLockView.setDotCount(3);
        patternLockView.setCorrectStateColor(ResourceUtils.getColor(getContext(), R.color.colorAccent));
        patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                String drawn = PatternLockUtils.patternToString(patternLockView, pattern);
                // The preferences are read afresh for each finished pattern; when none is stored
                // the getter gives null, which equals() never matches, so only the toast shows.
                if (drawn.equals(new AppSharedPrefrence(getContext()).getconfirmPattern())) {
                    // Only starts home; the splash activity hosting this fragment is not finished
                    // here.
                    startActivity(new Intent(getContext(), MainActivity.class));
                } else {
                    Toast.makeText(getContext(), R.string.wrong_pattern, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCleared() {
            }
        });
        return view;
    }
}
