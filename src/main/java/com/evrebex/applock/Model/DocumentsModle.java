/*
 * Holds a path, a name and optional image bytes, and carries them between components as a
 * Parcelable. The Parcel constructor reads path, name and bytes in the same order that
 * writeToParcel writes them, so the two must change together.
 */
package com.evrebex.applock.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class DocumentsModle implements Parcelable {

    public String path;
    public String name;
    /**
     * Stays null when the two-argument or no-argument constructor is used;
     * Parcel.writeByteArray(null) writes a -1 length and createByteArray then gives null back, so
     * a null array survives the round trip.
     */
    public byte[] img;

    public DocumentsModle() {
    }

    public DocumentsModle(String path, String name, byte[] img) {
        this.path = path;
        this.name = name;
        this.img = img;
    }

    public DocumentsModle(String path, String name) {
        this.path = path;
        this.name = name;
    }

    protected DocumentsModle(Parcel in) {
        path = in.readString();
        name = in.readString();
        // Must stay third to match writeToParcel; reading out of order would put the image bytes
        // into a string field.
        img = in.createByteArray();
    }

    /**
     * Used by the platform to rebuild instances and arrays from a Parcel; newArray only allocates
     * and leaves every slot null.
     */
    public static final Creator<DocumentsModle> CREATOR = new Creator<DocumentsModle>() {
        @Override
        public DocumentsModle createFromParcel(Parcel in) {
            return new DocumentsModle(in);
        }

        @Override
        public DocumentsModle[] newArray(int size) {
            return new DocumentsModle[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getImg() {
        return img;
    }

    public void setImg(byte[] img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeByteArray(img);
    }
}
