/*
 * Carries an image's path and name as a Parcelable. The Parcel constructor reads the path and then
 * the name, the same order that writeToParcel writes them, so a field added to one must be added
 * to the other at the same position.
 */
package com.evrebex.applock.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageModel implements Parcelable {

    public String IMGpath, IMGname;

    public String getIMGpath() {
        return IMGpath;
    }

    public ImageModel(String IMGpath, String IMGname) {
        this.IMGpath = IMGpath;
        this.IMGname = IMGname;
    }

    public ImageModel() {
    }

    protected ImageModel(Parcel in) {
        IMGpath = in.readString();
        // Second read pairs with the second write; swapping the two would swap path and name on
        // the receiving side.
        IMGname = in.readString();
    }

    /**
     * Rebuilds an ImageModel from a Parcel through the protected constructor; newArray gives an
     * array of null slots.
     */
    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public void setIMGpath(String IMGpath) {
        this.IMGpath = IMGpath;
    }

    public String getIMGname() {
        return IMGname;
    }

    public void setIMGname(String IMGname) {
        this.IMGname = IMGname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IMGpath);
        dest.writeString(IMGname);
    }
}
