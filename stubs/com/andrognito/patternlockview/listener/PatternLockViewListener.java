// Stand-in for the PatternLockView library (com.andrognito.patternlockview), written for this project.
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/** Told when a drawing starts, grows by a dot, ends, and when a drawn pattern is cleared. */
public interface PatternLockViewListener {

    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();
}
