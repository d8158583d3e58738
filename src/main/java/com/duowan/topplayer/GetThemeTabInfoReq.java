/*
 * Requests a theme's tab info for a user as a JCE struct: a UserId at tag 0, seq at tag 1 and the
 * theme id at tag 2. Unlike GetThemeRankReq, it treats seq and themeId as required when decoding
 * and always writes seq, while the UserId is optional on both sides. readFrom fills the user
 * through the static cache_tId template, and the Parcel methods carry the JCE encoding as a byte
 * array.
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

public class GetThemeTabInfoReq extends JceStruct implements Parcelable, Cloneable {

	public static final Parcelable.Creator<GetThemeTabInfoReq> CREATOR = new Parcelable.Creator<GetThemeTabInfoReq>() {
        // Rebuilds a request from the byte array writeToParcel wrote; decoding runs through
        // readFrom, so the two required tags must be in those bytes.
        public GetThemeTabInfoReq createFromParcel(Parcel in) {
            byte[] _readBuf = in.createByteArray();
            JceInputStream _reader = new JceInputStream();
            _reader.wrap(_readBuf);
            GetThemeTabInfoReq _result = new GetThemeTabInfoReq();
            _result.readFrom(_reader);
            return _result;
        }

        public GetThemeTabInfoReq[] newArray(int size) {
            return new GetThemeTabInfoReq[size];
        }
    };

    /**
     * 用户ID
     */
    public com.duowan.topplayer.UserId tId;
    public java.lang.String seq;
    /**
     * 主题ID
     */
    public long themeId;

    /**
     * The user starts null and is left out by writeTo until set; seq starts empty, so a default
     * request still has a string for tag 1.
     */
    public GetThemeTabInfoReq() {
        this.tId = null;
        setTId(tId);
        this.seq = "";
        setSeq(seq);
        this.themeId = 0L;
        setThemeId(themeId);
    }

    public GetThemeTabInfoReq(com.duowan.topplayer.UserId tId, java.lang.String seq, long themeId) {
        setTId(tId);
        setSeq(seq);
        setThemeId(themeId);
    }

    public com.duowan.topplayer.UserId getTId() {
        return tId;
    }

    public void setTId(com.duowan.topplayer.UserId tId) {
        this.tId = tId;
    }

    public java.lang.String getSeq() {
        return seq;
    }

    public void setSeq(java.lang.String seq) {
        this.seq = seq;
    }

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }

        if (getClass() != _o.getClass()) {
            return false;
        }

        GetThemeTabInfoReq _t = (GetThemeTabInfoReq) _o;
        return JceUtil.equals(this.tId, _t.tId)
        		&& JceUtil.equals(this.seq, _t.seq)
        		&& JceUtil.equals(this.themeId, _t.themeId);
    }

    /**
     * Hashes three fields; if all three hashes were 0 the result would be 31^3 = 29791, the 1 that
     * Arrays.hashCode starts from times 31 three times.
     */
    @Override
    public int hashCode() {
        int[] _h = {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(seq),
                JceUtil.hashCode(themeId)
        };
        return Arrays.hashCode(_h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Only tId is guarded by a null check; seq is handed to tag 1 as it is, and the default
     * constructor's empty string keeps it non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(seq, 1);
        _os.write(themeId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId template is created once into the static cache_tId and handed to the reader
        // for the optional tag 0.
        if (null == cache_tId) {
            cache_tId = new com.duowan.topplayer.UserId();
        }
        setTId((com.duowan.topplayer.UserId) _is.read(cache_tId, 0, false));
        // seq and themeId pass true as the required flag, so both tags are expected in every
        // encoded request this decodes.
        setSeq(_is.readString(1, true));
        setThemeId(_is.read(themeId, 2, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(tId, "tId");
        _disp.display(seq, "seq");
        _disp.display(themeId, "themeId");
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public java.lang.String className() {
        return "topplayer.GetThemeTabInfoReq";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.topplayer.GetThemeTabInfoReq";
    }
    
    /**
     * One template shared by all instances, assigned only by readFrom on its first call.
     */
    static com.duowan.topplayer.UserId cache_tId;

}
