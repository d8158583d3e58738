/*
 * Returns a theme's tab info: the seq and msg strings at tags 0 and 1, and a list of ThemeTabInfo
 * at tag 3, with no field placed at tag 2. All three fields are optional when decoding and are
 * written only when non-null. An empty default instance therefore encodes the two empty strings
 * and nothing for the list. The Parcel methods reuse writeTo and readFrom through a byte array,
 * and readFrom relies on a static list template built on first use.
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

public class GetThemeTabInfoRsp extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Turns the parcel's byte array back into a struct through readFrom; a parcel not written by
	 * writeToParcel will not hold the expected single array.
	 */
	public static final Parcelable.Creator<GetThemeTabInfoRsp> CREATOR = new Parcelable.Creator<GetThemeTabInfoRsp>() {
        public GetThemeTabInfoRsp createFromParcel(Parcel in) {
            byte[] _readBuf = in.createByteArray();
            JceInputStream _reader = new JceInputStream();
            _reader.wrap(_readBuf);
            GetThemeTabInfoRsp _result = new GetThemeTabInfoRsp();
            _result.readFrom(_reader);
            return _result;
        }

        public GetThemeTabInfoRsp[] newArray(int size) {
            return new GetThemeTabInfoRsp[size];
        }
    };

    public java.lang.String seq;
    public java.lang.String msg;
    public java.util.ArrayList<com.duowan.topplayer.ThemeTabInfo> themeTabInfo;

    /**
     * The list starts null and is omitted from the encoding until a list is set.
     */
    public GetThemeTabInfoRsp() {
        this.seq = "";
        setSeq(seq);
        this.msg = "";
        setMsg(msg);
        this.themeTabInfo = null;
        setThemeTabInfo(themeTabInfo);
    }

    public GetThemeTabInfoRsp(java.lang.String seq, java.lang.String msg, java.util.ArrayList<com.duowan.topplayer.ThemeTabInfo> themeTabInfo) {
        setSeq(seq);
        setMsg(msg);
        setThemeTabInfo(themeTabInfo);
    }

    public java.lang.String getSeq() {
        return seq;
    }

    public void setSeq(java.lang.String seq) {
        this.seq = seq;
    }

    public java.lang.String getMsg() {
        return msg;
    }

    public void setMsg(java.lang.String msg) {
        this.msg = msg;
    }

    public java.util.ArrayList<com.duowan.topplayer.ThemeTabInfo> getThemeTabInfo() {
        return themeTabInfo;
    }

    public void setThemeTabInfo(java.util.ArrayList<com.duowan.topplayer.ThemeTabInfo> themeTabInfo) {
        this.themeTabInfo = themeTabInfo;
    }

    /**
     * The getClass test rejects subclass instances; the remaining checks compare seq, msg and the
     * tab list through JceUtil.
     */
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

        GetThemeTabInfoRsp _t = (GetThemeTabInfoRsp) _o;
        return JceUtil.equals(this.seq, _t.seq)
        		&& JceUtil.equals(this.msg, _t.msg)
        		&& JceUtil.equals(this.themeTabInfo, _t.themeTabInfo);
    }

    /**
     * For field hashes 1, 2 and 3, Arrays.hashCode gives 1 → 31+1 = 32 → 32·31+2 = 994 → 994·31+3
     * = 30817.
     */
    @Override
    public int hashCode() {
        int[] _h = {
                JceUtil.hashCode(seq),
                JceUtil.hashCode(msg),
                JceUtil.hashCode(themeTabInfo)
        };
        return Arrays.hashCode(_h);
    }

    /**
     * Any CloneNotSupportedException from super.clone is dropped, leaving null as the result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != seq) {
            _os.write(seq, 0);
        }
        if (null != msg) {
            _os.write(msg, 1);
        }
        // The list goes to tag 3, the same tag readFrom reads; moving it to another tag on one
        // side only would lose the list when decoding.
        if (null != themeTabInfo) {
            _os.write(themeTabInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        // The template's single default ThemeTabInfo gives the reader an element instance for the
        // list entries; it is built only while the static cache is still null.
        if (null == cache_themeTabInfo) {
            cache_themeTabInfo = new java.util.ArrayList<com.duowan.topplayer.ThemeTabInfo>();
            com.duowan.topplayer.ThemeTabInfo _var_elem = new com.duowan.topplayer.ThemeTabInfo();
            cache_themeTabInfo.add(_var_elem);
        }
        // The reader returns Object, cast here to the list type; the false flag leaves the list
        // null when tag 3 is absent.
        setThemeTabInfo((java.util.ArrayList<com.duowan.topplayer.ThemeTabInfo>) _is.read((Object) cache_themeTabInfo, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(seq, "seq");
        _disp.display(msg, "msg");
        _disp.display(themeTabInfo, "themeTabInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and stores the bytes as one array, which CREATOR reads back;
     * the flags argument plays no part.
     */
    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public java.lang.String className() {
        return "topplayer.GetThemeTabInfoRsp";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.topplayer.GetThemeTabInfoRsp";
    }

    /**
     * Shared across all instances and never cleared; readFrom creates it once and reuses it on
     * every later read.
     */
    static java.util.ArrayList<com.duowan.topplayer.ThemeTabInfo> cache_themeTabInfo;
}
