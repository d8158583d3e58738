/*
 * A wire struct for one banner, with three ways to serialize it. writeTo and readFrom carry id,
 * bannerType, bannerValue and imageUrl under tags 0 to 3. display dumps the same fields as text.
 * The Parcelable methods pass the tagged bytes through a Parcel as one byte array. equals and
 * hashCode cover all four fields, and clone is a shallow copy that shares the two strings.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One home-page banner (BannerBatchRsp.banners): bannerType 0 opens the moment whose id is
 * bannerValue, 1 the web page at bannerValue, 2 the topic whose id is bannerValue; imageUrl is the picture.
 */
public class BannerInfo extends JceStruct implements Parcelable, Cloneable {

    public long id = 0L;
    public int bannerType = 0;
    /**
     * Empty by default, but readFrom replaces these with null when tag 2 or 3 is absent, because
     * readString returns null for a missing field.
     */
    public String bannerValue = "";
    public String imageUrl = "";

    public BannerInfo() {
    }

    public BannerInfo(long id, int bannerType, String bannerValue, String imageUrl) {
        this.id = id;
        this.bannerType = bannerType;
        this.bannerValue = bannerValue;
        this.imageUrl = imageUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerValue() {
        return bannerValue;
    }

    public void setBannerValue(String bannerValue) {
        this.bannerValue = bannerValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BannerInfo other = (BannerInfo) o;
        // Compares all four fields; a null string equals only another null.
        return JceUtil.equals(this.id, other.id)
                && JceUtil.equals(this.bannerType, other.bannerType)
                && JceUtil.equals(this.bannerValue, other.bannerValue)
                && JceUtil.equals(this.imageUrl, other.imageUrl);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode mixes the four field hashes in order, with id and bannerType hashing to
        // their own values when id fits in 32 bits.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.bannerType), JceUtil.hashCode(this.bannerValue), JceUtil.hashCode(this.imageUrl)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies all four fields as-is; the class implements Cloneable, so the
            // call is allowed.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // These tags must match readFrom. id and bannerType are always written, even when 0, while
        // null strings write nothing and read back as absent.
        _os.write(this.id, 0);
        _os.write(this.bannerType, 1);
        if (this.bannerValue != null) {
            _os.write(this.bannerValue, 2);
        }
        if (this.imageUrl != null) {
            _os.write(this.imageUrl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current values serve as the defaults. With every read optional, an empty byte array
        // gives id 0, type 0 and two null strings.
        setId(_is.read(this.id, 0, false));
        setBannerType(_is.read(this.bannerType, 1, false));
        setBannerValue(_is.readString(2, false));
        setImageUrl(_is.readString(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field becomes one line at _level; at level 1, id 7 appears as "\tid: 7".
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.bannerType, "bannerType");
        _ds.display(this.bannerValue, "bannerValue");
        _ds.display(this.imageUrl, "imageUrl");
    }

    public String className() {
        return "topplayer.BannerInfo";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.BannerInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The Parcel holds only the encoded bytes, as one array, which createFromParcel reads back
        // with createByteArray.
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BannerInfo> CREATOR = new Parcelable.Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            // A null array from the parcel is wrapped as an empty one, which yields id 0, type 0
            // and null strings.
            JceInputStream _is = new JceInputStream(in.createByteArray());
            BannerInfo result = new BannerInfo();
            result.readFrom(_is);
            return result;
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };
}
