// Stand-in for the PatternLockView library (com.andrognito.patternlockview), written for this project.
package com.andrognito.patternlockview.utils;

import android.content.Context;

public class ResourceUtils {

    public static float getDimensionInPx(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes);
    }
}
