/*
 * Plain data holder whose four public fields can be set directly, through the full constructor or
 * through setters. Position has a setter but no getter, so it is read through the field.
 */
package com.evrebex.applock.Model;

/**
 * One row of ALL_LOCKED_APP: an app's label, package, list position and lock flag ("T").
 */
public class GetPosition {

    public String appName;
    public String packName;
    public int position;
    public String TF;

    /**
     * Leaves every field at its default, null strings and position 0, for code that fills the
     * object through the setters.
     */
    public GetPosition() {
    }

    public GetPosition(String appName, String packName, int position, String TF) {
        this.appName = appName;
        this.packName = packName;
        this.position = position;
        this.TF = TF;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTF() {
        return TF;
    }

    public void setTF(String TF) {
        this.TF = TF;
    }
}
