/*
 * Carries a video's uri, held as a plain String, and its name as a Parcelable. writeToParcel
 * writes the uri then the name, and the Parcel constructor reads them back in that order.
 */
package com.evrebex.applock.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoModle implements Parcelable {

    public String uri;
    public String name;

    public VideoModle(String uri, String name) {
        this.uri = uri;
        this.name = name;
    }

    public VideoModle() {
    }

    protected VideoModle(Parcel in) {
        uri = in.readString();
        // Order matches writeToParcel: uri first, then name.
        name = in.readString();
    }

    /**
     * Lets the platform rebuild VideoModle objects from a Parcel; newArray only allocates the
     * array.
     */
    public static final Creator<VideoModle> CREATOR = new Creator<VideoModle>() {
        @Override
        public VideoModle createFromParcel(Parcel in) {
            return new VideoModle(in);
        }

        @Override
        public VideoModle[] newArray(int size) {
            return new VideoModle[size];
        }
    };

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(name);
    }
}
