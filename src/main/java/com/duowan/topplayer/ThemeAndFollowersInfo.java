/*
 * Pairs a ThemeInfo with a ThemeFollowersInfo and serializes them as nested JCE structs under tags
 * 0 and 1. Both fields default to null, and writeTo leaves out whichever one is null. readFrom
 * decodes each nested struct by passing dr.read a static template instance that is created on
 * first use. The Parcel methods wrap this same encoding in a byte array.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ThemeAndFollowersInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * These static templates are shared by every instance. They are created on the first readFrom
     * call and used only as arguments to dr.read for the matching tag.
     */
    static ThemeInfo cache_theme;
    static ThemeFollowersInfo cache_themeFollower;
    public ThemeInfo theme = null;

    public ThemeFollowersInfo themeFollower = null;

    public ThemeInfo getTheme() {
        return theme;
    }

    public void setTheme(ThemeInfo theme) {
        this.theme = theme;
    }

    public ThemeFollowersInfo getThemeFollower() {
        return themeFollower;
    }

    public void setThemeFollower(ThemeFollowersInfo themeFollower) {
        this.themeFollower = themeFollower;
    }

    /**
     * Leaves both nested structs null; until they are set, writeTo writes no fields.
     */
    public ThemeAndFollowersInfo() {
        setTheme(theme);
        setThemeFollower(themeFollower);
    }

    public ThemeAndFollowersInfo(ThemeInfo theme, ThemeFollowersInfo themeFollower) {
        setTheme(theme);
        setThemeFollower(themeFollower);
    }

    /**
     * The nested structs are compared through JceUtil.equals, so equality here depends on how
     * ThemeInfo and ThemeFollowersInfo define their own equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThemeAndFollowersInfo t = (ThemeAndFollowersInfo) o;
        if (!JceUtil.equals(theme, t.theme)) return false;
        if (!JceUtil.equals(themeFollower, t.themeFollower)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.hashCode(theme),
                JceUtil.hashCode(themeFollower),
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * A null member produces no tag at all; a non-null member is written as a nested struct under
     * its tag.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != theme) {
            os.write(theme, 0);
        }
        if (null != themeFollower) {
            os.write(themeFollower, 1);
        }
    }

    public String className() {
        return "topplayer.ThemeAndFollowersInfo";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.ThemeAndFollowersInfo";
    }

    /**
     * Each template is allocated only when its static slot is still null, so later decodes reuse
     * the same object. The value dr.read returns is cast to the field type and stored through the
     * setter.
     */
    @Override
    public void readFrom(JceInputStream dr) {
        if (null == cache_theme) {
            cache_theme = new ThemeInfo();
        }
        setTheme((ThemeInfo) dr.read(cache_theme, 0, false));
        if (null == cache_themeFollower) {
            cache_themeFollower = new ThemeFollowersInfo();
        }
        setThemeFollower((ThemeFollowersInfo) dr.read(cache_themeFollower, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer db = new JceDisplayer(sb, level);
        db.display(theme, "theme");
        db.display(themeFollower, "themeFollower");
    }

    /**
     * Builds a new default instance and fills it from the parcel's byte array through readFrom,
     * mirroring writeToParcel.
     */
    public static final Parcelable.Creator<ThemeAndFollowersInfo> CREATOR = new Parcelable.Creator<ThemeAndFollowersInfo>() {
        @Override
        public ThemeAndFollowersInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream dr = new JceInputStream();
            dr.wrap(data);
            ThemeAndFollowersInfo cls = new ThemeAndFollowersInfo();
            cls.readFrom(dr);

            return cls;
        }

        @Override
        public ThemeAndFollowersInfo[] newArray(int size) {
            return new ThemeAndFollowersInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the bytes from writeTo are stored as one byte array for
     * CREATOR to read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
