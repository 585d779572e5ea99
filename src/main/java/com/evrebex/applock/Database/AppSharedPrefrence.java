/*
 * Persists lock settings and assorted UI flags as string and int values in one private
 * SharedPreferences file named "ApplicationPrefrence". Each getter reads its own key and falls
 * back to a fixed default when that key is absent. Each setter writes the same key through a
 * single editor created in the constructor and commits it at once. Because every instance opens
 * the same file, a value set through one instance is seen by any other instance afterwards.
 */
package com.evrebex.applock.Database;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPrefrence {

    private final SharedPreferences mPrefs;
    /**
     * One editor is kept for the life of the object and reused by every setter, so whatever has
     * been put on it is written by the next commit.
     */
    private final SharedPreferences.Editor editor;


    public AppSharedPrefrence(Context context) {
        mPrefs = context.getSharedPreferences("ApplicationPrefrence", Context.MODE_PRIVATE);
        editor = mPrefs.edit();
        // Applying an editor with nothing staged writes no values, so stored preferences are left
        // as they were.
        editor.apply();
    }


    public String getPackName() {
        // Returns "fff" rather than null when no package name has been stored, so callers must
        // compare against that text.
        return mPrefs.getString("PackName", "fff");
    }

    public void setPackName(String pack) {
        editor.putString("PackName", pack);
      // commit writes to disk before returning, so a getter called right after sees the new value;
      // its boolean result is not checked.
      editor.commit();
    }

    public void deletPackName() {
        // After removal, getPackName falls back to "fff" again.
        editor.remove("PackName");
        editor.commit();
    }

    public String getSavePattern() {
        // Unlike most getters here the default is null, so an unset pattern reads as null.
        return mPrefs.getString("Pattern", null);
    }

    public void setSavePattern(String pattern) {
        editor.putString("Pattern", pattern);
      editor.commit();
    }

    public String getconfirmPattern() {
        return mPrefs.getString("confirmPattern", null);
    }

    public void setconfirmPattern(String pattern) {
        editor.putString("confirmPattern", pattern);
      editor.commit();
    }


    public String getconfirmPin() {
        return mPrefs.getString("ConfirmPin", null);
    }

    public void setconfirmPin(String value) {
        editor.putString("ConfirmPin", value);
      editor.commit();
    }
    public String getLockType() {
        // With no lock type stored this returns "Nothing".
        return mPrefs.getString("Comman", "Nothing");
    }

    public void setLockType(String value) {
        editor.putString("Comman", value);
      editor.commit();
    }

    public void setSaveData(String value) {
        editor.putString("Type", value);
      editor.commit();
    }

    public int getFirstCheck() {
        // Reads -1 until setFirstCheck stores a value.
        return mPrefs.getInt("version_code", -1);
    }

    public void setFirstCheck(int value) {
        editor.putInt("version_code", value);
      editor.commit();
    }

    public int getFirstCheckMain() {
        // Same -1 default as getFirstCheck but under its own key, so the two values are set and
        // read independently.
        return mPrefs.getInt("version_code_S", -1);
    }

    public void setFirstCheckMain(int value) {
        editor.putInt("version_code_S", value);
      editor.commit();
    }
    public String getLanguage() {
        // Defaults to "English (US)" when no language has been chosen.
        return mPrefs.getString("Language", "English (US)");
    }

    public void setLanguage(String value) {
        editor.putString("Language", value);
      editor.commit();
    }

    public String getExitVal() {
        return mPrefs.getString("Exit", "START");

    }public void setExitVal(String value) {
        editor.putString("Exit", value);
      editor.commit();
    }

    public String getGallery() {
        return mPrefs.getString("ABC", "Yes");

    }public void setGallery(String value) {
        // The getter and setter of each pair must use the same key text; changing one without the
        // other leaves the getter returning its default forever.
        editor.putString("ABC", value);
      editor.commit();
    }

    public String getGrid() {
        return mPrefs.getString("ABCd", "GO");

    }public void setGrid(String value) {
        editor.putString("ABCd", value);
      editor.commit();
    }

    public String getHomeCount() {
        return mPrefs.getString("HomeVal", "NO");

    }

    public void setHomeCount(String value) {
        editor.putString("HomeVal", value);
      editor.commit();
    }
    public String getLanguageRefresh() {
        return mPrefs.getString("MyLang", "Refresh");

    }
    public void setLanguageRefresh(String value) {
        editor.putString("MyLang", value);
      editor.commit();
    }

    public String getExtrnalLink() {
        return mPrefs.getString("OutSide", "Stay");

    }
    public void setExtrnalLink(String value) {
        editor.putString("OutSide", value);
      editor.commit();
    }

    public String getHelpExit() {
        return mPrefs.getString("Help", "Exit");

    }
    public void setHelpExit(String value) {
        editor.putString("Help", value);
      editor.commit();
    }

    public String getRefresh() {
        return mPrefs.getString("Activity", "RefreshActyvity");

    }
    public void setRefresh(String value) {
        editor.putString("Activity", value);
      editor.commit();
    }

    public String getCheckVal() {
        // The three check getters for RadeoActivity, RadeoImgActyvity and DocCheckActyvity all
        // default to "OK".
        return mPrefs.getString("RadeoActivity", "OK");

    }
    public void setCheckVal(String value) {
        editor.putString("RadeoActivity", value);
      editor.commit();
    }
    public String getCheckImgVal() {
        return mPrefs.getString("RadeoImgActyvity", "OK");

    }
    public void setCheckImgVal(String value) {
        editor.putString("RadeoImgActyvity", value);
      editor.commit();
    }
    public String getDocCheckBox() {
        return mPrefs.getString("DocCheckActyvity", "OK");

    }
    public void setDocCheckBox(String value) {
        editor.putString("DocCheckActyvity", value);
      editor.commit();
    }
    public String getVideoPlayer() {
        // The Player, Player1 and Player2 keys each read "No" until set.
        return mPrefs.getString("Player", "No");

    }
    public void setVideoPlayer(String value) {
        editor.putString("Player", value);
      editor.commit();
    } public String getImageBack() {
        return mPrefs.getString("Player1", "No");

    }
    public void setImageBack(String value) {
        editor.putString("Player1", value);
      editor.commit();
    }
    public String getPlayerFinish() {
        return mPrefs.getString("Player2", "No");

    }
    public void setPlayerFinish(String value) {
        editor.putString("Player2", value);
      editor.commit();
    }
}
