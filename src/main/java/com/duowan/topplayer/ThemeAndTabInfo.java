/*
 * Bundles one ThemeInfo with a list of ThemeTabInfo entries and encodes them as JCE tag 0 (a
 * struct) and tag 1 (a list). writeTo skips any null member, and readFrom decodes each member
 * using static template objects that are built on first use. Parcel transport wraps the same JCE
 * bytes, and equals and hashCode cover both fields.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeAndTabInfo extends JceStruct implements Parcelable, Cloneable {
    static ThemeInfo cache_themeInfo;
    /**
     * This template list is passed to dr.read when decoding tag 1. readFrom seeds it with one
     * ThemeTabInfo the first time it runs.
     */
    static ArrayList<ThemeTabInfo> cache_themeTabInfo;
    public ThemeInfo themeInfo = null;

    /**
     * Defaults to null rather than an empty list, and writeTo omits tag 1 while it is null.
     */
    public ArrayList<ThemeTabInfo> themeTabInfo = null;

    public ThemeInfo getThemeInfo() {
        return themeInfo;
    }

    public void setThemeInfo(ThemeInfo themeInfo) {
        this.themeInfo = themeInfo;
    }

    public ArrayList<ThemeTabInfo> getThemeTabInfo() {
        return themeTabInfo;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list are visible
     * through this object.
     */
    public void setThemeTabInfo(ArrayList<ThemeTabInfo> themeTabInfo) {
        this.themeTabInfo = themeTabInfo;
    }

    public ThemeAndTabInfo() {
        setThemeInfo(themeInfo);
        setThemeTabInfo(themeTabInfo);
    }

    public ThemeAndTabInfo(ThemeInfo themeInfo, ArrayList<ThemeTabInfo> themeTabInfo) {
        setThemeInfo(themeInfo);
        setThemeTabInfo(themeTabInfo);
    }

    /**
     * Compares both members through JceUtil.equals, so list equality depends on how that helper
     * and ThemeTabInfo compare elements.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThemeAndTabInfo t = (ThemeAndTabInfo) o;
        if (!JceUtil.equals(themeInfo, t.themeInfo)) return false;
        if (!JceUtil.equals(themeTabInfo, t.themeTabInfo)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.hashCode(themeInfo),
                JceUtil.hashCode(themeTabInfo),
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null instead of throwing if super.clone fails.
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

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != themeInfo) {
            os.write(themeInfo, 0);
        }
        if (null != themeTabInfo) {
            os.write(themeTabInfo, 1);
        }
    }

    public String className() {
        return "topplayer.ThemeAndTabInfo";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.ThemeAndTabInfo";
    }

    @Override
    public void readFrom(JceInputStream dr) {
        if (null == cache_themeInfo) {
            cache_themeInfo = new ThemeInfo();
        }
        setThemeInfo((ThemeInfo) dr.read(cache_themeInfo, 0, false));
        // The template list is given one ThemeTabInfo element, and this is the list handed to
        // dr.read for tag 1.
        if (null == cache_themeTabInfo) {
            cache_themeTabInfo = new ArrayList<ThemeTabInfo>();
            ThemeTabInfo tempCache0 = new ThemeTabInfo();
            cache_themeTabInfo.add(tempCache0);
        }
        // Casting the template to Object selects dr.read's Object overload. The result is then
        // cast back to ArrayList<ThemeTabInfo> without a type check.
        setThemeTabInfo((ArrayList<ThemeTabInfo>) dr.read((Object) cache_themeTabInfo, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer db = new JceDisplayer(sb, level);
        db.display(themeInfo, "themeInfo");
        db.display(themeTabInfo, "themeTabInfo");
    }

    public static final Parcelable.Creator<ThemeAndTabInfo> CREATOR = new Parcelable.Creator<ThemeAndTabInfo>() {
        @Override
        public ThemeAndTabInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream dr = new JceInputStream();
            dr.wrap(data);
            ThemeAndTabInfo cls = new ThemeAndTabInfo();
            cls.readFrom(dr);

            return cls;
        }

        @Override
        public ThemeAndTabInfo[] newArray(int size) {
            return new ThemeAndTabInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the JCE bytes from writeTo become the single byte array that
     * CREATOR decodes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
