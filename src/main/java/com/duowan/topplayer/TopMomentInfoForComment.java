/*
 * Holds a short moment summary made of an id, a title, a state, a deletion flag and an
 * introduction, and converts it to and from JCE tags 0 through 4. writeTo and readFrom must use
 * the same tag for each field. writeToParcel stores those JCE bytes as one byte array, and CREATOR
 * decodes them into a fresh default instance.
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

public class TopMomentInfoForComment extends JceStruct implements Parcelable, Cloneable {

    static int cache_momState;

    public String sMomid;
    public String sTitle;
    public int momState;
    public int isDeleted;
    public String sIntroduction;

    /**
     * momState starts at eMomentStatus.e_Moment_NONE.value() rather than a literal, so this
     * default follows that enum constant. The strings start empty and isDeleted starts at zero.
     */
    public TopMomentInfoForComment() {
        setSMomid("");
        setSTitle("");
        setMomState(eMomentStatus.e_Moment_NONE.value());
        setIsDeleted(0);
        setSIntroduction("");
    }

    /**
     * Arguments are stored unchanged, including nulls. A null string is then left out by writeTo.
     */
    public TopMomentInfoForComment(String sMomid, String sTitle, int momState, int isDeleted, String sIntroduction) {
        setSMomid(sMomid);
        setSTitle(sTitle);
        setMomState(momState);
        setIsDeleted(isDeleted);
        setSIntroduction(sIntroduction);
    }

    public String getSMomid() {
        return sMomid;
    }

    public void setSMomid(String sMomid) {
        this.sMomid = sMomid;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public int getMomState() {
        return momState;
    }

    public void setMomState(int momState) {
        this.momState = momState;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getSIntroduction() {
        return sIntroduction;
    }

    public void setSIntroduction(String sIntroduction) {
        this.sIntroduction = sIntroduction;
    }

    /**
     * Equal only for the exact same class with all five fields matching under JceUtil.equals.
     * hashCode uses the same five fields in the same order, which keeps the two methods
     * consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TopMomentInfoForComment that = (TopMomentInfoForComment) other;
        if (!JceUtil.equals(this.sMomid, that.sMomid)) {
            return false;
        }
        if (!JceUtil.equals(this.sTitle, that.sTitle)) {
            return false;
        }
        if (!JceUtil.equals(this.momState, that.momState)) {
            return false;
        }
        if (!JceUtil.equals(this.isDeleted, that.isDeleted)) {
            return false;
        }
        if (JceUtil.equals(this.sIntroduction, that.sIntroduction)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMomid), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.momState), JceUtil.hashCode(this.isDeleted), JceUtil.hashCode(this.sIntroduction)});
    }

    /**
     * This is a shallow Object.clone copy. With only Strings and ints as fields, the copy shares
     * no mutable objects with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Strings are written only when non-null, while momState and isDeleted are always written. A
     * default instance therefore writes all five tags, because its strings are empty rather than
     * null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sMomid != null) {
            _os.write(this.sMomid, 0);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
        _os.write(this.momState, 2);
        _os.write(this.isDeleted, 3);
        if (this.sIntroduction != null) {
            _os.write(this.sIntroduction, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSMomid(_is.readString(0, false));
        setSTitle(_is.readString(1, false));
        // Numeric reads pass the current value as their fallback. On a default-constructed
        // instance, a missing tag 2 leaves momState at e_Moment_NONE and a missing tag 3 leaves
        // isDeleted at zero.
        setMomState(_is.read(this.momState, 2, false));
        setIsDeleted(_is.read(this.isDeleted, 3, false));
        setSIntroduction(_is.readString(4, false));
    }

    public String className() {
        return "topplayer.TopMomentInfoForComment";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMomid, "sMomid");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.momState, "momState");
        _ds.display(this.isDeleted, "isDeleted");
        _ds.display(this.sIntroduction, "sIntroduction");
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopMomentInfoForComment";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, which createFromParcel
     * reads back as exactly one array.
     */
    @Override
    public void writeToParcel(Parcel out, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TopMomentInfoForComment> CREATOR = new Parcelable.Creator<TopMomentInfoForComment>() {

        @Override
        public TopMomentInfoForComment createFromParcel(Parcel parcel) {
            byte[] _bb = parcel.createByteArray();
            JceInputStream _ds = new JceInputStream();
            _ds.wrap(_bb);
            // Decoding into a default instance lets any absent numeric tags keep their constructor
            // defaults.
            TopMomentInfoForComment _r = new TopMomentInfoForComment();
            _r.readFrom(_ds);
            return _r;
        }

        @Override
        public TopMomentInfoForComment[] newArray(int _n) {
            return new TopMomentInfoForComment[_n];
        }
    };

}
