package com.evrebex.applock.Database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store for lock and screen settings, kept in the private "ApplicationPrefrence" file.
 * Each getter supplies its own default, so an unset key reads as that default. Only the pattern
 * and pin keys read as null when unset.
 */
public class AppSharedPrefrence {

    private final SharedPreferences mPrefs;
    /**
     * One editor is created per instance and shared by every setter. Each commit therefore also
     * writes any edit another setter left pending on this same instance.
     */
    private final SharedPreferences.Editor editor;


    public AppSharedPrefrence(Context context) {
        mPrefs = context.getSharedPreferences("ApplicationPrefrence", Context.MODE_PRIVATE);
        editor = mPrefs.edit();
        editor.apply();
        editor.apply();
    }


    public String getPackName() {
        // "fff" comes back before any package name is stored, and again after deletPackName
        // removes it.
        return mPrefs.getString("PackName", "fff");
    }

    public void setPackName(String pack) {
        editor.putString("PackName", pack);
      // commit writes synchronously, so the value is on disk when the setter returns.
      editor.commit();
    }

    public void deletPackName() {
        editor.remove("PackName");
        editor.commit();
    }

    public String getSavePattern() {
        // Null means no pattern has been saved yet, and callers must test for it.
        return mPrefs.getString("Pattern", null);
    }

    public void setSavePattern(String pattern) {
        editor.putString("Pattern", pattern);
      editor.commit();
    }

    public String getconfirmPattern() {
        // Null until a confirm pattern has been saved.
        return mPrefs.getString("confirmPattern", null);
    }

    public void setconfirmPattern(String pattern) {
        editor.putString("confirmPattern", pattern);
      editor.commit();
    }


    public String getconfirmPin() {
        // Null until a confirm pin has been saved.
        return mPrefs.getString("ConfirmPin", null);
    }

    public void setconfirmPin(String pattern) {
        editor.putString("ConfirmPin", pattern);
      editor.commit();
    }
    public String getComman() {
        return mPrefs.getString("Comman", "Nothing");
    }

    public void setComman(String pattern) {
        editor.putString("Comman", pattern);
      editor.commit();
    }

    public void setSaveData(String pattern) {
        editor.putString("Type", pattern);
      editor.commit();
    }

    public int getFirstCheck() {
        // -1 comes back until setFirstCheck stores a value, so callers can tell "never stored"
        // from a stored code.
        return mPrefs.getInt("version_code", -1);
    }

    public void setFirstCheck(int pattern) {
        editor.putInt("version_code", pattern);
      editor.commit();
    }

    public int getFirstCheckMain() {
        // A separate key from version_code, so the two checks are tracked independently. It also
        // reads -1 until set.
        return mPrefs.getInt("version_code_S", -1);
    }

    public void setFirstCheckMain(int pattern) {
        editor.putInt("version_code_S", pattern);
      editor.commit();
    }
    public String getLanguage() {
        // Until setLanguage is called, the language reads as "English (US)".
        return mPrefs.getString("Language", "English (US)");
    }

    public void setLanguage(String pattern) {
        editor.putString("Language", pattern);
      editor.commit();
    }

    public String getExitVal() {
        return mPrefs.getString("Exit", "START");

    }public void setExitVal(String pattern) {
        editor.putString("Exit", pattern);
      editor.commit();
    }

    public String getGallery() {
        return mPrefs.getString("ABC", "Yes");

    }public void setGallery(String pattern) {
        editor.putString("ABC", pattern);
      editor.commit();
    }

    public String getGrid() {
        return mPrefs.getString("ABCd", "GO");

    }public void setGrid(String pattern) {
        editor.putString("ABCd", pattern);
      editor.commit();
    }

    public String getHomeCount() {
        return mPrefs.getString("HomeVal", "NO");

    }

    public void setHomeCount(String pattern) {
        editor.putString("HomeVal", pattern);
      editor.commit();
    }
    public String getLanguageRefresh() {
        return mPrefs.getString("MyLang", "Refresh");

    }
    public void setLanguageRefresh(String pattern) {
        editor.putString("MyLang", pattern);
      editor.commit();
    }

    public String getExtrnalLink() {
        return mPrefs.getString("OutSide", "Stay");

    }
    public void setExtrnalLink(String pattern) {
        editor.putString("OutSide", pattern);
      editor.commit();
    }

    public String getHelpExit() {
        return mPrefs.getString("Help", "Exit");

    }
    public void setHelpExit(String pattern) {
        editor.putString("Help", pattern);
      editor.commit();
    }

    public String getRefresh() {
        return mPrefs.getString("Activity", "RefreshActyvity");

    }
    public void setRefresh(String pattern) {
        editor.putString("Activity", pattern);
      editor.commit();
    }

    public String getCheckVal() {
        return mPrefs.getString("RadeoActivity", "OK");

    }
    public void setCheckVal(String pattern) {
        editor.putString("RadeoActivity", pattern);
      editor.commit();
    }
    public String getCheckImgVal() {
        return mPrefs.getString("RadeoImgActyvity", "OK");

    }
    public void setCheckImgVal(String pattern) {
        editor.putString("RadeoImgActyvity", pattern);
      editor.commit();
    }
    public String getDocCheckBox() {
        return mPrefs.getString("DocCheckActyvity", "OK");

    }
    public void setDocCheckBox(String pattern) {
        editor.putString("DocCheckActyvity", pattern);
      editor.commit();
    }
    public String getVideoPlayer() {
        return mPrefs.getString("Player", "No");

    }
    public void setVideoPlayer(String pattern) {
        editor.putString("Player", pattern);
      editor.commit();
    } public String getImageBack() {
        return mPrefs.getString("Player1", "No");

    }
    public void setImageBack(String pattern) {
        editor.putString("Player1", pattern);
      editor.commit();
    }
    public String getPlayerFinish() {
        return mPrefs.getString("Player2", "No");

    }
    public void setPlaayerFinish(String pattern) {
        editor.putString("Player2", pattern);
      editor.commit();
    }
}
