package com.evrebex.applock.Model;

import android.graphics.drawable.Drawable;

/**
 * A launcher app shown in AppLockActivity's list: its label and icon.
 */
public class AppList2 {

    private final String name;
    private final Drawable icon;

    public AppList2(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }
}
