/*
 * Defines the fixed string values that the activities write to and compare against stored
 * preferences to track navigation and exit state. It also holds the lock-type names, this app's
 * label and package, and activity class names.
 */
package com.evrebex.applock.Utils;

public class Constant {
    public static final boolean isAdsEnable = false;
    public static final String home = "HOME";
    public static final String Stay = "Stay";
    public static final String Go = "GO";
    public static final String Finish = "Finish";
    public static final String Refresh = "Refresh";
    /**
     * This has the same value as StayApp, "No", so a stored value can't tell the two apart.
     */
    public static final String dontFinish = "No";
    public static final String Exit = "Exit";
    public static final String u = "U";
    public static final String v = "V";
    public static final String START = "START";
    public static final String Hide_Images =".Hide_Images" ;
    public static final String StopRefresh ="StopRefresh" ;
    public static final String stop ="STOP" ;
    public static final String StayApp ="No" ;
    public static final String ExitApp ="Kill" ;
    public static final String Videos = ".Videos";
    public static final String GoOutSide = "GoOutSide";
    public static final String Break = "Break" ;
    public static final String DocumentsFiles = ".DocumentsFiles";
    /**
     * Launcher labels are compared with this value to leave this app out of the lockable app list.
     */
    public  static final String app_Name ="ABCAppLocker" ;
    public  static final String myAppPack ="com.evrebex.applock" ;
    public static final String Refreshing = "Refreshing";
    public static final String exitTime ="ExitTime" ;
    public static final String PUT_SUBJECT ="http://www.appmaker.example" ;
    public static final String SHARE_URL = "http://www.appmaker.example";
    public static final String OPEN = "OPEN";
    public static final String ABC = "ABC";
    public static final String PatternActyvity ="com.evrebex.applock.activity.GETPasswordActivity" ;
    public static final String PinActivity ="com.evrebex.applock.activity.GetPinPass" ;
    /**
     * Lock-type values; ChangePassContainer stores pattern as the lock type once a new pattern is
     * confirmed.
     */
    public static final String pin = "Pin";
    public static final String pattern = "Pattern";
}
