/*
 * An immutable item of a media list that can travel in an Intent or Bundle either as a Parcelable
 * or as a Serializable.
 */
package com.game.asdwe.score.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picture, audio or video of the device's media store.
 */
public class MediaModel implements Parcelable, Serializable {

    /**
     * Comes from the DATA column of the media store when MediaUtils builds the list.
     */
    private final String path;
    /**
     * Shown as it is; empty for pictures.
     */
    private final String duration;
    /**
     * 0 picture, 1 audio, 2 video.
     */
    private final int flag;

    public MediaModel(String path, String duration, int flag) {
        this.path = path;
        this.duration = duration;
        this.flag = flag;
    }

    public String getPath() {
        return path;
    }

    public String getDuration() {
        return duration;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order path, duration, flag must match the reads in createFromParcel. Java
        // evaluates arguments left to right, so the two readString calls fill path and then
        // duration.
        dest.writeString(path);
        dest.writeString(duration);
        dest.writeInt(flag);
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public MediaModel[] newArray(int size) {
            // Lets Android build typed arrays when it unparcels a list of these.
            return new MediaModel[size];
        }
    };
}
