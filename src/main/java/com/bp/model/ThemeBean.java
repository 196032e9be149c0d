/*
 * Theme data holder that can travel in a Bundle or Intent through Parcelable.
 */
package com.bp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A theme of the server's list; isGoogleAd marks an ad item that opens no detail.
 */
public class ThemeBean implements Parcelable {
    public String pkgName;
    public String name;
    /**
     * The preview image's URL.
     */
    public String preview;
    public boolean isGoogleAd;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other mixes up the fields.
     */
    public static final Creator<ThemeBean> CREATOR = new Creator<ThemeBean>() {
        @Override
        public ThemeBean createFromParcel(Parcel in) {
            ThemeBean theme = new ThemeBean();
            theme.pkgName = in.readString();
            theme.name = in.readString();
            theme.preview = in.readString();
            theme.isGoogleAd = in.readByte() != 0;
            return theme;
        }

        @Override
        public ThemeBean[] newArray(int size) {
            return new ThemeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkgName);
        dest.writeString(name);
        dest.writeString(preview);
        // The flag travels as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isGoogleAd ? 1 : 0));
    }
}
