package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

import java.util.Arrays;

/**
 * Smaller wire-format struct with five fields. writeTo, readFrom, equals and hashCode must all
 * list the same fields with the same numbers.
 */
public class TopMomentInfoForComment extends g_2 implements Parcelable, Cloneable {

    /**
     * Never read or written here; momState is read as a plain int.
     */
    static int cache_momState;

    public String sMomid;
    public String sTitle;
    public int momState;
    public int isDeleted;
    public String sIntroduction;

    public TopMomentInfoForComment() {
        setSMomid("");
        setSTitle("");
        // Unlike TopMomentInfo, which defaults momState to 0, this one starts from
        // eMomentStatus.e_Moment_NONE, so default-state checks should compare against that
        // constant.
        setMomState(eMomentStatus.e_Moment_NONE.value());
        setIsDeleted(0);
        setSIntroduction("");
    }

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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass() means this never equals a TopMomentInfo or a subclass, even when
        // the shared fields match.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TopMomentInfoForComment that = (TopMomentInfoForComment) other;
        if (!h.a((Object) this.sMomid, (Object) that.sMomid)) {
            return false;
        }
        if (!h.a((Object) this.sTitle, (Object) that.sTitle)) {
            return false;
        }
        if (!h.a(this.momState, that.momState)) {
            return false;
        }
        if (!h.a(this.isDeleted, that.isDeleted)) {
            return false;
        }
        if (h.a((Object) this.sIntroduction, (Object) that.sIntroduction)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same fields, in the same order, as equals. With five entries, Arrays.hashCode gives 31^5
        // plus the weighted sum of the field hashes.
        return Arrays.hashCode(new int[]{h.a(this.sMomid), h.a(this.sTitle), h.a(this.momState), h.a(this.isDeleted), h.a(this.sIntroduction)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(e_2 _os) {
        // Strings are written only when non-null; momState and isDeleted are always written.
        if (this.sMomid != null) {
            _os.a(this.sMomid, 0);
        }
        if (this.sTitle != null) {
            _os.a(this.sTitle, 1);
        }
        _os.a(this.momState, 2);
        _os.a(this.isDeleted, 3);
        if (this.sIntroduction != null) {
            _os.a(this.sIntroduction, 4);
        }
    }

    /**
     * Numbers 0 to 4 here must match writeTo. Unlike TopMomentInfo, none are skipped.
     */
    @Override
    public void readFrom(d_2 _is) {
        setSMomid(_is.a(0, false));
        setSTitle(_is.a(1, false));
        setMomState(_is.a(this.momState, 2, false));
        setIsDeleted(_is.a(this.isDeleted, 3, false));
        setSIntroduction(_is.a(4, false));
    }

    public String className() {
        return "topplayer.TopMomentInfoForComment";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(this.sMomid, "sMomid");
        _ds.a(this.sTitle, "sTitle");
        _ds.a(this.momState, "momState");
        _ds.a(this.isDeleted, "isDeleted");
        _ds.a(this.sIntroduction, "sIntroduction");
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopMomentInfoForComment";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into one byte array. createFromParcel reads it back with
     * createByteArray, so both sides must stay paired.
     */
    @Override
    public void writeToParcel(Parcel out, int arg1) {
        e_2 _os = new e_2();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<TopMomentInfoForComment> CREATOR = new Parcelable.Creator<TopMomentInfoForComment>() {

        @Override
        public TopMomentInfoForComment createFromParcel(Parcel _is) {
            byte[] _bb = _is.createByteArray();
            d_2 _ds = new d_2();
            _ds.a(_bb);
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
